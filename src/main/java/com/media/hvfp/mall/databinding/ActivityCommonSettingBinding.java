/*
 * Binds the activity_common_setting layout, with a LinearLayoutCompat root, to two RelativeLayout
 * rows and five text views. Both inflate methods inflate the layout and funnel the root into bind,
 * and bind can also take a root inflated elsewhere. bind looks up the seven required ids in a
 * fixed order. At the first one absent it throws a NullPointerException carrying that id's
 * resource name. A returned binding therefore never holds a null view.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class ActivityCommonSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final RelativeLayout rllClearCache;

  @NonNull
  public final RelativeLayout rllSelectTheme;

  @NonNull
  public final TextView tvCacheText;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSelectTheme;

  @NonNull
  public final TextView tvSelectThemeText;

  /**
   * Assigns the views without any lookup or null check. Only bind confirms that they all exist
   * under one root.
   */
  public ActivityCommonSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout rllClearCache, @NonNull RelativeLayout rllSelectTheme,
      @NonNull TextView tvCacheText, @NonNull TextView tvClearCache, @NonNull TextView tvRecommend,
      @NonNull TextView tvSelectTheme, @NonNull TextView tvSelectThemeText) {
    this.rootView = rootView;
    this.rllClearCache = rllClearCache;
    this.rllSelectTheme = rllSelectTheme;
    this.tvCacheText = tvCacheText;
    this.tvClearCache = tvClearCache;
    this.tvRecommend = tvRecommend;
    this.tvSelectTheme = tvSelectTheme;
    this.tvSelectThemeText = tvSelectThemeText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is created without layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only when attachToParent is true. A
    // true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_common_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonSettingBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so when the block is left by a break it
    // identifies the first missing view.
    int id;
    // Every break skips the return and lands on the error path below. Only a run with all seven
    // lookups succeeding reaches the constructor.
    missingId: {
      id = R.id.rll_clear_cache;
      RelativeLayout rllClearCache = ViewBindings.findChildViewById(rootView, id);
      if (rllClearCache == null) {
        break missingId;
      }

      id = R.id.rll_select_theme;
      RelativeLayout rllSelectTheme = ViewBindings.findChildViewById(rootView, id);
      if (rllSelectTheme == null) {
        break missingId;
      }

      id = R.id.tv_cache_text;
      TextView tvCacheText = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheText == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // For example, if tv_select_theme is absent, the five lookups before it succeed and id is
      // R.id.tv_select_theme at the break. tv_select_theme_text is then never searched.
      id = R.id.tv_select_theme;
      TextView tvSelectTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTheme == null) {
        break missingId;
      }

      id = R.id.tv_select_theme_text;
      TextView tvSelectThemeText = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectThemeText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. A root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityCommonSettingBinding((LinearLayoutCompat) rootView, rllClearCache,
          rllSelectTheme, tvCacheText, tvClearCache, tvRecommend, tvSelectTheme, tvSelectThemeText);
    }
    // Reached only after a break. It resolves the id to its resource name so the exception message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
