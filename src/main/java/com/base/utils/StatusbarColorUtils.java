package com.base.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

/**
 * Flyme (魅族) 状态栏图标颜色
 */
public class StatusbarColorUtils {

    /**
     * Sets or clears the Flyme dark-icon bit in meizuFlags. Where the Flyme fields do not exist
     * the reflection fails and nothing changes.
     */
    public static void setStatusBarDarkIcon(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        // With no window nothing is changed.
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag is a static field, so it is read with a null instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // OR keeps the other bits in meizuFlags.
                    value |= bit;//状态栏黑色图标
                } else {
                    value &= ~bit;//清除黑色图标
                }
                meizuFlags.setInt(lp, value);
                // The changed flags take effect only once the attributes are set back on the
                // window.
                window.setAttributes(lp);
            } catch (Exception e) {
                //非Flyme系统, 不处理
            }
        }
    }
}
