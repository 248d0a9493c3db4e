/*
 * Opens the "my" tab of the main screen and clicks each row in turn. Each click must start
 * Activity_Person_View with the page type that matches that row.
 */
package com.base;

import android.content.Intent;

import com.base.personinfo.Activity_Person_View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class SettingsTabTest extends AppTestCase {

    @Test
    public void rowsOpenPersonPages() throws Exception {
        // Builds a vin unique to this run from a fresh phone, so logins do not collide across
        // tests.
        loggedIn("LT3" + newPhone() + "SET");
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main.findViewById(R.id.ll_my));
        // 我的信息 6、系统消息 7、用户须知 9、意见反馈 12、安全中心 13
        int[] rows = {R.id.tv_my_info, R.id.tv_sys_msg, R.id.tv_user_book, R.id.tv_feedback, R.id.tv_safe};
        // Parallel to rows: rows[i] must start page type types[i].
        int[] types = {6, 7, 9, 12, 13};
        for (int i = 0; i < rows.length; i++) {
            click(main.findViewById(rows[i]));
            // nextStarted consumes each started intent, so each loop pass reads only the one its
            // own click started.
            Intent started = nextStarted(main);
            assertEquals(Activity_Person_View.class.getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getIntExtra("FRAGMNET_TYPE", -1));
        }
    }
}
