/*
 * Gives typed access to ten child views of mixed types in the education_view_knowledge_parkour
 * layout, under a ConstraintLayout root. An instance is created either through inflate, which
 * builds the tree from the layout resource and passes its root on, or directly through bind on an
 * existing tree. bind resolves each child by id before the private constructor runs, so every
 * public field is non-null once an instance exists. A missing id instead throws a
 * NullPointerException carrying that id's resource name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewKnowledgeParkourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backNav;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bg2;

  @NonNull
  public final ImageView ice1;

  @NonNull
  public final ImageView player;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final CardView tick;

  @NonNull
  public final RelativeLayout tickBox;

  @NonNull
  public final TextView tickText;

  @NonNull
  public final CardView tipsBox;

  /**
   * Private, so the only way to obtain a binding is through bind, which has already checked every
   * argument for null.
   */
  private EducationViewKnowledgeParkourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backNav, @NonNull ImageView bg, @NonNull ImageView bg2,
      @NonNull ImageView ice1, @NonNull ImageView player, @NonNull TextView textView36,
      @NonNull CardView tick, @NonNull RelativeLayout tickBox, @NonNull TextView tickText,
      @NonNull CardView tipsBox) {
    this.rootView = rootView;
    this.backNav = backNav;
    this.bg = bg;
    this.bg2 = bg2;
    this.ice1 = ice1;
    this.player = player;
    this.textView36 = textView36;
    this.tick = tick;
    this.tickBox = tickBox;
    this.tickText = tickText;
    this.tipsBox = tipsBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewKnowledgeParkourBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is detached and its root has no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewKnowledgeParkourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The view given to bind is therefore always the layout
    // root, and addView attaches it only when the caller asks.
    View root = inflater.inflate(R.layout.education_view_knowledge_parkour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewKnowledgeParkourBinding bind(@NonNull View rootView) {
    // Works on any view tree whose root holds these ids, not only one produced by inflate.
    // findViewById searches the whole subtree, so a child nested deeper still binds.
    int id;
    missingId: {
      id = R.id.backNav;
      ImageView backNav = rootView.findViewById(id);
      if (backNav == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg2;
      ImageView bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.ice1;
      ImageView ice1 = rootView.findViewById(id);
      if (ice1 == null) {
        break missingId;
      }

      id = R.id.player;
      ImageView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.tick;
      // Assigning to a CardView local casts the found view. If the id exists on a different view
      // type, this throws ClassCastException instead of breaking to the missing-id path.
      CardView tick = rootView.findViewById(id);
      if (tick == null) {
        break missingId;
      }

      id = R.id.tickBox;
      RelativeLayout tickBox = rootView.findViewById(id);
      if (tickBox == null) {
        break missingId;
      }

      id = R.id.tickText;
      TextView tickText = rootView.findViewById(id);
      if (tickText == null) {
        break missingId;
      }

      id = R.id.tipsBox;
      CardView tipsBox = rootView.findViewById(id);
      if (tipsBox == null) {
        break missingId;
      }

      return new EducationViewKnowledgeParkourBinding((ConstraintLayout) rootView, backNav, bg, bg2,
          ice1, player, textView36, tick, tickBox, tickText, tipsBox);
    }
    // id still holds the id of the failed lookup, because nothing after the break changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
