/*
 * Binds the views of the education_activity_emotion_end layout to fields under a ConstraintLayout
 * root: a back image, a RoundTextView container, an image, two plain View lines and two TextViews.
 * Both inflate methods lead into bind, which checks each id in turn and throws with the resource
 * name of the first one that is absent. Some field names differ from the ids they are filled from,
 * so when renaming layout ids, match them against the R.id references in bind rather than the
 * field names.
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

public final class EducationActivityEmotionEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from R.id.back, not from an id named after the field.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView container;

  /**
   * This field is filled from R.id.img.
   */
  @NonNull
  public final ImageView image;

  /**
   * line1 and line2 are typed as plain View, so a view of any class carrying those ids satisfies
   * bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView tip;

  private EducationActivityEmotionEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView container, @NonNull ImageView image,
      @NonNull View line1, @NonNull View line2, @NonNull TextView result, @NonNull TextView tip) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.container = container;
    this.image = image;
    this.line1 = line1;
    this.line2 = line2;
    this.result = result;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityEmotionEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityEmotionEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root passed on to bind is always the layout's own root
    // view.
    View root = inflater.inflate(R.layout.education_activity_emotion_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityEmotionEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The local is named back while the field is backButton. It is passed in the constructor's
      // backButton position.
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

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameters: back fills backButton and
      // image fills the field of the same name.
      return new EducationActivityEmotionEndBinding((ConstraintLayout) rootView, back, container,
          image, line1, line2, result, tip);
    }
    // This is reached only after a break, with id naming the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
