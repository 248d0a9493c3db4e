/*
 * Tests the air-conditioner page that openPerson(10) opens for a logged-in user. They check that a
 * stored temperature is clamped to 18 to 32 for display, and that plus and minus are disabled at
 * those ends. They also check that a temperature change is sent only 2 seconds after the last
 * press, and that switching off inside that wait drops it. Commands are read back from the backend
 * and filtered by the user's phone.
 */
package com.base;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.base.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AirControlTest extends AppTestCase {

    @Test
    public void airOnTemperatureSentOnceAfterTwoSecondsThenOff() throws Exception {
        ShadowChoreographer.setPaused(true); // 闪烁动画不再自行推进时钟，2 秒按主线程时钟算
        loggedIn("LVINAIR0000000001");
        SPUtils.getDefaultInstance().putFloatWithCommit("temperature", 40f, true); // 超上限，打开时限到 32
        final Activity air = openPerson(10);
        assertEquals("32.0℃", text(air, R.id.tv_temp));
        click(air.findViewById(R.id.tv_auto));
        waitFrames(() -> "关闭空调".equals(text(air, R.id.tv_auto)));
        // The first command this user sends is the switch-on, with airSet 2.
        assertEquals(2, last().getInt("airSet"));
        assertFalse(air.findViewById(R.id.iv_plus).isEnabled()); // 32 不能再加

        // 2 秒内连按三次减，只在最后一次 2 秒后发一次
        for (int i = 0; i < 3; i++) {
            press(air.findViewById(R.id.iv_minus));
            idleFor(500);
        }
        assertEquals("29.0℃", text(air, R.id.tv_temp));
        // The last press was at 1000 ms and the clock is now at 1500, so this reaches 2999, one
        // millisecond short of 2 s after it; only the switch-on may have gone out.
        idleFor(1499);
        Thread.sleep(300); // 若提前发出，让请求先到替身
        assertEquals(1, sent().size());
        idleFor(1);
        waitFrames(() -> sent().size() == 2);
        // 29.0℃ goes out as temperatureSet 58.
        assertEquals(58, last().getInt("temperatureSet"));

        waitFrames(() -> !ShadowDialog.getLatestDialog().isShowing()); // 温度结果已处理
        press(air.findViewById(R.id.iv_minus)); // 减一度后 2 秒内关空调：待发的温度不再发出
        click(air.findViewById(R.id.tv_auto));
        waitFrames(() -> "打开空调".equals(text(air, R.id.tv_auto)));
        assertEquals(3, sent().size());
        assertEquals(1, last().getInt("airSet"));
        // Runs well past 2 seconds after the last press; the count staying at 3 shows the pending
        // temperature was dropped.
        idleFor(2000);
        Thread.sleep(300);
        waitFrames(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, sent().size());
        assertEquals("打开空调", text(air, R.id.tv_auto));
    }

    @Test
    public void lowerBoundClampedAndMinusDisabledAt18() throws Exception {
        loggedIn("LVINAIR0000000002");
        // Below the 18 floor, so the page shows 18.0℃.
        SPUtils.getDefaultInstance().putFloatWithCommit("temperature", 5f, true);
        SPUtils.getDefaultInstance().putIntWithCommit("airControl", 1, true); // 空调已开
        Activity air = openPerson(10);
        View minus = air.findViewById(R.id.iv_minus);
        assertEquals("18.0℃", text(air, R.id.tv_temp));
        assertFalse(minus.isEnabled());
        press(air.findViewById(R.id.iv_plus));
        assertEquals("19.0℃", text(air, R.id.tv_temp));
        assertTrue(minus.isEnabled());
        press(minus);
        assertEquals("18.0℃", text(air, R.id.tv_temp));
        assertFalse(minus.isEnabled());
    }

    /** 编舞者暂停时界面刷新的同步屏障挡住网络结果，等待时每轮推进一帧 */
    private static void waitFrames(BooleanSupplier condition) {
        waitFor(() -> {
            // Each round first moves the clock 16 ms, about one frame at 60 Hz, and then checks
            // the condition; waitFor also sleeps in real time between rounds.
            idleFor(16);
            return condition.getAsBoolean();
        });
    }

    /** 手指按下、抬起：触摸监听排期发送，视图自己点击 */
    private static void press(View view) {
        // Both events land at (1, 1) inside the view; idling afterwards runs the click the view
        // posts on ACTION_UP.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** 本测试用户发出的空调指令 */
    private List<String> sent() {
        List<String> mine = new ArrayList<>();
        for (String body : backend.received("airCondition")) {
            // Keeps only bodies that contain this test's phone, so commands from other users the
            // backend has recorded do not count.
            if (body.contains(SPUtils.getDefaultInstance().getString("phone"))) {
                mine.add(body);
            }
        }
        return mine;
    }

    private JSONObject last() throws Exception {
        // Parses the most recent of this user's commands, and fails if none was sent.
        return new JSONObject(sent().get(sent().size() - 1));
    }
}
