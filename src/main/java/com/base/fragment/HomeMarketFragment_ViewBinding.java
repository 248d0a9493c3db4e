/*
 * Connects HomeMarketFragment to its inflated layout. The constructor looks up each view by id,
 * stores the two labels in the fragment's fields, and gives the four clickable views a debouncing
 * listener that forwards to the fragment's OnClick. Each clickable view is also kept here so
 * unbind can detach its listener. unbind may run only once; afterwards the fragment's view fields
 * are null, and a second call throws IllegalStateException.
 */
package com.base.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;

/**
 * Binds the lock views of HomeMarketFragment and routes clicks on tv_find_car, tv_lock, tv_air and
 * tv_window to OnClick.
 */
public class HomeMarketFragment_ViewBinding implements Unbinder {
    private HomeMarketFragment target;

    private View findCarView;

    private View lockView;

    private View airView;

    private View windowView;

    @UiThread
    public HomeMarketFragment_ViewBinding(final HomeMarketFragment target, View source) {
        this.target = target;

        View view;
        // If the id is absent from the layout, the lookup throws with this description in the
        // message, so the layout and the fragment fields must stay in step.
        target.tv_lock_state = Utils.findRequiredViewAsType(source, R.id.tv_lock_state, "field 'tv_lock_state'", TextView.class);
        // tv_lock is both a field and a click target, so one lookup serves both, and castView
        // checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_lock, "field 'tv_lock' and method 'OnClick'");
        target.tv_lock = Utils.castView(view, R.id.tv_lock, "field 'tv_lock'", TextView.class);
        lockView = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before its re-enable step
        // runs on the main thread, so a fast double tap sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_find_car, "method 'OnClick'");
        findCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_air, "method 'OnClick'");
        airView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_window, "method 'OnClick'");
        windowView = view;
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
        // Clearing this.target before any other step makes a repeated unbind hit the guard.
        HomeMarketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_lock_state = null;
        target.tv_lock = null;

        lockView.setOnClickListener(null);
        lockView = null;
        findCarView.setOnClickListener(null);
        findCarView = null;
        airView.setOnClickListener(null);
        airView = null;
        windowView.setOnClickListener(null);
        windowView = null;
    }
}
