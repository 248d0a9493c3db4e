// Stand-in for Android-PickerView (com.bigkoo): a dialog with three linked NumberPicker wheels
// (province, its cities, that city's areas), a title and 取消 / 确定.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private OptionsPickerBuilder builder;
    private Dialog dialog;
    private NumberPicker picker1, picker2, picker3;
    private List<?> list1;
    private List<? extends List<?>> list2;
    private List<? extends List<? extends List<?>>> list3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);

        // 标题栏：取消 / 标题 / 确定
        LinearLayout titleBar = new LinearLayout(builder.context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = button("取消", builder.cancelColor);
        TextView title = new TextView(builder.context);
        title.setGravity(Gravity.CENTER);
        title.setText(builder.titleText);
        title.setTextColor(builder.titleColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        TextView submit = button("确定", builder.submitColor);
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        root.addView(titleBar);

        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.setBackgroundColor(builder.bgColor);
        picker1 = wheel(wheels);
        picker2 = wheel(wheels);
        picker3 = wheel(wheels);
        root.addView(wheels);

        // 前一级变化时刷新后面的滚轮
        picker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh2();
            }
        });
        picker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refresh3();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView.this.builder.listener.onOptionsSelect(picker1.getValue(),
                        picker2.getValue(), picker3.getValue(), v);
                dialog.dismiss();
            }
        });

        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A null second or third list makes refresh2 or refresh3 throw a NullPointerException in this
     * stub, and all three wheels always show. The library instead hides the wheel for a null list
     * and shows only the levels it was given.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        list1 = options1Items;
        list2 = options2Items;
        list3 = options3Items;
        setValues(picker1, list1);
        refresh2();
    }

    public void show() {
        dialog.show();
    }

    private void refresh2() {
        setValues(picker2, list2.get(picker1.getValue()));
        refresh3();
    }

    private void refresh3() {
        setValues(picker3, list3.get(picker1.getValue()).get(picker2.getValue()));
    }

    private void setValues(NumberPicker picker, List<?> items) {
        // 空列表显示一个空白项，NumberPicker 不接受空范围
        String[] values = new String[Math.max(items.size(), 1)];
        values[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            values[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setWrapSelectorWheel(false);
        picker.setValue(0);
    }

    private TextView button(String text, int color) {
        TextView button = new TextView(builder.context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                builder.context.getResources().getDisplayMetrics());
        button.setPadding(padding, padding, padding, padding);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        return button;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(builder.context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // 滚轮文字颜色/大小只能在 API 29 以上设置；中间项由内部 EditText 显示
        if (Build.VERSION.SDK_INT >= 29) {
            // The library's own wheel draws the centre and outer colours and the content text size
            // at every API level. In this stub, below API 29 only the centre item gets its colour,
            // and the outer colour and text size are not applied.
            picker.setTextColor(builder.textColorOut);
            picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    builder.contentTextSize, builder.context.getResources().getDisplayMetrics()));
        }
        for (int i = 0; i < picker.getChildCount(); i++) {
            if (picker.getChildAt(i) instanceof EditText) {
                ((EditText) picker.getChildAt(i)).setTextColor(builder.textColorCenter);
            }
        }
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
