/*
 * Binds the poem item layout, exposing a background image, a done tip image, the root itself as
 * poemRoot, and the author and name text views. inflate builds the tree and hands the root to
 * bind, which looks up ivBg, ivDoneTip, tvPoemAuthor and tvPoemName in that order and throws at
 * the first missing one. The layout ids differ from the public field names, so the constructor
 * maps each looked-up view to its field.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemPoemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView doneTip;

  @NonNull
  public final ConstraintLayout poemRoot;

  @NonNull
  public final TextView poemAuthor;

  @NonNull
  public final TextView poemName;

  private EducationItemPoemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivDoneTip, @NonNull ConstraintLayout poemsRoot,
      @NonNull TextView tvPoemAuthor, @NonNull TextView tvPoemName) {
    this.rootView = rootView;
    this.background = ivBg;
    this.doneTip = ivDoneTip;
    this.poemRoot = poemsRoot;
    this.poemAuthor = tvPoemAuthor;
    this.poemName = tvPoemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_item_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemPoemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDoneTip;
      ImageView ivDoneTip = rootView.findViewById(id);
      if (ivDoneTip == null) {
        break missingId;
      }

      // poemRoot is the root cast, not a lookup, so it sets no id and never takes the missing-view
      // path; with both images found, a root of another type fails here with ClassCastException.
      ConstraintLayout poemRoot = (ConstraintLayout) rootView;

      id = R.id.tvPoemAuthor;
      TextView tvPoemAuthor = rootView.findViewById(id);
      if (tvPoemAuthor == null) {
        break missingId;
      }

      id = R.id.tvPoemName;
      TextView tvPoemName = rootView.findViewById(id);
      if (tvPoemName == null) {
        break missingId;
      }

      // The root is passed twice, so getRoot and poemRoot return the same view.
      return new EducationItemPoemBinding((ConstraintLayout) rootView, ivBg, ivDoneTip, poemRoot,
          tvPoemAuthor, tvPoemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
        .concat(missingId));
  }
}
