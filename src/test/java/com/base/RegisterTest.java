/*
 * Drives the registration page. The full path is: wait for the captcha image, type the backend's
 * captcha, request an SMS code, fill that code and a matching password pair, accept the agreement,
 * and register. The page must then send a register request with the phone, finish, start page type
 * 1 and store the phone in preferences. The second test checks that validation stops at the first
 * failing rule, in a fixed order, and never sends a request.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.base.personinfo.Activity_Person_View;
import com.base.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RegisterTest extends AppTestCase {

    @Test
    public void registerOpensLoginAndStoresPhone() {
        // A fresh phone for each run keeps this registration from clashing with users made by
        // other tests.
        String phone = newPhone();
        Activity reg = openPerson(2);
        // The captcha image arrives from the backend; the typed captcha is valid only after it has
        // loaded.
        waitFor(() -> ((ImageView) reg.findViewById(R.id.iv_ver)).getDrawable() != null);
        type(reg, R.id.edText_phone, phone);
        type(reg, R.id.edText_img_ver, backend.lastCaptcha());
        click(reg.findViewById(R.id.tv_send));
        // Only after this toast has the backend produced the SMS code that lastSmsCode returns.
        waitFor(() -> "验证码已发送，请查收".equals(centerToast()));
        fill(reg, backend.lastSmsCode(), "secret1", "secret1");
        ((CheckBox) reg.findViewById(R.id.check)).setChecked(true);
        click(reg.findViewById(R.id.tv_register));
        waitFor(reg::isFinishing);
        assertTrue(backend.received("register").stream().anyMatch(b -> b.contains(phone)));
        Intent login = nextStarted(reg);
        assertEquals(Activity_Person_View.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("FRAGMNET_TYPE", -1));
        assertEquals(phone, SPUtils.getDefaultInstance().getString("phone"));
    }

    // 校验顺序：密码不一致 > 手机号过短 > 未勾选协议，都不发请求
    @Test
    public void checksRunInOrderAndSendNothing() {
        Activity reg = openPerson(2);
        int sent = backend.received("register").size();
        // Seven digits, chosen so that the phone rule fails once the password pair matches.
        type(reg, R.id.edText_phone, "1390000");
        type(reg, R.id.edText_img_ver, "ABCD");
        // Mismatched passwords are checked first, so this click stops at the mismatch toast even
        // though the phone is also too short.
        fill(reg, "123456", "secret1", "secret2");
        click(reg.findViewById(R.id.tv_register));
        assertEquals("两次输入密码不一致", centerToast());
        type(reg, R.id.edText_confirm_pwd, "secret1");
        click(reg.findViewById(R.id.tv_register));
        assertEquals("请输入正确的手机号", centerToast());
        // A valid phone with the agreement still unticked leaves the agreement check as the only
        // one failing.
        type(reg, R.id.edText_phone, newPhone());
        click(reg.findViewById(R.id.tv_register));
        assertEquals("请勾选协议", centerToast());
        // 等所有请求结束，发出过的请求必已到后台
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals(sent, backend.received("register").size());
    }

    /**
     * Fills the SMS code, the password and its confirmation, in that order, on the given
     * registration page.
     */
    private static void fill(Activity reg, String code, String pwd, String pwdCon) {
        type(reg, R.id.edText_ver, code);
        type(reg, R.id.edText_pwd, pwd);
        type(reg, R.id.edText_confirm_pwd, pwdCon);
    }
}
