/*
 * Walks the reset-password screen (person page type 4) for a registered phone. It waits for the
 * captcha image, sends the SMS code, and enters and confirms a matching new password. It then
 * checks that a findPassword request names the phone, that no extra registration was sent, and
 * that the page finishes and opens password login (type 1).
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.base.personinfo.Activity_Person_View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForgetTest extends AppTestCase {

    @Test
    public void resetGoesToFindPasswordThenLogin() throws Exception {
        String phone = newPhone();
        registerUser(phone, null);
        // Baseline count of register calls, used to prove the reset does not register again.
        int registered = backend.received("register").size();
        Activity forget = openPerson(4);
        // The captcha image must be loaded before lastCaptcha holds the value this screen shows.
        waitFor(() -> ((ImageView) forget.findViewById(R.id.iv_ver)).getDrawable() != null);
        type(forget, R.id.edText_phone, phone);
        type(forget, R.id.edText_img_ver, backend.lastCaptcha());
        click(forget.findViewById(R.id.tv_send));
        waitFor(() -> "验证码已发送，请查收".equals(centerToast()));
        type(forget, R.id.edText_ver, backend.lastSmsCode());
        type(forget, R.id.edText_pwd, "newpass1");
        type(forget, R.id.edText_confirm_pwd, "newpass1");
        click(forget.findViewById(R.id.tv_confirm));
        waitFor(forget::isFinishing);
        assertTrue(backend.received("findPassword").stream().anyMatch(b -> b.contains(phone)));
        assertEquals(registered, backend.received("register").size());
        Intent login = nextStarted(forget);
        assertEquals(Activity_Person_View.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("FRAGMNET_TYPE", -1));
    }
}
