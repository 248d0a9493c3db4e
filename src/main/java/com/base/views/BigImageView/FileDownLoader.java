/*
 * Loads a local path or URL into an ImageView with Glide; the image viewer calls it once for each
 * page it creates.
 */
package com.base.views.BigImageView;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 大图查看器取图：本地路径或网络地址都交给 Glide
 */
public class FileDownLoader {

    public void load(Context context, String pathOrUrl, ImageView imageView) {
        Glide.with(context).load(pathOrUrl).into(imageView);
    }
}
