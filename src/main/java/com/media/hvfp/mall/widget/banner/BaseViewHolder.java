/*
 * Holds one banner page's view; findViewById casts the found view to whatever type the caller
 * assigns, so a wrong type fails with a ClassCastException at that call.
 */
package com.media.hvfp.mall.widget.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Holder of one banner page. */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}
