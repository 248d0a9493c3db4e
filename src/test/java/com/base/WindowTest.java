/*
 * Tests the window page (type 11) for the logged-in car. Its labels and buttons show each front
 * window's state from stored data. Opening sends 1 and closing sends 2 for the clicked side and 0
 * for the other, and the car info then reflects the change. When the backend refuses a request,
 * the shown state and the stored preference keep their old values.
 */
package com.base;

import android.app.Activity;
import android.widget.TextView;

import com.base.utils.SPUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class WindowTest extends AppTestCase {

    /**
     * A vin unique to each instance keeps this test's car state apart from others on the shared
     * backend.
     */
    private final String vin = "LT3" + newPhone() + "WIN";

    @Test
    public void opensLeftWindow() throws Exception {
        loggedIn(vin);
        Activity window = openPerson(11);
        assertEquals("主驾车窗：已关闭", text(window, R.id.tv_left_window));
        click(window.findViewById(R.id.tv_left_btn));
        waitFor(() -> "主驾车窗：已打开".equals(text(window, R.id.tv_left_window)));
        assertEquals("关闭", text(window, R.id.tv_left_btn));
        JSONObject sent = lastSent();
        assertEquals(1, sent.getInt("leftFrontWindow"));
        // The untouched right window is sent as 0.
        assertEquals(0, sent.getInt("rightFrontWindow"));
        assertEquals(1, asUser("carinfo", new JSONObject()).getInt("leftFrontWindowState"));
    }

    @Test
    public void readsStoredStateClosesAndKeepsStateOnFailure() throws Exception {
        loggedIn(vin);
        // Opens the left window on the backend and stores leftWindow 1 locally, so the page starts
        // with the left side open.
        asUser("vehicleWindow", new JSONObject().put("leftFrontWindow", 1));
        SPUtils.getDefaultInstance().putIntWithCommit("leftWindow", 1, true);
        Activity window = openPerson(11);
        assertEquals("主驾车窗：已打开", text(window, R.id.tv_left_window));
        assertEquals("关闭", text(window, R.id.tv_left_btn));
        assertEquals("副驾车窗：已关闭", text(window, R.id.tv_right_window));
        assertEquals("打开", text(window, R.id.tv_right_btn));
        click(window.findViewById(R.id.tv_left_btn));
        waitFor(() -> "主驾车窗：已关闭".equals(text(window, R.id.tv_left_window)));
        // Closing sends 2, after which the car info's leftFrontWindowState reads 0.
        assertEquals(2, lastSent().getInt("leftFrontWindow"));
        assertEquals(0, asUser("carinfo", new JSONObject()).getInt("leftFrontWindowState"));
        // 失败时保持原状
        SPUtils.getDefaultInstance().putStringWithCommit("token", "stale", true);
        click(window.findViewById(R.id.tv_right_btn));
        waitFor(() -> "登录已失效，请重新登录".equals(centerToast()));
        // The request still goes out asking to open the right window, but the refusal leaves its
        // label and the rightWindow preference at closed.
        assertEquals(1, lastSent().getInt("rightFrontWindow"));
        assertEquals("副驾车窗：已关闭", text(window, R.id.tv_right_window));
        assertEquals(0, SPUtils.getDefaultInstance().getInt("rightWindow", 0));
    }

    /**
     * Returns the newest vehicleWindow body without filtering by vin, so it relies on this test's
     * request being the last one logged.
     */
    private JSONObject lastSent() throws Exception {
        List<String> bodies = backend.received("vehicleWindow");
        return new JSONObject(bodies.get(bodies.size() - 1));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
