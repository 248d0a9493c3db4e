/*
 * Checks MainActivity's bottom tab bar. The app starts on the first page; clicking each tab then
 * selects the matching pager page and fragment class and gives only that tab's label the
 * home_text_select colour. A simulated leftward swipe across 80% of the pager must then leave both
 * the page and the scroll offset at 0.
 */
package com.base;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.base.fragment.HomeMarketFragment;
import com.base.fragment.HomeMyFragment;
import com.base.fragment.HomeNewFragment;
import com.base.utils.SimpleFragmentPagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainTabsTest extends AppTestCase {

    @Test
    public void tabBarSwitchesPagesAndSwipeDoesNot() throws Exception {
        loggedIn("LT3" + newPhone() + "TAB");
        MainActivity main = launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.main_pager);
        int[] tabs = {R.id.ll_home, R.id.ll_market, R.id.ll_my};
        int[] texts = {R.id.tv_home, R.id.tv_market, R.id.tv_my};
        Class<?>[] pages = {HomeNewFragment.class, HomeMarketFragment.class, HomeMyFragment.class};
        int selected = ContextCompat.getColor(main, R.color.home_text_select);
        // 启动在车况页，再依次点车辆、设置、车况
        int[] order = {-1, 1, 2, 0};
        for (int tab : order) {
            if (tab >= 0) {
                click(main.findViewById(tabs[tab]));
            }
            // -1 means no click, to check the start state; Math.max maps it to page 0.
            int page = Math.max(tab, 0);
            assertEquals(page, pager.getCurrentItem());
            // The fragment classes in pages follow the same order as tabs and texts.
            assertTrue(pages[page].isInstance(((SimpleFragmentPagerAdapter) pager.getAdapter()).getItem(page)));
            for (int i = 0; i < 3; i++) {
                int color = ((TextView) main.findViewById(texts[i])).getCurrentTextColor();
                // Exactly one label, the current page's, may have the selected colour.
                assertEquals("tab " + i + " on page " + page, i == page, color == selected);
            }
        }
        // 向左滑动不翻页
        int w = pager.getWidth();
        float y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down at 90% of the width, then eight moves of 10% each end at 10%, a leftward drag of
        // 80%.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        // Lets any fling or settle animation finish before the page is read.
        idleFor(1000);
        assertEquals(0, pager.getCurrentItem());
        // A scrollX of 0 shows the pager did not even partly follow the drag.
        assertEquals(0, pager.getScrollX());
    }
}
