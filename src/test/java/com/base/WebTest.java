/*
 * Checks the agreement web pages. On the login page, the user and privacy links each start
 * MyWebViewActivity with a title and URL. The launched page shows that title and loads that URL.
 * The back control first steps back through the web history and closes the page only once no
 * history is left. A volume key press leaves the page open.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.base.personinfo.Activity_Login_View;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebTest extends AppTestCase {

    @Test
    public void agreementLinksOpenWebPages() {
        Activity login = open(Activity_Login_View.class, 1);
        click(login.findViewById(R.id.tv_yonghu));
        // Each click is followed by nextStarted so the two started intents are read in click
        // order.
        Intent user = nextStarted(login);
        click(login.findViewById(R.id.tv_secret));
        Intent secret = nextStarted(login);
        assertEquals(MyWebViewActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("隐私政策", secret.getStringExtra("title"));
        assertEquals("http://www.company.example/yszc", secret.getStringExtra("path"));
        Activity web = launch(user);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://www.company.example/yhxy",
                shadowOf((WebView) web.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    // 返回：网页能后退就后退，否则关闭页面
    @Test
    public void backGoesBackThenCloses() {
        // Launches the page directly with the same title and path extras that the link on the
        // login page supplies.
        Activity web = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyWebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("path", "http://www.company.example/yhxy"));
        ShadowWebView wv = shadowOf((WebView) web.findViewById(R.id.wv));
        // Two history entries let the WebView go back once, so the first back click steps back
        // instead of closing.
        wv.pushEntryToHistory("http://www.company.example/yhxy");
        wv.pushEntryToHistory("http://www.company.example/yhxy#2");
        // A key other than back must not close the page.
        web.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(web.isFinishing()); // 音量键不关页面
        click(web.findViewById(R.id.iv_back));
        // The shadow counts goBack calls, which shows the first click went back in the web
        // history.
        assertEquals(1, wv.getGoBackInvocations());
        assertFalse(web.isFinishing());
        click(web.findViewById(R.id.iv_back));
        assertTrue(web.isFinishing());
    }
}
