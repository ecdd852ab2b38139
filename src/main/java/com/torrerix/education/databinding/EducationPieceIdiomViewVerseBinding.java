/*
 * Gives typed access to the image and text view of the education_piece_idiom_view_verse layout
 * under a ConstraintLayout root. EducationPieceIdiomViewBinding calls bind on each of its four
 * verse views.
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

public final class EducationPieceIdiomViewVerseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private EducationPieceIdiomViewVerseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pieceVerImg, @NonNull TextView pieceVerText) {
    this.root = rootView;
    this.image = pieceVerImg;
    this.text = pieceVerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationPieceIdiomViewVerseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationPieceIdiomViewVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView attaches instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.education_piece_idiom_view_verse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationPieceIdiomViewVerseBinding bind(@NonNull View rootView) {
    // piece_ver_img is checked before piece_ver_text, so if both are missing the message names
    // piece_ver_img.
    int id;
    missingId: {
      id = R.id.piece_ver_img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.piece_ver_text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Because of the root cast, only a ConstraintLayout root can be bound; any other type throws
      // ClassCastException.
      return new EducationPieceIdiomViewVerseBinding((ConstraintLayout) rootView, image, text);
    }
    // The message ends with the resource name of the absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("")
            .concat(missingId));
  }
}
