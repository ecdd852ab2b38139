/*
 * Gives a linear note item typed access to its image, a line view, and the note's name and size
 * text views. inflate creates the tree from the layout resource and hands the root to bind, which
 * checks the four children in the order img, line, note_name, note_size and stops at the first
 * absent one. The holder is built only after every lookup succeeds.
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

public final class EducationItemPlanNoteLinearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View line;

  @NonNull
  public final TextView noteName;

  @NonNull
  public final TextView noteSize;

  private EducationItemPlanNoteLinearBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img, @NonNull View line, @NonNull TextView noteName,
      @NonNull TextView noteSize) {
    this.rootView = rootView;
    this.img = img;
    this.line = line;
    this.noteName = noteName;
    this.noteSize = noteSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemPlanNoteLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemPlanNoteLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent only as the source of layout parameters; attaching
    // happens afterwards and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.education_item_plan_note_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemPlanNoteLinearBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any widget carrying this id satisfies the lookup and it
      // cannot fail with ClassCastException.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.note_name;
      TextView noteName = rootView.findViewById(id);
      if (noteName == null) {
        break missingId;
      }

      id = R.id.note_size;
      TextView noteSize = rootView.findViewById(id);
      if (noteSize == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all four lookups, so a root of another type fails
      // only once every child was found.
      return new EducationItemPlanNoteLinearBinding((ConstraintLayout) rootView, img, line,
          noteName, noteSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
        .concat(missingId));
  }
}
