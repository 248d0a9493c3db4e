/*
 * Exercises the change-password page. Opened from the safety centre (type 13), it starts as type 5
 * and shows the stored phone masked. On a valid submit it sends a passwordUpdate that carries that
 * phone, finishes, and starts page type 1. The second test checks that confirm stays disabled
 * until all three fields hold non-blank text. It also checks that mismatched new passwords only
 * raise a toast, send no request and leave the page open.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.base.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModifyTest extends AppTestCase {

    @Test
    public void changeFromSafetyCentreOpensLogin() throws Exception {
        loggedIn("LVIN0000000000501");
        // The phone stored by loggedIn is read back so the masked display and the request body can
        // be checked against it.
        String phone = SPUtils.getDefaultInstance().getString("phone");
        Activity safe = openPerson(13);
        click(safe.findViewById(R.id.rl_modify));
        Intent it = nextStarted(safe);
        assertEquals(5, it.getIntExtra("FRAGMNET_TYPE", -1));
        Activity modify = launch(it);
        // Masking keeps the first three characters and everything from index 7 on, so an 11-digit
        // 13912345678 becomes 139****5678.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7),
                ((TextView) modify.findViewById(R.id.edText_phone)).getText().toString());
        type(modify, R.id.edText_old_pwd, "old1");
        type(modify, R.id.edText_pwd, "new1");
        type(modify, R.id.edText_confirm_pwd, "new1");
        click(modify.findViewById(R.id.tv_confirm));
        // Waiting for the page to finish gives the update round trip time to complete before the
        // backend log is read.
        waitFor(modify::isFinishing);
        assertTrue(backend.received("passwordUpdate").stream().anyMatch(b -> b.contains(phone)));
        assertEquals(1, nextStarted(modify).getIntExtra("FRAGMNET_TYPE", -1));
    }

    // 三项都填才可点；新密码不一致只提示，不发请求
    @Test
    public void confirmNeedsAllFieldsAndMatchingPasswords() throws Exception {
        loggedIn("LVIN0000000000502");
        Activity modify = openPerson(5);
        TextView confirm = modify.findViewById(R.id.tv_confirm);
        type(modify, R.id.edText_old_pwd, "old1");
        type(modify, R.id.edText_pwd, "new1");
        assertFalse(confirm.isEnabled());
        // Two spaces leave confirm disabled, so blank input counts as an unfilled field.
        type(modify, R.id.edText_confirm_pwd, "  ");
        assertFalse(confirm.isEnabled());
        type(modify, R.id.edText_confirm_pwd, "new2");
        assertTrue(confirm.isEnabled());
        // Records the request count before the click so that a later equal count proves the click
        // sent nothing.
        int sent = backend.received("passwordUpdate").size();
        click(confirm);
        assertEquals("两次输入密码不一致", centerToast());
        // 等所有请求结束，发出过的请求必已到后台
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals(sent, backend.received("passwordUpdate").size());
        // On a mismatch the page stays open so the fields can be corrected.
        assertFalse(modify.isFinishing());
    }
}
