/*
 * Binds Fragment_Safe_Center's views by looking up head and sw_view by id. It also attaches a
 * debounced click listener on rl_modify that calls the fragment's OnClick. unbind reverses all of
 * this by nulling the fields and detaching the listener, and it may run only once per binding.
 */
package com.base.personinfo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.SwitchView;
import com.base.views.TopBarView;

public class Fragment_Safe_Center_ViewBinding implements Unbinder {
  private Fragment_Safe_Center target;

  /**
   * Kept so that unbind can remove the listener set in the constructor.
   */
  private View clickView;

  @UiThread
  public Fragment_Safe_Center_ViewBinding(final Fragment_Safe_Center target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
    target.sw_view = Utils.findRequiredViewAsType(source, R.id.sw_view, "field 'sw_view'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.rl_modify, "method 'OnClick'");
    clickView = view;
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
    Fragment_Safe_Center target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.sw_view = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
