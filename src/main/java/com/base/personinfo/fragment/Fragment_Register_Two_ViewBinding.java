/*
 * Connects a Fragment_Register_Two to its inflated layout. The constructor looks up every
 * annotated view by id, assigns it to the fragment's fields, and sends clicks on four views to the
 * fragment's OnClick. The clickable views are also kept here so unbind can detach their listeners
 * after clearing the fragment's fields. The constructor runs on the UI thread once the layout
 * exists, and unbind may be called only once.
 */
package com.base.personinfo.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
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

public class Fragment_Register_Two_ViewBinding implements Unbinder {
  private Fragment_Register_Two target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners; the two gender
   * rows have no field on the fragment.
   */
  private View selectView;

  private View confirmView;

  private View maleView;

  private View femaleView;

  @UiThread
  public Fragment_Register_Two_ViewBinding(final Fragment_Register_Two target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is missing or the view has another type; the text names
    // the field in that error.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
    target.edText_name = Utils.findRequiredViewAsType(source, R.id.edText_name, "field 'edText_name'", ClearEditText.class);
    target.edText_city = Utils.findRequiredViewAsType(source, R.id.edText_city, "field 'edText_city'", EditText.class);
    target.edText_car = Utils.findRequiredViewAsType(source, R.id.edText_car, "field 'edText_car'", ClearEditText.class);
    target.check_male = Utils.findRequiredViewAsType(source, R.id.check_male, "field 'check_male'", CheckBox.class);
    target.check_female = Utils.findRequiredViewAsType(source, R.id.check_female, "field 'check_female'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'iv_select' and method 'OnClick'");
    target.iv_select = Utils.castView(view, R.id.iv_select, "field 'iv_select'", ImageView.class);
    selectView = view;
    // All four listeners forward to the same OnClick, which branches on the view id; the
    // debouncing listener drops a quick repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'OnClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_male, "method 'OnClick'");
    maleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_female, "method 'OnClick'");
    femaleView = view;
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
    Fragment_Register_Two target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views.
    target.head = null;
    target.edText_name = null;
    target.edText_city = null;
    target.edText_car = null;
    target.check_male = null;
    target.check_female = null;
    target.iv_select = null;
    target.tv_confirm = null;

    // Detaches each click listener so the views no longer forward clicks to the fragment.
    selectView.setOnClickListener(null);
    selectView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
  }
}
