/*
 * Supplies the layout and header view for a screen with no behavior of its own: every event falls
 * to the default case and the init hooks do nothing.
 */
package com.base.personinfo.fragment;

import butterknife.BindView;

import com.base.BaseFragment;
import com.base.R;
import com.base.utils.Event;
import com.base.views.TopBarView;

public class Fragment_My_Info extends BaseFragment  {


    @BindView(R.id.head)
    TopBarView head;
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void handleEvent(Event event) {
        switch (event.getCode()) {

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // The header in this layout is the only view bound for the screen.
        return R.layout.fragment_my_info;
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
