/*
 * Binds the education_item_error_notebooks layout: a RoundConstraintLayout root with four image
 * views, one of them a RoundImageView, and four text views. The inflate overloads build the tree
 * and pass its root to bind, which looks up eight ids in a fixed order and returns a binding only
 * if all of them are present. The field names do not match the ids, so the mapping is kept only in
 * bind. A missing id ends in a NullPointerException that names it.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemErrorNotebooksBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView deleteIcon;

  /**
   * The only RoundImageView child. bind reads it from R.id.ivError, so the view under that id in
   * the layout must be of this type or the assignment throws ClassCastException.
   */
  @NonNull
  public final RoundImageView errorImage;

  @NonNull
  public final ImageView wayIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView recordWayText;

  @NonNull
  public final TextView remarkText;

  /**
   * Private so that instances come only from bind, with each argument already checked non-null.
   */
  private EducationItemErrorNotebooksBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView dateIcon, @NonNull ImageView deleteIcon,
      @NonNull RoundImageView errorImage, @NonNull ImageView wayIcon, @NonNull TextView dateText,
      @NonNull TextView deleteText, @NonNull TextView recordWayText,
      @NonNull TextView remarkText) {
    this.rootView = rootView;
    this.dateIcon = dateIcon;
    this.deleteIcon = deleteIcon;
    this.errorImage = errorImage;
    this.wayIcon = wayIcon;
    this.dateText = dateText;
    this.deleteText = deleteText;
    this.recordWayText = recordWayText;
    this.remarkText = remarkText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemErrorNotebooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemErrorNotebooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent shapes the root's layout params, while false leaves attachment to addView
    // below. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.education_item_error_notebooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemErrorNotebooksBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      // Each id maps to a differently named field, such as ivDate to dateIcon and tvRecordWay to
      // recordWayText. Changing an id in the layout means changing the matching line here.
      id = R.id.ivDate;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivError;
      RoundImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.ivWay;
      ImageView wayIcon = rootView.findViewById(id);
      if (wayIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvRecordWay;
      TextView recordWayText = rootView.findViewById(id);
      if (recordWayText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // The cast to RoundConstraintLayout happens after all eight lookups succeed, so a wrong root
      // type throws ClassCastException instead of the missing-id exception.
      return new EducationItemErrorNotebooksBinding((RoundConstraintLayout) rootView, dateIcon,
          deleteIcon, errorImage, wayIcon, dateText, deleteText, recordWayText, remarkText);
    }
    // id is the one whose lookup returned null. getResourceName turns it into a package:type/entry
    // name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
        .concat(missingId));
  }
}
