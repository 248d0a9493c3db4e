/*
 * SMS login screen, where the user enters a phone number, the text of a captcha image and a
 * received code. Typing in any of the three fields reruns afterTextChanged. That enables the send
 * button once phone and captcha are filled, and the login button once all three are. Tapping send
 * starts a 120-second countdown on the send button and asks the view model to send a code; a
 * failed send stops the countdown early. Login checks the phone length and the agreement box
 * before asking the view model to verify the code, and published user info is saved and routed as
 * on the fingerprint screen.
 */
package com.base.personinfo.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

public class Fragment_Login_Sms extends BaseFragment implements TextWatcher {
    @BindView(R.id.edText_phone)
    ClearEditText edText_phone;
    @BindView(R.id.edText_img_ver)
    ClearEditText edText_img_ver;
    @BindView(R.id.edText_ver)
    ClearEditText edText_ver;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_ver)
    ImageView iv_ver;
    @BindView(R.id.check)
    CheckBox check;
    /**
     * Mirrors the agreement checkbox; login is refused while this is false.
     */
    private boolean agreed = false;
    private LoginViewModel viewModel;
    /**
     * Counts down 120000 ms in 1000 ms steps on the send button. The null checks cover ticks that
     * arrive after unbind has cleared tv_send.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_send != null) {
                // Shows whole seconds left, truncated: 119500 ms becomes "119S".
                tv_send.setText(millisUntilFinished / 1000 + "S");
                tv_send.setTextColor(ContextCompat.getColor(context, R.color.color_ff9100));
                // While ticking, the button is orange and not clickable, so no second code can be
                // requested.
                tv_send.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (tv_send != null) {
                // Restores the label, the white text and clickability. It is also called directly
                // when a send fails.
                tv_send.setText("获取验证码");
                tv_send.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_send.setClickable(true);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_sms;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams() {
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
        // Created here, so OnClick and the observers below depend on initParams having run first.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // The first captcha is requested as soon as the screen is set up. Tapping the image
        // requests a new one.
        viewModel.loadCaptcha(getBaseActivity());
        viewModel.getCaptchaImage().observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap pic) {
                iv_ver.setImageBitmap(pic);
            }
        });
        viewModel.getSmsSendResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A false result cancels the timer and calls onFinish by hand. cancel alone would
                // leave the button showing the remaining seconds and unclickable.
                if (!result) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
            }
        });
        viewModel.getUserInfo().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfo) {
                JPushInterface.init(CApplication.getContext());
                AppConstant.setPushAlias(userInfo.getMobile());
                SPUtils.getDefaultInstance().putString("token", userInfo.getToken());
                SPUtils.getDefaultInstance().putString("phone", userInfo.getMobile());
                SPUtils.getDefaultInstance().putString("outColor", userInfo.getOutColor());
                SPUtils.getDefaultInstance().putString("vin", userInfo.getVin());
                // Same routing as the fingerprint screen. State 3 or 9 opens person page 3;
                // anything else opens MainActivity and finishes this activity.
                int vehicleState = userInfo.getVehicleState();
                if (vehicleState == 3 || vehicleState == 9) {
                    My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 3, new Bundle());
                } else {
                    Intent intent = new Intent(getBaseActivity(), MainActivity.class);
                    startActivity(intent);
                    getBaseActivity().finish();
                }

            }
        });

        // All three fields share this fragment as their TextWatcher. afterTextChanged therefore
        // recomputes both buttons from every field, whichever one changed.
        edText_phone.addTextChangedListener(this);
        edText_ver.addTextChangedListener(this);
        edText_img_ver.addTextChangedListener(this);
    }


    @OnClick({R.id.iv_ver, R.id.tv_other_login, R.id.tv_send, R.id.tv_login, R.id.tv_register, R.id.tv_yonghu, R.id.tv_secret})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_ver:
                viewModel.loadCaptcha(getBaseActivity());
                break;
            case R.id.tv_other_login:
                CustomDialog.showLoginSelectDialog(getBaseActivity(), "sms", new CustomDialog.DialogLoginClick() {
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

                    @Override
                    public void onCancel() {

                    }
                });
                break;
            case R.id.tv_send:
                // The countdown starts before the request is made. If the view model later reports
                // failure, the smsSendResult observer resets the button. Phone and captcha are
                // passed as typed, without the length check used for login.
                startCountDown();
                viewModel.sendVerifyCode(edText_phone.getText().toString(), edText_img_ver.getText().toString(), getBaseActivity());
                break;
            case R.id.tv_login:
                String phone = edText_phone.getText().toString();
                String ver = edText_ver.getText().toString();
                // Only a length below 11 is rejected; longer or non-digit text passes. For
                // example, "1380013800" (10 characters) gets the toast and nothing is sent. An
                // empty code is held back only because tv_login stays disabled until all three
                // fields are filled.
                if (phone.length() < 11) {
                    ToastUtils.showCenterToast(getBaseActivity(), "请输入正确的手机号", -1, 1000);
                } else if (!agreed) {
                    ToastUtils.showCenterToast(getBaseActivity(), "请勾选协议", -1, 1000);

                } else {
                    viewModel.verifySmsCode(phone, ver, getBaseActivity());
                }
                break;
            case R.id.tv_register:
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 2, new Bundle());
                break;
            case R.id.tv_yonghu:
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

    /**
     * Cancelling first restarts a countdown that is already running. The manual onTick(120000)
     * shows "120S" at once instead of waiting for the timer's own first tick.
     */
    public void startCountDown() {

        countDownTimer.cancel();
        countDownTimer.onTick(120000);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks. The field is then null, so startCountDown and the
        // failure observer must not run once the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each flag is true when its field has at least one non-space character; text made only of
        // spaces counts as empty.
        boolean phoneFilled;
        boolean captchaFilled;
        boolean codeFilled;
        phoneFilled = edText_phone.getText().toString().trim().length() > 0;
        captchaFilled = edText_img_ver.getText().toString().trim().length() > 0;
        codeFilled = edText_ver.getText().toString().trim().length() > 0;
        // Example: phone "13800138000", captcha "ab" and code "" enable send but keep login
        // disabled. Here & gives the same result as && because the operands are plain booleans.
        if (phoneFilled & captchaFilled) {
            tv_send.setEnabled(true);
        } else {
            tv_send.setEnabled(false);
        }
        if ((phoneFilled & captchaFilled) & codeFilled) {
            tv_login.setEnabled(true);
        } else {
            tv_login.setEnabled(false);
        }
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {

        // No event codes are handled, so every event delivered here is ignored.
        switch (event.getCode()) {

        }
    }
}
