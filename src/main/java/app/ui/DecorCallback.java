/*
 * Supplies a RecyclerView decoration with group and child indices for positions, stickiness,
 * offsets, spacing, and divider, header, footer and background drawables.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

public interface DecorCallback {
    int getGroupIndex(int position);
    int getChildOffset(int groupIndex, int position);
    boolean isSticky(RecyclerView recyclerView);
    int getOffset(int groupPosition, int childPosition);
    int getSpacing(int position);
    Drawable getDivider(int position, int groupIndex);
    Drawable getHeaderDrawable(int position);
    Drawable getFooterDrawable(int groupIndex, int childIndex);
    Drawable getBackground(int position);
}
