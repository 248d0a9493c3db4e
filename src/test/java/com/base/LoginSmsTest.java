/*
 * Tests SMS-code login (type 15). After the phone and captcha are entered, sending starts a
 * 120-second countdown on the send button. On success the countdown keeps ticking, and login
 * stores a token and vin and opens MainActivity; on failure the label goes back to its initial
 * text. smsScreen waits for the captcha image so that lastCaptcha matches what the screen shows.
 */
package com.base;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class LoginSmsTest extends AppTestCase {

    @Test
    public void smsCodeLoginOpensMainScreen() throws Exception {
        String phone = newPhone();
        registerUser(phone, "LVIN0000000000015");
        Activity login = smsScreen();
        type(login, R.id.edText_phone, phone);
        type(login, R.id.edText_img_ver, backend.lastCaptcha());
        login.findViewById(R.id.tv_send).performClick();
        // The countdown label is set as soon as the tap happens, before the request answers.
        assertEquals("120S", sendLabel(login));
        waitFor(() -> "验证码已发送，请查收".equals(centerToast()));
        idleFor(1000);
        // One second of clock advance takes the label from 120S to 119S.
        assertEquals("119S", sendLabel(login)); // 倒计时在走
        type(login, R.id.edText_ver, backend.lastSmsCode());
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        // The token appears only after the login response is handled, so it marks completion.
        waitFor(() -> !SPUtils.getDefaultInstance().getString("token").isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("LVIN0000000000015", SPUtils.getDefaultInstance().getString("vin"));
    }

    @Test
    public void failedSendResetsCountdown() {
        Activity login = smsScreen();
        type(login, R.id.edText_phone, newPhone());
        type(login, R.id.edText_img_ver, "0000"); // 错的图形验证码
        login.findViewById(R.id.tv_send).performClick();
        assertEquals("120S", sendLabel(login));
        waitFor(() -> "验证码发送失败，请重试".equals(centerToast()));
        // A failed send resets the label, so the user can request a code again.
        assertEquals("获取验证码", sendLabel(login));
    }

    private Activity smsScreen() {
        final Activity login = openPerson(15);
        waitFor(() -> ((ImageView) login.findViewById(R.id.iv_ver)).getDrawable() != null);
        return login;
    }

    private static String sendLabel(Activity login) {
        return ((TextView) login.findViewById(R.id.tv_send)).getText().toString();
    }
}
