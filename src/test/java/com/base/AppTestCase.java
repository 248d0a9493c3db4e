/*
 * Base class for the app's Robolectric tests. Before each test it starts BackendStandIn and clears
 * the default preferences. After each test it pauses, stops and destroys every activity opened
 * through launch, newest first. Helpers open pages as the app would, pump the main looper while
 * OkHttp calls finish on their own threads, advance its clock, and read toasts. registerUser and
 * loggedIn create real users on the backend, so later requests carry a valid phone, token and VIN,
 * and asUser calls the backend directly as that user.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.base.backend.BackendStandIn;
import com.base.personinfo.Activity_Person_View;
import com.base.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试共用：后台替身在 127.0.0.1 上，每个测试前清空偏好，测试后销毁它打开的页面；
 * 打开 App 自己会打开的页面，让主线程跑到网络结果回来，读居中提示。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected BackendStandIn backend;
    /**
     * Controllers of the activities opened by launch, in launch order, kept for teardown.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpApp() {
        backend = BackendStandIn.start();
        SPUtils.getDefaultInstance().clearWithCommit(true);
    }

    @After
    public void tearDownApp() {
        // Newest first, so a page started from another is torn down before the one beneath it.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // 已经结束的页面
            }
        }
    }

    /** 像系统一样启动一个 Intent 指向的页面 */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test instead of surfacing as a checked
            // exception to callers.
            throw new AssertionError(e);
        }
    }

    /** 打开个人中心类页面（My_Person_Config 的类型号） */
    protected <T extends Activity> T open(Class<T> cls, int type) {
        // An explicit Intent on the application context; type chooses what Activity_Person_View
        // shows, e.g. AirControlTest passes 10 for its page.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        intent.putExtra("FRAGMNET_TYPE", type);
        return launch(intent);
    }

    protected Activity openPerson(int type) {
        return open(Activity_Person_View.class, type);
    }

    /** 该页面启动的下一个页面，必须有 */
    protected Intent nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails when the page started nothing; each call also takes the recorded Intent off the
        // queue.
        assertNotNull("no activity started", intent);
        return intent;
    }

    /** 让主线程跑，直到条件成立（请求在 OkHttp 线程上，结果投递回主线程） */
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline of 10 s, because network replies arrive in real time rather than
        // on the looper's clock; the 10 ms sleep lets those threads progress between rounds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** 主线程时钟前进 */
    protected static void idleFor(long millis) {
        // Moves the main looper clock forward by millis and runs every task that falls due, e.g.
        // work posted 2000 ms ahead needs idleFor(2000).
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** 最近一条居中提示（ToastUtils.showCenterToast）的文字 */
    protected static String centerToast() {
        // Returns null when no toast was shown or the latest one has no custom view, as a plain
        // text toast would.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) {
            return null;
        }
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_income)).getText().toString();
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text directly, with no focus or key events; text watchers still run.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Counter added to the time so two calls in the same microsecond still differ.
     */
    private static int phones = 0;

    /** 一个新手机号，各测试互不相干 */
    protected static String newPhone() {
        // Keeps eight digits and zero-pads them after 139, e.g. a sum of 1234 gives "13900001234".
        return String.format("139%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
    }

    /** 经后台接口注册一个用户（验证码、短信码、注册），vin 非空时再登录并绑定车辆；返回登录后的 token */
    protected String registerUser(String phone, String vin) throws Exception {
        final List<Cookie> jar = new ArrayList<>();
        // One cookie list is shared by every call on this client and sent back on each request, so
        // cookies set by the captcha step reach the SMS and register steps.
        OkHttpClient client = new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                jar.addAll(cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return jar;
            }
        }).build();
        // Fetching the captcha first makes the backend issue one, which lastCaptcha then reads
        // back; the reply body is discarded.
        client.newCall(new Request.Builder().url(backend.baseUrl() + "defaultKaptcha").build()).execute().close();
        post(client, "getMDSms", new JSONObject().put("mobile", phone).put("vrifyCode", backend.lastCaptcha()));
        JSONObject user = post(client, "register", new JSONObject().put("mobile", phone).put("smsCode", backend.lastSmsCode())
                .put("logPwd", "x").put("comPwd", "x")).getJSONObject("info");
        if (vin == null) {
            return user.getString("token");
        }
        post(client, "updateBind", new JSONObject().put("mobile", phone).put("token", user.getString("token"))
                .put("vin", vin).put("name", "张三").put("city", "南京").put("sex", "男"));
        return user.getString("token");
    }

    /** 已登录且绑定了车辆的用户，偏好里存好 token、phone、vin */
    protected void loggedIn(String vin) throws Exception {
        String phone = newPhone();
        String token = registerUser(phone, vin);
        SPUtils.getDefaultInstance().putStringWithCommit("phone", phone, true);
        SPUtils.getDefaultInstance().putStringWithCommit("token", token, true);
        SPUtils.getDefaultInstance().putStringWithCommit("vin", vin, true);
    }

    /** 以偏好里已登录用户的身份（mobile、token、vin）直接调用后台的车辆接口，返回 info */
    protected JSONObject asUser(String path, JSONObject body) throws Exception {
        SPUtils sp = SPUtils.getDefaultInstance();
        // Overwrites any mobile, token or vin already in body, and changes the caller's object.
        body.put("mobile", sp.getString("phone")).put("token", sp.getString("token")).put("vin", sp.getString("vin"));
        // A fresh client with no cookies, so only the fields in the body identify the user.
        return post(new OkHttpClient(), path, body).getJSONObject("info");
    }

    private JSONObject post(OkHttpClient client, String path, JSONObject body) throws Exception {
        String reply = client.newCall(new Request.Builder().url(backend.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build())
                .execute().body().string();
        // Any code other than "0000" fails the test, with the path and the raw reply in the
        // message.
        JSONObject json = new JSONObject(reply);
        if (!"0000".equals(json.getString("code"))) {
            throw new AssertionError(path + ": " + reply);
        }
        return json;
    }
}
