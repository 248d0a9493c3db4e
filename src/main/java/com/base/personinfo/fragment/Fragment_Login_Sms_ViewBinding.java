/*
 * View binding for the SMS login fragment. The constructor finds the three input fields, both
 * buttons, the captcha image and the checkbox, and writes them into the fragment's fields. It
 * routes seven clickable views to the fragment's single OnClick, which switches on the view id.
 * Each clickable view is kept in its own field so unbind can detach its listener. unbind clears
 * the fragment's fields and these listeners, and may run only once.
 */
package com.base.personinfo.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.ClearEditText;

public class Fragment_Login_Sms_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind treats null as meaning the bindings are
     * already cleared.
     */
    private Fragment_Login_Sms target;

    private View loginView;

    private View sendView;

    private View verImageView;

    private View registerView;

    private View otherLoginView;

    private View secretView;

    private View yonghuView;

    @UiThread
    public Fragment_Login_Sms_ViewBinding(final Fragment_Login_Sms target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from the layout or the view is of a
        // different class. The layout and the field types must stay in step.
        target.edText_phone = Utils.findRequiredViewAsType(source, R.id.edText_phone, "field 'edText_phone'", ClearEditText.class);
        target.edText_img_ver = Utils.findRequiredViewAsType(source, R.id.edText_img_ver, "field 'edText_img_ver'", ClearEditText.class);
        target.edText_ver = Utils.findRequiredViewAsType(source, R.id.edText_ver, "field 'edText_ver'", ClearEditText.class);
        // tv_login is both a field and a click source. One lookup supplies the view, castView
        // checks its type for the field, and the same view receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'OnClick'");
        target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
        loginView = view;
        // The debouncing listener ignores a repeated click that arrives before the first is
        // handled, so a quick double tap does not call OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ver, "field 'iv_ver' and method 'OnClick'");
        target.iv_ver = Utils.castView(view, R.id.iv_ver, "field 'iv_ver'", ImageView.class);
        verImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        // The checkbox has no click listener here; the fragment watches its checked state itself.
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
        // tv_register, tv_other_login, tv_secret and tv_yonghu are click sources only and get no
        // field in the fragment.
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClick'");
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'OnClick'");
        otherLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret, "method 'OnClick'");
        secretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'OnClick'");
        yonghuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_Login_Sms target = this.target;
        // A second call throws here instead of failing later on the already-null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the countdown timer's checks on tv_send keep later ticks
        // from touching the view.
        target.edText_phone = null;
        target.edText_img_ver = null;
        target.edText_ver = null;
        target.tv_login = null;
        target.tv_send = null;
        target.iv_ver = null;
        target.check = null;

        // Each listener is removed before its field is dropped, so the views stop holding the
        // fragment through it.
        loginView.setOnClickListener(null);
        loginView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        verImageView.setOnClickListener(null);
        verImageView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        otherLoginView.setOnClickListener(null);
        otherLoginView = null;
        secretView.setOnClickListener(null);
        secretView = null;
        yonghuView.setOnClickListener(null);
        yonghuView = null;
    }
}
