/*
 * Settings tab screen. Each of five rows opens Activity_Person_View through
 * My_Person_Config.startPersonActivity, with a page-type number and an empty Bundle. The class
 * holds no state and does no lifecycle work: getLayoutId supplies the layout, and the init hooks
 * are empty.
 */
package com.base.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.base.BaseFragment;
import com.base.R;
import com.base.personinfo.Activity_Person_View;
import com.base.personinfo.My_Person_Config;

/**
 * 设置页：打开个人中心的各个页面。
 */
public class HomeMyFragment extends BaseFragment {

    @OnClick({R.id.tv_my_info, R.id.tv_sys_msg, R.id.tv_user_book, R.id.tv_feedback, R.id.tv_safe})
    public void OnClick(View view) {
        // The numbers are the page types of My_Person_Config.createFragment.
        switch (view.getId()) {
            case R.id.tv_my_info:
                // This tab uses page types 6, 7, 9, 12 and 13, while the vehicle tab uses 10 and
                // 11. A new row needs a number the receiving activity handles and that no other
                // row uses.
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 6, new Bundle()); //我的信息
                break;
            case R.id.tv_sys_msg:
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 7, new Bundle()); //系统消息
                break;
            case R.id.tv_user_book:
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 9, new Bundle()); //用户须知
                break;
            case R.id.tv_feedback:
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 12, new Bundle()); //意见反馈
                break;
            case R.id.tv_safe:
                My_Person_Config.startPersonActivity(getBaseActivity(), Activity_Person_View.class, 13, new Bundle()); //安全中心
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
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
