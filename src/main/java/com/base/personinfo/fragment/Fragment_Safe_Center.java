/*
 * Shows a security screen with a switch that starts from the "haveFinger" flag in the default
 * SPUtils store. Turning the switch on opens a FingerprintDialog. Turning it off clears the flag
 * and shows a toast. Event codes passed to handleEvent then set the switch state, and one of them
 * also opens the system settings activity. A click on the rl_modify row starts
 * Activity_Person_View through My_Person_Config with code 5 and an empty Bundle. Views are
 * injected by the matching ViewBinding class.
 */
package com.base.personinfo.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.BaseFragment;
import com.base.R;
import com.base.personinfo.Activity_Person_View;
import com.base.personinfo.My_Person_Config;
import com.base.utils.Event;
import com.base.utils.SPUtils;
import com.base.utils.ToastUtils;
import com.base.utils.fingerprints.FingerprintDialog;
import com.base.views.SwitchView;
import com.base.views.TopBarView;

public class Fragment_Safe_Center extends BaseFragment {
    @BindView(R.id.sw_view)
    SwitchView sw_view;
    @BindView(R.id.head)
    TopBarView head;

    /**
     * The binding class wires only rl_modify to this handler, so the switch needs a single case.
     */
    @OnClick({R.id.rl_modify})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_modify:
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 5, new Bundle());
                break;
        }
    }

    @Override
    protected void handleEvent(Event event) {
        // onOpened never sets the switch on itself, so after the dialog the switch state depends
        // on which of these codes arrives.
        switch (event.getCode()) {
            case 1118464:
                sw_view.setOpened(false);
                break;
            case 1118480:
                sw_view.setOpened(true);
                break;
            case 1118481://关闭开关并跳转到系统设置
                sw_view.setOpened(false);
                Intent intent = new Intent();
                // The settings app's main activity is named explicitly, so startActivity throws
                // ActivityNotFoundException on a device that lacks that component.
                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.Settings");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setComponent(comp);
                startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safe;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // Defaults to off when the flag has never been written.
        sw_view.setOpened(SPUtils.getDefaultInstance().getBoolean("haveFinger", false));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initParams() {
        sw_view.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void onOpened(SwitchView view) {
                // The tag string identifies this dialog in the activity's fragment manager.
                new FingerprintDialog().show(getBaseActivity().getSupportFragmentManager(), "lib.kalu.unlock.fingerprints.fingerprintdialog");
            }

            @Override
            public void onClosed(SwitchView view) {
                sw_view.setOpened(false);
                // Clearing the stored flag makes the next initView show the switch off.
                SPUtils.getDefaultInstance().putBoolean("haveFinger", false);
                ToastUtils.showCenterToast(getBaseActivity(), "关闭成功", R.mipmap.ver_success_ico, 2 * 1000);
            }
        });
    }
}
