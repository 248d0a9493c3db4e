/*
 * Soft-keyboard helpers and phone-number masking. hideKeyboard hides the keyboard through the
 * view's window token. showKeyboard waits on a one-shot Timer before toggling the keyboard on.
 * maskPhone replaces characters 3 to 6 with asterisks.
 */
package com.base.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Timer;
import java.util.TimerTask;

public class FunctionUtils {


    public static void hideKeyboard(Context mContext, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The window token is null while the view is not attached to a window, so nothing
                // is hidden then; any exception is swallowed.
                IBinder binder = view.getWindowToken();
                if (binder != null) {
                    imm.hideSoftInputFromWindow(binder, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    // 手机号中间四位替换为****
    public static String maskPhone(String mPhone) {
        StringBuilder sb = new StringBuilder();
        // Keeps the first three characters and everything from index 7, so "12345678901" becomes
        // "123****8901". A string shorter than 7 characters makes substring throw.
        sb.append(mPhone.substring(0, 3));
        sb.append("****");
        sb.append(mPhone.substring(7, mPhone.length()));
        return sb.toString();
    }

    /**
     * 显示键盘
     *
     * @param view :点击View
     * @param rate :延迟时间单位毫秒
     */
    public static void showKeyboard(final View view, long rate) {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread after rate milliseconds, not on the calling
                // thread.
                InputMethodManager inputManager =
                        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, so it is called only when the view is
                // not already the input method's active target.
                if (!inputManager.isActive(view)) {
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                // Cancelling after the single run ends the Timer's thread.
                timer.cancel();
            }
        };
        timer.schedule(task, rate);
    }


}
