/*
 * Looks up the head TopBarView in Fragment_User_Book's layout and assigns it to the fragment's
 * field; unbind clears it again.
 */
package com.base.personinfo.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.TopBarView;

public class Fragment_User_Book_ViewBinding implements Unbinder {
  private Fragment_User_Book target;

  @UiThread
  public Fragment_User_Book_ViewBinding(Fragment_User_Book target, View source) {
    this.target = target;

    // Binding throws here if the layout lacks a TopBarView with the id head.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_User_Book target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
  }
}
