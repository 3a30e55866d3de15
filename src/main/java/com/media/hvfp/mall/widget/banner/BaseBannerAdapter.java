/*
 * Turns a list of items into RecyclerView pages. The final RecyclerView callbacks map each adapter
 * position to an index in mList and pass that index, the item and the list size to overridable
 * hooks. By default each hook falls through to its twin. mList and the loop flag are set within
 * the package through setData and setCanLoop, and getItemCount reads both.
 */
package com.media.hvfp.mall.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a BannerViewPager. Subclasses give the page layout (getLayoutId or getItemLayoutId), make
 * the holder (onCreateViewHolder or createViewHolder) and bind it (onBindViewHolder or bindData).
 * With looping on, the adapter reports a large count and maps each position back to the data.
 */
public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    /**
     * With looping on and at least two items, getItemCount reports this fixed count and
     * getRealPosition folds each position back, so with 3 items position 499 binds item 1.
     */
    static final int MAX_VALUE = 500;
    protected List<T> mList = new ArrayList<>();
    private boolean isCanLoop;

    public int getLayoutId(int viewType) {
        return getItemLayoutId(viewType);
    }

    public int getItemLayoutId(int viewType) {
        return 0;
    }

    public BaseViewHolder<T> createViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return new BaseViewHolder<>(itemView);
    }

    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, View itemView, int viewType) {
        return createViewHolder(parent, itemView, viewType);
    }

    public void onBindViewHolder(BaseViewHolder<T> holder, T data, int position, int pageSize) {
        bindData(holder, data, position, pageSize);
    }

    protected void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize) {
    }

    public void onBindPayloads(BaseViewHolder<T> holder, T data, int position, int pageSize, List<Object> payloads) {
        onBindViewHolder(holder, data, position, pageSize);
    }

    public int getViewType(int position) {
        return 0;
    }

    @NonNull
    @Override
    public final BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = getLayoutId(viewType);
        // A layout id of 0 inflates nothing and passes a null view, so a subclass that returns 0
        // has to build its own view in createViewHolder.
        View itemView = layoutId == 0 ? null : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return onCreateViewHolder(parent, itemView, viewType);
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        int real = getRealPosition(position);
        onBindViewHolder(holder, mList.get(real), real, mList.size());
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        // Empty payloads mean a full rebind; otherwise onBindPayloads gets them, and by default it
        // also rebinds fully.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int real = getRealPosition(position);
            onBindPayloads(holder, mList.get(real), real, mList.size(), payloads);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return getViewType(getRealPosition(position));
    }

    @Override
    public final int getItemCount() {
        // An empty or one-item list never loops, so an empty list reports 0 and no bind reaches
        // mList.get.
        return isCanLoop && mList.size() > 1 ? MAX_VALUE : mList.size();
    }

    public int getListSize() {
        return mList.size();
    }

    public int getRealPosition(int position) {
        int size = mList.size();
        // Adding size before the second modulo keeps negative positions in range: -1 with 3 items
        // gives (-1 + 3) % 3 = 2. An empty list gives 0.
        return size == 0 ? 0 : (position % size + size) % size;
    }

    /**
     * Copies the items into the adapter's own list, or empties it on null; nothing here notifies
     * RecyclerView, so the caller does.
     */
    void setData(List<? extends T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    void setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
    }

    public boolean isCanLoop() {
        return isCanLoop;
    }
}
