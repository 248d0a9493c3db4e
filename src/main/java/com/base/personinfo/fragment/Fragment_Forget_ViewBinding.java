/*
 * Binds Fragment_Forget to its layout. The constructor finds eleven required views by id and
 * assigns them to the fragment's fields, and wires tv_send, iv_ver and tv_confirm to the
 * fragment's single OnClick method, which tells them apart by view id. unbind sets every field to
 * null and detaches the three listeners, and may be called only once.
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
import com.base.views.TopBarView;

public class Fragment_Forget_ViewBinding implements Unbinder {
    private Fragment_Forget target;

    /**
     * Each click target is kept in its own field so unbind can clear its listener after the
     * fragment's fields are set to null.
     */
    private View tvSendView;

    private View ivVerView;

    private View tvConfirmView;

    @UiThread
    public Fragment_Forget_ViewBinding(final Fragment_Forget target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type,
        // naming the field in the message.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
        target.edText_phone = Utils.findRequiredViewAsType(source, R.id.edText_phone, "field 'edText_phone'", ClearEditText.class);
        target.edText_pwd = Utils.findRequiredViewAsType(source, R.id.edText_pwd, "field 'edText_pwd'", ClearEditText.class);
        target.edText_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.edText_confirm_pwd, "field 'edText_confirm_pwd'", ClearEditText.class);
        target.edText_ver = Utils.findRequiredViewAsType(source, R.id.edText_ver, "field 'edText_ver'", ClearEditText.class);
        target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cbPassword, "field 'cbPassword'", CheckBox.class);
        target.cbConfirmPassword = Utils.findRequiredViewAsType(source, R.id.cbConfirmPassword, "field 'cbConfirmPassword'", CheckBox.class);
        target.edText_img_ver = Utils.findRequiredViewAsType(source, R.id.edText_img_ver, "field 'edText_img_ver'", ClearEditText.class);
        // A view with a click handler is found untyped first, so the same object can be cast into
        // the field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        tvSendView = view;
        // All three listeners call the same OnClick, which switches on v.getId(). Debouncing drops
        // a rapid second tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ver, "field 'iv_ver' and method 'OnClick'");
        target.iv_ver = Utils.castView(view, R.id.iv_ver, "field 'iv_ver'", ImageView.class);
        ivVerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'OnClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Fragment_Forget target = this.target;
        // A null target means unbind already ran, so this throws rather than clearing the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.edText_phone = null;
        target.edText_pwd = null;
        target.edText_confirm_pwd = null;
        target.edText_ver = null;
        target.cbPassword = null;
        target.cbConfirmPassword = null;
        target.edText_img_ver = null;
        target.tv_send = null;
        target.iv_ver = null;
        target.tv_confirm = null;

        // Detaching each listener drops the view's hold on the fragment through the anonymous
        // listener.
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        ivVerView.setOnClickListener(null);
        ivVerView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
    }
}
