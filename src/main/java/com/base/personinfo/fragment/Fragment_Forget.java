/*
 * Runs a password-reset screen: the user enters a phone number, an image captcha, an SMS code and
 * a new password twice, and the fragment hands these to a LoginViewModel. initParams must run
 * after the views are bound. It registers the fragment as TextWatcher on all five inputs so
 * afterTextChanged can enable the send and confirm buttons, requests the first captcha, and
 * observes the view model's captcha image, SMS result and user info. A 120-second CountDownTimer
 * is shared by the send click, the SMS observer and onDestroy, and it locks the send button while
 * a code is pending.
 */
package com.base.personinfo.fragment;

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

public class Fragment_Forget extends BaseFragment implements TextWatcher {

    @BindView(R.id.head)
    TopBarView head;
    @BindView(R.id.edText_phone)
    ClearEditText edText_phone;
    @BindView(R.id.edText_pwd)
    ClearEditText edText_pwd;
    @BindView(R.id.cbConfirmPassword)
    CheckBox cbConfirmPassword;
    @BindView(R.id.cbPassword)
    CheckBox cbPassword;
    @BindView(R.id.edText_confirm_pwd)
    ClearEditText edText_confirm_pwd;
    @BindView(R.id.edText_ver)
    ClearEditText edText_ver;
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.iv_ver)
    ImageView iv_ver;
    @BindView(R.id.edText_img_ver)
    ClearEditText edText_img_ver;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * Created in initParams. It must be set there before any click reaches OnClick.
     */
    private LoginViewModel viewModel;


    @OnClick({R.id.tv_send, R.id.tv_confirm, R.id.iv_ver})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                // The countdown starts before the request so the button locks at once. If the view
                // model later reports failure through getSmsSendResult, the observer in initParams
                // cancels the countdown and restores the button.
                startCountDown();
                // The phone and image captcha text are sent exactly as typed, with no trimming or
                // length check here.
                viewModel.sendVerifyCode(edText_phone.getText().toString(), edText_img_ver.getText().toString(), getBaseActivity());
                break;
            case R.id.iv_ver:
                // Tapping the captcha image asks for a fresh one; the new bitmap arrives through
                // the getCaptchaImage observer.
                viewModel.loadCaptcha(getBaseActivity());
                break;
            case R.id.tv_confirm:
                String phone = edText_phone.getText().toString();
                String pwd = edText_pwd.getText().toString();
                String ver = edText_ver.getText().toString();
                String confirmPwd = edText_confirm_pwd.getText().toString();
                // Checks run in order and only the first failure is shown. Example: phone "138"
                // with mismatched passwords shows only the mismatch toast.
                if (!pwd.equals(confirmPwd)) {
                    ToastUtils.showCenterToast(getBaseActivity(), "两次输入密码不一致", -1, 1000);
                    return;
                }
                // Only the length is checked, so any text of 11 or more characters passes,
                // including non-digits.
                if (phone.length() < 11) {
                    ToastUtils.showCenterToast(getBaseActivity(), "请输入正确的手机号", -1, 1000);
                    return;
                }
                viewModel.resetPassword(phone, ver, pwd, confirmPwd, getBaseActivity());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget;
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


        // A field counts as filled once it has a non-blank character after trimming. Every field
        // is rechecked whichever one changed, since the Editable argument is not used.
        boolean phoneFilled = edText_phone.getText().toString().trim().length() > 0;
        boolean captchaFilled = edText_img_ver.getText().toString().trim().length() > 0;
        boolean pwdFilled = edText_pwd.getText().toString().trim().length() > 0;
        boolean confirmPwdFilled = edText_confirm_pwd.getText().toString().trim().length() > 0;
        boolean codeFilled = edText_ver.getText().toString().trim().length() > 0;

        if (phoneFilled & captchaFilled) {
            tv_send.setEnabled(true);
        } else {
            tv_send.setEnabled(false);
        }
        // Confirm needs all five fields, including the image captcha, even though resetPassword
        // does not receive the captcha text.
        if (phoneFilled & captchaFilled & pwdFilled & codeFilled & confirmPwdFilled) {
            tv_confirm.setEnabled(true);
        } else {
            tv_confirm.setEnabled(false);
        }
    }

    @Override
    public void initParams() {
        edText_phone.addTextChangedListener(this);
        edText_pwd.addTextChangedListener(this);
        edText_ver.addTextChangedListener(this);
        edText_confirm_pwd.addTextChangedListener(this);
        edText_img_ver.addTextChangedListener(this);

        // The view model is scoped to this fragment, so it and its LiveData outlive configuration
        // changes.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // The first captcha is requested right away so an image shows without a tap.
        viewModel.loadCaptcha(getBaseActivity());
        viewModel.getCaptchaImage().observe(this, new Observer<Bitmap>() {
            @Override
            public void onChanged(Bitmap bitmap) {
                iv_ver.setImageBitmap(bitmap);
            }
        });
        viewModel.getSmsSendResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only a false result reacts; on success the countdown keeps running. onFinish is
                // called by hand because cancel alone would leave the last tick's seconds label
                // and locked state in place.
                if (!aBoolean) {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
            }
        });
        viewModel.getUserInfo().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfoBean) {
                // The phone number is saved in the default preferences. Then the person activity
                // opens with page code 1, and the host activity finishes so Back does not return
                // here.
                SPUtils.getDefaultInstance().putString("phone", userInfoBean.getMobile());
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 1, new Bundle());
                getBaseActivity().finish();
            }
        });
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    edText_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // The typeface is set again after each input type change, because switching a
                    // password field's input type can change its font. Both branches use sans
                    // serif, so the font stays the same.
                    edText_pwd.setTypeface(Typeface.SANS_SERIF);
                } else {
                    //隐藏密码
                    edText_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edText_pwd.setTypeface(Typeface.SANS_SERIF);
                }
                String pwd = edText_pwd.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    // Changing the input type can move the cursor, so this puts it back at the end
                    // of the text. Empty text is skipped.
                    edText_pwd.setSelection(edText_pwd.getText().toString().length());
                }
            }
        });
        cbConfirmPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    //显示密码
                    edText_confirm_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edText_confirm_pwd.setTypeface(Typeface.SANS_SERIF);
                } else {
                    //隐藏密码
                    edText_confirm_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edText_confirm_pwd.setTypeface(Typeface.SANS_SERIF);
                }
                String pwd = edText_confirm_pwd.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    edText_confirm_pwd.setSelection(edText_confirm_pwd.getText().toString().length());
                }
            }
        });
    }


    public void startCountDown() {
        // Any running countdown is cancelled first so repeated taps restart from 120 seconds.
        // onTick is then called by hand with the full 120000 ms, so the label reads "120S" at once
        // instead of waiting for the first scheduled tick.
        countDownTimer.cancel();
        countDownTimer.onTick(120000L);
        countDownTimer.start();
    }

    /**
     * Counts down 120000 ms in 1000 ms steps, and each tick shows whole seconds left: 59500 / 1000
     * = 59 gives "59S". The tv_send null checks keep late ticks from touching a view that unbind
     * has cleared.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(120000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_send != null) {
                tv_send.setText(millisUntilFinished / 1000 + "S");
                tv_send.setTextColor(ContextCompat.getColor(context, R.color.color_ff9100));
                tv_send.setClickable(false);
            }
        }

        @Override
        public void onFinish() {
            if (tv_send != null) {
                // Only text, color and clickability are restored. The enabled state is a separate
                // flag, controlled by afterTextChanged.
                tv_send.setText("获取验证码");
                tv_send.setTextColor(ContextCompat.getColor(context, R.color.white));
                tv_send.setClickable(true);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks once the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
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
