/*
 * Binds the goods specs details screen: a RelativeLayout root with a title bar, a details list, a
 * select-all checkbox, a delete area and a save button. bind searches eight child views in order
 * and reports only the first one it cannot find. A complete binding keeps every view in a final
 * field. The constructor's parameter order differs from the field order, so positional calls must
 * follow the constructor.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.media.mall.AppResources;

public final class FragmentGoodsSpecsDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Same type as rootView; it is the child under rl_delete_specs, so mixing the two up at the
   * constructor compiles without error.
   */
  @NonNull
  public final RelativeLayout deleteSpecsLayout;

  @NonNull
  public final MaterialButton saveSpecsButton;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final RecyclerView specsDetailsRecyclerView;

  /**
   * Declared as View, so the lookup under view_status accepts any view type.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The save button comes first, then the checkbox, image, title layout, delete layout and list,
   * and the title text and status view come last, which differs from the field order above.
   */
  public FragmentGoodsSpecsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton saveSpecsButton, @NonNull CheckBox selectAllCheckBox,
      @NonNull ImageView backImage, @NonNull LinearLayout titleLayout,
      @NonNull RelativeLayout deleteSpecsLayout, @NonNull RecyclerView specsDetailsRecyclerView,
      @NonNull TextView titleText, @NonNull View statusView) {
    this.rootView = rootView;
    this.saveSpecsButton = saveSpecsButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
    this.deleteSpecsLayout = deleteSpecsLayout;
    this.specsDetailsRecyclerView = specsDetailsRecyclerView;
    this.titleText = titleText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsSpecsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps only its own layout attributes until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsSpecsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the addView below attaches only on request and needs parent to
    // be non-null then.
    View root = inflater.inflate(AppResources.Layout2.fragment_goods_specs_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsSpecsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and each sets id first so a break reports the earliest gap. For
      // example, if both btn_save_specs_details and tv_title are absent, only
      // btn_save_specs_details appears in the message.
      id = AppResources.Id.btn_save_specs_details;
      MaterialButton saveSpecsButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSpecsButton == null) {
        break missingId;
      }

      // cb_select_all_specs, iv_back, ll_title, rl_delete_specs, tv_title and view_status are ids
      // also looked up by the goods specs binding, so each layout must hold its own copy.
      id = AppResources.Id.cb_select_all_specs;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = AppResources.Id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = AppResources.Id.ll_title;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rl_delete_specs;
      RelativeLayout deleteSpecsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpecsLayout == null) {
        break missingId;
      }

      id = AppResources.Id.rv_goods_specs_details;
      RecyclerView specsDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specsDetailsRecyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last of the eight searches; passing it means every field of the binding will be non-null.
      id = AppResources.Id.view_status;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new FragmentGoodsSpecsDetailsBinding((RelativeLayout) rootView, saveSpecsButton,
          selectAllCheckBox, backImage, titleLayout, deleteSpecsLayout, specsDetailsRecyclerView,
          titleText, statusView);
    }
    // id is the resource that failed the lookup; getResourceName makes it readable for the thrown
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
