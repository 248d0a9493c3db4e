/*
 * Binds Fragment_Window_Control to its layout. The constructor looks up the header and the two
 * state labels as typed fields, and the two buttons as both fields and click targets whose
 * debouncing listeners forward to OnClick. The button views are also kept here so unbind can
 * detach their listeners. unbind clears every bound field on the fragment and throws
 * IllegalStateException if called a second time.
 */
package com.base.personinfo.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.TopBarView;

/**
 * Binds the view fields of Fragment_Window_Control and routes clicks on tv_left_btn and
 * tv_right_btn to OnClick.
 */
public class Fragment_Window_Control_ViewBinding implements Unbinder {
    private Fragment_Window_Control target;

    private View leftBtnView;

    private View rightBtnView;

    @UiThread
    public Fragment_Window_Control_ViewBinding(final Fragment_Window_Control target, View source) {
        this.target = target;

        View view;
        // head must be a TopBarView or a subclass in the layout, or the typed lookup throws.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
        target.tv_left_window = Utils.findRequiredViewAsType(source, R.id.tv_left_window, "field 'tv_left_window'", TextView.class);
        target.tv_right_window = Utils.findRequiredViewAsType(source, R.id.tv_right_window, "field 'tv_right_window'", TextView.class);
        // One lookup per button feeds both the field and the listener, and castView then checks
        // that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_left_btn, "field 'tv_left_btn' and method 'OnClick'");
        target.tv_left_btn = Utils.castView(view, R.id.tv_left_btn, "field 'tv_left_btn'", TextView.class);
        leftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right_btn, "field 'tv_right_btn' and method 'OnClick'");
        target.tv_right_btn = Utils.castView(view, R.id.tv_right_btn, "field 'tv_right_btn'", TextView.class);
        rightBtnView = view;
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
        Fragment_Window_Control target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the fragment's view fields are null, so nothing may use them until a new
        // binding is made.
        target.head = null;
        target.tv_left_window = null;
        target.tv_right_window = null;
        target.tv_left_btn = null;
        target.tv_right_btn = null;

        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        rightBtnView.setOnClickListener(null);
        rightBtnView = null;
    }
}
