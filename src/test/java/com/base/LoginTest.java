/*
 * Tests password login (type 1) with an image captcha against the test backend. Success stores
 * token, phone and vin and sets the push alias to the phone. Input checks reject a short phone
 * before the agreement is checked, and nothing is sent until both pass. A wrong captcha keeps the
 * screen open and stores no token; a user with no car bound is sent to the person page with type
 * 3, and the login screen is not finished.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.base.personinfo.Activity_Login_View;
import com.base.personinfo.Activity_Person_View;
import com.base.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AppTestCase {

    @Test
    public void passwordLoginWithCaptchaOpensMainScreen() throws Exception {
        String phone = newPhone();
        registerUser(phone, "LVIN0000000000001");
        Activity login = loginScreen();
        // Lowercasing checks that the captcha is accepted whatever the letter case.
        fill(login, phone, backend.lastCaptcha().toLowerCase(), true);
        waitFor(() -> !SPUtils.getDefaultInstance().getString("token").isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(phone, SPUtils.getDefaultInstance().getString("phone"));
        assertEquals("LVIN0000000000001", SPUtils.getDefaultInstance().getString("vin"));
        assertEquals(phone, JPushInterface.getAlias());
    }

    @Test
    public void phoneLengthCheckedBeforeAgreementAndNothingSent() {
        Activity login = loginScreen();
        int sent = backend.received("login").size();
        // Dropping the first digit leaves 10 digits, which fails the length check before the
        // agreement is looked at.
        fill(login, newPhone().substring(1), backend.lastCaptcha(), false);
        assertEquals("请输入正确的手机号", centerToast());
        fill(login, newPhone(), backend.lastCaptcha(), false);
        assertEquals("请勾选协议", centerToast());
        fill(login, newPhone(), backend.lastCaptcha(), true);
        // Waits for the one expected request, then idles briefly so any extra request from the
        // earlier taps would have time to arrive.
        waitFor(() -> backend.received("login").size() > sent);
        idleFor(200);
        assertEquals("only the agreed tap is sent", sent + 1, backend.received("login").size());
    }

    @Test
    public void wrongCaptchaStaysThenUnboundUserGoesToStepTwo() throws Exception {
        String phone = newPhone();
        registerUser(phone, null); // 已注册未绑车，车辆状态 3
        Activity login = loginScreen();
        fill(login, phone, "0000", true);
        waitFor(() -> "图形验证码错误".equals(centerToast())); // 后台的 msg
        // A rejected captcha must cause no navigation and store no token.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(SPUtils.getDefaultInstance().getString("token").isEmpty());
        fill(login, phone, backend.lastCaptcha(), true);
        waitFor(() -> !SPUtils.getDefaultInstance().getString("token").isEmpty());
        Intent next = nextStarted(login);
        assertEquals(Activity_Person_View.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("FRAGMNET_TYPE", -1));
        // Routing to type 3 leaves the login screen running.
        assertFalse(login.isFinishing());
    }

    private Activity loginScreen() {
        final Activity login = open(Activity_Login_View.class, 1);
        waitFor(() -> ((ImageView) login.findViewById(R.id.iv_ver)).getDrawable() != null);
        return login;
    }

    /** 填手机号、密码、验证码，按需勾选协议，点登录 */
    private static void fill(Activity login, String phone, String captcha, boolean agree) {
        type(login, R.id.edText_phone, phone);
        type(login, R.id.edText_pwd, "secret1");
        type(login, R.id.edText_ver, captcha);
        ((CheckBox) login.findViewById(R.id.check)).setChecked(agree);
        click(login.findViewById(R.id.tv_login));
    }
}
