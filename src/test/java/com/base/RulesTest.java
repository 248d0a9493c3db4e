/*
 * Checks rules shared across the app. The start screen's permission result treats one denial as a
 * refusal and an empty result as granted. A lazily loaded fragment loads once after it is both
 * visible and created, unless it opts into reloading. A raw ResponseCallBack is rejected. Replies
 * the backend refuses, sent here with a wrong token, are handled through HomeViewModel. A refused
 * car-info query leaves the data null with no toast. A refused lock request yields false and a
 * centred toast with the backend message.
 */
package com.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.base.fragment.model.HomeViewModel;
import com.base.utils.SPUtils;
import com.base.utils.bean.CarInfoBean;

import okhttp3.Call;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class RulesTest extends AppTestCase {

    @Test
    public void oneDeniedPermissionDeniesAndEmptyResultGrants() {
        AppStart start = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AppStart.class));
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Request code 2022 with one of two permissions denied must show the apply_tip dialog and
        // start nothing.
        start.onRequestPermissionsResult(2022, permissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(start.getString(R.string.apply_tip), shadowOf(tip).getMessage().toString());
        assertNull(shadowOf(start).getNextStartedActivity());
        // 请求被取消时结果为空，按已授权继续（首次启动 -> 引导页）
        start.onRequestPermissionsResult(2022, permissions, new int[0]);
        assertEquals(GuideViewActivity.class.getName(), nextStarted(start).getComponent().getClassName());
    }

    /**
     * Test fragment that counts lazyLoad calls in loads; always is returned from alwaysReload to
     * switch reload behaviour on.
     */
    public static class Lazy extends LazyLoadFragment {
        int loads;
        boolean always;

        @Override
        protected void lazyLoad() {
            loads++;
        }

        @Override
        protected boolean alwaysReload() {
            return always;
        }

        @Override
        public int getLayoutId() {
            // Any real layout works here; this fragment only needs a view so that creation
            // completes.
            return R.layout.start;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }

        @Override
        public void initParams() {
        }
    }

    @Test
    @SuppressWarnings("deprecation")
    public void lazyFragmentLoadsOnceWhenCreatedAndVisibleUnlessAlwaysReload() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        Lazy once = new Lazy();
        Lazy always = new Lazy();
        // always gets no visible hint before it is added, unlike once, so it starts unloaded.
        always.always = true;
        once.setUserVisibleHint(true); // 先可见，视图建好后才加载
        assertEquals(0, once.loads);
        // commitNow runs the transaction synchronously, so view creation and any lazy load have
        // happened before the next assertions.
        fm.beginTransaction().add(android.R.id.content, once).add(android.R.id.content, always).commitNow();
        assertEquals(1, once.loads);
        assertEquals(0, always.loads);
        // Each fragment is made invisible and visible again, then hidden and shown. once must stay
        // at 1 load, while always reloads.
        for (Lazy lazy : new Lazy[]{once, always}) {
            lazy.setUserVisibleHint(false);
            lazy.setUserVisibleHint(true);
            toggle(fm, lazy);
        }
        assertEquals(1, once.loads);
        assertEquals(2, always.loads); // 可见一次、显示一次
    }

    /**
     * Hides and then shows the fragment, each in its own synchronous transaction.
     */
    private static void toggle(FragmentManager fm, Fragment fragment) {
        fm.beginTransaction().hide(fragment).commitNow();
        fm.beginTransaction().show(fragment).commitNow();
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void callbackNeedsTypeAndRefusedRepliesGoThroughViewModels() throws Exception {
        try {
            // A raw anonymous subclass gives no generic argument for the callback to read, so the
            // constructor must throw.
            new com.base.utils.ResponseCallBack(null, false) {
                @Override
                public void handleError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(Object response, int id) {
                }
            };
            // Reached only if the constructor accepted the raw subclass.
            fail("raw callback accepted");
        } catch (RuntimeException e) {
            assertEquals("Missing type parameter.", e.getMessage());
        }

        loggedIn("LVINRULE000000001");
        // Replaces the valid token so the backend refuses both requests below.
        SPUtils.getDefaultInstance().putStringWithCommit("token", "wrong", true);
        BaseActivity host = (BaseActivity) openPerson(9);
        // The view model is scoped to the host activity; page type 9 serves only as a live
        // BaseActivity here.
        HomeViewModel model = new ViewModelProvider(host).get(HomeViewModel.class);
        // 车况被拒：什么都不显示
        LiveData<CarInfoBean> carInfo = model.getCarInfo(host);
        model.queryCarInfo("LVINRULE000000001", host);
        // The query shows a dialog; waiting for it to close means the reply has been handled.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(carInfo.getValue());
        assertNull(centerToast());
        // 中控锁被拒：居中提示后台的 msg，结果 false
        final LiveData<Boolean> lock = model.getMiddleLockResult(host);
        model.setMiddleLock("LVINRULE000000001", 1, host);
        waitFor(() -> lock.getValue() != null);
        assertFalse(lock.getValue());
        assertEquals("登录已失效，请重新登录", centerToast());
    }
}
