/*
 * Binds the idiom review screen's layout to four typed fields: a back image, a rounded container,
 * an image and a RecyclerView. As with the other bindings, inflate either inflates the layout and
 * passes the root to bind, or the caller passes an existing root to bind directly. bind checks the
 * ids in order and fails on the first one it cannot find, naming it in the exception.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityIdiomLearnReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundConstraintLayout containerLayout;

  @NonNull
  public final ImageView learnedImage;

  /**
   * Found under R.id.learnedRv. The binding only exposes it, so the caller must set its adapter
   * and layout manager.
   */
  @NonNull
  public final RecyclerView learnedRecycler;

  private EducationActivityIdiomLearnReviewBinding(@NonNull ConstraintLayout rootView,
                                                   @NonNull ImageView backImage,
                                                   @NonNull RoundConstraintLayout containerLayout,
                                                   @NonNull ImageView learnedImage,
                                                   @NonNull RecyclerView learnedRecycler) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.containerLayout = containerLayout;
    this.learnedImage = learnedImage;
    this.learnedRecycler = learnedRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityIdiomLearnReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityIdiomLearnReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params. When attachToParent
    // is true, the root is added manually, and parent must then be non-null.
    View root = inflater.inflate(R.layout.education_activity_idiom_learn_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityIdiomLearnReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.back;
      // R.id.back is also looked up by the note screen's binding. Each bind searches only the tree
      // under its own rootView, so the shared id name does not clash.
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.container;
      RoundConstraintLayout containerLayout = (RoundConstraintLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.ivLearned;
      ImageView learnedImage = (ImageView) rootView.findViewById(id);
      if (learnedImage == null) {
        break missingId;
      }

      id = R.id.learnedRv;
      RecyclerView learnedRecycler = (RecyclerView) rootView.findViewById(id);
      if (learnedRecycler == null) {
        break missingId;
      }

      // The cast of rootView happens here, after all four children are found, so a root that is
      // not a ConstraintLayout fails only at this point.
      return new EducationActivityIdiomLearnReviewBinding((ConstraintLayout) rootView, backImage,
          containerLayout, learnedImage, learnedRecycler);
    }
    // id holds whichever of back, container, ivLearned or learnedRv failed first. The thrown
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decode("").concat(missingId));
  }
}
