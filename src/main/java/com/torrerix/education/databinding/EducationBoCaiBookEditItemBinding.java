/*
 * Binds the views of the education_bo_cai_book_edit_item layout to typed fields so callers can
 * skip repeated lookups. Both inflate overloads end in bind. bind looks up five child ids in a
 * fixed order and returns a binding only when every lookup succeeds. If a lookup fails, it throws
 * with the resource name of the first missing id. The layout's root element must be a
 * ConstraintLayout, or the cast in bind fails.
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

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationBoCaiBookEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * Looked up under R.id.imageView, not an id named image, so the layout must keep that id on an
   * ImageView.
   */
  @NonNull
  public final ImageView image;

  /**
   * Looked up under R.id.linearLayout28.
   */
  @NonNull
  public final RoundLinearLayout linearLayout;

  @NonNull
  public final RoundLinearLayout overlay;

  @NonNull
  public final TextView textView;

  private EducationBoCaiBookEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView image, @NonNull RoundLinearLayout linearLayout,
      @NonNull RoundLinearLayout overlay, @NonNull TextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.linearLayout = linearLayout;
    this.overlay = overlay;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationBoCaiBookEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationBoCaiBookEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the caller's flag. With attachToParent true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.education_bo_cai_book_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationBoCaiBookEditItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field order and the first null skips the rest, so only the earliest missing
      // id is reported even when several are absent.
      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linearLayout28;
      RoundLinearLayout linearLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.overlay;
      RoundLinearLayout overlay = (RoundLinearLayout) rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout.
      return new EducationBoCaiBookEditItemBinding((ConstraintLayout) rootView, icon, image,
          linearLayout, overlay, textView);
    }
    // id still holds the id whose lookup returned null, and getResourceName gives a form such as
    // package:id/overlay to end the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
            .concat(missingId));
  }
}
