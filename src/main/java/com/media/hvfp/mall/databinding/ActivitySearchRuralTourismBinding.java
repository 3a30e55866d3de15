/*
 * Binds the rural tourism search layout, which uses three RecyclerViews for hot searches, history
 * and results, plus complete and delete text views. Callers reach it through the inflate overloads
 * or by passing an existing root to bind. bind resolves fifteen descendants in a fixed order and
 * throws naming the first that is absent. If all are present, it passes them with the root to the
 * constructor, which holds them in final fields.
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

/**
 * activity_search_rural_tourism.xml
 */
public final class ActivitySearchRuralTourismBinding implements ViewBinding {

    /**
     * Not found by id; it is the view given to bind, cast to LinearLayout, and getRoot returns it.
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
     * Bound from rv_hot_search. Like the other two lists, it arrives here with no adapter or
     * layout manager, which the caller must supply.
     */
    @NonNull
    public final RecyclerView hotSearchRecycler;
    @NonNull
    public final RecyclerView historyRecycler;
    @NonNull
    public final RecyclerView resultRecycler;
    /**
     * Bound from tv_complete, and deleteText from tv_delete. Nothing in this class ties them to
     * the history list or to each other; any such behaviour lives in the caller's listeners.
     */
    @NonNull
    public final TextView completeText;
    @NonNull
    public final TextView deleteText;
    /**
     * Declared as an ImageView although its id starts with tv_, so the lookup in bind casts to
     * ImageView and breaks if the layout uses another widget class.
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
     * Assigns each view without validation. Non-null values and membership in one tree are ensured
     * only when the binding comes from bind.
     */
    public ActivitySearchRuralTourismBinding(@NonNull LinearLayout rootLayout,
        @NonNull EditText searchEditText, @NonNull ImageView backButton,
        @NonNull RelativeLayout searchLayout, @NonNull RelativeLayout historyRecordLayout,
        @NonNull RelativeLayout hotSearchLayout, @NonNull RecyclerView hotSearchRecycler,
        @NonNull RecyclerView historyRecycler, @NonNull RecyclerView resultRecycler,
        @NonNull TextView completeText, @NonNull TextView deleteText,
        @NonNull ImageView deleteTagButton, @NonNull TextView historyTipText,
        @NonNull TextView hotRefreshText, @NonNull TextView hotSearchTipText,
        @NonNull TextView searchText) {
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.backButton = backButton;
        this.searchLayout = searchLayout;
        this.historyRecordLayout = historyRecordLayout;
        this.hotSearchLayout = hotSearchLayout;
        this.hotSearchRecycler = hotSearchRecycler;
        this.historyRecycler = historyRecycler;
        this.resultRecycler = resultRecycler;
        this.completeText = completeText;
        this.deleteText = deleteText;
        this.deleteTagButton = deleteTagButton;
        this.historyTipText = historyTipText;
        this.hotRefreshText = hotRefreshText;
        this.hotSearchTipText = hotSearchTipText;
        this.searchText = searchText;
    }

    /**
     * Narrows the return type to LinearLayout, which the interface allows through covariance.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * No parent is involved, so the root gets no parent layout params and is not attached
     * anywhere.
     */
    @NonNull
    public static ActivitySearchRuralTourismBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with the parent but false gives the root layout params from that parent while
     * still returning the root itself. Attachment is then done by addView, which needs a non-null
     * parent whenever attachToParent is true.
     */
    @NonNull
    public static ActivitySearchRuralTourismBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(AppResources.Layout2.activity_search_rural_tourism, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every route through inflate goes on to bind, so a missing required view is reported from
        // here.
        return bind(root);
    }

    @NonNull
    public static ActivitySearchRuralTourismBinding bind(@NonNull View rootView) {
        // Lives outside the labelled block so the id that failed is still readable after the
        // break.
        int id;
        // Each lookup records its id first and breaks out on null, so the reported view is the
        // first missing one in this order. If rv_search_history and tv_complete were both absent,
        // the message would name rv_search_history and tv_complete would never be checked.
        missingId: {
            id = AppResources.Id.edittext_search;
            // A search of rootView's descendants that yields null when nothing has the id; a found
            // view is cast to the declared type.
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

            id = AppResources.Id.rv_hot_search;
            RecyclerView hotSearchRecycler = ViewBindings.findChildViewById(rootView, id);
            if (hotSearchRecycler == null) {
                break missingId;
            }

            id = AppResources.Id.rv_search_history;
            RecyclerView historyRecycler = ViewBindings.findChildViewById(rootView, id);
            if (historyRecycler == null) {
                break missingId;
            }

            id = AppResources.Id.rv_search_result;
            RecyclerView resultRecycler = ViewBindings.findChildViewById(rootView, id);
            if (resultRecycler == null) {
                break missingId;
            }

            id = AppResources.Id.tv_complete;
            TextView completeText = ViewBindings.findChildViewById(rootView, id);
            if (completeText == null) {
                break missingId;
            }

            id = AppResources.Id.tv_delete;
            TextView deleteText = ViewBindings.findChildViewById(rootView, id);
            if (deleteText == null) {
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

            // Reached only after all fifteen lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException at this cast.
            return new ActivitySearchRuralTourismBinding((LinearLayout) rootView, searchEditText,
                backButton, searchLayout, historyRecordLayout, hotSearchLayout, hotSearchRecycler,
                historyRecycler, resultRecycler, completeText, deleteText, deleteTagButton,
                historyTipText, hotRefreshText, hotSearchTipText, searchText);
        }
        // Only a break leads here. The numeric id is converted to its resource name so the message
        // identifies the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means no half-filled binding ever leaves bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
