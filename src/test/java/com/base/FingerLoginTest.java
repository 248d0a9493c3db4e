/*
 * Tests fingerprint login (login type 14) with Robolectric's fingerprint shadow reporting detected
 * hardware and an enrolled finger. The first test checks the masked phone number, then expects a
 * successful scan with the agreement ticked to open MainActivity and store haveFinger as true. The
 * second test plants a stale token and checks that the agreement prompt comes before any dialog.
 * After a successful scan it expects the password login page (type 1) and a session-expired toast.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.personinfo.Activity_Login_View;
import com.base.personinfo.Activity_Person_View;
import com.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FingerLoginTest extends AppTestCase {

    /**
     * Default preferences instance, used to read the stored phone and to plant a stale token.
     */
    private final SPUtils sp = SPUtils.getDefaultInstance();

    @Test
    public void recognisedFingerLogsInAndTurnsFingerOn() throws Exception {
        loggedIn("LVIN0000000000014");
        String phone = sp.getString("phone");
        ShadowFingerprintManager finger = fingerprint();
        Activity login = open(Activity_Login_View.class, 14);
        // Masks the middle digits, so 13812345678 is shown as 138****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) login.findViewById(R.id.tv_phone)).getText().toString());
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        click(login.findViewById(R.id.tv_finger));
        // Fires the success callback of the authentication that the click just started.
        finger.authenticationSucceeds();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(sp.getBoolean("haveFinger", false));
    }

    @Test
    public void agreementFirstAndRefusedTokenBackToPasswordLogin() throws Exception {
        loggedIn("LVIN0000000000014");
        // Committed before the screen opens, so the login made after the scan carries this token
        // and is refused.
        sp.putStringWithCommit("token", "stale", true);
        ShadowFingerprintManager finger = fingerprint();
        Activity login = open(Activity_Login_View.class, 14);
        click(login.findViewById(R.id.tv_finger));
        assertEquals("请勾选协议", centerToast());
        // No dialog may appear while the agreement is unticked.
        assertNull(ShadowDialog.getLatestDialog());
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        click(login.findViewById(R.id.tv_finger));
        // With the agreement ticked, the click shows a dialog before authentication is simulated.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        finger.authenticationSucceeds();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = nextStarted(login);
        assertEquals(Activity_Person_View.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("FRAGMNET_TYPE", -1));
        assertEquals("登录已失效，请重新登录", centerToast());
    }

    /** 有指纹硬件且录入了指纹 */
    private static ShadowFingerprintManager fingerprint() {
        // Takes the shadow behind the application's FingerprintManager so that hardware and
        // enrollment can be faked for the screen.
        ShadowFingerprintManager finger = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        finger.setIsHardwareDetected(true);
        finger.setHasEnrolledFingerprints(true);
        return finger;
    }
}
