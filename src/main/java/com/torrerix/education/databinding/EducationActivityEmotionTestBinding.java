/*
 * Binds the views of the education_activity_emotion_test layout: a back image, four RoundTextViews
 * (check, container, last and next), two plain View lines, two TextViews and a RecyclerView.
 * Instances come only from bind, reached directly or through either inflate method, and bind
 * checks ten ids in a fixed order before building the binding. The first missing id stops the
 * checks and is reported by resource name in a NullPointerException, so a partial binding is never
 * returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityEmotionTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is filled from R.id.back, not from an id named after the field.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView check;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundTextView last;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RoundTextView next;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView question;

  /**
   * This class only finds and types the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * The constructor is private and only stores the arguments. Every argument was already checked
   * for null by bind, which is the sole caller.
   */
  private EducationActivityEmotionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView check,
      @NonNull RoundTextView container, @NonNull RoundTextView last, @NonNull View line1,
      @NonNull View line2, @NonNull RoundTextView next, @NonNull TextView number,
      @NonNull TextView question, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.check = check;
    this.container = container;
    this.last = last;
    this.line1 = line1;
    this.line2 = line2;
    this.next = next;
    this.number = number;
    this.question = question;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityEmotionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, leaving the returned root detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityEmotionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.education_activity_emotion_test, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityEmotionTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so if both back and recycler are missing, back is the one
      // reported.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check;
      RoundTextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.last;
      RoundTextView last = rootView.findViewById(id);
      if (last == null) {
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

      id = R.id.next;
      RoundTextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recycler;
      // A view with this id that is not a RecyclerView passes no null check. The assignment from
      // the generic findViewById result fails with ClassCastException instead.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Any root other than a ConstraintLayout fails at this cast, even after all ten lookups have
      // succeeded.
      return new EducationActivityEmotionTestBinding((ConstraintLayout) rootView, back, check,
          container, last, line1, line2, next, number, question, recycler);
    }
    // id still holds the lookup that failed. getResourceName expands it to the package:id/name
    // form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
