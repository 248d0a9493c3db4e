/*
 * Covers simple person pages and the fingerprint switch in the safety centre. Robolectric's
 * fingerprint shadow is configured before the page opens, so the page sees that hardware state.
 * Turning the switch on needs a recognised finger in the dialog, and then the haveFinger
 * preference holds true. A reopened safety centre shows the switch as already on. Turning it off
 * shows no dialog and clears the preference. Without enrolled fingers, the switch stays off and
 * the system settings app is started.
 */
package com.base;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.base.utils.SPUtils;
import com.base.views.SwitchView;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PagesTest extends AppTestCase {

    /**
     * Tag under which the fingerprint dialog fragment is added, used to look it up in the fragment
     * manager.
     */
    private static final String FINGER_TAG = "lib.kalu.unlock.fingerprints.fingerprintdialog";

    @Test
    public void infoAndNoticeShowTitleAndBackCloses() {
        // types and titles are parallel arrays: page type 6 expects the first title and page type
        // 9 expects the second.
        int[] types = {6, 9};
        String[] titles = {"个人信息", "用户手册"};
        for (int i = 0; i < types.length; i++) {
            Activity page = openPerson(types[i]);
            ViewGroup head = page.findViewById(R.id.head);
            // The header's child 1 holds the title and child 0 is the back control clicked below.
            assertEquals(titles[i], ((TextView) head.getChildAt(1)).getText().toString());
            click(head.getChildAt(0));
            assertTrue(page.isFinishing());
        }
    }

    // 指纹开关：识别成功打开；再进安全中心时开关显示已开，再点关闭
    @Test
    public void fingerprintSwitchOpensOnRecognitionAndCloses() {
        ShadowFingerprintManager fingers = fingerprints();
        // Both flags must be set before openPerson so the switch click takes the path that shows
        // the recognition dialog.
        fingers.setIsHardwareDetected(true);
        fingers.setHasEnrolledFingerprints(true);
        FragmentActivity safe = (FragmentActivity) openPerson(13);
        SwitchView sw = safe.findViewById(R.id.sw_view);
        assertFalse(sw.isOpened());
        click(sw);
        DialogFragment dialog = (DialogFragment) safe.getSupportFragmentManager().findFragmentByTag(FINGER_TAG);
        assertTrue(dialog.getDialog().isShowing());
        fingers.authenticationSucceeds();
        // Lets the main looper run the success callback before the switch and the preference are
        // checked.
        idleFor(100);
        assertTrue(sw.isOpened());
        assertTrue(SPUtils.getDefaultInstance().getBoolean("haveFinger", false));
        safe.finish();
        // Clears earlier toasts so that the null check below proves reopening the page shows none.
        ShadowToast.reset();
        safe = (FragmentActivity) openPerson(13);
        sw = safe.findViewById(R.id.sw_view);
        assertTrue(sw.isOpened());
        assertNull(centerToast());
        click(sw);
        // Turning the switch off must not show the fingerprint dialog again.
        assertNull(safe.getSupportFragmentManager().findFragmentByTag(FINGER_TAG));
        assertFalse(sw.isOpened());
        assertEquals("关闭成功", centerToast());
        assertFalse(SPUtils.getDefaultInstance().getBoolean("haveFinger", true));
    }

    // 没有录入指纹：开关不开，转到系统设置
    @Test
    public void noEnrolledFingerprintOpensSystemSettings() {
        fingerprints().setIsHardwareDetected(true);
        fingerprints().setHasEnrolledFingerprints(false);
        Activity safe = openPerson(13);
        SwitchView sw = safe.findViewById(R.id.sw_view);
        click(sw);
        // Gives the click's follow-up work time to run before the started intent is read.
        idleFor(100);
        assertFalse(sw.isOpened());
        assertEquals("com.android.settings", nextStarted(safe).getComponent().getPackageName());
    }

    /**
     * Returns the Robolectric shadow of the application's FingerprintManager, through which each
     * test sets hardware and enrolment state.
     */
    private static ShadowFingerprintManager fingerprints() {
        return Shadow.extract(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
    }
}
