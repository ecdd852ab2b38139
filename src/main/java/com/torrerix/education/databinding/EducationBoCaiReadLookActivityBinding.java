/*
 * Binds the education_bo_cai_read_look_activity layout to a button, a rounded image, two linear
 * containers and two text views under a ConstraintLayout root. Both inflate overloads delegate to
 * bind. bind resolves six ids in order and returns the binding when all are found. On the first
 * missing view it throws NullPointerException with that view's resource name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationBoCaiReadLookActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView button;

  /**
   * Looked up under R.id.imageView, the same id name the book edit item layout uses, but here the
   * view must be a RoundImageView or the cast fails.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final LinearLayout linear;

  /**
   * Looked up under R.id.linearLayout28.
   */
  @NonNull
  public final RoundLinearLayout linearLayout;

  /**
   * Looked up under R.id.mContent.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final TextView textView;

  private EducationBoCaiReadLookActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView button, @NonNull RoundImageView image, @NonNull LinearLayout linear,
      @NonNull RoundLinearLayout linearLayout, @NonNull TextView content,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.content = content;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationBoCaiReadLookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationBoCaiReadLookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root parent-based layout params without attaching it. Only
    // attachToParent true adds it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.education_bo_cai_read_look_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationBoCaiReadLookActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The ids are checked in field order; a break leaves id on the first one not found, and
      // later ids are never looked up.
      id = R.id.button;
      RoundTextView button = (RoundTextView) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout28;
      RoundLinearLayout linearLayout = (RoundLinearLayout) rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.mContent;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Every lookup returned a view; the root cast throws ClassCastException if the layout's top
      // element is not a ConstraintLayout.
      return new EducationBoCaiReadLookActivityBinding((ConstraintLayout) rootView, button, image,
          linear, linearLayout, content, textView);
    }
    // For example, if R.id.mContent is missing, id holds that value here and the exception message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
            .concat(missingId));
  }
}
