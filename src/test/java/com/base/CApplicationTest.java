/*
 * Checks application-wide start-up behaviour in one test. The city list in AppConstant must match
 * assets/province.json province by province. A captcha fetched through LoginViewModel must be
 * accepted by the following SMS request from the same session. Stopping and then restarting the
 * only running activity must post event codes 72 and then 71 on the event bus. Listener records
 * codes in arrival order, so the final assertion checks both the codes and their sequence.
 */
package com.base;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.AppConstant;
import com.base.personinfo.Activity_Person_View;
import com.base.personinfo.fragment.model.LoginViewModel;
import com.base.utils.Event;
import com.base.utils.EventBusUtil;
import com.base.utils.GetJsonUtils;
import com.base.utils.bean.CityJsonBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CApplicationTest extends AppTestCase {

    /**
     * Collects the code of each Event it receives, in delivery order, so the test can compare the
     * exact sequence and not just membership.
     */
    public static class Listener {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(Event event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void startUpLoadsCitiesKeepsCaptchaSessionAndReportsForegroundBackground() throws Exception {
        // 省市区与 assets/province.json 一致
        JSONArray provinces = new JSONArray(new GetJsonUtils().readAsset(RuntimeEnvironment.getApplication(), "province.json"));
        // Sizes are compared first so the index loop below stays in range on both sides; if the
        // file lists N provinces, the list must hold N beans in the same order.
        assertEquals(provinces.length(), AppConstant.cityList.size());
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject province = provinces.getJSONObject(i);
            CityJsonBean bean = AppConstant.cityList.get(i);
            assertEquals(province.getString("name"), bean.getName());
            JSONArray cities = province.getJSONArray("city");
            assertEquals(cities.length(), bean.getCityList().size());
            for (int j = 0; j < cities.length(); j++) {
                assertEquals(cities.getJSONObject(j).getString("name"), bean.getCityList().get(j).getName());
                // Areas are compared as serialised JSON arrays, so one string comparison checks
                // every district name and its position.
                assertEquals(cities.getJSONObject(j).getJSONArray("area").toString(),
                        new JSONArray(bean.getCityList().get(j).getArea()).toString());
            }
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_Person_View.class);
        // Type 9 only picks what the host page shows; here the page serves as lifecycle owner for
        // the view model and as the activity whose stop and start are observed.
        intent.putExtra("FRAGMNET_TYPE", 9);
        ActivityController<Activity_Person_View> page = Robolectric.buildActivity(Activity_Person_View.class, intent).setup();
        BaseActivity host = page.get();

        // 取图形验证码时的会话 cookie 随后续请求带回，验证码才对得上
        LoginViewModel model = new ViewModelProvider(host).get(LoginViewModel.class);
        final LiveData<Bitmap> captcha = model.getCaptchaImage();
        final LiveData<Boolean> sms = model.getSmsSendResult();
        model.loadCaptcha(host);
        // The SMS request is only sent after the captcha image has arrived, so the backend has
        // already issued the captcha text that lastCaptcha returns.
        waitFor(() -> captcha.getValue() != null);
        model.sendVerifyCode(newPhone(), backend.lastCaptcha(), host);
        waitFor(() -> sms.getValue() != null);
        assertTrue(sms.getValue());

        // 最后一个页面停下 -> 72（后台），再启动 -> 71（前台）
        Listener listener = new Listener();
        EventBusUtil.register(listener);
        try {
            // Pausing and stopping the single started activity should post 72; starting it again
            // should post 71.
            page.pause().stop();
            page.start();
        } finally {
            EventBusUtil.unregister(listener);
            // Resumes first so the controller walks a legal lifecycle path down to destroy; the
            // listener is already unregistered, so these steps add no codes.
            page.resume().pause().stop().destroy();
        }
        assertEquals(Arrays.asList(72, 71), listener.codes);
    }
}
