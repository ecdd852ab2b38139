/*
 * Collects the seven required views of the education_dialog_note_book_detailed layout into a
 * single holder so callers reach them as fields. inflate produces the layout and delegates to
 * bind, which validates each child by id in a fixed order and constructs the object only when all
 * are present. A missing or wrongly typed view ends binding with an exception, so a returned
 * instance never has a null field.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationDialogNoteBookDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundTextView copy;

  @NonNull
  public final RoundTextView del;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView size;

  private EducationDialogNoteBookDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView container, @NonNull RoundTextView copy,
      @NonNull RoundTextView del, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull TextView size) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.copy = copy;
    this.del = del;
    this.img1 = img1;
    this.img2 = img2;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogNoteBookDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogNoteBookDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the call yields its own root for bind. The parent, when
    // given, only provides layout params until the explicit addView, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.education_dialog_note_book_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogNoteBookDetailedBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the exception below, naming its id.
    int id;
    missingId: {
      // back is an ImageView in this layout, whereas another dialog binds an id of the same name
      // as a RoundTextView. The id is shared, so the expected class depends on which layout is
      // being bound.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.copy;
      RoundTextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.del;
      RoundTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // A ClassCastException results here if the inflated root is not a ConstraintLayout.
      return new EducationDialogNoteBookDetailedBinding((ConstraintLayout) rootView, back,
          container, copy, del, img1, img2, size);
    }
    // The name reported is that of the first id in lookup order whose view was not found. For
    // example, if img1 exists but img2 does not, the message names R.id.img2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
