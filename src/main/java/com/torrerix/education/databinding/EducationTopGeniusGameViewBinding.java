/*
 * Wraps the education_top_genius_game_view layout, binding its six child views (a RoundTextView, a
 * LinearLayout, three ImageViews and a TextView) to public final fields. inflate inflates the
 * layout without attaching, optionally adds it to the parent, then delegates to bind. bind looks
 * up each child in a fixed order, casts the root to ConstraintLayout and constructs the binding. A
 * missing child makes bind throw a NullPointerException built from that child's resource name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationTopGeniusGameViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView topGeniusGameCount;

  @NonNull
  public final ImageView topGeniusGameIn10;

  @NonNull
  public final ImageView topGeniusGameRemember;

  @NonNull
  public final TextView topGeniusGameTitle;

  private EducationTopGeniusGameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull LinearLayout linearLayout,
      @NonNull ImageView topGeniusGameCount, @NonNull ImageView topGeniusGameIn10,
      @NonNull ImageView topGeniusGameRemember, @NonNull TextView topGeniusGameTitle) {
    this.rootView = rootView;
    this.container = container;
    this.linearLayout = linearLayout;
    this.topGeniusGameCount = topGeniusGameCount;
    this.topGeniusGameIn10 = topGeniusGameIn10;
    this.topGeniusGameRemember = topGeniusGameRemember;
    this.topGeniusGameTitle = topGeniusGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationTopGeniusGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root: no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationTopGeniusGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout parameters here. Attachment happens afterward
    // through addView, so the view joins the parent at most once.
    View root = inflater.inflate(R.layout.education_top_genius_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationTopGeniusGameViewBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The field is named linearLayout, but the view is found by R.id.linearLayout27. Renaming
      // the layout ID changes this lookup.
      id = R.id.linearLayout27;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.top_genius_game_count;
      ImageView topGeniusGameCount = rootView.findViewById(id);
      if (topGeniusGameCount == null) {
        break missingId;
      }

      id = R.id.top_genius_game_in10;
      ImageView topGeniusGameIn10 = rootView.findViewById(id);
      if (topGeniusGameIn10 == null) {
        break missingId;
      }

      id = R.id.top_genius_game_remember;
      ImageView topGeniusGameRemember = rootView.findViewById(id);
      if (topGeniusGameRemember == null) {
        break missingId;
      }

      id = R.id.top_genius_game_title;
      TextView topGeniusGameTitle = rootView.findViewById(id);
      if (topGeniusGameTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new EducationTopGeniusGameViewBinding((ConstraintLayout) rootView, container,
          linearLayout, topGeniusGameCount, topGeniusGameIn10, topGeniusGameRemember,
          topGeniusGameTitle);
    }
    // id names the first lookup that returned null. For example, if only top_genius_game_in10 is
    // absent, the three earlier checks pass and that resource's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
