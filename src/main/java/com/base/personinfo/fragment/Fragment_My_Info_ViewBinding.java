/*
 * Binds the fragment's single header view by id on construction and nulls it on unbind; a second
 * unbind throws because the stored target is already cleared.
 */
package com.base.personinfo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.TopBarView;

public class Fragment_My_Info_ViewBinding implements Unbinder {
  private Fragment_My_Info target;

  @UiThread
  public Fragment_My_Info_ViewBinding(Fragment_My_Info target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a TopBarView.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_My_Info target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
  }
}
