// Stand-in for the easyadapter library (com.lxj.easyadapter, not served by any registry): the adapter base.
package com.lxj.easyadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * b and a are a row's click and long click: they hand the row's position to the item listener.
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public static void b(MultiItemTypeAdapter<?> adapter, ViewHolder holder, View view) {
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(view, holder, holder.getAdapterPosition());
        }
    }

    public static boolean a(MultiItemTypeAdapter<?> adapter, ViewHolder holder, View view) {
        if (adapter.onItemClickListener == null) {
            return false;
        }
        return adapter.onItemClickListener.onItemLongClick(view, holder, holder.getAdapterPosition());
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
