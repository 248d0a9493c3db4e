/*
 * Shows the splash layout, reads the first-launch flag, the "haveFinger" flag and the saved token
 * from SPUtils, and fades the view from 0.3 to full opacity over 2000 ms. When the fade ends on a
 * first launch, an agreement dialog must be accepted before navigateNext runs; declining exits the
 * app. On later launches the fade goes straight to navigateNext, which picks the guide or login
 * screen and finishes the splash. Permission callbacks for request code 2022 also end in
 * navigateNext, while a denial offers to ask again or close.
 */
package com.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.base.personinfo.Activity_Login_View;
import com.base.personinfo.My_Person_Config;
import com.base.utils.AppActivityManager;
import com.base.utils.SPUtils;
import com.base.views.CustomDialog;

/**
 * App 启动界面
 */

public class AppStart extends BaseActivity {


    public Handler handler = new Handler();

    /**
     * Read once in setupLayout; navigateNext and the animation listener depend on them, so
     * setupLayout must run before either.
     */
    private boolean isFirstLaunch;
    private boolean hasFingerprint;
    private String token;

    /**
     * Storage permissions, requested again with code 2022 when the user accepts the retry dialog.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    @Override
    protected void setupLayout() {
        View view = View.inflate(this, R.layout.start, null);
        setContentView(view);

        // The default true makes a missing key count as a first launch; GuideViewActivity stores
        // false once the guide has been finished.
        isFirstLaunch = SPUtils.getDefaultInstance().getBoolean("isFirstIn", true);
        hasFingerprint = SPUtils.getDefaultInstance().getBoolean("haveFinger", false);
        token = SPUtils.getDefaultInstance().getString("token");
        // Seeds "green" when the stored color equals the empty string, so later readers of the key
        // find a value.
        if ("".equals(SPUtils.getDefaultInstance().getString("color"))) {
            SPUtils.getDefaultInstance().putString("color", "green");
        }

        //添加动画，渐变动画，持续时间2秒，
        AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
        fadeIn.setDuration(2000);
        // 渐变后的view调用
        view.startAnimation(fadeIn);
        //动画结束监听，进入下一个activity
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A first launch is gated by the agreement dialog; later launches skip it.
                if (isFirstLaunch) {
                    CustomDialog.showAgreeDialog(AppStart.this, new CustomDialog.DialogClick() {
                        @Override
                        public void onNegative() {
                            // Declining the agreement closes the whole app through
                            // AppActivityManager, not just this screen.
                            AppActivityManager.getInstance().exitApp(AppStart.this);
                        }

                        @Override
                        public void onPositive() {
                            navigateNext();
                        }
                    });
                } else {
                    navigateNext();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Chooses the next screen: a first launch opens GuideViewActivity; with the fingerprint flag
     * set and a non-empty token, the login view opens with code 14; every other case opens it with
     * code 1.
     */
    private void navigateNext() {
        if (isFirstLaunch) {//是否第一次登入
            startActivity(new Intent(AppStart.this, GuideViewActivity.class));
        } else if (hasFingerprint) {
            if (!TextUtils.isEmpty(token)) {
                My_Person_Config.startPersonActivity(AppStart.this, Activity_Login_View.class, 14, new Bundle());
            } else {
                My_Person_Config.startPersonActivity(AppStart.this, Activity_Login_View.class, 1, new Bundle());
            }
        } else {
            My_Person_Config.startPersonActivity(AppStart.this, Activity_Login_View.class, 1, new Bundle());
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    protected void onPermissionDenied(int requestCode) {
        super.onPermissionDenied(requestCode);
        // 2022 is the request code paired with the storage permissions; other codes are left to
        // the base class.
        if (requestCode == 2022) {
            CustomDialog.showCommonDialog(this, "", getResources().getString(R.string.apply_tip), new CustomDialog.DialogClick() {
                @Override
                public void onNegative() {
                    AppStart.this.finish();
                }

                @Override
                public void onPositive() {
                    // A retry goes back through checkAndRequestPermissions, which either reports
                    // them already granted (leading to navigateNext) or shows the system prompt
                    // again.
                    checkAndRequestPermissions(permissions, 2022);
                }
            });
        }
    }

    @Override
    protected void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == 2022) {
          navigateNext();
        }
    }

    @Override
    protected void onPermissionAlreadyGranted(int requestCode) {
        super.onPermissionAlreadyGranted(requestCode);
        if (requestCode == 2022) {
            navigateNext();
        }
    }

}
