/*
 * Base for the app's activities that fixes the startup order. onCreate registers with the network
 * monitor and the activity manager, registers with EventBus when useEventBus allows, applies the
 * status bar mode, then calls setupLayout, binds ButterKnife and calls initViews. onDestroy undoes
 * those registrations before the framework teardown. Permission requests go through
 * checkAndRequestPermissions, and onRequestPermissionsResult reduces the results to either the
 * denied or the granted hook. getResources pins the font scale to 1 so that text ignores the
 * system font size.
 */
package com.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.base.networkutils.NetworkMonitorManager;
import com.base.utils.AppActivityManager;
import com.base.utils.Event;
import com.base.utils.EventBusUtil;
import com.base.utils.StatusBarUtils;
import com.base.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("Registered")
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate, for subclasses that need the activity inside inner classes.
     */
    protected BaseActivity selfActivity;
    /**
     * Created by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    /**
     * 弹出 Toast
     *
     * @param toast 弹出框内容
     */
    public void showToast(CharSequence toast) {
        ToastUtils.show(getContext(), toast);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Only a non-default scale is rewritten. For example, a system scale of 1.3 with density 3
        // becomes 1, and scaledDensity is reset to 3, so sp sizes equal dp sizes.
        if (config.fontScale != 1) {//非默认值
            config.fontScale = 1;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // From API 17 the resources come from a context built with the edited
                // configuration; older versions update the existing resources in place.
                res = createConfigurationContext(config).getResources();
                dm.scaledDensity = dm.density * config.fontScale;
            } else {
                res.updateConfiguration(config, dm);
            }
        }
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkMonitorManager.getInstance().register(this);
        // Applied before setupLayout so the layout set there is inflated under this theme.
        setTheme(R.style.TranslucentTheme);
        AppActivityManager.getInstance().addActivity(this);
        selfActivity = this;
        // useEventBus is asked again in onDestroy; a subclass must return the same value both
        // times so that register and unregister pair up.
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        if (isTransparentStatusBar()) {
            int isSuccess = StatusBarUtils.setLightStatusBar(this);
            StatusBarUtils.applyStatusBarMode(this, isSuccess);
        } else {
            int isSuccess = StatusBarUtils.clearLightStatusBar(this);
            StatusBarUtils.restoreStatusBar(this, isSuccess);
        }
        // setupLayout must call setContentView before ButterKnife.bind, or the bound views cannot
        // be found; initViews comes last so it can use the bound fields.
        setupLayout();
        unbinder = ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        AppActivityManager.getInstance().removeActivity(this);
        NetworkMonitorManager.getInstance().unregister(this);
        // Unregistering is guarded so that a failure there still lets unbind and super.onDestroy
        // run.
        try {
            if (useEventBus()) {
                EventBusUtil.unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when onCreate did not reach the bind step.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Event 事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Both subscribers run on the main thread and pass non-null events to overridable hooks
        // that do nothing by default.
        if (event != null)
            handleEvent(event);
    }


    /**
     * Sticky 事件，需要使用
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        if (event != null)
            handleStickyEvent(event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isDeny = false;
        // A single non-granted result marks the whole request denied; for example, [GRANTED,
        // DENIED] calls onPermissionDenied. An empty array leaves isDeny false and calls
        // onPermissionGranted.
        if (grantResults != null && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isDeny = true;
                    break;
                }
            }
        }
        if (isDeny) {//没有权限
            onPermissionDenied(requestCode);
        } else {//获取到到权限
            onPermissionGranted(requestCode);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /***
     *
     * 初始化布局view
     */
    protected abstract void setupLayout();

    /***
     * 初始化views&Event
     */
    protected abstract void initViews();

    /*** 是否使用 透明状态栏(默认不使用)
     */
    protected boolean isTransparentStatusBar() {
        return false;
    }

    /*** 是否使用 EventBus(默认使用)
     */
    protected boolean useEventBus() {
        return true;
    }

    /**
     * Event 事件
     *
     * @param event 事件
     */
    protected void handleEvent(Event event) {
    }

    /**
     * StickyEvent 事件
     *
     * @param event 事件
     */
    protected void handleStickyEvent(Event event) {
    }


    /**
     * 权限回调
     */
    protected void onPermissionDenied(int requestCode) {
    }

    /**
     * 权限回调
     */
    protected void onPermissionGranted(int requestCode) {
    }

    /**
     * 有权限不要申请
     */
    protected void onPermissionAlreadyGranted(int requestCode) {

    }


    /**
     * 获取上下文对象
     *
     * @return 上下文{@link Context}
     */
    protected Context getContext() {
        // Returns the activity itself; showToast and subclasses use it as their Context.
        return this;
    }


    /*********
     * 在需要掉权限的地方调用这个方法
     *
     * @param permissions
     */
    public void checkAndRequestPermissions(String[] permissions, int requestCode) {
        List<String> mPermissions = new ArrayList<String>();
        // Keeps only the permissions not yet granted. With none missing, the already-granted hook
        // fires without a system prompt; otherwise just the missing ones are requested, and the
        // answer arrives in onRequestPermissionsResult with the same request code. A null or empty
        // array triggers neither.
        if (permissions != null && permissions.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (PermissionChecker.checkSelfPermission(this, permissions[i]) != PermissionChecker.PERMISSION_GRANTED) {
                    mPermissions.add(permissions[i]);
                }
            }
            if (mPermissions.size() == 0) {
                //有权限
                onPermissionAlreadyGranted(requestCode);
            } else {
                ActivityCompat.requestPermissions(this, mPermissions.toArray(new String[mPermissions.size()]), requestCode);
            }
        }
    }

}
