/*
 * Shows a list of image paths or URLs full screen in a black dialog, one per ViewPager page, with
 * a text button at the top right that reports the current page for deletion. Callers store the
 * list and starting index with setImageUrls, may set a delete listener, and then call show. show
 * builds a fresh adapter over the stored list and opens the dialog. Each page is an ImageView
 * whose picture is loaded through the FileDownLoader given to the constructor. The viewer never
 * changes the list itself, so removing the item is left to the listener.
 */
package com.base.views.BigImageView;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 全屏查看大图，可左右翻页，可删除当前图片
 */
public class CompleteImageView {

    public interface OnDeleteItemListener {
        void onDelete(int position);
    }

    private final Activity activity;
    private final FileDownLoader downLoader;
    private final Dialog dialog;
    private final ViewPager viewPager;
    private List<String> urls;
    private int position;
    private OnDeleteItemListener onDeleteItemListener;

    /**
     * Builds the whole view tree once, and show only replaces the adapter, so one instance can be
     * shown again with a new list.
     */
    public CompleteImageView(Activity activity, FileDownLoader downLoader) {
        this.activity = activity;
        this.downLoader = downLoader;
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(activity);
        root.addView(viewPager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tv_delete = new TextView(activity);
        tv_delete.setText("删除");
        tv_delete.setTextColor(Color.WHITE);
        tv_delete.setTextSize(16);
        // 16dp converted to pixels, e.g. 32 px at density 2.0.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        tv_delete.setPadding(padding, padding, padding, padding);
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先关闭再通知，调用方会从列表中移除这张图
                int current = viewPager.getCurrentItem();
                dialog.dismiss();
                onDeleteItemListener.onDelete(current);
            }
        });
        root.addView(tv_delete, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));

        dialog.setContentView(root);
    }

    public void setImageUrls(List<String> urls, int position) {
        this.urls = urls;
        this.position = position;
    }

    public void setOnDeleteItemListener(OnDeleteItemListener listener) {
        this.onDeleteItemListener = listener;
    }

    public void show() {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Reads urls at call time, so setImageUrls must have been called before show.
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page key is the ImageView itself, because instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(activity);
                downLoader.load(activity, urls.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Jumps straight to the stored start index without a scroll animation.
        viewPager.setCurrentItem(position, false);
        dialog.show();
    }
}
