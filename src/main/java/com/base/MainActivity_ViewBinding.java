/*
 * Wires MainActivity's bottom tab views to its fields and click handler, and undoes that wiring in
 * unbind. The constructor looks up each view by id in the source view and writes it straight into
 * the activity's fields. The three tab layouts also get click listeners, and all of them call the
 * same onViewClicked. unbind can run only once after construction, because it clears those fields
 * and detaches the listeners.
 */
package com.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.utils.NoTouchScrollViewpager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * The tab views are kept here only so unbind can still remove their listeners after the
     * activity's own fields are cleared.
     */
    private View llHomeView;
    private View llMarketView;
    private View llMyView;

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup throw, and this description string names the field and
        // method in that error, so every bound view must exist in the layout.
        view = Utils.findRequiredView(source, R.id.ll_home, "field 'll_home' and method 'onViewClicked'");
        target.ll_home = Utils.castView(view, R.id.ll_home, "field 'll_home'", LinearLayout.class);
        llHomeView = view;
        // The debouncing listener drops further clicks until the main thread has run its
        // re-enabling post, so rapid taps fire the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three tabs share this handler, so onViewClicked has to tell them apart by
                // the id of v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_market, "field 'll_market' and method 'onViewClicked'");
        target.ll_market = Utils.castView(view, R.id.ll_market, "field 'll_market'", LinearLayout.class);
        llMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my, "field 'll_my' and method 'onViewClicked'");
        target.ll_my = Utils.castView(view, R.id.ll_my, "field 'll_my'", LinearLayout.class);
        llMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_home = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'iv_home'", ImageView.class);
        target.iv_market = Utils.findRequiredViewAsType(source, R.id.iv_market, "field 'iv_market'", ImageView.class);
        target.iv_my = Utils.findRequiredViewAsType(source, R.id.iv_my, "field 'iv_my'", ImageView.class);
        target.tv_home = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tv_home'", TextView.class);
        target.tv_market = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tv_market'", TextView.class);
        target.tv_my = Utils.findRequiredViewAsType(source, R.id.tv_my, "field 'tv_my'", TextView.class);
        target.main_pager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'main_pager'", NoTouchScrollViewpager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_home = null;
        target.ll_market = null;
        target.ll_my = null;
        target.iv_home = null;
        target.iv_market = null;
        target.iv_my = null;
        target.tv_home = null;
        target.tv_market = null;
        target.tv_my = null;
        target.main_pager = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, which
        // would otherwise stay reachable through these views.
        llHomeView.setOnClickListener(null);
        llHomeView = null;
        llMarketView.setOnClickListener(null);
        llMarketView = null;
        llMyView.setOnClickListener(null);
        llMyView = null;
    }
}
