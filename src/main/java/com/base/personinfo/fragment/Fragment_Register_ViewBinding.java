/*
 * Connects a Fragment_Register to its inflated layout. The constructor looks up twelve views by
 * id, assigns them to the fragment's fields, and sends clicks on five views to the fragment's
 * OnClick. The clickable views are kept here so unbind can detach their listeners after clearing
 * the fragment's fields. The constructor runs on the UI thread once the layout exists, and unbind
 * may be called only once.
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

public class Fragment_Register_ViewBinding implements Unbinder {
  private Fragment_Register target;

  /**
   * The five clickable views are kept only for unbind; the privacy and agreement links have no
   * field on the fragment.
   */
  private View sendView;

  private View registerView;

  private View verImageView;

  private View secretView;

  private View userAgreementView;

  @UiThread
  public Fragment_Register_ViewBinding(final Fragment_Register target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view has another type; the text names
    // the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
    target.edText_phone = Utils.findRequiredViewAsType(source, R.id.edText_phone, "field 'edText_phone'", ClearEditText.class);
    target.edText_pwd = Utils.findRequiredViewAsType(source, R.id.edText_pwd, "field 'edText_pwd'", ClearEditText.class);
    target.edText_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.edText_confirm_pwd, "field 'edText_confirm_pwd'", ClearEditText.class);
    target.edText_ver = Utils.findRequiredViewAsType(source, R.id.edText_ver, "field 'edText_ver'", ClearEditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cbPassword, "field 'cbPassword'", CheckBox.class);
    target.cbConfirmPassword = Utils.findRequiredViewAsType(source, R.id.cbConfirmPassword, "field 'cbConfirmPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    sendView = view;
    // Each click listener forwards to the single OnClick, which branches on the view id; the
    // debouncing listener drops a quick repeat click, so one tap cannot send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'OnClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    // Each lookup is independent, so plain fields and click-wired views can be bound in any order.
    target.edText_img_ver = Utils.findRequiredViewAsType(source, R.id.edText_img_ver, "field 'edText_img_ver'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_ver, "field 'iv_ver' and method 'OnClick'");
    target.iv_ver = Utils.castView(view, R.id.iv_ver, "field 'iv_ver'", ImageView.class);
    verImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // Click-only views: bound for the listener but not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'OnClick'");
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'OnClick'");
    userAgreementView = view;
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
    Fragment_Register target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, which is why the countdown callbacks check tv_send for null.
    target.head = null;
    target.edText_phone = null;
    target.edText_pwd = null;
    target.edText_confirm_pwd = null;
    target.edText_ver = null;
    target.cbPassword = null;
    target.cbConfirmPassword = null;
    target.tv_send = null;
    target.tv_register = null;
    target.edText_img_ver = null;
    target.iv_ver = null;
    target.check = null;

    // Detaches each click listener so the views no longer forward clicks to the fragment.
    sendView.setOnClickListener(null);
    sendView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    verImageView.setOnClickListener(null);
    verImageView = null;
    secretView.setOnClickListener(null);
    secretView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
