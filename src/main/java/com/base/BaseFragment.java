/*
 * Base fragment that inflates the layout from getLayoutId once and caches it in rootView. On each
 * view creation it binds ButterKnife, registers with EventBus when useEventBus says so, and calls
 * initParams, initView and initData in that order. onDestroyView unregisters and detaches the
 * cached view from its old parent, so the same view can be returned the next time the fragment's
 * view is created. Permission results are reduced to the denied or granted hooks the same way as
 * in BaseActivity.
 */
package com.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.base.utils.Event;
import com.base.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    protected BaseActivity baseActivity;
    protected Context context;
    protected View rootView;

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * 设置布局
     *
     * @return 布局
     */
    public abstract int getLayoutId();

    /**
     * 初始View
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 获取传递的参数
     */
    public abstract void initParams();

    /**
     * 获取宿主Activity
     *
     * @return BaseActivity
     */
    public BaseActivity getBaseActivity() {
        // Casts the host lazily and caches it; the cast fails if the host activity is not a
        // BaseActivity.
        if (baseActivity == null)
            baseActivity = (BaseActivity) getActivity();
        return baseActivity;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host activity rather than the context passed in.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only once; later calls reuse the cached view, so view state survives the
        // fragment's view being destroyed and rebuilt.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        ButterKnife.bind(this, rootView);
        if (useEventBus()) {
            EventBusUtil.register(this);
        }
        // Arguments are read first so that initView and initData can use them; all three run again
        // each time the view is created.
        initParams();
        initView();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (useEventBus()) {
                EventBusUtil.unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rootView != null) {
            // A view can have only one parent, so the cached view is removed here; adding it to a
            // new container while it is still attached would throw.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
    }

    /**
     * Event 事件
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null)
            handleEvent(event);
    }

    /**
     * Event 事件
     *
     * @param event 事件
     */
    protected void handleEvent(Event event) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean isDeny = false;
        // Any non-granted result means denied; an empty array counts as granted.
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
     * Sticky 事件，需要使用
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(Event event) {
        if (event != null)
            handleStickyEvent(event);
    }

    /**
     * StickyEvent 事件
     *
     * @param event 事件
     */
    protected void handleStickyEvent(Event event) {
    }

    /**
     * 设置是否使用 EventBus,默认不使用
     *
     * @return true or false
     */
    protected boolean useEventBus() {
        // Unlike BaseActivity, the default is off, so subclasses must opt in to receive events.
        return false;
    }

}
