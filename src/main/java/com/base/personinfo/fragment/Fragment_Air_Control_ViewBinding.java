/*
 * Connects Fragment_Air_Control to its layout. The constructor finds each view in source by id and
 * assigns it to the matching fragment field. For tv_auto, iv_minus and iv_plus it also installs a
 * debouncing click listener that calls the fragment's OnClick. unbind reverses this once, clearing
 * the fields and listeners; a second call throws.
 */
package com.base.personinfo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.TopBarView;

public class Fragment_Air_Control_ViewBinding implements Unbinder {

  private Fragment_Air_Control target;

  private View tvAutoView;

  private View ivMinusView;

  private View ivPlusView;

  @UiThread
  public Fragment_Air_Control_ViewBinding(final Fragment_Air_Control target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so the layout must contain all seven views.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_auto, "field 'tv_auto' and method 'OnClick'");
    target.tv_auto = Utils.castView(view, R.id.tv_auto, "field 'tv_auto'", TextView.class);
    // The clickable views are kept here because unbind must remove their listeners after the
    // fragment's fields are set to null.
    tvAutoView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // burst of taps reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_air = Utils.findRequiredViewAsType(source, R.id.iv_air, "field 'iv_air'", ImageView.class);
    target.iv_air_bg = Utils.findRequiredViewAsType(source, R.id.iv_air_bg, "field 'iv_air_bg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'iv_minus' and method 'OnClick'");
    target.iv_minus = Utils.castView(view, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    ivMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_plus, "field 'iv_plus' and method 'OnClick'");
    target.iv_plus = Utils.castView(view, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    ivPlusView = view;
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
    Fragment_Air_Control target = this.target;
    // A null target is what marks the binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.tv_temp = null;
    target.tv_auto = null;
    target.iv_air = null;
    target.iv_air_bg = null;
    target.iv_minus = null;
    target.iv_plus = null;

    tvAutoView.setOnClickListener(null);
    tvAutoView = null;
    ivMinusView.setOnClickListener(null);
    ivMinusView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
  }
}
