/*
 * Drives MainActivity against the test backend for a logged-in car identified by vin. The first
 * test checks that the car info fields are shown, and that opening the front-left window from the
 * window control screen changes only that window's indicator drawable. The second test counts
 * carinfo requests that carry this vin and expects exactly one more after a pull-to-refresh, after
 * event 18 and after a restart. settle drains the shared OkHttp dispatcher and the main looper so
 * that counts and views are stable before each assertion.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.utils.Event;
import com.base.utils.EventBusUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Dispatcher;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CarStatusTest extends AppTestCase {

    /**
     * Built from a fresh phone number so each test instance has its own vin and queries() counts
     * only its own requests.
     */
    private final String vin = "LT3" + newPhone() + "CAR";

    @Test
    public void showsCarInfoAndWindowOpenedThroughApp() throws Exception {
        loggedIn(vin);
        final MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        JSONObject car = asUser("carinfo", new JSONObject());
        // Expected values come from the same carinfo endpoint that the screen uses, so the
        // assertions do not depend on fixed data.
        final String range = "" + car.getInt("mileageRange");
        waitFor(() -> range.equals(text(main, R.id.tv_miLeage)));
        // Integer division: a sumMileage of 12345 must be shown as 1234.
        assertEquals("总计里程：" + car.getInt("sumMileage") / 10, text(main, R.id.tv_sunMi));
        assertEquals(R.drawable.circle_normal, background(main, R.id.tv_left_up_door));
        assertEquals(R.drawable.circle_normal, background(main, R.id.tv_left_up_window));
        // 车辆页 -> 车窗控制，打开主驾车窗
        click(main.findViewById(R.id.ll_market));
        click(main.findViewById(R.id.tv_window));
        Activity window = launch(nextStarted(main));
        click(window.findViewById(R.id.tv_left_btn));
        waitFor(() -> background(main, R.id.tv_left_up_window) == R.drawable.circle_unnormal);
        // Only the front-left window indicator may change; the front-right one keeps its normal
        // drawable.
        assertEquals(R.drawable.circle_normal, background(main, R.id.tv_right_up_window));
    }

    @Test
    public void queriesAgainOnPullEvent18AndResume() throws Exception {
        loggedIn(vin);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            // Lets the start-up requests finish before taking the baseline count n.
            settle();
            int n = queries();
            ((SmartRefreshLayout) c.get().findViewById(R.id.refreshLayout)).autoRefresh();
            // Advances the clock so the auto refresh can fire its query; settle then waits for
            // that query to complete.
            idleFor(2000);
            settle();
            assertEquals(++n, queries());
            // 只有事件 18 重新查询
            EventBusUtil.postEvent(new Event(17));
            EventBusUtil.postEvent(new Event(18));
            settle();
            assertEquals(++n, queries());
            // A full pause, stop, restart, start and resume cycle should cause exactly one more
            // query.
            c.pause().stop().restart().start().resume();
            settle();
            assertEquals(++n, queries());
        } finally {
            c.pause().stop().destroy();
        }
    }

    /**
     * Counts only carinfo bodies that contain this vin, so requests made for other users or tests
     * are ignored.
     */
    private int queries() {
        int n = 0;
        for (String body : backend.received("carinfo")) {
            n += body.contains(vin) ? 1 : 0;
        }
        return n;
    }

    /** 等所有请求回来并交给主线程 */
    private static void settle() {
        Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
        // Polls until the dispatcher has neither running nor queued calls; idling the main looper
        // afterwards runs the callbacks those calls posted.
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int background(Activity a, int id) {
        View v = a.findViewById(id);
        // Returns the resource id the background drawable was created from, so it can be compared
        // directly with R.drawable values.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
