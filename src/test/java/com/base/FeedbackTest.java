/*
 * Exercises the feedback screen, person page type 12, end to end. The first test writes four small
 * images of distinct widths into the public pictures folder and picks each one through the album
 * screen. It then deletes the second photo from the preview dialog, submits, and uses the image
 * widths to tell which uploaded files remain and that they are not the original paths. The second
 * test points feedbackUrl at a port that was just closed, so submission fails, and checks that the
 * screen stays open with its text. pick and findText are view-tree helpers shared by both tests.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.common.AppConstant;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTestCase {

    @Test
    public void feedbackWithThreePhotosOneDeletedIsSubmittedCompressed() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        String[] photos = new String[4];
        for (int i = 0; i < 4; i++) { // 宽 10、20、30、40，提交后按宽度认图
            // Alternates formats: indexes 0 and 2 are JPEG and 1 and 3 are PNG, so both kinds pass
            // through the picker.
            File file = new File(dir, "fb_" + i + (i % 2 == 0 ? ".jpg" : ".png"));
            FileOutputStream out = new FileOutputStream(file);
            Bitmap.createBitmap(10 * (i + 1), 8, Bitmap.Config.ARGB_8888)
                    .compress(i % 2 == 0 ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            photos[i] = file.getAbsolutePath();
        }
        String content = "车机偶尔黑屏";
        final Activity feedback = openPerson(12);
        // The counter shows typed length against a 240 limit, so six characters give 6/240.
        assertEquals("0/240", ((TextView) feedback.findViewById(R.id.tv_num)).getText().toString());
        type(feedback, R.id.ed_error, content);
        assertEquals(content.length() + "/240", ((TextView) feedback.findViewById(R.id.tv_num)).getText().toString());

        RecyclerView list = feedback.findViewById(R.id.rv_error);
        for (String photo : photos) { // 第 4 张不再加入
            pick(feedback, photo);
        }
        // The count is read from the adapter, so it does not depend on how many rows are laid out.
        assertEquals(3, list.getAdapter().getItemCount());

        // 列表排好后点第二张看大图，删除
        idleFor(100);
        // Child 1 is the second photo (width 20), which is the one removed.
        click(list.getChildAt(1));
        Dialog viewer = ShadowDialog.getLatestDialog();
        click(findText(viewer.getWindow().getDecorView(), "删除"));
        assertEquals(2, list.getAdapter().getItemCount());

        click(findText(feedback.findViewById(R.id.head), "提交"));
        waitFor(feedback::isFinishing);
        // Takes the newest feedback request body, so submissions from earlier tests do not
        // interfere.
        JSONObject sent = new JSONObject(backend.received("feedback").get(backend.received("feedback").size() - 1));
        assertEquals(content, sent.getString("content"));
        JSONArray images = sent.getJSONArray("imgUrl");
        assertEquals(2, images.length());
        // After index 1 (width 20) is deleted, photos[0] and photos[2] remain with widths 10 and
        // 30; photos[3] (width 40) never entered the list.
        int[] widths = {10, 30};
        for (int i = 0; i < 2; i++) {
            // Uploaded paths must differ from the originals, while the decoded width still shows
            // which photo each one is.
            assertNotEquals(photos[i * 2], images.getString(i));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes only the bounds, which is enough to read outWidth without loading pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(images.getString(i), options);
            assertEquals(widths[i], options.outWidth);
        }
    }

    // 网络出错：提示重试，反馈页不关，内容还在
    @Test
    public void failedSubmissionKeepsTheScreenOpen() throws Exception {
        String url = AppConstant.feedbackUrl;
        // Binds an ephemeral loopback port and closes it at once, leaving a port that should
        // refuse connections.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        AppConstant.feedbackUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/moderapp/feedback";
        closed.close();
        // feedbackUrl is a static field, so the finally block restores it and later tests keep
        // using the normal backend.
        try {
            Activity feedback = openPerson(12);
            type(feedback, R.id.ed_error, "导航卡顿");
            click(findText(feedback.findViewById(R.id.head), "提交"));
            waitFor(() -> "请求超时，请重试".equals(centerToast()));
            assertFalse(feedback.isFinishing());
            assertEquals("导航卡顿", ((TextView) feedback.findViewById(R.id.ed_error)).getText().toString());
        } finally {
            AppConstant.feedbackUrl = url;
        }
    }

    /** 点添加图片，在相册里点这张，把相册的结果交回反馈页 */
    private void pick(Activity feedback, String path) {
        click(feedback.findViewById(R.id.rl_take));
        // The feedback page starts the album for a result; that same intent is launched so that
        // the album under test receives it.
        ShadowActivity.IntentForResult request = shadowOf(feedback).getNextStartedActivityForResult();
        Activity album = launch(request.intent);
        // Reaches the grid as the third child of the album's root layout, so this depends on the
        // album's view order.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) album.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (path.equals(grid.getAdapter().getItem(i))) {
                // Items are matched by adapter value equal to the file path; clicking one should
                // make the album set its result.
                grid.performItemClick(null, i, i);
            }
        }
        Intent data = shadowOf(album).getResultIntent();
        // Passes the album's result code and data back to the feedback page as if the album had
        // finished.
        shadowOf(feedback).receiveResult(request.intent, shadowOf(album).getResultCode(), data);
        idleFor(10);
    }

    /** 视图树里文字为 text 的 TextView */
    private static View findText(View view, String text) {
        // Depth-first search in child order: the first match wins, and null means no TextView in
        // the tree has that text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
