/*
 * Renders MessageBean rows into item_system_msg, switching the icon, arrow and title colour on the
 * read flag, then filling title, content and time from the bean.
 */
package com.base.personinfo.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.base.R;
import com.base.utils.bean.MessageBean;
import com.base.views.base.CommonAdapter;
import com.base.views.base.ViewHolder;

import java.util.List;

/**
 * 系统消息Adapter
 */

public class SystemMsgAdapter extends CommonAdapter<MessageBean> {

    public SystemMsgAdapter(Context context, List<MessageBean> datas) {
        super(context, R.layout.item_system_msg, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessageBean bean, int position) {
        // Both branches set the same three properties, so a recycled row never keeps the read or
        // unread look of the message it showed before.
        if (bean.isRead()){
            holder.setImageResource(R.id.iv_msg,R.mipmap.msg_readed);
            holder.setImageResource(R.id.iv_arrow,R.mipmap.arrow_black);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context,R.color.hint_text_color));
        }else {
            holder.setImageResource(R.id.iv_msg,R.mipmap.msg_un_read);
            holder.setImageResource(R.id.iv_arrow,R.mipmap.arrow_right);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context,R.color.white));
        }
        // The three text values are written for every row, whatever its read state.
        holder.setText(R.id.tv_title,bean.getTitle());
        holder.setText(R.id.tv_content,bean.getContent());
        holder.setText(R.id.tv_time,bean.getTime());
    }
}
