/*
 * Checks that the message list shows five rows and that tapping the second row starts page type 8
 * with that row's bean. The test then launches that intent and checks that the detail page shows
 * the bean's title, its time and its indented content.
 */
package com.base;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.utils.bean.MessageBean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends AppTestCase {

    @Test
    public void listOpensDetailWithTheTappedMessage() {
        Activity list = openPerson(7);
        RecyclerView rv = list.findViewById(R.id.rv_msg);
        // Waits until at least two rows are laid out, so that getChildAt(1) below has a view to
        // read and click.
        waitFor(() -> rv.getChildCount() > 1);
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("2020-12-12", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());
        click(rv.getChildAt(1));
        Intent it = nextStarted(list);
        assertEquals(8, it.getIntExtra("FRAGMNET_TYPE", -1));
        MessageBean bean = (MessageBean) it.getSerializableExtra("msgBean");
        assertTrue(bean.isRead()); // 第二条是已读的那条
        Activity detail = launch(it);
        assertEquals(bean.getTitle(), text(detail, R.id.tv_title));
        assertEquals(bean.getTime(), text(detail, R.id.tv_time));
        // The detail page shows content after eight leading spaces, so the expected text is built
        // the same way.
        assertEquals("        " + bean.getContent(), text(detail, R.id.tv_content));
    }

    /**
     * Reads the visible text of a TextView found by id in the given activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
