/*
 * Looks up the message detail fragment's header and three text views by id and assigns them to its
 * fields, with no click listeners. Unbind nulls those fields and rejects a second call.
 */
package com.base.personinfo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.TopBarView;

public class Fragment_Msg_Detail_ViewBinding implements Unbinder {
  private Fragment_Msg_Detail target;

  @UiThread
  public Fragment_Msg_Detail_ViewBinding(Fragment_Msg_Detail target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type, and the message
    // names the field.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Msg_Detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.tv_title = null;
    target.tv_time = null;
    target.tv_content = null;
  }
}
