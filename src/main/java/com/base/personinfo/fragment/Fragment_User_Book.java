/*
 * Shows the user book layout with a top bar; handleEvent has no cases and all three init methods
 * are empty, so the screen's content comes from the layout alone.
 */
package com.base.personinfo.fragment;

import butterknife.BindView;

import com.base.BaseFragment;
import com.base.R;
import com.base.utils.Event;
import com.base.views.TopBarView;

public class Fragment_User_Book extends BaseFragment {
    @BindView(R.id.head)
    TopBarView head;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        switch (event.getCode()) {
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_book;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initParams() {

    }
}
