/*
 * Holds the container and img views of one item layout, so they are found by id only once. The
 * inflate overloads create the tree and call bind. bind looks up both ids and either builds the
 * binding or throws with the name of the first missing id.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemZhizhiImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView container;

  @NonNull
  public final ImageView img;

  private EducationItemZhizhiImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView container, @NonNull ImageView img) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemZhizhiImgBinding bind(@NonNull View rootView) {
    // If container is absent, the img lookup never runs and id still holds R.id.container for the
    // message. If container exists but img does not, id holds R.id.img.
    int id = R.id.container;
    RoundCircleView container = (RoundCircleView) rootView.findViewById(id);
    if (container != null) {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img != null) {
        return new EducationItemZhizhiImgBinding((ConstraintLayout) rootView, container, img);
      }
    }
    // A required view is missing: report the id that was not found
    String resourceName = rootView.getResources().getResourceName(id);
    // The message is the decrypted prefix followed by the resource name from getResourceName,
    // which has the package:type/entry form of the missing view's id.
    throw new NullPointerException(StringCrypto.decrypt("").concat(resourceName));
  }

  @NonNull
  public static EducationItemZhizhiImgBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiImgBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.education_item_zhizhi_img, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }
}
