/*
 * Fingerprint login screen. It shows the saved phone number masked, blocks the fingerprint dialog
 * until the agreement box is ticked, and sends the other buttons to alternative login pages,
 * registration or agreement web pages. Clicks reach OnClick through the view binding. When
 * handleEvent receives its one event code, it asks the view model for user info. The observer
 * registered in initParams saves the token, phone, colour and VIN, sets the push alias, and opens
 * a person page or MainActivity depending on the vehicle state.
 */
package com.base.personinfo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.base.BaseFragment;
import com.base.MainActivity;
import com.base.MyWebViewActivity;
import com.base.R;
import com.base.common.AppConstant;
import com.base.common.CApplication;
import com.base.personinfo.Activity_Person_View;
import com.base.personinfo.My_Person_Config;
import com.base.personinfo.fragment.model.LoginViewModel;
import com.base.utils.Event;
import com.base.utils.FunctionUtils;
import com.base.utils.SPUtils;
import com.base.utils.ToastUtils;
import com.base.utils.bean.UserInfoBean;
import com.base.utils.fingerprints.FingerprintDialog;
import com.base.views.CustomDialog;

public class Fragment_Login_Finger extends BaseFragment {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.check)
    CheckBox check;
    private LoginViewModel viewModel;
    /**
     * Read once, when the fragment object is constructed. A phone number saved later, for instance
     * by the observer below, is not shown until a new instance is created.
     */
    private String phone = SPUtils.getDefaultInstance().getString("phone");
    /**
     * Starts false, so fingerprint login is refused until the box is ticked.
     */
    private boolean agreed = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_select;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initParams() {
        // Keeps agreed equal to isChecked on every toggle.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    agreed = true;
                } else {
                    agreed = false;

                }
            }
        });
        // An empty or null saved phone shows a fixed row of asterisks instead of a masked number.
        if (TextUtils.isEmpty(phone)) {
            tv_phone.setText("***********");
        } else {
            tv_phone.setText(FunctionUtils.maskPhone(phone));
        }
        // The ViewModel is scoped to this fragment. Observers use the fragment as lifecycle owner,
        // so they stop delivering once it is destroyed. viewModel stays null until this line runs,
        // which handleEvent relies on.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        viewModel.getUserInfo().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfo) {
                // Push is initialised and the alias set from the returned mobile number before the
                // credentials are stored.
                JPushInterface.init(CApplication.getContext());
                AppConstant.setPushAlias(userInfo.getMobile());
                SPUtils.getDefaultInstance().putString("token", userInfo.getToken());
                SPUtils.getDefaultInstance().putString("phone", userInfo.getMobile());
                SPUtils.getDefaultInstance().putString("outColor", userInfo.getOutColor());
                SPUtils.getDefaultInstance().putString("vin", userInfo.getVin());
                int vehicleState = userInfo.getVehicleState();
                // Vehicle state 3 or 9 opens person page 3 and leaves the current activity
                // running. Any other value opens MainActivity and finishes the current activity,
                // so Back does not return to this screen.
                if (vehicleState == 3 || vehicleState == 9) {
                    My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 3, new Bundle());
                } else {
                    Intent intent = new Intent(getBaseActivity(), MainActivity.class);
                    startActivity(intent);
                    getBaseActivity().finish();
                }

            }
        });
    }

    @OnClick({R.id.tv_register, R.id.tv_finger, R.id.tv_other_login, R.id.tv_yonghu, R.id.tv_secret})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finger:
                // With the box unticked, a toast is shown and the dialog never opens.
                if (!agreed) {
                    ToastUtils.showCenterToast(getBaseActivity(), "请勾选协议", -1, 1000);
                    return;
                }
                new FingerprintDialog().show(getBaseActivity().getSupportFragmentManager(), "lib.kalu.unlock.fingerprints.fingerprintdialog");
                break;
            case R.id.tv_other_login:
                // The integers passed to startPersonActivity choose the page: 1 for account, 15
                // for SMS, 14 for fingerprint, 2 for register.
                CustomDialog.showLoginSelectDialog(getBaseActivity(), "finger", new CustomDialog.DialogLoginClick() {
                    @Override
                    public void onAccountLogin() {
                        My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 1, new Bundle());
                    }

                    @Override
                    public void onSmsLogin() {
                        My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 15, new Bundle());
                    }

                    @Override
                    public void onFingerLogin() {
                        My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 14, new Bundle());
                    }

                    // Cancelling the chooser does nothing and leaves this screen as it is.
                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_register:
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 2, new Bundle());
                break;
            case R.id.tv_yonghu:
                // Both agreement links open MyWebViewActivity with a title and a page path as
                // extras. Neither link needs the checkbox to be ticked.
                startActivity(new Intent(getActivity(), MyWebViewActivity.class).
                        putExtra("title", "用户协议").
                        putExtra("path", "http://www.vehicleapp.example/yhxy"));
                break;
            case R.id.tv_secret:
                startActivity(new Intent(getActivity(), MyWebViewActivity.class).
                        putExtra("title", "隐私政策").
                        putExtra("path", "http://www.vehicleapp.example/yszc"));
                break;

        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        // Only the one code below is acted on; every other code is ignored. It calls into
        // viewModel, so it must not run before initParams has created it.
        switch (event.getCode()) {
            case 1118480:
                viewModel.fetchUserInfo(getBaseActivity());
                break;

        }
    }
}
