/*
 * Password-change screen: the user enters the old password, a new one and its confirmation, and
 * submits them with the stored phone number to LoginViewModel. The phone is read from shared
 * preferences when the fragment object is created and is shown masked, while the raw value is what
 * gets sent. Text watchers on the three password fields keep the confirm button enabled only while
 * all three hold non-blank text, and each check box toggles whether its field shows plain text.
 * When the view model's user-info data emits, the screen opens the person activity and finishes
 * its own host activity.
 */
package com.base.personinfo.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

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
import com.base.utils.FunctionUtils;
import com.base.utils.SPUtils;
import com.base.utils.ToastUtils;
import com.base.utils.bean.UserInfoBean;
import com.base.views.ClearEditText;
import com.base.views.TopBarView;

public class Fragment_Modify extends BaseFragment implements TextWatcher {

    @BindView(R.id.head)
    TopBarView head;
    @BindView(R.id.cbOldPassword)
    CheckBox cbOldPassword;
    @BindView(R.id.edText_confirm_pwd)
    ClearEditText edText_confirm_pwd;
    @BindView(R.id.edText_old_pwd)
    ClearEditText edText_old_pwd;
    @BindView(R.id.edText_pwd)
    ClearEditText edText_pwd;
    @BindView(R.id.edText_phone)
    ClearEditText edText_phone;
    @BindView(R.id.cbConfirmPassword)
    CheckBox cbConfirmPassword;
    @BindView(R.id.cbPassword)
    CheckBox cbPassword;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Read once at field initialization, before any view exists, so a number saved later is not
     * picked up by this instance.
     */
    private String phone=SPUtils.getDefaultInstance().getString("phone");
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        switch (event.getCode()) {

            default:
                break;
        }
    }

    /**
     * Created in initParams, and OnClick relies on that having run first.
     */
    private LoginViewModel viewModel;

    @Override
    public void initParams() {
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);
        // Any emitted value leads to the person activity with argument 1 and an empty bundle, and
        // then the current activity is closed; the value itself is never read.
        viewModel.getUserInfo().observe(this, new Observer<UserInfoBean>() {
            @Override
            public void onChanged(UserInfoBean userInfo) {
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 1, new Bundle());
                getBaseActivity().finish();
            }
        });
        edText_phone.setText(FunctionUtils.maskPhone(phone));
        // One watcher serves all three fields, so any edit in any of them rechecks all three in
        // afterTextChanged.
        edText_pwd.addTextChangedListener(this);
        edText_old_pwd.addTextChangedListener(this);
        edText_confirm_pwd.addTextChangedListener(this);
        cbOldPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Changing the input type of a password field resets its typeface, so
                    // SANS_SERIF is set again in both branches to keep the look the same.
                    edText_old_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edText_old_pwd.setTypeface(Typeface.SANS_SERIF);
                } else {
                    edText_old_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edText_old_pwd.setTypeface(Typeface.SANS_SERIF);
                }
                // The caret is moved back after the last character because changing the input type
                // can move it; an empty field is skipped.
                if (!TextUtils.isEmpty(edText_old_pwd.getText().toString()))
                    edText_old_pwd.setSelection(edText_old_pwd.getText().toString().length());
            }
        });
        // Same visibility toggle, applied to the new-password field.
        cbPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    edText_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edText_pwd.setTypeface(Typeface.SANS_SERIF);
                } else {
                    edText_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edText_pwd.setTypeface(Typeface.SANS_SERIF);
                }
                if (!TextUtils.isEmpty(edText_pwd.getText().toString()))
                    edText_pwd.setSelection(edText_pwd.getText().toString().length());
            }
        });
        cbConfirmPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    edText_confirm_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edText_confirm_pwd.setTypeface(Typeface.SANS_SERIF);
                } else {
                    edText_confirm_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edText_confirm_pwd.setTypeface(Typeface.SANS_SERIF);
                }
                if (!TextUtils.isEmpty(edText_confirm_pwd.getText().toString()))
                    edText_confirm_pwd.setSelection(edText_confirm_pwd.getText().toString().length());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_modify;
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
        // Lengths are measured after trimming, so a field holding only spaces counts as empty and
        // keeps the button disabled.
        boolean pwd = edText_pwd.getText().toString().trim().length() > 0;
        boolean old_pwd = edText_old_pwd.getText().toString().trim().length() > 0;
        boolean confirm_pwd = edText_confirm_pwd.getText().toString().trim().length() > 0;
        if (pwd & old_pwd & confirm_pwd) {
            tv_confirm.setEnabled(true);
        } else {
            tv_confirm.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_confirm})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String old_pwd = edText_old_pwd.getText().toString();
                String pwd = edText_pwd.getText().toString();
                String confirm_pwd = edText_confirm_pwd.getText().toString();
                // This comparison uses untrimmed text, unlike the enabling check: "abc " and "abc"
                // both enable the button but fail here, which shows a centered mismatch toast and
                // sends nothing.
                if (!pwd.equals(confirm_pwd)) {
                    ToastUtils.showCenterToast(getBaseActivity(), "两次输入密码不一致", -1, 1000);
                    return;
                }
                // The old password is not checked against the new one here; the view model
                // receives all three values plus the host activity.
                viewModel.changePassword(phone, old_pwd, pwd, confirm_pwd, getBaseActivity());
                break;
        }
    }
}
