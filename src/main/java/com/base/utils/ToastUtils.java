/*
 * Shows toasts two ways. show makes a new standard toast on every call. showCenterToast inflates
 * the toast_center layout with a text and an optional icon, and shows it through one static Toast
 * that is created on first use and reused afterwards.
 */
package com.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.base.R;

/**
 * 吐司工具类
 */
public class ToastUtils {
    private static Toast toast;

    private ToastUtils() {
        // Throwing here also stops creation through reflection, not just through ordinary calls.
        throw new AssertionError();
    }

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    /**
     * 自定义吐司中间
     *
     * @param activity
     * @param value    标题
     * @param errorRes 图标
     */
    public static void showCenterToast(Activity activity, String value, int errorRes, int toast_time) {


        // The shared toast outlives the activity, so it and its view hold the application context.
        View toastView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.toast_center, null);

        TextView textView = toastView.findViewById(R.id.tv_income);
        textView.setText(value);
        ImageView ivStatus = toastView.findViewById(R.id.iv_status);
        // An errorRes of -1 hides the icon; any other value is treated as a drawable resource id.
        if (errorRes == -1) {
            ivStatus.setVisibility(View.GONE);
        } else {
            ivStatus.setVisibility(View.VISIBLE);
            ivStatus.setImageResource(errorRes);
        }
        if (toast != null) {
            // With CENTER gravity, a y offset of -200 moves the toast 200 pixels above the
            // screen's vertical center.
            toast.setGravity(Gravity.CENTER, 0, -200);
            // toast_time goes straight to setDuration, which expects Toast.LENGTH_SHORT or
            // Toast.LENGTH_LONG.
            toast.setDuration(toast_time);
            // Each call attaches a freshly inflated view, replacing the one from the previous call
            // on the shared toast.
            toast.setView(toastView);
            toast.show();
        } else {
            toast = new Toast(activity.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, -200);
            toast.setDuration(toast_time);
            toast.setView(toastView);
            toast.show();
        }
    }

}
