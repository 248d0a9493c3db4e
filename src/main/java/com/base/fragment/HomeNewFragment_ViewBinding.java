/*
 * Connects HomeNewFragment's view fields to the views of its inflated layout and later disconnects
 * them. The constructor looks up each of the 18 ids in source, checks the view's type, and assigns
 * it to the matching fragment field; unbind sets all of them back to null. One instance binds once
 * and may be unbound once, since it keeps the fragment reference only until unbind.
 */
package com.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeNewFragment fragment;

  @UiThread
  public HomeNewFragment_ViewBinding(HomeNewFragment fragment, View source) {
    this.fragment = fragment;

    // findRequiredViewAsType throws IllegalStateException when an id is missing or its view is not
    // of the given class, naming the quoted field in the message, so a layout that drops or
    // retypes a view fails here rather than later.
    fragment.rl_elec = Utils.findRequiredViewAsType(source, R.id.rl_elec, "field 'rl_elec'", RelativeLayout.class);
    fragment.tv_elec = Utils.findRequiredViewAsType(source, R.id.tv_elec, "field 'tv_elec'", TextView.class);
    fragment.tv_sunMi = Utils.findRequiredViewAsType(source, R.id.tv_sunMi, "field 'tv_sunMi'", TextView.class);
    fragment.tv_miLeage = Utils.findRequiredViewAsType(source, R.id.tv_miLeage, "field 'tv_miLeage'", TextView.class);
    fragment.tv_left_up_window = Utils.findRequiredViewAsType(source, R.id.tv_left_up_window, "field 'tv_left_up_window'", TextView.class);
    fragment.tv_precent = Utils.findRequiredViewAsType(source, R.id.tv_precent, "field 'tv_precent'", TextView.class);
    fragment.tv_right_up_window = Utils.findRequiredViewAsType(source, R.id.tv_right_up_window, "field 'tv_right_up_window'", TextView.class);
    fragment.tv_left_down_window = Utils.findRequiredViewAsType(source, R.id.tv_left_down_window, "field 'tv_left_down_window'", TextView.class);
    fragment.tv_right_down_window = Utils.findRequiredViewAsType(source, R.id.tv_right_down_window, "field 'tv_right_down_window'", TextView.class);
    fragment.tv_left_up_door = Utils.findRequiredViewAsType(source, R.id.tv_left_up_door, "field 'tv_left_up_door'", TextView.class);
    fragment.tv_right_up_door = Utils.findRequiredViewAsType(source, R.id.tv_right_up_door, "field 'tv_right_up_door'", TextView.class);
    fragment.tv_left_down_door = Utils.findRequiredViewAsType(source, R.id.tv_left_down_door, "field 'tv_left_down_door'", TextView.class);
    fragment.tv_right_down_door = Utils.findRequiredViewAsType(source, R.id.tv_right_down_door, "field 'tv_right_down_door'", TextView.class);
    fragment.iv_left_up_tai = Utils.findRequiredViewAsType(source, R.id.iv_left_up_tai, "field 'iv_left_up_tai'", ImageView.class);
    fragment.iv_right_up_tai = Utils.findRequiredViewAsType(source, R.id.iv_right_up_tai, "field 'iv_right_up_tai'", ImageView.class);
    fragment.iv_left_down_tai = Utils.findRequiredViewAsType(source, R.id.iv_left_down_tai, "field 'iv_left_down_tai'", ImageView.class);
    fragment.iv_right_down_tai = Utils.findRequiredViewAsType(source, R.id.iv_right_down_tai, "field 'iv_right_down_tai'", ImageView.class);
    fragment.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewFragment fragment = this.fragment;
    // A second call finds the reference already null and throws instead of clearing again.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling every bound field releases the old views while the fragment lives on; any later use
    // of them throws NullPointerException.
    fragment.rl_elec = null;
    fragment.tv_elec = null;
    fragment.tv_sunMi = null;
    fragment.tv_miLeage = null;
    fragment.tv_left_up_window = null;
    fragment.tv_precent = null;
    fragment.tv_right_up_window = null;
    fragment.tv_left_down_window = null;
    fragment.tv_right_down_window = null;
    fragment.tv_left_up_door = null;
    fragment.tv_right_up_door = null;
    fragment.tv_left_down_door = null;
    fragment.tv_right_down_door = null;
    fragment.iv_left_up_tai = null;
    fragment.iv_right_up_tai = null;
    fragment.iv_left_down_tai = null;
    fragment.iv_right_down_tai = null;
    fragment.refreshLayout = null;
  }
}
