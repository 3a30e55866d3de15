/*
 * Binds the goods specs screen: a FrameLayout root with a title bar, a specs list, add and delete
 * buttons, a select-all checkbox and a container. bind looks up all ten child views in a fixed
 * order and stops at the first one missing, so only that id is reported even if several are
 * absent. The constructor takes the views in a different order from the field declarations.
 * Passing them positionally must follow the constructor's parameter order, not the field order.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

public final class FragmentGoodsSpecsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * addSpecsButton and deleteSpecsButton share the type MaterialButton, so swapping them at the
   * constructor call still compiles.
   */
  @NonNull
  public final MaterialButton addSpecsButton;

  /**
   * Its type is the same as rootView's, but it is the child found under fl_container, not the root
   * itself.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialButton deleteSpecsButton;

  @NonNull
  public final RelativeLayout deleteSpecsLayout;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final RecyclerView specsRecyclerView;

  /**
   * Typed as plain View, so any view type under view_status is accepted without a cast.
   */
  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order differs from field order: both buttons come first, then the checkbox, the
   * container, the image and the layouts, and the TextView and status view come last.
   */
  public FragmentGoodsSpecsBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton addSpecsButton, @NonNull MaterialButton deleteSpecsButton,
      @NonNull CheckBox selectAllCheckBox, @NonNull FrameLayout container,
      @NonNull ImageView backImage, @NonNull LinearLayout titleLayout,
      @NonNull RelativeLayout deleteSpecsLayout, @NonNull RecyclerView specsRecyclerView,
      @NonNull TextView titleText, @NonNull View statusView) {
    this.rootView = rootView;
    this.addSpecsButton = addSpecsButton;
    this.deleteSpecsButton = deleteSpecsButton;
    this.selectAllCheckBox = selectAllCheckBox;
    this.container = container;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
    this.deleteSpecsLayout = deleteSpecsLayout;
    this.specsRecyclerView = specsRecyclerView;
    this.titleText = titleText;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodsSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent layout params still apply. attachToParent true requires
    // a non-null parent for addView below.
    View root = inflater.inflate(AppResources.Layout2.fragment_goods_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodsSpecsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and id is set before each search so a break leaves it pointing
      // at the first absent view. For example, if both buttons are missing, the error names
      // btn_add_specs.
      id = AppResources.Id.btn_add_specs;
      MaterialButton addSpecsButton = ViewBindings.findChildViewById(rootView, id);
      if (addSpecsButton == null) {
        break missingId;
      }

      id = AppResources.Id.btn_delete_specs;
      MaterialButton deleteSpecsButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpecsButton == null) {
        break missingId;
      }

      id = AppResources.Id.cb_select_all_specs;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      // Searched below rootView, so fl_container must be a child view even though the root is also
      // a FrameLayout.
      id = AppResources.Id.fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = AppResources.Id.rv_goods_specs;
      RecyclerView specsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (specsRecyclerView == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Last lookup: the binding is built only if all ten searches found a view.
      id = AppResources.Id.view_status;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new FragmentGoodsSpecsBinding((FrameLayout) rootView, addSpecsButton, deleteSpecsButton,
          selectAllCheckBox, container, backImage, titleLayout, deleteSpecsLayout,
          specsRecyclerView, titleText, statusView);
    }
    // Turns the id left by the failed lookup into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
