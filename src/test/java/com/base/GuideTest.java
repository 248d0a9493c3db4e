/*
 * Checks the three-page guide. Taps on the first two pages start nothing and leave isFirstIn
 * unchanged. A tap on the last page clears isFirstIn, opens password login (type 1) and finishes
 * the guide. shownPage finds the visible page by comparing each child's left edge with the pager's
 * scroll offset.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.base.personinfo.Activity_Login_View;
import com.base.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideTest extends AppTestCase {

    @Test
    public void tapOnLastPageOpensLogin() {
        Activity guide = launch(new Intent(RuntimeEnvironment.getApplication(), GuideViewActivity.class));
        ViewPager pager = guide.findViewById(R.id.guidePages);
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 2; page++) {
            click(shownPage(pager)); // 前两页点了不动
            assertNull(shadowOf(guide).getNextStartedActivity());
            // With a default of true, this only passes while the flag has not been written as
            // false.
            assertTrue(SPUtils.getDefaultInstance().getBoolean("isFirstIn", true));
            // Jumps without smooth scrolling; the idle then lets the pager lay out the new page at
            // the current scroll offset.
            pager.setCurrentItem(page + 1, false);
            idleFor(100);
        }
        click(shownPage(pager));
        Intent next = nextStarted(guide);
        assertEquals(Activity_Login_View.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("FRAGMNET_TYPE", -1));
        assertFalse(SPUtils.getDefaultInstance().getBoolean("isFirstIn", true));
        assertTrue(guide.isFinishing());
    }

    /** 屏幕上显示的那一页 */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // A page is visible when its left edge equals the scroll offset; on a 480-wide pager
            // the third page has left 960, matching scrollX 960 after setCurrentItem(2).
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test instead of returning null when no page is aligned.
        throw new AssertionError("no page shown");
    }
}
