/*
 * Lays out RecyclerView items in wrapping rows, like words across lines, and scrolls them
 * vertically. onLayoutChildren measures every adapter item and places it left to right until the
 * next item would pass the available width, then starts a new row. Each finished row goes to
 * finishLine, which centers shorter items within the row's tallest height. Item rectangles are
 * kept in content coordinates in itemRects and grouped into FlowLine objects. layoutLines attaches
 * each item view at its rectangle shifted up by scrollOffset, and scrollVerticallyBy clamps and
 * updates that offset before laying out again.
 */
package com.media.hvfp.mall.widget;

import android.graphics.Rect;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    public static final String LOG_TAG = "FlowLayoutManager";
    public final FlowLayoutManager self = this;
    /**
     * 内容区域的宽度
     */
    public int contentWidth;
    /**
     * 内容区域的高度
     */
    public int contentHeight;
    /**
     * 内容区域左偏移
     */
    public int contentLeft;
    /**
     * 内容区域右偏移
     */
    public int contentRight;
    /**
     * 内容区域上偏移
     */
    public int contentTop;
    /**
     * 可以利用的宽度
     */
    public int availableWidth;


    /**
     * Pixels scrolled from the top of the content; after layout it is at most totalHeight minus
     * the available height.
     */
    public int scrollOffset = 0;

    /**
     * Sum of all row heights, raised to at least the viewport height at the end of
     * onLayoutChildren.
     */
    public int totalHeight = 0;

    public FlowLine currentLine;
    public List<FlowLine> lines;
    /**
     * Keyed by adapter position; items that are GONE get no entry.
     */
    public SparseArray<Rect> itemRects;

    public FlowLayoutManager() {
        currentLine = new FlowLine();
        lines = new ArrayList<>();
        itemRects = new SparseArray<>();
        // Lets RecyclerView measure itself through a layout pass, so a wrap_content list takes the
        // height of its rows.
        setAutoMeasureEnabled(true);
    }

    /**
     * 获取整个的高度
     */
    public int getTotalHeight() {
        return totalHeight;
    }

    public int getAvailableWidth() {
        return self.getWidth() - self.getPaddingLeft() - self.getPaddingRight();
    }

    public final int getAvailableHeight() {
        return self.getHeight() - self.getPaddingBottom() - self.getPaddingTop();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.d(LOG_TAG, "onLayoutChildren");
        // All row data is rebuilt from scratch on each pass, so rectangles from an earlier data
        // set cannot leak into this one.
        totalHeight = 0;
        int left = 0;
        int top = contentTop;
        currentLine = new FlowLine();
        lines.clear();
        itemRects.clear();
        removeAllViews();
        // 没有孩子，或者当前正在运行预布局的时候
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            scrollOffset = 0;
            return;
        }
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        // removeAllViews and the scrap above leave no attached children, so this block runs on
        // every pass and picks up size or padding changes.
        if (getChildCount() == 0) { // 第一次加载
            contentWidth = getWidth();
            contentHeight = getHeight();
            contentLeft = getPaddingLeft();
            contentRight = getPaddingRight();
            contentTop = getPaddingTop();
            availableWidth = contentWidth - contentLeft - contentRight;
        }
        top = contentTop;
        int usedHeight = 0;
        for (int index = 0; index < getItemCount(); index++) {
            Log.d(LOG_TAG, "index:" + index);
            View child = recycler.getViewForPosition(index);
            //重要的代码就在这里，忽略GONE的item  不然数据混乱
            if (View.GONE == child.getVisibility()) {
                if (index == getItemCount() - 1) {
                    finishLine();
                    totalHeight += usedHeight;
                }
                continue;
            }
            measureChildWithMargins(child, 0, 0); // 计算父容器及其子View所占空间
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            // left is measured from contentLeft; with an available width of 300 and items 120, 120
            // and 100 wide, the first two fit (240) but the third would reach 340 and wraps.
            if (left + childWidth <= availableWidth) { // 此处表示在一行
                Rect childRect = itemRects.get(index);
                if (childRect == null) {
                    // 新建一个
                    childRect = new Rect();
                }
                childRect.set(contentLeft + left, top, contentLeft + left + childWidth, top + childHeight);
                itemRects.put(index, childRect);
                // The row's height is that of its tallest item so far; finishLine uses it to
                // center the rest.
                if (childHeight > usedHeight) { // View之间要对齐
                    usedHeight = childHeight;
                }
                currentLine.addItem(new FlowItem(childHeight, child, childRect));
                currentLine.setTop(top);
                currentLine.setHeight(usedHeight);
                left += childWidth;
            } else { // 对于超出宽度范围的，则进行换行操作
                // Closes the current row before the overflowing item is placed; the new row starts
                // below it at left 0 with this item's height.
                finishLine();
                top += usedHeight;
                totalHeight += usedHeight;
                usedHeight = childHeight;
                left = 0;
                Rect childRect = itemRects.get(index);
                if (childRect == null) {
                    // 新建一个
                    childRect = new Rect();
                }
                childRect.set(contentLeft + left, top, contentLeft + left + childWidth, top + childHeight);
                itemRects.put(index, childRect);
                currentLine.addItem(new FlowItem(childHeight, child, childRect));
                currentLine.setTop(top);
                currentLine.setHeight(childHeight);
                left += childWidth;
            }
            // The last item must close its row, or that row would never be added to lines or
            // counted in totalHeight.
            if (index == getItemCount() - 1) {
                finishLine();
                totalHeight += usedHeight;
            }
        }
        // Keeps the scroll range from going negative when the content is shorter than the
        // viewport.
        totalHeight = Math.max(totalHeight, getAvailableHeight());
        // Pulls scrollOffset back in range when the content shrank; with totalHeight 1000 and an
        // available height of 600, any offset above 400 becomes 400.
        scrollOffset = Math.min(scrollOffset, totalHeight - getAvailableHeight());
        Log.d(LOG_TAG, "onLayoutChildren totalHeight:" + totalHeight);
        layoutLines(recycler, state);
    }

    /**
     * Moves each item of the current row down to its vertical center, stores the row in lines and
     * opens a fresh one. With a row top of 100 and height 80, an item 40 tall gets a top of 100 +
     * (80 - 40) / 2 = 120. An item is only moved when its top is above that target, so the tallest
     * item stays where it is.
     */
    public final void finishLine() {
        List<FlowItem> items = currentLine.items;
        for (int i = 0; i < items.size(); i++) {
            FlowItem item = items.get(i);
            View child = item.view;
            // Looks the rectangle up by adapter position, the same key onLayoutChildren used to
            // store it.
            int childIndex = getPosition(child);
            if (itemRects.get(childIndex).top < (currentLine.top + ((currentLine.height - items.get(i).height) / 2))) {
                Rect childRect = itemRects.get(childIndex);
                if (childRect == null) {
                    // 新建一个
                    childRect = new Rect();
                }
                childRect.set(itemRects.get(childIndex).left, (int) (currentLine.top + ((currentLine.height - items.get(i).height) / 2)), itemRects.get(childIndex).right,
                        (int) (currentLine.top + ((currentLine.height - items.get(i).height) / 2) + getDecoratedMeasuredHeight(child)));
                itemRects.put(childIndex, childRect);
                item.setRect(childRect);
                items.set(i, item);
            }
        }
        // 更新item后保存
        currentLine.items = items;
        lines.add(currentLine);
        currentLine = new FlowLine();
    }

    /**
     * Attaches and places every item of every row. Each stored rectangle is shifted up by
     * scrollOffset to turn content coordinates into screen coordinates; a rectangle at top 700
     * with an offset of 400 is placed at 300. Nothing is laid out during pre-layout.
     */
    public final void layoutLines(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout() || getItemCount() == 0) {
            return;
        }
        // 显示项目边界矩形
        Rect displayRect = new Rect(
                getPaddingLeft(),
                getPaddingTop() + scrollOffset,
                getWidth() - getPaddingRight(),
                scrollOffset + (getHeight() - getPaddingBottom())
        );
        for (int i = 0; i < lines.size(); i++) {
            FlowLine line = lines.get(i);
            float top = line.top;
            List<FlowItem> items = line.items;
            for (int j = 0; j < items.size(); j++) {
                FlowItem item = items.get(j);
                View child = item.view;
                // Measured again because views handed out by the recycler may not yet carry this
                // pass's measurement.
                measureChildWithMargins(child, 0, 0); // 计算父容器及其子View所占空间
                addView(child);
                Rect rect = items.get(j).rect;
                layoutDecoratedWithMargins(child, rect.left, rect.top - scrollOffset, rect.right,
                        rect.bottom - scrollOffset);
            }
        }
    }


    /**
     * Clamps dy so scrollOffset stays between 0 and totalHeight minus the available height, then
     * lays out again. With an offset of 350, a maximum of 400 and dy of 100, travel becomes 50.
     * The returned travel tells RecyclerView how much of the scroll was used, and the rest can go
     * to a nested parent.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        Log.d("TAG", "totalHeight:" + totalHeight);
        int travel = dy;
        if (scrollOffset + dy < 0) {
            travel = -scrollOffset;
        } else if (scrollOffset + dy > totalHeight - getAvailableHeight()) {
            travel = totalHeight - getAvailableHeight() - scrollOffset;
        }
        scrollOffset += travel;
        offsetChildrenVertical(-travel);
        layoutLines(recycler, state);
        return travel;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * One row: top and height are in content coordinates, and height is the tallest item in the
     * row.
     */
    public class FlowLine {
        public float top;
        public float height;
        public List<FlowItem> items;

        public FlowLine() {
            items = new ArrayList<>();
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void addItem(FlowItem item) {
            items.add(item);
        }

        public void setTop(float top) {
            this.top = top;
        }
    }

    public class FlowItem {
        /**
         * Decorated measured height of the item, used by finishLine to center it within its row.
         */
        public int height;
        public View view;
        public Rect rect;

        public FlowItem(int height, View view, Rect rect) {
            this.height = height;
            this.view = view;
            this.rect = rect;
        }

        public void setRect(Rect rect) {
            this.rect = rect;
        }
    }

}
