/*
 * Gives typed access to the goods search layout, in which results are shown in one RecyclerView
 * beside the tag areas for history and hot searches. Either inflate overload inflates the layout
 * resource and passes the root to bind. bind looks up thirteen descendants in a set order and
 * throws at the first absent one. Once all of them are found, it builds the binding, whose
 * fourteen final fields then stay fixed for the binding's lifetime.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.tag.TagFlowLayout;

/**
 * activity_search_goods.xml
 */
public final class ActivitySearchGoodsBinding implements ViewBinding {

    /**
     * The root passed to bind, cast rather than looked up, and the value getRoot returns.
     */
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout searchLayout;
    @NonNull
    public final RelativeLayout historyRecordLayout;
    @NonNull
    public final RelativeLayout hotSearchLayout;
    /**
     * Found under rv_search_result. This binding only exposes the RecyclerView; its adapter and
     * layout manager must be set elsewhere before it shows anything.
     */
    @NonNull
    public final RecyclerView resultRecyclerView;
    @NonNull
    public final TagFlowLayout hotTagLayout;
    @NonNull
    public final TagFlowLayout historyTagLayout;
    /**
     * An ImageView despite its tv_ id prefix. The field type must match the widget in the layout,
     * or the cast inside bind fails.
     */
    @NonNull
    public final ImageView deleteTagButton;
    @NonNull
    public final TextView historyTipText;
    @NonNull
    public final TextView hotRefreshText;
    @NonNull
    public final TextView hotSearchTipText;
    @NonNull
    public final TextView searchText;

    /**
     * Performs no checks of its own; bind is the path that guarantees every argument is a non-null
     * view from the same tree.
     */
    public ActivitySearchGoodsBinding(@NonNull LinearLayout rootLayout,
        @NonNull EditText searchEditText, @NonNull ImageView backButton,
        @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout historyRecordLayout,
        @NonNull RelativeLayout hotSearchLayout, @NonNull RecyclerView resultRecyclerView,
        @NonNull TagFlowLayout hotTagLayout, @NonNull TagFlowLayout historyTagLayout,
        @NonNull ImageView deleteTagButton, @NonNull TextView historyTipText,
        @NonNull TextView hotRefreshText, @NonNull TextView hotSearchTipText,
        @NonNull TextView searchText) {
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.backButton = backButton;
        this.searchLayout = searchLayout;
        this.historyRecordLayout = historyRecordLayout;
        this.hotSearchLayout = hotSearchLayout;
        this.resultRecyclerView = resultRecyclerView;
        this.hotTagLayout = hotTagLayout;
        this.historyTagLayout = historyTagLayout;
        this.deleteTagButton = deleteTagButton;
        this.historyTipText = historyTipText;
        this.hotRefreshText = hotRefreshText;
        this.hotSearchTipText = hotSearchTipText;
        this.searchText = searchText;
    }

    /**
     * Covariant override of the ViewBinding method, so callers get a LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and leaves the root detached, for a caller that sets it as the
     * screen content itself.
     */
    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lets the inflater give the root suitable layout params. Passing false keeps the
     * returned view as the layout root rather than the parent, and the explicit addView attaches
     * it. A true attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static ActivitySearchGoodsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.activity_search_goods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Both branches end in bind, so a missing view surfaces from inflate as the exception
        // thrown there.
        return bind(root);
    }

    @NonNull
    public static ActivitySearchGoodsBinding bind(@NonNull View rootView) {
        // Kept outside the block so the value of the failing lookup survives the break and reaches
        // the error message.
        int id;
        // Lookups run in a fixed order, and the first null one breaks out with id still set to it.
        // If rv_search_result and tv_search were both missing, only rv_search_result would be
        // reported.
        missingId: {
            id = AppResources.Id.edittext_search;
            // Searches the descendants of rootView; it yields null when no view carries the id,
            // and otherwise a view cast to EditText.
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = AppResources.Id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = AppResources.Id.ll_search;
            RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = AppResources.Id.rl_history_record;
            RelativeLayout historyRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyRecordLayout == null) {
                break missingId;
            }

            id = AppResources.Id.rl_hot_search;
            RelativeLayout hotSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotSearchLayout == null) {
                break missingId;
            }

            id = AppResources.Id.rv_search_result;
            RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (resultRecyclerView == null) {
                break missingId;
            }

            id = AppResources.Id.tg_hot_search;
            TagFlowLayout hotTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (hotTagLayout == null) {
                break missingId;
            }

            id = AppResources.Id.tg_search_history;
            TagFlowLayout historyTagLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyTagLayout == null) {
                break missingId;
            }

            id = AppResources.Id.tv_delete_tag;
            ImageView deleteTagButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteTagButton == null) {
                break missingId;
            }

            id = AppResources.Id.tv_history_text_tip;
            TextView historyTipText = ViewBindings.findChildViewById(rootView, id);
            if (historyTipText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_hot_refresh_tag;
            TextView hotRefreshText = ViewBindings.findChildViewById(rootView, id);
            if (hotRefreshText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_hot_search_text_tip;
            TextView hotSearchTipText = ViewBindings.findChildViewById(rootView, id);
            if (hotSearchTipText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_search;
            TextView searchText = ViewBindings.findChildViewById(rootView, id);
            if (searchText == null) {
                break missingId;
            }

            // Runs only when all thirteen views were found. The cast throws ClassCastException if
            // the layout's root is not a LinearLayout.
            return new ActivitySearchGoodsBinding((LinearLayout) rootView, searchEditText, backButton,
                searchLayout, historyRecordLayout, hotSearchLayout, resultRecyclerView, hotTagLayout,
                historyTagLayout, deleteTagButton, historyTipText, hotRefreshText, hotSearchTipText,
                searchText);
        }
        // The resource name in package:type/name form makes the failure point at a specific view
        // in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing fast keeps the non-null annotations on every field true for any binding that is
        // returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
