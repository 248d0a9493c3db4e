/*
 * Switches status bar icons between dark and light across device ROMs and returns a code for the
 * path used. setLightStatusBar and clearLightStatusBar first try the MIUI extra flag through
 * reflection (code 1), then check for Flyme (code 2), then use the API 23 light status bar flag
 * (code 3), and otherwise return 0. applyStatusBarMode and restoreStatusBar take that code and
 * redo or undo the change through the same path. Code 0, or any other value, makes them do
 * nothing.
 */
package com.base.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    public static int clearLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (StatusBarUtils.setStatusBarDarkMode(activity, false)) {
                return 1;
            }
            // On Flyme this returns 2 without touching the window; only applyStatusBarMode and
            // restoreStatusBar act on code 2, through StatusbarColorUtils.setStatusBarDarkIcon.
            if (StatusBarUtils.isFlyme()) {
                return 2;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Passing 0 replaces every system UI visibility flag on the decor view, not only
                // the light status bar bit.
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
                return 3;
            }
        }
        return 0;
    }

    public static int setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (StatusBarUtils.setStatusBarDarkMode(activity, true)) {
                return 1;
            }
            if (StatusBarUtils.isFlyme()) {
                return 2;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The light status bar flag gives dark icons on API 23 and above.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                return 3;
            }
        }
        return 0;
    }

    public static void restoreStatusBar(Activity activity, int value) {
        if (value == 1) {
            StatusBarUtils.setStatusBarDarkMode(activity, false);
            return;
        }
        if (value == 2) {
            StatusbarColorUtils.setStatusBarDarkIcon(activity, false);
            return;
        }
        if (value == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
            return;
        }
    }

    public static void applyStatusBarMode(Activity activity, int value) {
        if (value == 1) {
            StatusBarUtils.setStatusBarDarkMode(activity, true);
            return;
        }
        if (value == 2) {
            StatusbarColorUtils.setStatusBarDarkIcon(activity, true);
            return;
        }
        if (value == 3) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
    }

    /**
     * Returns false when the window is null or when any MIUI reflection step throws, such as on
     * ROMs without MiuiWindowManager$LayoutParams. After the MIUI flag succeeds, it also sets or
     * clears the API 23 light flag and returns true.
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean darkmode) {
        Window window = activity.getWindow();
        boolean result = false;
        if (window != null) {
            result = true;
            Class<?> clazz = window.getClass();
            try {
                Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask. Passing the flag twice sets its bit, and
                // passing 0 with the flag clears only that bit.
                Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagMethod.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
                } else {
                    extraFlagMethod.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
            } catch (Exception e) {
                return false;
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (darkmode) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//黑色字体
                    } else {
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);//清除黑色字体
                    }
                }
            } catch (Exception e) {
                result = true;
            }
        }

        return result;
    }

    private static boolean isFlyme() {
        // Flyme is detected by a case-insensitive "flyme" in ro.build.display.id; when the
        // property can't be read the id is "" and this returns false.
        String displayId = StatusBarUtils.getRomDisplayId();
        return displayId.toLowerCase().contains("flyme");
    }

    private static String getRomDisplayId() {
        return StatusBarUtils.getSystemProperty("ro.build.display.id", "");
    }

    /**
     * Calls android.os.SystemProperties.get through reflection because the class is not in the
     * public SDK. Any reflection failure returns defaultValue.
     */
    private static String getSystemProperty(String name, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method get = clz.getMethod("get", String.class, String.class);
            // get is static, so the receiver passed to invoke is ignored.
            return (String) get.invoke(clz, name, defaultValue);
        } catch (Exception ex) {
            return defaultValue;
        }
    }
}
