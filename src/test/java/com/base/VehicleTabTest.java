/*
 * Tests the vehicle tab of the main screen for a logged-in car. Each test first lets the main
 * screen store a lock state, which marks the car data as loaded, then switches to the tab.
 * Find-car must report success and send foundVehicle 1, and the air and window entries start page
 * types 10 and 11. The lock button follows the car's state, toggles it through centralLock, and on
 * a refused request keeps its old texts while showing the backend message.
 */
package com.base;

import android.content.Intent;
import android.widget.TextView;

import com.base.personinfo.Activity_Person_View;
import com.base.utils.SPUtils;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class VehicleTabTest extends AppTestCase {

    /**
     * Each test instance gets its own vin, so the backend's request log can be filtered to this
     * instance's requests.
     */
    private final String vin = "LT3" + newPhone() + "VEH";

    @Test
    public void findsCarAndOpensAirAndWindows() throws Exception {
        loggedIn(vin);
        MainActivity main = openVehicleTab();
        click(main.findViewById(R.id.tv_find_car));
        waitFor(() -> "寻车成功".equals(centerToast()));
        // lastSent reads the newest vehicleSeek body that carries this vin.
        assertEquals(1, lastSent("vehicleSeek").getInt("foundVehicle"));
        // 空调 10、车窗 11
        int[] entries = {R.id.tv_air, R.id.tv_window};
        for (int i = 0; i < 2; i++) {
            click(main.findViewById(entries[i]));
            Intent started = nextStarted(main);
            assertEquals(Activity_Person_View.class.getName(), started.getComponent().getClassName());
            // The loop index gives the expected type: entry 0 starts 10 and entry 1 starts 11.
            assertEquals(10 + i, started.getIntExtra("FRAGMNET_TYPE", -1));
        }
    }

    @Test
    public void lockButtonFollowsCarAndToggles() throws Exception {
        loggedIn(vin);
        // 车在别处被解锁
        asUser("centralLock", new JSONObject().put("middleLock", 1));
        MainActivity main = openVehicleTab();
        TextView button = main.findViewById(R.id.tv_lock);
        TextView state = main.findViewById(R.id.tv_lock_state);
        assertEquals("上锁", button.getText().toString());
        assertEquals("已解锁", state.getText().toString());
        click(button);
        waitFor(() -> "已上锁".equals(state.getText().toString()));
        assertEquals("解锁", button.getText().toString());
        // Locking sends middleLock 2 and unlocking sends 1, and the car info's midLockState then
        // reads 2.
        assertEquals(2, lastSent("centralLock").getInt("middleLock"));
        assertEquals(2, asUser("carinfo", new JSONObject()).getInt("midLockState"));
        click(button);
        waitFor(() -> "已解锁".equals(state.getText().toString()));
        assertEquals(1, lastSent("centralLock").getInt("middleLock"));
        // 失败时保持原状并显示后台的消息
        SPUtils.getDefaultInstance().putStringWithCommit("token", "stale", true);
        click(button);
        waitFor(() -> "登录已失效，请重新登录".equals(centerToast()));
        assertEquals("上锁", button.getText().toString());
        assertEquals("已解锁", state.getText().toString());
    }

    /** 像用户那样：主界面先显示车况，再点车辆页 */
    private MainActivity openVehicleTab() {
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The lock preference is nonzero once the main screen has stored car info, so the tab
        // opens with real data.
        waitFor(() -> SPUtils.getDefaultInstance().getInt("lock", 0) != 0);
        click(main.findViewById(R.id.ll_market));
        return main;
    }

    /**
     * Scans the request log from newest to oldest and returns the first body containing this vin;
     * throws AssertionError if none matches.
     */
    private JSONObject lastSent(String path) throws Exception {
        List<String> bodies = backend.received(path);
        for (int i = bodies.size() - 1; i >= 0; i--) {
            if (bodies.get(i).contains(vin)) {
                return new JSONObject(bodies.get(i));
            }
        }
        throw new AssertionError("nothing sent to " + path);
    }
}
