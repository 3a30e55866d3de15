/*
 * Keeps its own copy of the names in mItems and the highlighted index in mSelected, shown through
 * an anonymous adapter in a vertical LinearLayoutManager. setItems replaces both and rebinds every
 * row; each bound row's click forwards its adapter position to the single listener.
 */
package com.media.hvfp.mall.widget.selector.address;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The names of one address level, the chosen one highlighted; a tap reports its index. */
public class AddressListView extends RecyclerView {
    private final List<String> mItems = new ArrayList<>();
    /**
     * -1 matches no position, so no row is highlighted.
     */
    private int mSelected = -1;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public AddressListView(Context context) {
        this(context, null);
    }

    public AddressListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView tv = new TextView(parent.getContext());
                // 12dp in pixels; the left padding is twice this, e.g. 72px at density 3 against
                // 36px on the other sides.
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                tv.setPadding(pad * 2, pad, pad, pad);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
                return new ViewHolder(tv) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                TextView tv = (TextView) holder.itemView;
                tv.setText(mItems.get(position));
                tv.setTextColor(position == mSelected ? Color.parseColor("#009F9A") : Color.parseColor("#333333"));
                tv.setOnClickListener(v -> {
                    // The position is read at click time, not captured at bind time, so it stays
                    // right if rows move; it can be NO_POSITION (-1) when the holder is no longer
                    // bound.
                    if (mListener != null) mListener.onItemClick(holder.getBindingAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return mItems.size();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void setItems(List<String> items, int selected) {
        mItems.clear();
        mItems.addAll(items);
        mSelected = selected;
        // The names and the highlight change together, so every row is rebound.
        getAdapter().notifyDataSetChanged();
        // Brings the chosen row into view; with -1 nothing is scrolled.
        if (selected >= 0) scrollToPosition(selected);
    }

    /**
     * Returns the live internal list, not a copy.
     */
    public List<String> getItems() {
        return mItems;
    }
}
