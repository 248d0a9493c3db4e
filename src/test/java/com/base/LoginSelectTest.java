/*
 * Checks the other-login dialog on each login screen. The dialog lists the two modes other than
 * the current one in a fixed order, and each item opens the person page with that mode's type.
 */
package com.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.base.personinfo.Activity_Login_View;
import com.base.personinfo.Activity_Person_View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LoginSelectTest extends AppTestCase {

    @Test
    public void otherLoginLeavesOutCurrentMode() {
        // 当前方式（密码 1 / 短信 15 / 指纹 14）-> 列出的两种方式和它们打开的类型
        check(1, new String[]{"验证码登录", "指纹登录"}, 15, 14);
        check(15, new String[]{"密码登录", "指纹登录"}, 1, 14);
        check(14, new String[]{"密码登录", "验证码登录"}, 1, 15);
    }

    /**
     * For each index i, reopens the dialog on the same screen, clicks item i and expects types[i],
     * so items and types must line up by index.
     */
    private void check(int current, String[] items, int... types) {
        Activity screen = open(Activity_Login_View.class, current);
        for (int i = 0; i < types.length; i++) {
            click(screen.findViewById(R.id.tv_other_login));
            // Fetched again on each pass, because each click on tv_other_login creates a new
            // dialog.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(Arrays.asList(items), Arrays.asList(shadowOf(dialog).getItems()));
            shadowOf(dialog).clickOnItem(i);
            Intent next = nextStarted(screen);
            assertEquals(Activity_Person_View.class.getName(), next.getComponent().getClassName());
            assertEquals(types[i], next.getIntExtra("FRAGMNET_TYPE", -1));
        }
    }
}
