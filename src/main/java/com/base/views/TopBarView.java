/*
 * Title bar built in code from three 48dp-tall TextViews made by newText in white 15sp: a back
 * text on the left, a centred title from the titleText attribute raised to 18sp, and a right text.
 * The right text stays hidden until setRightButtonText gives it text. The back text finishes the
 * hosting Activity unless setLeftButtonListener replaces that handler. The right text has no
 * handler until setRightButtonListener is called.
 */
package com.base.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.base.R;

/**
 * 个人中心页面的标题栏：左侧返回，中间标题 (app:titleText)，右侧按钮 (设置文字后才显示)
 */
public class TopBarView extends RelativeLayout {

    private TextView tv_back;
    private TextView tv_right;

    public TopBarView(Context context) {
        this(context, null);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = dp(12);
        setBackgroundColor(ContextCompat.getColor(context, R.color.topbar_bg));

        // The TypedArray is read and then recycled before anything else uses it; without a
        // titleText attribute, title is null and the title view shows nothing.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
        String title = a.getString(R.styleable.TopBarView_titleText);
        a.recycle();

        // 返回：默认关闭所在的 Activity
        tv_back = newText("返回");
        tv_back.setPadding(padding, 0, padding, 0);
        tv_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) getContext()).finish();
            }
        });
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(tv_back, backParams);

        TextView tv_title = newText(title);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tv_title, titleParams);

        tv_right = newText("");
        tv_right.setPadding(padding, 0, padding, 0);
        // GONE rather than invisible, so the right side takes no space until text is set.
        tv_right.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(tv_right, rightParams);
    }

    private TextView newText(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int value) {
        // Truncates to whole pixels, e.g. dp(12) is 18 px and dp(48) is 72 px at density 1.5.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * 替换返回按钮的默认行为
     */
    public void setLeftButtonListener(OnClickListener listener) {
        tv_back.setOnClickListener(listener);
    }

    /**
     * 显示右侧按钮并设置文字
     */
    public void setRightButtonText(String text) {
        tv_right.setText(text);
        tv_right.setVisibility(VISIBLE);
    }

    /**
     * Takes effect for the user only once setRightButtonText has made the view visible.
     */
    public void setRightButtonListener(OnClickListener listener) {
        tv_right.setOnClickListener(listener);
    }
}
