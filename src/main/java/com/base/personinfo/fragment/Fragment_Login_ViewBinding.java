/*
 * Wires the login fragment's views to its fields and sends clicks on seven views to its single
 * OnClick method, then undoes that wiring on unbind. The constructor looks up each view by id in
 * the inflated layout and stores the typed view in the fragment's field. For each clickable view
 * it also keeps the raw view here so unbind can detach its listener. Construction needs the layout
 * to exist already, and unbind can succeed only once per instance.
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

/**
 * target is also the bound flag: it is non-null from construction until unbind clears it.
 */
public class Fragment_Login_ViewBinding implements Unbinder {
  private Fragment_Login target;

  /**
   * These seven view fields exist only so unbind can remove the click listeners; forget, register
   * and other-login have no matching fragment field.
   */
  private View loginView;

  private View secretView;

  private View yonghuView;

  private View verView;

  private View forgetView;

  private View registerView;

  private View otherLoginView;

  @UiThread
  public Fragment_Login_ViewBinding(final Fragment_Login target, View source) {
    this.target = target;

    View view;
    target.edText_phone = Utils.findRequiredViewAsType(source, R.id.edText_phone, "field 'edText_phone'", ClearEditText.class);
    target.edText_pwd = Utils.findRequiredViewAsType(source, R.id.edText_pwd, "field 'edText_pwd'", ClearEditText.class);
    target.edText_ver = Utils.findRequiredViewAsType(source, R.id.edText_ver, "field 'edText_ver'", ClearEditText.class);
    target.cbPassword = Utils.findRequiredViewAsType(source, R.id.cbPassword, "field 'cbPassword'", CheckBox.class);
    // The view is fetched untyped first so the cast field, the stored reference and the listener
    // all use the same instance; the description string appears only in the exception thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'OnClick'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    loginView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches OnClick once; every listener passes the clicked view,
    // so OnClick must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret, "field 'tv_secret' and method 'OnClick'");
    target.tv_secret = Utils.castView(view, R.id.tv_secret, "field 'tv_secret'", TextView.class);
    secretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yonghu, "field 'tv_yonghu' and method 'OnClick'");
    target.tv_yonghu = Utils.castView(view, R.id.tv_yonghu, "field 'tv_yonghu'", TextView.class);
    yonghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ver, "field 'iv_ver' and method 'OnClick'");
    target.iv_ver = Utils.castView(view, R.id.iv_ver, "field 'iv_ver'", ImageView.class);
    verView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // tv_forget, tv_register and tv_other_login get only a click handler and no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'OnClick'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClick'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'OnClick'");
    otherLoginView = view;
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
    Fragment_Login target = this.target;
    // A repeated unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edText_phone = null;
    target.edText_pwd = null;
    target.edText_ver = null;
    target.cbPassword = null;
    target.tv_login = null;
    target.tv_secret = null;
    target.tv_yonghu = null;
    target.iv_ver = null;
    target.check = null;

    // Listeners are cleared before the references are dropped, so these views no longer call into
    // the fragment.
    loginView.setOnClickListener(null);
    loginView = null;
    secretView.setOnClickListener(null);
    secretView = null;
    yonghuView.setOnClickListener(null);
    yonghuView = null;
    verView.setOnClickListener(null);
    verView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    otherLoginView.setOnClickListener(null);
    otherLoginView = null;
  }
}
