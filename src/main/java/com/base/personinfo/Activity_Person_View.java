/*
 * Shows one fragment, chosen by the "FRAGMNET_TYPE" intent extra and built by
 * My_Person_Config.createFragment, inside R.id.container. Unlike the login host, it swallows the
 * back key, so that key does not close this screen.
 */
package com.base.personinfo;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.base.BaseActivity;
import com.base.R;
import com.base.utils.SPUtils;

public class Activity_Person_View extends BaseActivity {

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

    /**
     * 拦截底部后退键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the back key as handled, so the default handling that would finish
        // the activity never runs; every other key goes to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        setContentView(R.layout.activity_contian_view);
        fragmentType = getIntent().getIntExtra("FRAGMNET_TYPE", -1);
        showFragment();
    }
}
