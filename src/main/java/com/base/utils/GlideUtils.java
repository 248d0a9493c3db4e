/*
 * Loads images into ImageViews through Glide, either plainly from an int source or from a URL with
 * rounded corners.
 */
package com.base.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {
    /**
     * 加载图片
     * @param mContext
     * @param url
     * @param mImageView
     */
    public static void loadImage(Context mContext, int url, ImageView mImageView) {
        // With the int overload, Glide treats url as a drawable resource id, not as a web address.
        Glide.with(mContext).load(url).into(mImageView);
    }

    /**
     * 加载圆角图片(可以控制圆角大小)
     * @param mContext
     * @param url
     * @param radius
     * @param mImageView
     */
    public static void loadRoundedImage(Context mContext, String url, int radius, ImageView mImageView) {
        // radius goes through DensityUtils.dp2px before it becomes the RoundedCorners radius.
        // override(300, 300) sizes the request at 300 by 300 pixels instead of the ImageView's
        // measured size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(mContext, radius))).override(300, 300);
        // 加载图片
        Glide.with(mContext).load(url).apply(options).into(mImageView);
    }



}
