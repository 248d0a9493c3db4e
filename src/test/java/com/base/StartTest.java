/*
 * Launches the app as the launcher would and checks what the splash screen does. On first launch,
 * the agreement dialog appears between two and three seconds after start. Accepting starts the
 * guide and finishes the splash screen, and declining finishes every open activity. On later
 * launches it opens the login screen with type 14 only when both a token and the fingerprint flag
 * are stored, and with type 1 otherwise.
 */
package com.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;

import com.base.personinfo.Activity_Login_View;
import com.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** 像桌面图标一样启动 */
    private Activity start() {
        // Uses the package's launch intent so the manifest's launcher activity is the one started.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    @Test
    public void firstLaunchAgreementThenGuide() {
        long t0 = SystemClock.uptimeMillis();
        Activity splash = start();
        // Polls in 50 ms steps and gives up after 3000 ms, so a dialog that never appears fails
        // the timing check instead of hanging.
        while (ShadowAlertDialog.getLatestAlertDialog() == null && SystemClock.uptimeMillis() - t0 < 3000) {
            idleFor(50);
        }
        long shownAfter = SystemClock.uptimeMillis() - t0; // 渐变 2 秒后才弹协议
        // For example, a dialog first seen at 2050 ms passes, while one seen at 1950 ms or at 3000
        // ms fails.
        assertTrue("after " + shownAfter, shownAfter >= 2000 && shownAfter < 3000);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(GuideViewActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declineFinishesEveryActivity() {
        // A second activity is opened first so the test can check that declining finishes more
        // than the splash screen.
        Activity other = launch(new Intent(app, GuideViewActivity.class)); // 另一个已打开的页面
        Activity splash = start();
        // 2500 ms passes the two-second point at which the dialog is shown.
        idleFor(2500);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
        assertTrue(other.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterLaunchOpensLoginByFingerAndToken() {
        SPUtils sp = SPUtils.getDefaultInstance();
        // With isFirstIn false the agreement dialog is skipped and the splash screen goes straight
        // to login.
        sp.putBooleanWithCommit("isFirstIn", false, true);
        // Type 14 needs both haveFinger true and a token. Here, neither flag alone gives 14, and
        // turning the finger off again returns to 1.
        assertEquals(1, loginTypeAfterSplash());
        sp.putBooleanWithCommit("haveFinger", true, true);
        assertEquals(1, loginTypeAfterSplash()); // 没有 token
        sp.putStringWithCommit("token", "t", true);
        assertEquals(14, loginTypeAfterSplash());
        sp.putBooleanWithCommit("haveFinger", false, true);
        assertEquals(1, loginTypeAfterSplash());
    }

    /**
     * Starts the app, waits past the splash delay and checks that login was started and the splash
     * finished. It returns the type extra, or -1 if none was set.
     */
    private int loginTypeAfterSplash() {
        Activity splash = start();
        idleFor(2500);
        Intent next = nextStarted(splash);
        assertEquals(Activity_Login_View.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return next.getIntExtra("FRAGMNET_TYPE", -1);
    }
}
