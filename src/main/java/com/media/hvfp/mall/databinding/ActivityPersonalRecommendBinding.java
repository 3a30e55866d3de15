/*
 * Binds the activity_personal_recommend layout's person row, recommendation switch and theme text
 * to typed final fields. inflate builds the layout and passes its root to bind. bind resolves the
 * three ids in order and throws, naming the first missing one, instead of returning a partial
 * binding.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;
import com.media.hvfp.mall.widget.button.SwitchButton;

public final class ActivityPersonalRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout personLayout;

  @NonNull
  public final SwitchButton recommendSwitch;

  @NonNull
  public final TextView themeText;

  public ActivityPersonalRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout personLayout, @NonNull SwitchButton recommendSwitch,
      @NonNull TextView themeText) {
    this.rootView = rootView;
    this.personLayout = personLayout;
    this.recommendSwitch = recommendSwitch;
    this.themeText = themeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, and passing parent still
    // supplies layout params. When attaching, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_personal_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If rll_person is present but swb_person_rec is not, id holds swb_person_rec at the break
      // and the exception names it.
      id = R.id.rll_person;
      RelativeLayout personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.swb_person_rec;
      SwitchButton recommendSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recommendSwitch == null) {
        break missingId;
      }

      id = R.id.tv_select_theme;
      TextView themeText = ViewBindings.findChildViewById(rootView, id);
      if (themeText == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new ActivityPersonalRecommendBinding((LinearLayout) rootView, personLayout,
          recommendSwitch, themeText);
    }
    // Looks up the readable resource name of the failed id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
