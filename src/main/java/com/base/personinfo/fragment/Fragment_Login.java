/*
 * Runs the login screen: phone, password and image captcha inputs, a password-visibility toggle,
 * an agreement check box, and links to other pages. initParams wires the listeners, creates a
 * LoginViewModel scoped to the fragment, loads the first captcha, and observes the captcha image
 * and the logged-in user. Clicking login checks the phone length and the agreement flag, then
 * calls loginWithCaptcha. The user-info observer then stores the session data, sets up push and
 * picks the next screen from the vehicle state.
 */
package com.base.personinfo.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.base.utils.SPUtils;
import com.base.utils.ToastUtils;
import com.base.utils.bean.UserInfoBean;
import com.base.views.ClearEditText;
import com.base.views.CustomDialog;

public class Fragment_Login extends BaseFragment implements TextWatcher {

    @BindView(R.id.edText_phone)
    ClearEditText edText_phone;
    @BindView(R.id.edText_pwd)
    ClearEditText edText_pwd;
    @BindView(R.id.cbPassword)
    CheckBox cbPassword;
    @BindView(R.id.tv_login)
    TextView tv_login;//登录
    @BindView(R.id.tv_secret)
    TextView tv_secret;//隐私
    @BindView(R.id.tv_yonghu)
    TextView tv_yonghu;//用户协议
    @BindView(R.id.edText_ver)
    ClearEditText edText_ver;
    @BindView(R.id.iv_ver)
    ImageView iv_ver;

    @BindView(R.id.check)
    CheckBox check;

    /**
     * Follows the check box through its listener and is read only when login is clicked. It starts
     * false, so the box must be ticked after the screen is created.
     */
    private boolean agreed = false;

    private LoginViewModel viewModel;


    @OnClick({R.id.tv_yonghu, R.id.tv_secret, R.id.tv_register, R.id.tv_login, R.id.tv_forget, R.id.iv_ver, R.id.tv_other_login})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_other_login:
                // Shows a chooser dialog in which each choice opens the person activity with its
                // own page code (14, 15 or 1) without finishing this screen. Cancel does nothing.
                CustomDialog.showLoginSelectDialog(getBaseActivity(), "account", new CustomDialog.DialogLoginClick() {
                    @Override
                    public void onFingerLogin() {
                        //指纹
                        My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 14, new Bundle());
                    }

                    @Override
                    public void onSmsLogin() {
                        //短信验证码
                        My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 15, new Bundle());
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onAccountLogin() {
                        //密码
                        My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 1, new Bundle());
                    }
                });
                break;
            case R.id.tv_yonghu:
                // Both agreement links open the in-app web view, passing a title and a page
                // address as extras.
                startActivity(new Intent(getActivity(), MyWebViewActivity.class).putExtra("title", "用户协议").putExtra("path", "http://www.company.example/yhxy"));
                break;
            case R.id.tv_secret:
                startActivity(new Intent(getActivity(), MyWebViewActivity.class).putExtra("title", "隐私政策").putExtra("path", "http://www.company.example/yszc"));
                break;
            case R.id.tv_login:
                String phone = edText_phone.getText().toString();
                String pwd = edText_pwd.getText().toString();
                String ver = edText_ver.getText().toString();
                // The phone length is checked before the agreement, so a short number is reported
                // even when the box is unticked. Only the length is tested, so 11 or more
                // characters of any kind pass.
                if (phone.length() < 11) {
                    ToastUtils.showCenterToast(getBaseActivity(), "请输入正确的手机号", -1, 1000);
                    return;
                }
                if (!agreed) {
                    ToastUtils.showCenterToast(getBaseActivity(), "请勾选协议", -1, 1000);
                    return;
                }
                // The result arrives later through the getUserInfo observer registered in
                // initParams, not as a return value.
                viewModel.loginWithCaptcha(phone, pwd, ver, getBaseActivity());
                break;
            case R.id.tv_forget:
                // Forget and register open the person activity with page codes 4 and 2 and leave
                // this fragment in place.
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 4, new Bundle());
                break;
            case R.id.tv_register:
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 2, new Bundle());
                break;
            case R.id.iv_ver:
                viewModel.loadCaptcha(getBaseActivity());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {


        // A field counts as filled when it has a non-blank character after trimming. The login
        // button is enabled only when all three are filled, whichever field changed.
        boolean phoneFilled = edText_phone.getText().toString().trim().length() > 0;
        boolean pwdFilled = edText_pwd.getText().toString().trim().length() > 0;
        boolean captchaFilled = edText_ver.getText().toString().trim().length() > 0;

        if (phoneFilled & pwdFilled & captchaFilled) {
            tv_login.setEnabled(true);
        } else {
            tv_login.setEnabled(false);
        }
    }

    @Override
    public void initParams() {
        // Registered before the view model exists; this listener only keeps the agreed flag in
        // step with the box.
        check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    agreed = true;
                } else {
                    agreed = false;
                }
            }
        });
        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // The first captcha loads at once. The observer below sets each new bitmap on iv_ver,
        // including ones loaded after a tap on the image.
        viewModel.loadCaptcha(getBaseActivity());
        viewModel.getCaptchaImage().observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                iv_ver.setImageBitmap(bitmap);
            }
        });
        // Each of the three inputs reruns afterTextChanged, which keeps tv_login's enabled state
        // current.
        edText_phone.addTextChangedListener(this);
        edText_pwd.addTextChangedListener(this);
        edText_ver.addTextChangedListener(this);
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    edText_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // The typeface is set after each input type change to keep the same font in
                    // both modes, since switching a password field's input type can change its
                    // font.
                    edText_pwd.setTypeface(Typeface.SANS_SERIF);
                } else {
                    //隐藏密码
                    edText_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edText_pwd.setTypeface(Typeface.SANS_SERIF);
                }
                String pwd = edText_pwd.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    // The cursor is put back at the end after the input type change; empty text is
                    // skipped.
                    edText_pwd.setSelection(edText_pwd.getText().toString().length());
                }
            }
        });
        viewModel.getUserInfo().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // Push is initialised with the application context and the phone number is set as
                // the push alias before any preferences are written.
                JPushInterface.init(CApplication.getContext());
                AppConstant.setPushAlias(userInfoBean.getMobile());
                // token, phone, outColor and vin are stored in the default preferences under these
                // keys.
                SPUtils.getDefaultInstance().putString("token", userInfoBean.getToken());
                SPUtils.getDefaultInstance().putString("phone", userInfoBean.getMobile());
                SPUtils.getDefaultInstance().putString("outColor", userInfoBean.getOutColor());
                SPUtils.getDefaultInstance().putString("vin", userInfoBean.getVin());
                int vehicleState = userInfoBean.getVehicleState();
                // A vehicle state of 3 or 9 opens the person activity with page code 3 and keeps
                // this activity. Any other value opens MainActivity and finishes the host, so Back
                // does not return to login. Example: state 9 leads to person page 3.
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

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        switch (event.getCode()) {

        }
    }
}
