/*
 * Drives the phone registration screen. One text watcher over five input fields turns the
 * send-code and register buttons on and off, and the click handler checks the input and passes it
 * to a LoginViewModel. initParams must run before any click or text change, because it creates the
 * view model, attaches the watcher and checkbox listeners, and subscribes to the view model's
 * captcha image, SMS send result and user info. A two-minute countdown locks the send button after
 * each request and is released early when sending fails. When user info arrives, the mobile number
 * is stored, the person view opens and the host activity finishes.
 */
package com.base.personinfo.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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

import com.base.BaseFragment;
import com.base.MyWebViewActivity;
import com.base.R;
import com.base.personinfo.Activity_Person_View;
import com.base.personinfo.My_Person_Config;
import com.base.personinfo.fragment.model.LoginViewModel;
import com.base.utils.Event;
import com.base.utils.SPUtils;
import com.base.utils.ToastUtils;
import com.base.utils.bean.UserInfoBean;
import com.base.views.ClearEditText;
import com.base.views.TopBarView;

/**
 * The fragment is itself the TextWatcher of every input field, so one afterTextChanged recomputes
 * both button states whichever field changed.
 */
public class Fragment_Register extends BaseFragment implements TextWatcher {

    @BindView(R.id.head)
    TopBarView head;
    @BindView(R.id.edText_phone)
    ClearEditText edText_phone;
    @BindView(R.id.edText_pwd)
    ClearEditText edText_pwd;
    @BindView(R.id.edText_confirm_pwd)
    ClearEditText edText_confirm_pwd;
    @BindView(R.id.edText_ver)
    ClearEditText edText_ver;
    @BindView(R.id.cbPassword)
    CheckBox cbPassword;
    @BindView(R.id.cbConfirmPassword)
    CheckBox cbConfirmPassword;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.tv_register)
    TextView tv_register;
    @BindView(R.id.edText_img_ver)
    ClearEditText edText_img_ver;
    @BindView(R.id.iv_ver)
    ImageView iv_ver;
    @BindView(R.id.check)
    CheckBox check;
    /**
     * Mirrors the agreement checkbox; only the listener in initParams sets it, and the register
     * click checks it last.
     */
    private boolean agreed = false;
    /**
     * Assigned in initParams; the click handler dereferences it, so clicks depend on initParams
     * having run.
     */
    private LoginViewModel viewModel;


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // All five fields are read again on every edit because the callback does not say which
        // field fired; trimming makes a field of only spaces count as empty.
        String phone = edText_phone.getText().toString().trim();
        String txtImgVer = edText_img_ver.getText().toString().trim();
        String pwd = edText_pwd.getText().toString().trim();
        String pwdCon = edText_confirm_pwd.getText().toString().trim();
        String code = edText_ver.getText().toString().trim();

        // The send button needs both the phone and the image code, e.g. phone "138" with an empty
        // image code leaves it disabled.
        if (phone.length() > 0 & txtImgVer.length() > 0) {
            tv_send.setEnabled(true);
        } else {
            tv_send.setEnabled(false);
        }

        // Register needs all five fields filled, including the image code, even though register
        // itself is not given that value.
        if (phone.length() > 0 & txtImgVer.length() > 0 & pwd.length() > 0 & code.length() > 0 & pwdCon.length() > 0) {
            tv_register.setEnabled(true);
        } else {
            tv_register.setEnabled(false);
        }
    }

    /**
     * 定义的倒计时的类
     */
    private CountDownTimer codeTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
        // The timer runs 120000 ms in 1000 ms steps; the label shows whole seconds left, e.g.
        // 59500 ms gives 59500 / 1000 = "59S", and the button ignores clicks while it runs.
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check covers ticks that arrive after the bound views have been cleared.
            if (tv_send != null) {
                tv_send.setText(millisUntilFinished / 1000 + "S");
                tv_send.setTextColor(ContextCompat.getColor(context, R.color.color_ff9100));
                tv_send.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            // Restores the label, the white colour and clickability; the SMS result observer also
            // calls this directly when sending fails.
            if (tv_send != null) {
                tv_send.setText("获取验证码");
                tv_send.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_send.setClickable(true);
            }
        }
    };

    @OnClick({R.id.tv_send, R.id.tv_register, R.id.iv_ver, R.id.tv_secret, R.id.tv_yonghu})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // The countdown starts before the request, so the button locks at once; the SMS
                // result observer undoes it if sending fails.
                startCountdown();
                viewModel.sendVerifyCode(edText_phone.getText().toString(), edText_img_ver.getText().toString(), getBaseActivity());
                break;
            case R.id.tv_register:
                // This path reads the untrimmed text. The checks run in order (matching passwords,
                // then phone length, then agreement), and the first that fails shows a toast and
                // returns without calling the view model.
                String phone = edText_phone.getText().toString();
                String code = edText_ver.getText().toString();
                String pwd = edText_pwd.getText().toString();
                String pwdCon = edText_confirm_pwd.getText().toString();

                if (!pwd.equals(pwdCon)) {
                    ToastUtils.showCenterToast(getBaseActivity(), "两次输入密码不一致", -1, 1000);
                    return;
                }
                // Only the length is checked: "1380013800" (10 characters) is rejected, and any
                // entry of 11 or more characters passes.
                if (phone.length() < 11) {
                    ToastUtils.showCenterToast(getBaseActivity(), "请输入正确的手机号", -1, 1000);
                    return;
                }

                if (!agreed) {
                    ToastUtils.showCenterToast(getBaseActivity(), "请勾选协议", -1, 1000);
                    return;
                }

                // The outcome arrives later through the getUserInfo observer registered in
                // initParams.
                viewModel.register(phone, code, pwd, pwdCon, getBaseActivity());
                break;

            case R.id.iv_ver:
                // Tapping the captcha image asks for a new one; the getCaptchaImage observer shows
                // it when it arrives.
                viewModel.loadCaptcha(getBaseActivity());
                break;
            case R.id.tv_secret:
                // Both agreement links open MyWebViewActivity, passing a page title and a path as
                // extras.
                startActivity(new Intent(getActivity(), MyWebViewActivity.class)
                        .putExtra("title", "隐私政策")
                        .putExtra("path", "http://www.app.example/yszc"));
                break;
            case R.id.tv_yonghu:
                startActivity(new Intent(getActivity(), MyWebViewActivity.class)
                        .putExtra("title", "用户协议")
                        .putExtra("path", "http://www.app.example/yhxy"));
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initView() {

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

        edText_phone.addTextChangedListener(this);
        edText_pwd.addTextChangedListener(this);
        edText_ver.addTextChangedListener(this);
        edText_confirm_pwd.addTextChangedListener(this);
        edText_img_ver.addTextChangedListener(this);

        // The view model has to exist before the captcha load and the observers below; each
        // observer is tied to this fragment's lifecycle.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Initial captcha request; the image appears only when the LiveData emits.
        viewModel.loadCaptcha(getBaseActivity());
        viewModel.getCaptchaImage().observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                iv_ver.setImageBitmap(bitmap);
            }
        });

        viewModel.getSmsSendResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // A false result cancels the countdown and calls onFinish by hand, because cancel
                // alone would leave the seconds label and the locked button in place.
                if (!flag) {
                    codeTimer.cancel();
                    codeTimer.onFinish();
                }
            }
        });

        viewModel.getUserInfo().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // The mobile number is saved under "phone" before leaving; finishing the host
                // activity takes registration off the back stack.
                SPUtils.getDefaultInstance().putString("phone", userInfoBean.getMobile());

                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 1, new Bundle());

                getBaseActivity().finish();
            }
        });

        /**
         * cbPassword设置明文密文切换事件
         */
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    // The text class with the visible-password variation, as the visible input type.
                    edText_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // The typeface is set again after every input type change, so both the hidden
                    // and the visible state keep the same sans-serif font.
                    edText_pwd.setTypeface(Typeface.SANS_SERIF);
                } else {
                    edText_pwd
                            .setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edText_pwd.setTypeface(Typeface.SANS_SERIF);
                }
                // Puts the cursor back at the end of the existing text after the input type
                // change; skipped when the field is empty.
                if (!TextUtils.isEmpty(edText_pwd.getText().toString()))
                    edText_pwd.setSelection(edText_pwd.getText().toString().length());
            }
        });

        /**
         * cbConfirmPassword设置明文密文切换事件
         */
        cbConfirmPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Same visible/hidden toggle as the password field, applied to the confirmation
                // field.
                if (isChecked) {
                    edText_confirm_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edText_confirm_pwd.setTypeface(Typeface.SANS_SERIF);
                } else {
                    edText_confirm_pwd
                            .setInputType(InputType.TYPE_CLASS_TEXT
                                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edText_confirm_pwd.setTypeface(Typeface.SANS_SERIF);
                }
                if (!TextUtils.isEmpty(edText_confirm_pwd.getText().toString()))
                    edText_confirm_pwd.setSelection(edText_confirm_pwd.getText().toString().length());
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Cancelling first makes a running countdown restart from the full time; the direct
        // onTick(120000) shows "120S" and blocks clicks at once, before the timer's own first
        // tick.
        codeTimer.cancel();
        codeTimer.onTick(2 * 60 * 1000);
        codeTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick runs after destruction; the field is null from then on.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    @Override
    protected boolean useEventBus() {
        // Subscribes this fragment to the event bus.
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        // No event code has a case, so every event falls through with no effect.
        switch (event.getCode()) {

        }

    }
}
