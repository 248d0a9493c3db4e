/*
 * Binds the password-change fragment's header, phone field, three password fields, three
 * visibility check boxes and confirm button by id, and sends debounced clicks on the confirm
 * button to the fragment's OnClick. Only the confirm view is kept here, because its listener is
 * the only one unbind has to remove. Every fragment field is set to null on unbind.
 */
package com.base.personinfo.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.ClearEditText;
import com.base.views.TopBarView;

public class Fragment_Modify_ViewBinding implements Unbinder {
  private Fragment_Modify target;

  private View confirmView;

  @UiThread
  public Fragment_Modify_ViewBinding(final Fragment_Modify target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
    target.edText_pwd = Utils.findRequiredViewAsType(source, R.id.edText_pwd, "field 'edText_pwd'", ClearEditText.class);
    target.edText_phone = Utils.findRequiredViewAsType(source, R.id.edText_phone, "field 'edText_phone'", ClearEditText.class);
    target.edText_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.edText_confirm_pwd, "field 'edText_confirm_pwd'", ClearEditText.class);
    target.edText_old_pwd = Utils.findRequiredViewAsType(source, R.id.edText_old_pwd, "field 'edText_old_pwd'", ClearEditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cbPassword, "field 'cbPassword'", CheckBox.class);
    target.cbConfirmPassword = Utils.findRequiredViewAsType(source, R.id.cbConfirmPassword, "field 'cbConfirmPassword'", CheckBox.class);
    target.cbOldPassword = Utils.findRequiredViewAsType(source, R.id.cbOldPassword, "field 'cbOldPassword'", CheckBox.class);
    // The view is fetched untyped once so the cast field, the stored reference and the listener
    // all share it; a missing id throws with the given description.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'OnClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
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
    Fragment_Modify target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.edText_pwd = null;
    target.edText_phone = null;
    target.edText_confirm_pwd = null;
    target.edText_old_pwd = null;
    target.cbPassword = null;
    target.cbConfirmPassword = null;
    target.cbOldPassword = null;
    target.tv_confirm = null;

    // Detaching the listener stops later clicks on this view from reaching the unbound fragment.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
