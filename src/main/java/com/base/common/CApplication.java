/*
 * Sets up process-wide state when the app starts: it loads the province list from an asset into
 * AppConstant.cityList, configures the shared OkHttp client, starts network monitoring and tracks
 * whether any activity is visible. Activity start and stop callbacks move a counter that flips the
 * background flag. The flag change posts event 71 on returning to the foreground and event 72 on
 * going to the background. getInstance and getContext hand the application object to static
 * callers such as AppConstant.
 */
package com.base.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.base.networkutils.NetworkMonitorManager;
import com.base.utils.Event;
import com.base.utils.EventBusUtil;
import com.base.utils.GetJsonUtils;
import com.base.utils.bean.CityJsonBean;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class CApplication extends Application {
    private static CApplication instance;

    public static ArrayList<Activity> activityList = new ArrayList<Activity>();
    public static ArrayList<Activity> activityStack = new ArrayList<Activity>();
    public static Context appContext;
    public static String tag = "CApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        // The static references are set before the init steps, so code those steps reach can
        // already call getInstance or getContext.
        appContext = getApplicationContext();
        instance = this;
        initCityData();
        initHttpClient();
        NetworkMonitorManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount += 1;
                // For example, launching A gives a count of 1 and no event, since the flag starts
                // false. Pressing Home stops A, the count drops to 0 and 72 is posted; returning
                // starts A, the count is 1, the flag is set and 71 is posted. Moving from A to B
                // starts B before A stops, so the count goes 1, 2, 1 and never reaches zero.
                if (isInBackground) {
                    onAppForeground(activity);
                    EventBusUtil.postEvent(new Event(71));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount -= 1;
                if (startedCount == 0) {
                    onAppBackground(activity);
                    EventBusUtil.postEvent(new Event(72));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public void onTerminate() {
        NetworkMonitorManager.getInstance().release();
        super.onTerminate();

    }

    private void initCityData() {
        String jsonData = new GetJsonUtils().readAsset(this, "province.json");
        AppConstant.cityList = parseCityJson(jsonData);//用Gson 转成实体
    }

    private void initHttpClient() {
        // Cookies persist across launches in the store, every request is logged under the CarApp
        // tag, and connect, read and write each time out after 10 seconds.
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(getApplicationContext()));
        OkHttpUtils.initClient(new OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .addInterceptor(new LoggerInterceptor("CarApp", true))
            .readTimeout(10000L, TimeUnit.MILLISECONDS)
            .writeTimeout(10000L, TimeUnit.MILLISECONDS)
            .connectTimeout(10000L, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(true)
            .build());

    }

    /* activity 返回前台 */
    private void onAppForeground(Activity activity) {

        isInBackground = false;
    }

    /* activity 进入后台 */
    private void onAppBackground(Activity activity) {
        isInBackground = true;
    }

    public static CApplication getInstance() {
        return instance;
    }

    private Activity currentActivity = null;
    private int startedCount = 0;
    private boolean isInBackground = false;

    Handler handler = new Handler();


    public ArrayList<CityJsonBean> parseCityJson(String json) {
        ArrayList<CityJsonBean> jsonBeans = new ArrayList<>();
        // Any failure stops the loop and keeps the items parsed so far, so bad JSON yields an
        // empty or partial list rather than an exception. A non-object element makes optJSONObject
        // return null, which ends the loop the same way.
        try {
            JSONArray jsonArray = new JSONArray(json);
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                jsonBeans.add(gson.fromJson(jsonObject.toString(), CityJsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonBeans;
    }

    /**
     * Returns the application object itself, not appContext, and is null before onCreate runs.
     */
    public static Context getContext() {
        return instance;
    }
}
