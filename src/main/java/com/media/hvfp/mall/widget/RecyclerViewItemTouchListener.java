/*
 * Reports long presses on RecyclerView items as adapter positions. The constructor wraps a
 * GestureDetector whose onLongPress finds the child view under the touch point and passes that
 * child's position to the registered ItemLongPressListener. onInterceptTouchEvent feeds every
 * event to the detector but returns false, so scrolling and clicks still reach the list and its
 * children.
 */
package com.media.hvfp.mall.widget;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * 长按 {@link RecyclerView} setOnItemTouchListener
 */
public class RecyclerViewItemTouchListener implements RecyclerView.OnItemTouchListener {
    
    public GestureDetector gestureDetector;
    
    public RecyclerView recyclerView;
    
    public ItemLongPressListener itemLongPressListener;
    
    public MaterialButton moreButton, editButton, deleteButton, shareButton;
    
    public void setLongPressListener(ItemLongPressListener listener) {
        this.itemLongPressListener = listener;
    }

    public RecyclerViewItemTouchListener(Context context,final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(@NonNull MotionEvent e) {
                // A press on padding or on a gap between items finds no child and is ignored.
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if(view != null) {
                    int position = recyclerView.getChildAdapterPosition(view);
                    // Needs a listener set through setLongPressListener before the first long
                    // press, since the field is read here without a null check.
                    itemLongPressListener.onItemLongPress(position);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView recyclerView, @NonNull MotionEvent motionEvent) {}

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {}

    public interface ItemLongPressListener {
        void onItemLongPress(int position);
    }
}
