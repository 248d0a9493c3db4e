/*
 * Fragment base that defers lazyLoad until the fragment is actually seen, through two paths.
 * setUserVisibleHint leads to lazyLoadIfVisible, which also needs the view created and a visible
 * parent. onHiddenChanged leads to loadWhenShown, which needs a parent that is not hidden. A
 * successful load sets loaded, which blocks repeats unless alwaysReload returns true, and passes
 * the chance on to child LazyLoadFragments. onDestroy resets every flag.
 */
package com.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class LazyLoadFragment extends BaseFragment {
    private boolean viewCreated;
    private boolean visibleToUser;
    private boolean loaded;
    /**
     * Starts true, so a parent that never received onHiddenChanged counts as hidden for its
     * children.
     */
    private boolean hidden = true;

    private void dispatchShownToChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyLoadFragment) {
                LazyLoadFragment lazyFragment = (LazyLoadFragment) fragment;
                if (!lazyFragment.hidden) {
                    lazyFragment.loadWhenShown();
                }
            }
        }
    }

    private void dispatchVisibleToChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof LazyLoadFragment) {
                LazyLoadFragment lazyFragment = (LazyLoadFragment) fragment;
                if (lazyFragment.visibleToUser) {
                    lazyFragment.lazyLoadIfVisible();
                }
            }
        }
    }

    private boolean isParentHidden() {
        Fragment fragment = getParentFragment();
        if (fragment == null) {
            return false;
        }
        // No parent counts as shown; a parent that is not a LazyLoadFragment counts as hidden.
        return !(fragment instanceof LazyLoadFragment) || ((LazyLoadFragment) fragment).hidden;
    }

    private boolean isParentVisible() {
        Fragment fragment = getParentFragment();
        // No parent counts as visible; a parent that is not a LazyLoadFragment counts as not
        // visible.
        return fragment == null ||
                (fragment instanceof LazyLoadFragment && ((LazyLoadFragment) fragment).visibleToUser);
    }

    /** Fragement 在 ViewPager 第一次可见 */
    protected abstract void lazyLoad();

    /** 默认加载一次数据 */
    protected boolean alwaysReload() {
        return false;
    }

    public void lazyLoadIfVisible() {
        // Example: setUserVisibleHint(true) before onActivityCreated does nothing because
        // viewCreated is false; onActivityCreated then sets it and loads.
        if (viewCreated && visibleToUser && isParentVisible() && (alwaysReload() || !loaded)) {
            lazyLoad();
            loaded = true;
            // Children already marked visible get to load now that this fragment has.
            dispatchVisibleToChildren();
        }
    }

    public void loadWhenShown() {
        if (!isParentHidden() && (alwaysReload() || !loaded)) {
            lazyLoad();
            loaded = true;
            // Children that are not hidden are offered a load once this fragment has loaded on
            // being shown.
            dispatchShownToChildren();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewCreated = true;
        lazyLoadIfVisible();
    }

    @Override
    public void onDestroy() {
        // Every flag returns to its initial value, so a recreated instance starts unloaded and
        // hidden.
        viewCreated = false;
        visibleToUser = false;
        loaded = false;
        hidden = true;
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            loadWhenShown();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        lazyLoadIfVisible();
    }
}
