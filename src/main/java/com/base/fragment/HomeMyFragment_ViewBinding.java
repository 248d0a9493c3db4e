/*
 * Wires the five rows of HomeMyFragment's layout to its OnClick. The constructor finds each row by
 * id, throws if one is missing, and sets a debouncing listener that forwards the clicked view. The
 * views are kept only so unbind can remove the listeners, since the fragment has no bound fields.
 * unbind may run once; a second call throws IllegalStateException.
 */
package com.base.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;

/**
 * Routes clicks on the rows of HomeMyFragment to OnClick; there are no view fields.
 */
public class HomeMyFragment_ViewBinding implements Unbinder {
    private HomeMyFragment target;

    private View myInfoView;

    private View sysMsgView;

    private View userBookView;

    private View feedbackView;

    private View safeView;

    @UiThread
    public HomeMyFragment_ViewBinding(final HomeMyFragment target, View source) {
        this.target = target;

        View view;
        // This description goes into the exception thrown when tv_my_info is missing from the
        // layout, naming OnClick as the method that needs it.
        view = Utils.findRequiredView(source, R.id.tv_my_info, "method 'OnClick'");
        myInfoView = view;
        // The listener passes the clicked view itself, so OnClick tells the rows apart by getId.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sys_msg, "method 'OnClick'");
        sysMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_book, "method 'OnClick'");
        userBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'OnClick'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_safe, "method 'OnClick'");
        safeView = view;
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
        // Setting the field to null right after this check is what makes a second call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener captures the fragment, so detaching them keeps views that outlive this
        // binding from holding on to it.
        myInfoView.setOnClickListener(null);
        myInfoView = null;
        sysMsgView.setOnClickListener(null);
        sysMsgView = null;
        userBookView.setOnClickListener(null);
        userBookView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        safeView.setOnClickListener(null);
        safeView = null;
    }
}
