/*
 * Binds Fragment_Sys_Msg's head and rv_msg fields to views in the inflated layout by id. The
 * lookup throws if either view is absent or of the wrong type. unbind nulls both fields and may
 * run only once.
 */
package com.base.personinfo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.TopBarView;

public class Fragment_Sys_Msg_ViewBinding implements Unbinder {
  private Fragment_Sys_Msg target;

  @UiThread
  public Fragment_Sys_Msg_ViewBinding(Fragment_Sys_Msg target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
    target.rv_msg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rv_msg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Sys_Msg target = this.target;
    // A repeat unbind throws because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.rv_msg = null;
  }
}
