/*
 * Base adapter that forwards row clicks and long clicks to one optional OnItemClickListener.
 * Subclasses call setListener once per new ViewHolder. The listener field is read at click time,
 * so setting or replacing it later still reaches rows that already exist.
 */
package com.base.views.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 通用适配器基类, 负责条目点击和长按回调
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Passes clicks and long clicks on the item view to the listener, with the holder's current
     * adapter position.
     */
    protected void setListener(final ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at click time, so a row moved or inserted after binding
                    // reports its current index rather than the one it was bound with.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    return mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
                }
                // Without a listener the long press is not consumed.
                return false;
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
