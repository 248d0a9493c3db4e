/*
 * Vehicle tab screen. tv_find_car and tv_lock send find-vehicle and central-lock requests through
 * HomeViewModel, and tv_air and tv_window open the person activity with page types 10 and 11. The
 * lock state lives in the "lock" preference, where 2 means locked. A click stores the opposite
 * value in lastLock, and the lock-result observer set up in initParams writes lastLock back to the
 * preference only on success, then redraws both labels. showLockState reads the preference on
 * resume and whenever the tab becomes visible, so a value stored by another screen also shows.
 */
package com.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.base.R;
import com.base.fragment.model.HomeViewModel;
import com.base.personinfo.Activity_Person_View;
import com.base.personinfo.My_Person_Config;
import com.base.utils.SPUtils;
import com.base.utils.ToastUtils;

/**
 * 车辆页：寻车、中控锁，以及空调和车窗控制的入口。
 */
public class HomeMarketFragment extends BaseFragment {
    @BindView(R.id.tv_lock)
    TextView tv_lock;
    @BindView(R.id.tv_lock_state)
    TextView tv_lock_state;
    private HomeViewModel homeViewModel;
    /**
     * The lock state sent last (1 unlock, 2 lock); stored once the result reports success.
     */
    private int lastLock = 2;

    @OnClick({R.id.tv_find_car, R.id.tv_lock, R.id.tv_air, R.id.tv_window})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_car:
                // Both requests read the vehicle id from the "vin" preference. A find result of
                // true shows the centred success toast for 1000 ms, and false shows nothing.
                homeViewModel.requestFindVehicle(SPUtils.getDefaultInstance().getString("vin"), 1, getBaseActivity());
                break;
            case R.id.tv_lock:
                // 1 已解锁  2 已上锁；锁着就发解锁，否则发上锁
                lastLock = SPUtils.getDefaultInstance().getInt("lock", 2) == 2 ? 1 : 2;
                homeViewModel.setMiddleLock(SPUtils.getDefaultInstance().getString("vin"), lastLock, getBaseActivity());
                break;
            case R.id.tv_air:
                // Page types 10 and 11 pick which screen Activity_Person_View shows; the Bundle
                // carries no extras.
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 10, new Bundle());
                break;
            case R.id.tv_window:
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 11, new Bundle());
                break;
        }
    }

    /**
     * 显示车锁状态，2 为已上锁，其它为已解锁
     */
    private void showLockState() {
        // A missing preference defaults to 2, so before any lock result is stored the screen shows
        // the locked state with an unlock button.
        if (SPUtils.getDefaultInstance().getInt("lock", 2) == 2) {
            tv_lock.setText("解锁");
            tv_lock_state.setText("已上锁");
        } else {
            tv_lock.setText("上锁");
            tv_lock_state.setText("已解锁");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public void initParams() {
        // Each result getter must run before its request, so the observers are set up here.
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // The observers are bound to this fragment's lifecycle, so LiveData stops delivering to
        // them once the fragment is destroyed.
        homeViewModel.getFoundVehicleResult(getBaseActivity()).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                if (result) {
                    ToastUtils.showCenterToast(getBaseActivity(), "寻车成功", R.mipmap.ver_success_ico, 1000);
                }
            }
        });
        homeViewModel.getMiddleLockResult(getBaseActivity()).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A failed result keeps the stored state and the display unchanged.
                if (result) {
                    // lastLock still holds the value chosen by the latest click. If a second click
                    // comes before the first result, the value of the second click is what gets
                    // stored.
                    SPUtils.getDefaultInstance().putInt("lock", lastLock);
                    showLockState();
                }
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The car-status tab may have refreshed the stored lock state meanwhile.
        showLockState();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tabs switch without resuming; carinfo may have stored a new lock state since.
        if (isVisibleToUser && tv_lock != null) {
            showLockState();
        }
    }
}
