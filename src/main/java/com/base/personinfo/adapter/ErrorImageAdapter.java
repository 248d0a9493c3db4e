/*
 * Binds a list of image path strings to rows of item_error_img. Each path is loaded into iv_error
 * through GlideUtils as a rounded image with corner value 10; Fragment_Error_Up supplies and edits
 * the list.
 */
package com.base.personinfo.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.base.R;
import com.base.utils.GlideUtils;
import com.base.views.base.CommonAdapter;
import com.base.views.base.ViewHolder;

import java.util.List;

/**
 * 意见反馈图片适配器
 */

public class ErrorImageAdapter extends CommonAdapter<String> {

    public ErrorImageAdapter(Context context, List<String> datas) {
        super(context, R.layout.item_error_img, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String item, int position) {
        ImageView iv_error = holder.getView(R.id.iv_error);
        GlideUtils.loadRoundedImage(context,item,10,iv_error);
    }
}
