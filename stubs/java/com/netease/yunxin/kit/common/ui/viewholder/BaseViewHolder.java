// Stands in for the NetEase IM UIKit (com.netease.yunxin.kit; IM server; not on Maven Central): list item holder over a view binding.
package com.netease.yunxin.kit.common.ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewHolder<D> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull ViewBinding binding) {
        super(binding.getRoot());
    }

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBindData(D data, int position);
}
