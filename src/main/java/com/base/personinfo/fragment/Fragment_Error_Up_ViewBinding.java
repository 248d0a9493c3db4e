/*
 * Connects a Fragment_Error_Up instance to the views of an inflated layout. The constructor looks
 * up each required view by id, stores it in the fragment's fields and routes clicks on the rl_take
 * container to the fragment's OnClick method. unbind reverses all of that and may be called only
 * once per binding.
 */
package com.base.personinfo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;
import com.base.views.TopBarView;

public class Fragment_Error_Up_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs. A null value marks the binding as already cleared, so a second
     * unbind throws.
     */
    private Fragment_Error_Up target;

    private View rlTakeView;

    @UiThread
    public Fragment_Error_Up_ViewBinding(final Fragment_Error_Up target, View source) {
        this.target = target;

        View view;
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TopBarView.class);
        target.ed_error = Utils.findRequiredViewAsType(source, R.id.ed_error, "field 'ed_error'", EditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.rv_error = Utils.findRequiredViewAsType(source, R.id.rv_error, "field 'rv_error'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_take, "field 'rl_take' and method 'OnClick'");
        target.rl_take = Utils.castView(view, R.id.rl_take, "field 'rl_take'", RelativeLayout.class);
        // The clickable view is kept in its own field so unbind can still detach its listener
        // after the fragment's field has been set to null.
        rlTakeView = view;
        // The ButterKnife debouncing listener ignores a click that follows too quickly after the
        // previous one, so a double tap reaches OnClick once.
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
        Fragment_Error_Up target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.ed_error = null;
        target.tv_num = null;
        target.rv_error = null;
        target.rl_take = null;

        // Clearing the listener drops the view's reference to the anonymous listener, which in
        // turn refers to the fragment.
        rlTakeView.setOnClickListener(null);
        rlTakeView = null;
    }
}
