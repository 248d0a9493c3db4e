/*
 * Main screen with three tabs over a NoTouchScrollViewpager. initViews builds the fragment list in
 * the order news, market, my, so pages 0, 1 and 2 match the home, market and my tab layouts. A tab
 * click highlights that tab, plays a wobble on its icon and jumps to its page. onCreate also
 * registers a local broadcast receiver that turns a push message action into a toast, and
 * onDestroy unregisters it; the static isForeground tracks whether the activity is between
 * onResume and onPause.
 */
package com.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.fragment.HomeMarketFragment;
import com.base.fragment.HomeMyFragment;
import com.base.fragment.HomeNewFragment;
import com.base.jpush.JPushUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.base.utils.AndroidBug54971Workaround;
import com.base.utils.NoTouchScrollViewpager;
import com.base.utils.SimpleFragmentPagerAdapter;
import com.base.views.AnimatorUtils;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {
    @BindView(R.id.iv_home)
    ImageView iv_home;
    @BindView(R.id.iv_market)
    ImageView iv_market;
    @BindView(R.id.iv_my)
    ImageView iv_my;
    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_market)
    TextView tv_market;
    @BindView(R.id.tv_my)
    TextView tv_my;
    @BindView(R.id.main_pager)
    NoTouchScrollViewpager main_pager;

    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_market)
    LinearLayout ll_market;
    @BindView(R.id.ll_my)
    LinearLayout ll_my;
    /**
     * Created once in initViews and kept for the lifetime of the activity.
     */
    private HomeMarketFragment homeMarketFragment;
    private HomeNewFragment homeNewFragment;
    private HomeMyFragment homeMyFragment;
    private ArrayList<Fragment> fragmentList;
    private SimpleFragmentPagerAdapter pagerAdapter;
    private void showMessage(String msg) {
        showToast(msg);
    }
    /**
     * The chosen tab gets its selected icon and home_text_select colour, while the other two get
     * normal icons and hint_text_color; an id other than the three tab layouts changes nothing.
     */
    public void updateTabs(int id) {
        if (R.id.ll_home == id) {
            iv_home.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.info_ico_select));
            tv_home.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_select));
            iv_market.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.car_ico_normal));
            tv_market.setTextColor(ContextCompat.getColor(getContext(), R.color.hint_text_color));
            iv_my.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.set_ico_normal));
            tv_my.setTextColor(ContextCompat.getColor(getContext(), R.color.hint_text_color));
        } else if (R.id.ll_market == id) {
            iv_home.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.info_ico_normal));
            tv_home.setTextColor(ContextCompat.getColor(getContext(), R.color.hint_text_color));
            iv_market.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.car_ico_select));
            tv_market.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_select));
            iv_my.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.set_ico_normal));
            tv_my.setTextColor(ContextCompat.getColor(getContext(), R.color.hint_text_color));
        } else if (R.id.ll_my == id) {
            iv_home.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.info_ico_normal));
            tv_home.setTextColor(ContextCompat.getColor(getContext(), R.color.hint_text_color));
            iv_market.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.car_ico_normal));
            tv_market.setTextColor(ContextCompat.getColor(getContext(), R.color.hint_text_color));
            iv_my.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.set_ico_select));
            tv_my.setTextColor(ContextCompat.getColor(getContext(), R.color.home_text_select));
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate has already run setupLayout, the ButterKnife bind and initViews, so the
        // pager is set up before the receiver exists.
        registerMessageReceiver();
    }


    @Override
    protected void onDestroy() {
        // Unregistered through the same LocalBroadcastManager used for registering, before the
        // base teardown.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageReceiver);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Static, so the flag is shared by every MainActivity instance and can be read without a
        // reference to one.
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }


    @OnClick({R.id.ll_home, R.id.ll_market, R.id.ll_my})
    public void onViewClicked(View view) {
        // Each case keeps the highlight and the page in step; the page index must match the
        // fragment order built in initViews.
        switch (view.getId()) {
            case R.id.ll_home://情报
                updateTabs(R.id.ll_home);
                AnimatorUtils.playWobbleAnimation(iv_home, 0.8f, 1.0f, 0.0f, 500);
                // false switches pages without the scroll animation.
                main_pager.setCurrentItem(0, false);
                break;
            case R.id.ll_my://设置
                updateTabs(R.id.ll_my);
                AnimatorUtils.playWobbleAnimation(iv_my, 0.8f, 1.0f, 0.0f, 500);
                main_pager.setCurrentItem(2, false);
                break;
            case R.id.ll_market://车辆
                updateTabs(R.id.ll_market);
                AnimatorUtils.playWobbleAnimation(iv_market, 0.8f, 1.0f, 0.0f, 500);
                main_pager.setCurrentItem(1, false);
                break;
        }
    }

    @Override
    protected void setupLayout() {
        setContentView(R.layout.activity_main);
        AndroidBug54971Workaround.assist(findViewById(android.R.id.content));
    }

    @Override
    protected void initViews() {
        fragmentList = new ArrayList<>();
        // The fields are null on a new activity, so all three fragments are added; the order of
        // these blocks defines the page indices.
        if (homeNewFragment == null) {
            homeNewFragment = new HomeNewFragment();
            fragmentList.add(homeNewFragment);
        }

        if (homeMarketFragment == null) {
            homeMarketFragment = new HomeMarketFragment();
            fragmentList.add(homeMarketFragment);
        }

        if (homeMyFragment == null) {
            homeMyFragment = new HomeMyFragment();
            fragmentList.add(homeMyFragment);
        }
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        main_pager.setAdapter(pagerAdapter);
        // A limit of 3 covers both other pages, so none of the three fragments is destroyed when
        // switching tabs.
        main_pager.setOffscreenPageLimit(3);
        main_pager.setCurrentItem(0, false);
        // Highlights the home tab to match page 0, selected just above.
        updateTabs(R.id.ll_home);
    }


    public static boolean isForeground = false;

    @Override
    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        // Off, so BaseActivity neither registers nor unregisters this activity with EventBus.
        return false;
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Only this action, the one added to the filter in registerMessageReceiver, is
                // handled.
                if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                    String message = intent.getStringExtra("message");
                    String extras = intent.getStringExtra("extras");
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + message + "\n");
                    // Example: message "hi" with empty extras produces "message : hi\n"; non-empty
                    // extras add a second line starting "extras : ".
                    if (!JPushUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    showMessage(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }
    private MessageReceiver messageReceiver;

    public void registerMessageReceiver() {
        messageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
        // Registered with LocalBroadcastManager, so it receives only broadcasts sent through that
        // manager within this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageReceiver, filter);
    }
}
