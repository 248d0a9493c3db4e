/*
 * Three-page guide shown on first launch. setupLayout is empty; initViews inflates the three page
 * layouts and the pager container, sets the container as content, and attaches the adapter and
 * page listener. The adapter adds and removes the same pre-inflated views, and the listener
 * records the selected page in currentPage. A tap on the last page clears the first-launch flag,
 * opens the login screen with code 1 and finishes.
 */
package com.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.base.personinfo.Activity_Login_View;
import com.base.personinfo.My_Person_Config;
import com.base.utils.SPUtils;

import java.util.ArrayList;

public class GuideViewActivity extends BaseActivity {
    /** 滑动的viewpager */
    private ViewPager viewPager;
    /** viewpager中的子View */
    private ArrayList<View> pageViews;
    /** 每个页面对应一个，长度等于页面数 */
    private ImageView[] dots;
    /** 引导页视图 */
    private ViewGroup pagerContainer;
    /** 当前第几页 */
    private int currentPage;

    @Override
    protected void setupLayout() {

    }

    /**
     * 初始化数据和值
     */
    protected void initViews() {
        LayoutInflater inflater = getLayoutInflater();
        // 初始化引导图片列表
        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.item_01, null));
        pageViews.add(inflater.inflate(R.layout.item_02, null));
        pageViews.add(inflater.inflate(R.layout.item_03, null));
        // dots is used only through its length, which equals the page count, to find the last
        // page.
        dots = new ImageView[pageViews.size()];
        // 引导页视图
        pagerContainer = (ViewGroup) inflater.inflate(R.layout.item_circle_main, null);
        // 实例化ViewPager
        viewPager = pagerContainer.findViewById(R.id.guidePages);
        // 显示引导页视图
        setContentView(pagerContainer);
        // 显示滑动切换指定
        viewPager.setFocusable(true);
        // Focus is requested so the pager holds input focus as soon as it is shown.
        viewPager.setFocusableInTouchMode(true);
        viewPager.requestFocus();

        // 设置Viewpager的适配器和监听事件
        viewPager.setAdapter(new GuidePageAdapter());
        // The listener keeps currentPage in step with the visible page, which the click handler
        // relies on.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());

    }

    @Override
    protected boolean isTransparentStatusBar() {
        // Returning true makes BaseActivity apply the light status bar mode for this screen.
        return true;
    }

    /**
     * 引导页面切换事件监听器
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            currentPage = position;

        }
    }

    /**
     * viewPager适配器
     */
    class GuidePageAdapter extends PagerAdapter {

        // 销毁position位置的界面
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));

        }

        // 获得当前界面数
        @Override
        public int getCount() {
            // The page count follows pageViews, so adding a layout there also moves the last-page
            // check.
            return pageViews.size();
        }

        // 初始化position位置的界面
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            // 初始化按钮
            View view = pageViews.get(position);
            // A fresh listener is attached each time the page is instantiated; all pages share the
            // same behaviour.
            view.setOnClickListener(new ViewPagerClick());
            // The view itself is returned as the page key, which is why isViewFromObject compares
            // by identity.
            return pageViews.get(position);

        }

        // 判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public int getItemPosition(Object object) {
            // The inherited result keeps each page at its position when the adapter is notified of
            // changes.
            return super.getItemPosition(object);
        }
    }

    private class ViewPagerClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With three pages, only currentPage 2 proceeds; taps on pages 0 and 1 do nothing.
            if (currentPage == dots.length - 1) {
                // Stored as false so that AppStart skips the agreement dialog and this guide on
                // later launches.
                SPUtils.getDefaultInstance().putBoolean("isFirstIn", false);
                My_Person_Config.startPersonActivity(GuideViewActivity.this, Activity_Login_View.class, 1, new Bundle());
                GuideViewActivity.this.finish();
            }
        }

    }





}
