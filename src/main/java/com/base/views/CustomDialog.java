/*
 * Static helpers that build and show AlertDialogs and pass button presses back through two
 * callback interfaces. The agreement and confirm dialogs share showChoiceDialog and differ only in
 * labels and in whether back or an outside tap can close them. The login picker lists only the
 * methods other than the current one and maps the tapped row back to its method.
 */
package com.base.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用弹窗
 */
public class CustomDialog {

    public interface DialogClick {
        void onNegative();

        void onPositive();
    }

    public interface DialogLoginClick {
        void onAccountLogin();

        void onSmsLogin();

        void onFingerLogin();

        void onCancel();
    }

    /**
     * 首次启动的用户协议弹窗，必须选择同意或不同意
     */
    public static void showAgreeDialog(Activity activity, final DialogClick click) {
        // Not cancelable, so back and outside taps are ignored and the user has to press one of
        // the two buttons.
        showChoiceDialog(activity, "用户协议和隐私政策", "欢迎使用！使用本应用即表示您已阅读并同意《用户协议》和《隐私政策》。",
                "同意", "不同意", false, click);
    }

    /**
     * 确定 / 取消 弹窗
     */
    public static void showCommonDialog(Activity activity, String title, String message, final DialogClick click) {
        // Cancelable: closing it with back or an outside tap calls neither callback.
        showChoiceDialog(activity, title, message, "确定", "取消", true, click);
    }

    private static void showChoiceDialog(Activity activity, String title, String message, String positive,
                                         String negative, boolean cancelable, final DialogClick click) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        click.onPositive();
                    }
                })
                .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        click.onNegative();
                    }
                })
                .show();
    }

    /**
     * 选择登录方式，current ("account" / "sms" / "finger") 为当前方式，不在列表中
     */
    public static void showLoginSelectDialog(Activity activity, String current, final DialogLoginClick click) {
        // types runs parallel to items, so the row index the dialog reports also indexes types;
        // e.g. with current "sms" the rows are account then finger, and which 1 gives "finger".
        final List<String> types = new ArrayList<>();
        List<String> items = new ArrayList<>();
        if (!"account".equals(current)) {
            types.add("account");
            items.add("密码登录");
        }
        if (!"sms".equals(current)) {
            types.add("sms");
            items.add("验证码登录");
        }
        if (!"finger".equals(current)) {
            types.add("finger");
            items.add("指纹登录");
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择登录方式")
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String type = types.get(which);
                        if ("account".equals(type)) {
                            click.onAccountLogin();
                        } else if ("sms".equals(type)) {
                            click.onSmsLogin();
                        } else {
                            // Reached only for "finger", the one value left that types can hold.
                            click.onFingerLogin();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the Cancel button calls onCancel; closing with back or an outside
                        // tap does not.
                        click.onCancel();
                    }
                })
                .show();
    }
}
