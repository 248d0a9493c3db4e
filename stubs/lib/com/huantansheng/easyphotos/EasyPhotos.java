// Stand-in for EasyPhotos (com.huantansheng): opens the album from a Fragment; the picked photos
// come back in onActivityResult under "keyOfEasyPhotosResult".
package com.huantansheng.easyphotos;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";
    // 相册页用它加载图片
    public static ImageEngine imageEngine;

    private Fragment fragment;

    private EasyPhotos(Fragment fragment) {
        this.fragment = fragment;
    }

    // 相册里不提供拍照，isShowCamera 不起作用
    public static EasyPhotos createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine engine) {
        imageEngine = engine;
        return new EasyPhotos(fragment);
    }

    // 拍照用的 FileProvider，这里不拍照
    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    // 拼图入口，这里没有
    public EasyPhotos setPuzzleMenu(boolean show) {
        return this;
    }

    // 清空按钮，这里没有
    public EasyPhotos setCleanMenu(boolean show) {
        return this;
    }

    public void start(int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), EasyPhotosActivity.class), requestCode);
    }
}
