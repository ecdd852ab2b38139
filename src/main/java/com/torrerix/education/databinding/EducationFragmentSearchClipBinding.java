/*
 * Binds the picture-clip layout: a ConstraintLayout root that holds a SearchPictureClipView, an
 * image, a container and two text views. The inflate methods inflate the layout without attaching
 * it, add it to parent on request, and pass the root to bind. bind resolves every child by id in a
 * fixed order, and the final fields then keep those references for the life of the binding.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.SearchPictureClipView;
import com.torrerix.education.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import unnamed.StringCrypto;

public final class EducationFragmentSearchClipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIAlphaTextView close;

  @NonNull
  public final QMUIAlphaTextView confirm;

  @NonNull
  public final ConstraintLayout functionRoot;

  @NonNull
  public final SearchPictureClipView pictureEditView;

  @NonNull
  public final ImageView testImage;

  private EducationFragmentSearchClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIAlphaTextView close, @NonNull QMUIAlphaTextView confirm,
      @NonNull ConstraintLayout functionRoot, @NonNull SearchPictureClipView pictureEditView,
      @NonNull ImageView testImage) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.functionRoot = functionRoot;
    this.pictureEditView = pictureEditView;
    this.testImage = testImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationFragmentSearchClipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return a detached root, leaving the caller responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationFragmentSearchClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root is returned for bind; passing parent
    // still lets the root's layout parameters be built for that parent.
    View root = inflater.inflate(R.layout.education_fragment_search_clip, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent ends in a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationFragmentSearchClipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported.
    int id;
    // Children are checked in the order close, confirm, functionRoot, pictureEditView, test. The
    // first null result breaks out of this block with id naming that child.
    missingId: {
      id = R.id.close;
      QMUIAlphaTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      QMUIAlphaTextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.functionRoot;
      ConstraintLayout functionRoot = rootView.findViewById(id);
      if (functionRoot == null) {
        break missingId;
      }

      id = R.id.pictureEditView;
      SearchPictureClipView pictureEditView = rootView.findViewById(id);
      if (pictureEditView == null) {
        break missingId;
      }

      // The view with id test is stored in the field testImage.
      id = R.id.test;
      ImageView testImage = rootView.findViewById(id);
      if (testImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new EducationFragmentSearchClipBinding((ConstraintLayout) rootView, close, confirm,
          functionRoot, pictureEditView, testImage);
    }
    // The failing id becomes its full resource name, which is appended to the StringCrypto.encrypt
    // prefix in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
