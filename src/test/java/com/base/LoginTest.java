package com.base;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.base.personinfo.Activity_Login_View;
import com.base.utils.SPUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LoginTest extends AppTestCase {

    @Test
    public void passwordLoginWithCaptchaOpensMainScreen() throws Exception {
        String phone = newPhone();
        registerUser(phone, "LVIN0000000000001");
        final Activity login = open(Activity_Login_View.class, 1);
        waitFor(() -> ((ImageView) login.findViewById(R.id.iv_ver)).getDrawable() != null);
        type(login, R.id.edText_phone, phone);
        type(login, R.id.edText_pwd, "secret1");
        type(login, R.id.edText_ver, backend.lastCaptcha().toLowerCase());
        ((CheckBox) login.findViewById(R.id.check)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        waitFor(() -> !SPUtils.getDefaultInstance().getString("token").isEmpty());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(phone, SPUtils.getDefaultInstance().getString("phone"));
        assertEquals("LVIN0000000000001", SPUtils.getDefaultInstance().getString("vin"));
        assertEquals(phone, JPushInterface.getAlias());
    }
}
