/*
 * View binding for the fingerprint login fragment. The constructor looks up the phone label and
 * the checkbox and stores them in the fragment's fields. It hooks five views to the fragment's
 * OnClick and keeps each one so unbind can detach it later. unbind clears all of this and may be
 * called only once.
 */
package com.base.personinfo.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.R;

public class Fragment_Login_Finger_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to mark that the bindings were
     * already cleared.
     */
    private Fragment_Login_Finger target;

    private View registerView;

    private View otherLoginView;

    private View fingerView;

    private View secretView;

    private View yonghuView;

    @UiThread
    public Fragment_Login_Finger_ViewBinding(final Fragment_Login_Finger target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when the id is missing from the layout or the view has a
        // different class. A mismatched layout therefore fails as soon as binding runs.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // The checkbox gets no click listener here. The fragment sets its own checked-change
        // listener on it in initParams.
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "method 'OnClick'");
        registerView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap does not call OnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finger, "method 'OnClick'");
        fingerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_other_login, "method 'OnClick'");
        otherLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret, "method 'OnClick'");
        secretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'OnClick'");
        yonghuView = view;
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
        Fragment_Login_Finger target = this.target;
        // A second call throws IllegalStateException rather than failing later on the already-null
        // view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phone = null;
        target.check = null;

        // Removing each listener drops the anonymous listener's reference to target, so these
        // views no longer keep the fragment reachable.
        registerView.setOnClickListener(null);
        registerView = null;
        fingerView.setOnClickListener(null);
        fingerView = null;
        otherLoginView.setOnClickListener(null);
        otherLoginView = null;
        secretView.setOnClickListener(null);
        secretView = null;
        yonghuView.setOnClickListener(null);
        yonghuView = null;
    }
}
