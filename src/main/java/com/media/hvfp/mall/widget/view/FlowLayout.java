/*
 * Places child views in rows that wrap when the next child would pass the right edge, and builds
 * tag views from a list of items or a comma-separated tags attribute. onMeasure and onLayout use
 * the same wrapping test. onLayout also records maxRowWidth and each row's view count, which
 * distributeRows, justifyLines and keepFirstLines read afterwards. Those methods therefore need a
 * finished layout pass, which is why the *Later variants post them. distributeRows reorders
 * children so each row is packed as full as possible, and justifyLines then inserts BlankView gaps
 * to spread each row's leftover width.
 */
package com.media.hvfp.mall.widget.view;

import model.TagItem;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.media.mall.AppResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * View-tag key under which each tag view stores the item it was built from. Clicks and
     * getSelectedTags read it back.
     */
    public static final int KEY_TAG_DATA = 201326592;
    /**
     * View-tag key marking a view with the layout resource it was inflated from, so populateTags
     * can find and remove its own views later.
     */
    public static final int KEY_TAG_POSITION = 285212672;
    public Context context;
    /**
     * When false, a click on the same view as the previous click is not reported again.
     */
    public boolean alwaysNotify = false;
    /**
     * When above zero, onMeasure forces child widths so that this many children fit side by side
     * in one row. Zero leaves child widths alone.
     */
    public int lineCount;
    public int lineSpacing = 0;
    /**
     * The width between left and right padding, refreshed on every onLayout. It stays zero until
     * the first layout.
     */
    public int maxRowWidth;
    public String tagsAttr;
    public View lastClickedView;
    /**
     * Output of selectRowViews: views in their new row order, consumed and cleared by
     * distributeRows.
     */
    public List<View> pendingViews = new ArrayList<>();
    /**
     * Children per row from the most recent onLayout, which keepFirstLines reads.
     */
    public List<Integer> lineViewCounts = new ArrayList<>();
    public int tagLayoutId;
    public int tagTextViewId;
    public OnTagClickListener onTagClickListener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // If unset, lineSpacing and lineCount default to 0 and both resource ids to -1. The raw
        // tags string is kept until onFinishInflate.
        TypedArray array = context.obtainStyledAttributes(attrs, AppResources.Styleable.FlowLayout);
        lineSpacing = array.getDimensionPixelSize(AppResources.Styleable.FlowLayout_lineSpacing, 0);
        tagLayoutId = array.getResourceId(AppResources.Styleable.FlowLayout_tagLayout, -1);
        tagTextViewId = array.getResourceId(AppResources.Styleable.FlowLayout_tagTextViewId, -1);
        lineCount = array.getInteger(AppResources.Styleable.FlowLayout_lineCount, 0);
        tagsAttr = array.getString(AppResources.Styleable.FlowLayout_tags);
        array.recycle();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // All three generate overrides return MarginLayoutParams because onMeasure and onLayout
        // cast every child's params to it without checking.
        return new MarginLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams lp) {
        return new MarginLayoutParams(lp);
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    /**
     * Collects the KEY_TAG_DATA item of each selected child in child order. The cast to T is
     * unchecked, so a mismatched T surfaces only where the caller uses an element.
     */
    public <T> List<T> getSelectedTags() {
        List<T> selectedItems = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                selectedItems.add((T) child.getTag(KEY_TAG_DATA));
            }
        }
        return selectedItems;
    }

    // Spreads each row's leftover width over BlankView gaps placed between the row's views.
    public final void justifyLines() {
        // Widths come from the last measure pass and include horizontal margins. Existing
        // BlankViews are left out of the arrays, so repeated calls do not stack up gaps.
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        int validChildCount = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (!(child instanceof BlankView)) {
                validChildCount++;
            }
        }

        View[] validChildren = new View[validChildCount];
        int[] childWidths = new int[validChildCount];
        int index = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof BlankView) {
                continue;
            }

            validChildren[index] = child;
            LayoutParams lp = child.getLayoutParams();
            int measuredWidth = child.getMeasuredWidth();

            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) lp;
                childWidths[index] = measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            } else {
                childWidths[index] = measuredWidth;
            }
            index++;
        }

        // Detaches every child, old gaps included. Only the non-blank views are added back below.
        removeAllViews();

        int currentRowWidth = 0;
        int rowStartIndex = 0;

        // Greedy row building. With maxRowWidth 100 and widths 40, 40, 40, child 2 overflows at
        // 120. The first row becomes child 0, a 20 px gap and child 1, and child 2 starts the next
        // row.
        for (int i = 0; i < validChildCount; i++) {
            int childWidth = childWidths[i];

            if (currentRowWidth + childWidth <= maxRowWidth) {
                currentRowWidth += childWidth;
                continue;
            }

            int remainingWidth = maxRowWidth - currentRowWidth;
            // This counts the gaps in the row, one less than the views from rowStartIndex to i-1.
            // The value -1 means child i alone is wider than a row.
            int viewsInRow = i - 1 - rowStartIndex;

            if (viewsInRow >= 0) {
                if (viewsInRow > 0) {
                    // Integer division drops the remainder, so 25 spare pixels over 2 gaps gives
                    // 12 each. One zero-height params object is shared by all gaps of this row.
                    int gapWidth = remainingWidth / viewsInRow;
                    MarginLayoutParams layoutParams = new MarginLayoutParams(gapWidth, 0);

                    int endIndex = i - 1;
                    while (rowStartIndex < endIndex) {
                        addView(validChildren[rowStartIndex]);
                        rowStartIndex++;
                        addView(new BlankView(context), layoutParams);
                    }
                }
                addView(validChildren[rowStartIndex]);
                // Places the row's last view and steps i back, so the loop's i++ retries the
                // overflowing child as the first view of a new row.
                i--;
            } else {
                // Child i begins the row and is wider than maxRowWidth by itself, so it gets a row
                // of its own.
                addView(validChildren[i]);
            }

            // After the i-- above, i + 1 is the index of the retried child, so the next row starts
            // there.
            currentRowWidth = 0;
            rowStartIndex = i + 1;
        }

        // The last row is never justified, and its views are added back without gaps.
        for (int i = rowStartIndex; i < validChildCount; i++) {
            addView(validChildren[i]);
        }
    }

    // Fills one row at a time by a 0/1 knapsack over the widths, then recurses on the views left over.
    public final void selectRowViews(View[] views, int[] rowViewWidths) {
        int itemCount = views.length;
        // dpTable[i][j] is the largest total width reachable with the first i views within
        // capacity j. Each pass allocates (views+1) by (maxRowWidth+1) ints.
        int[][] dpTable = new int[itemCount + 1][maxRowWidth + 1];

        for (int i = 0; i < itemCount + 1; i++) {
            for (int j = 0; j < maxRowWidth; j++) {
                dpTable[i][j] = 0;
            }
        }

        boolean[] selectedFlags = new boolean[itemCount];
        for (int i = 0; i < itemCount; i++) {
            selectedFlags[i] = false;
        }

        // This is a 0/1 knapsack in which each view's value equals its width. A view that fits in
        // j is either left out or added to the best result for j minus its width.
        for (int i = 1; i <= itemCount; i++) {
            for (int j = 0; j < rowViewWidths[i - 1]; j++) {
                dpTable[i][j] = dpTable[i - 1][j];
            }
            for (int j = rowViewWidths[i - 1]; j <= maxRowWidth; j++) {
                dpTable[i][j] = dpTable[i - 1][j] >= dpTable[i - 1][j - rowViewWidths[i - 1]] + rowViewWidths[i - 1] ?
                        dpTable[i - 1][j] : dpTable[i - 1][j - rowViewWidths[i - 1]] + rowViewWidths[i - 1];
            }
        }

        // Backtracks from the full row width. For widths 60, 50, 40 in a row of 100, view 2 (40)
        // and then view 0 (60) are chosen, and view 1 goes to the next pass.
        int totalWidth = maxRowWidth;
        for (int i = itemCount; i > 0; i--) {
            if (totalWidth < rowViewWidths[i - 1]) {
                continue;
            }
            if (dpTable[i][totalWidth] == dpTable[i - 1][totalWidth - rowViewWidths[i - 1]] + rowViewWidths[i - 1]) {
                selectedFlags[i - 1] = true;
                totalWidth = totalWidth - rowViewWidths[i - 1];
            }
        }

        // Chosen views are appended in their original relative order and form the next row.
        int remainingCount = itemCount;
        for (int i = 0; i < itemCount; i++) {
            if (selectedFlags[i]) {
                pendingViews.add(views[i]);
                remainingCount--;
            }
        }

        // Because distributeRows clamps every width to maxRowWidth, each pass picks at least one
        // view, so recursion ends. It can go as deep as one level per view.
        if (remainingCount > 0) {
            View[] remainingViews = new View[remainingCount];
            int[] remainingWidths = new int[remainingCount];
            int index = 0;

            for (int i = 0; i < itemCount; i++) {
                if (!selectedFlags[i]) {
                    remainingViews[index] = views[i];
                    remainingWidths[index] = rowViewWidths[i];
                    index++;
                }
            }

            selectRowViews(remainingViews, remainingWidths);
        }
    }

    public final void notifyTagClick(View clickedView) {
        // The last clicked view is updated even when no listener is set. The position passed on
        // counts every child, BlankView gaps included.
        if (alwaysNotify || lastClickedView != clickedView) {
            lastClickedView = clickedView;
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(FlowLayout.this, clickedView,
                        clickedView.getTag(KEY_TAG_DATA), indexOfChildView(clickedView));
            }
        }
    }

    public final void distributeRows() {
        // Reorders the non-blank children into best-fit rows by width. It inserts no gaps itself,
        // and any BlankViews present are discarded.
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        int validChildCount = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof BlankView) {
                continue;
            }
            validChildCount++;
        }

        View[] validChildren = new View[validChildCount];
        int[] childWidths = new int[validChildCount];
        int index = 0;

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof BlankView) {
                continue;
            }

            validChildren[index] = child;
            LayoutParams lp = child.getLayoutParams();
            int measuredWidth = child.getMeasuredWidth();

            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) lp;
                childWidths[index] = measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin;
            } else {
                childWidths[index] = measuredWidth;
            }
            index++;
        }

        int[] nonExceedingWidths = new int[validChildCount];
        for (int i = 0; i < validChildCount; i++) {
            // A view wider than a row is treated as exactly row width, so it fills a row on its
            // own instead of never fitting.
            nonExceedingWidths[i] = childWidths[i] <= maxRowWidth ? childWidths[i] : maxRowWidth;
        }

        selectRowViews(validChildren, nonExceedingWidths);

        // selectRowViews only reads the views, so children are detached afterwards and re-added in
        // packed order. Clearing pendingViews readies it for the next call.
        removeAllViews();
        for (View v : pendingViews) {
            addView(v);
        }
        pendingViews.clear();
    }

    public int indexOfChildView(View child) {
        // Searches by identity and throws a RuntimeException when the view is not a current child.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) == child) {
                return i;
            }
        }
        throw new RuntimeException("Child not found!");
    }

    public final void keepFirstLines(int keepLineCount) {
        // Asking for more rows than the last layout produced is clamped. With counts 3, 2, 4 and
        // keepLineCount 2, the first 5 children stay and the rest are removed.
        keepLineCount = keepLineCount > lineViewCounts.size() ? lineViewCounts.size() : keepLineCount;
        int viewsToKeep = 0;
        for (int i = 0; i < keepLineCount; i++) {
            viewsToKeep += lineViewCounts.get(i);
        }

        List<View> viewsToRetain = new ArrayList<>();
        for (int i = 0; i < viewsToKeep; i++) {
            viewsToRetain.add(getChildAt(i));
        }

        removeAllViews();
        for (View view : viewsToRetain) {
            addView(view);
        }
    }

    public void replaceTags(List tags) {
        // Removes every child first, gaps and foreign views included. setTags on its own removes
        // only views inflated from tagLayoutId.
        removeAllViews();
        setTags(tags);
    }

    public void layoutRowsLater() {
        // The *Later methods post their work to the view's queue because the row methods need
        // measured widths and maxRowWidth, which only measure and layout fill in.
        post(() -> distributeAndJustify());
    }

    public void keepFirstLinesLater(int lineCount) {
        post(() -> keepFirstLines(lineCount));
    }

    public void distributeRowsLater() {
        post(new Runnable() {
            @Override
            public void run() {
                distributeRows();
            }
        });
    }

    public void justifyLinesLater() {
        post(() -> justifyLines());
    }

    public void selectExclusive(View view) {
        // Single-choice selection: nothing changes when the view is already selected. Otherwise
        // every selected child is cleared first.
        if (view.isSelected()) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.isSelected()) {
                child.setSelected(false);
            }
        }
        view.setSelected(true);
    }

    public final void distributeAndJustify() {
        // Packs rows first, then spreads leftover width. justifyLines rebuilds rows greedily from
        // the child order distributeRows leaves.
        distributeRows();
        justifyLines();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (tagsAttr != null) {
            tagsAttr = tagsAttr.trim();
            if (!TextUtils.isEmpty(tagsAttr)) {
                // Splits on commas without trimming each part, so "a, b" yields the tags "a" and "
                // b".
                setTags(Arrays.asList(tagsAttr.split(",")));
            }
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int leftPadding = getPaddingLeft();
        final int rightPadding = getPaddingRight();
        final int topPadding = getPaddingTop();

        int layoutWidth = r - l;
        // Refreshed on every layout, and read by justifyLines and distributeRows.
        maxRowWidth = layoutWidth - leftPadding - rightPadding;
        int horizontalPadding = leftPadding + rightPadding;
        int verticalPadding = topPadding;

        // Row counts are rebuilt from scratch on each pass.
        lineViewCounts.clear();
        int child_left = leftPadding;
        // Starting the running right edge at both paddings means the wrap test below keeps the
        // right padding clear.
        int child_right = horizontalPadding;
        int child_top = verticalPadding;
        int view_per_line = 0;
        int max_h_per_line = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            // The last child counts only its left margin, so its right margin does not by itself
            // force a wrap.
            int childHorizontalMargin = i == getChildCount() - 1 ? layoutParams.leftMargin : layoutParams.leftMargin + layoutParams.rightMargin;
            int childVerticalMargin = layoutParams.topMargin + layoutParams.bottomMargin;
            int childL = child_left + layoutParams.leftMargin;
            int childT = child_top + layoutParams.topMargin;
            int childR = child_left + layoutParams.leftMargin + childWidth;
            int childB = child_top + layoutParams.topMargin + childHeight;
            int childTotalWidth = childWidth + childHorizontalMargin;
            int childTotalHeight = childHeight + childVerticalMargin;

            // On wrap, the finished row's count is stored and the row moves down by its tallest
            // child, margins included, plus lineSpacing. A first child wider than the row wraps
            // too, which records an empty row with count 0.
            if (child_right + childTotalWidth > layoutWidth) {
                lineViewCounts.add(view_per_line);
                verticalPadding += lineSpacing + max_h_per_line;
                max_h_per_line = 0;
                child_right = horizontalPadding;
                child_left = leftPadding;
                child_top = verticalPadding;
                view_per_line = 0;
                childL = leftPadding + layoutParams.leftMargin;
                childT = child_top + layoutParams.topMargin;
                childR = leftPadding + layoutParams.leftMargin + childWidth;
                childB = child_top + layoutParams.topMargin + childHeight;
            }

            view_per_line++;
            child.layout(childL, childT, childR, childB);
            max_h_per_line = childTotalHeight > max_h_per_line ? childTotalHeight : max_h_per_line;
            child_right += childTotalWidth;
            child_left += childTotalWidth;
        }

        // The final row is recorded after the loop, so even with no children the list holds one
        // entry of 0.
        lineViewCounts.add(view_per_line);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int leftPadding = getPaddingLeft();
        final int rightPadding = getPaddingRight();
        final int topPadding = getPaddingTop();
        final int bottomPadding = getPaddingBottom();

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int horizontalPadding = leftPadding + rightPadding;
        int verticalPadding = topPadding;
        int currentWidth = horizontalPadding;
        int currentHeight = 0;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int itemHorizontalMargin = lp.leftMargin + lp.rightMargin;
            int itemVerticalMargin = lp.topMargin + lp.bottomMargin;

            if (lineCount > 0) {
                // Example: width 1000, padding 20 and 20, margins 10 and 10 and lineCount 4 give
                // (1000 - 40 - 80) / 4 = 220 px per child.
                lp.width = (widthSize - leftPadding - rightPadding - itemHorizontalMargin * lineCount) / lineCount;
            }

            // heightUsed is the current row's top offset, so children in lower rows are offered
            // less height. Padding is added by measureChildWithMargins itself.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, verticalPadding);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childTotalWidth = childWidth + (i == getChildCount() - 1 ? lp.leftMargin : itemHorizontalMargin);
            int childTotalHeight = childHeight + itemVerticalMargin;

            // Uses the same wrap test as onLayout: the width starts at both paddings and the last
            // child adds only its left margin.
            if (currentWidth + childTotalWidth > widthSize) {
                verticalPadding += lineSpacing + currentHeight;
                currentHeight = 0;
                currentWidth = horizontalPadding;
            }

            currentHeight = childTotalHeight > currentHeight ? childTotalHeight : currentHeight;
            currentWidth += childTotalWidth;
        }

        // Unless the height mode is EXACTLY, the height is top padding plus all rows and the
        // spacing between them plus bottom padding. The width is taken as given in every mode.
        int measuredHeight = heightMode != MeasureSpec.EXACTLY ? (verticalPadding + currentHeight + bottomPadding) : heightSize;
        setMeasuredDimension(widthSize, measuredHeight);
    }

    public void populateTags(List items, List selectedItems) {
        // Only views marked as inflated from tagLayoutId are removed, and other children stay.
        // Walking backwards keeps removals from shifting indexes still to be visited.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            Object tag = child.getTag(KEY_TAG_POSITION);
            if (tag instanceof Integer && (int) tag == tagLayoutId) {
                removeViewAt(i);
            }
        }

        if (items != null && items.size() > 0) {
            for (Object item : items) {
                // Inflating with this as parent but not attached makes the XML layout params
                // MarginLayoutParams, and addView attaches the view below.
                View view = LayoutInflater.from(getContext()).inflate(tagLayoutId, this, false);
                view.setTag(KEY_TAG_POSITION, tagLayoutId);

                boolean isTagItem = item instanceof TagItem;
                if (isTagItem) {
                    TagItem tagItem = (TagItem) item;
                    // A TagItem view ends up selected only when the item is both enabled and
                    // selected.
                    view.setSelected(tagItem.isEnable() && tagItem.isSelected());
                    view.setEnabled(tagItem.isEnable());
                }

                // With no text view id (-1), the inflated root itself must be a TextView. The text
                // is the String itself, a TagItem's show text, or toString for any other item.
                TextView textView = tagTextViewId == -1 ? (TextView) view : view.findViewById(tagTextViewId);
                String text = item instanceof String ? (String) item :
                        (isTagItem ? ((TagItem) item).getShowText() : item.toString());
                textView.setText(text);

                // Matching uses contains, so it depends on the items' equals. This selects the
                // view even if a TagItem is disabled.
                if (selectedItems != null && !selectedItems.isEmpty() && selectedItems.contains(item)) {
                    view.setSelected(true);
                    if (view instanceof CheckBox) {
                        ((CheckBox) view).setChecked(true);
                    }
                }

                view.setTag(KEY_TAG_DATA, item);
                // Every tag click goes through notifyTagClick, which applies the repeat-click
                // rule.
                view.setOnClickListener(view1 -> notifyTagClick(view1));
                addView(view);
            }
        }
    }

    public void refreshSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // BlankView spacers carry no TagItem and are skipped. Every other child must carry a
            // non-null TagItem under KEY_TAG_DATA. Otherwise the cast or the call below throws.
            if (child instanceof BlankView) {
                continue;
            }
            TagItem tagItem = (TagItem) child.getTag(KEY_TAG_DATA);
            child.setSelected(tagItem.isEnable() && tagItem.isSelected());
            child.setEnabled(tagItem.isEnable());
        }
    }

    public void setLineCount(int lineCount) {
        // These setters only store the value and do not request a layout, so it takes effect at
        // the next measure and layout.
        this.lineCount = lineCount;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public <T> void setTagClickListener(boolean alwaysNotify, OnTagClickListener<T> listener) {
        // setOnTagClickListener passes false here, so repeated clicks on the same view are then
        // ignored.
        onTagClickListener = listener;
        this.alwaysNotify = alwaysNotify;
    }

    public <T> void setOnTagClickListener(OnTagClickListener<T> listener) {
        setTagClickListener(false, listener);
    }

    public void setTags(List items) {
        populateTags(items, null);
    }

    public interface OnTagClickListener<T> {
        /**
         * item is the view's KEY_TAG_DATA value, and position is its child index, BlankView gaps
         * included.
         */
        void onTagClick(FlowLayout parent, View view, T item, int position);
    }

    /**
     * Content-less spacer that justifyLines inserts between views. The row methods drop it by
     * type, and refreshSelection skips it.
     */
    public static class BlankView extends View {
        public BlankView(Context context) {
            super(context);
        }
    }
}
