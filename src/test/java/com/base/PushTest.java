/*
 * Sends JPush custom-message broadcasts and checks how MainActivity reacts. A toast with the
 * message, and any extras, appears only while the main screen is resumed. After one main screen is
 * destroyed and another is built, a single push must add exactly one toast. This checks that the
 * first screen's receiver no longer reacts.
 */
package com.base;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PushTest extends AppTestCase {

    @Test
    public void customMessageToastOnlyWhileMainInFront() throws Exception {
        loggedIn("LVIN0000000000021");
        // setup() drives the activity to the resumed state, the state in which pushes are expected
        // to toast.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            push("车门未锁", "{\"door\":1}");
            // The expected toast text is "message : <text>\nextras : <json>\n". When extras are
            // null, the extras line is left out, as the second check shows.
            assertTrue(ShadowToast.showedToast("message : 车门未锁\nextras : {\"door\":1}\n"));
            main.pause();
            push("电已充满", null);
            assertFalse(ShadowToast.showedToast("message : 电已充满\n"));
        } finally {
            // Tears the first screen down even if an assertion fails, so its receiver cannot leak
            // into the second half of the test.
            main.pause().stop().destroy();
        }
        // 主页重建后，旧页面的接收器已注销，一条消息只提示一次
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // Counts existing toasts, so the check below is relative and earlier toasts do not
            // matter.
            int shown = ShadowToast.shownToastCount();
            push("胎压偏低", null);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
        } finally {
            again.pause().stop().destroy();
        }
    }

    /** 极光推送送来一条自定义消息（清单里声明的 PushMessageReceiver 接收） */
    private static void push(String message, String extras) {
        // The intent is limited to this app's package so that only the app's own receivers get the
        // broadcast.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage("com.base")
                .putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Runs pending main-looper work so the receiver has handled the broadcast before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }
}
