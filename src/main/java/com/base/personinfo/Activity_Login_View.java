/*
 * Shows one fragment picked by an integer type from the launching intent. setupLayout inflates the
 * container layout and reads the "FRAGMNET_TYPE" extra, using -1 if it is absent. It then asks
 * My_Person_Config.createFragment for the matching fragment, which replaces whatever sits in
 * R.id.container.
 */
package com.base.personinfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.BaseActivity;
import com.base.R;
import com.base.utils.SPUtils;

/**
 * 登录页面
 */
public class Activity_Login_View extends BaseActivity {

    private Fragment fragment;
    private int fragmentType;
    private boolean darkMode = SPUtils.getDefaultInstance().getBoolean("isDark",true);

    /**
     * 根据类型展示Fragment
     */
    private void showFragment() {
        fragment = My_Person_Config.createFragment(fragmentType);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected void setupLayout() {
        // The layout must be set first, because the transaction below puts the fragment into
        // R.id.container from this layout.
        setContentView(R.layout.activity_contian_view);
        fragmentType = getIntent().getIntExtra("FRAGMNET_TYPE", -1);
        showFragment();
    }
}
