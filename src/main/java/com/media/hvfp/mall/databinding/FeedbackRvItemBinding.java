/*
 * Binds feedback_rv_item, a LinearLayout root with one ShapeableImageView as the only view it
 * looks up. inflate builds the tree, and bind finds the image by id below the root, returning a
 * binding on success and otherwise throwing with the id's resource name.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class FeedbackRvItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView questionImage;

    public FeedbackRvItemBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView questionImage) {
        this.rootView = rootView;
        this.questionImage = questionImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackRvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies LayoutParams; attachToParent true with a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(AppResources.Layout2.feedback_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackRvItemBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the missing view's id.
        int id;
            missingId:
        {
            // With a single lookup the test is inverted: success returns at once, and a null
            // result falls through to the break.
            id = AppResources.Id.siv_question_image;
            ShapeableImageView questionImage = ViewBindings.findChildViewById(rootView, id);
            if (questionImage != null) {
                // A root that is not a LinearLayout throws ClassCastException here, even though
                // the image was found.
                return new FeedbackRvItemBinding((LinearLayout) rootView, questionImage);
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
