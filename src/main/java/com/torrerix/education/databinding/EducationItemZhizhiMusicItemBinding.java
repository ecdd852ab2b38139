/*
 * Gives typed access to the btn, exp, img and name views of one item layout. inflate turns the
 * layout resource into a view tree and passes it to bind. bind resolves the four ids in order and
 * throws naming the first absent one; otherwise it constructs the binding, so callers can use
 * every field without a null check.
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

public final class EducationItemZhizhiMusicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final TextView exp;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Only bind calls this, with views it has already checked, so the fields are set once and never
   * change.
   */
  private EducationItemZhizhiMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btn, @NonNull TextView exp, @NonNull ImageView img,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.btn = btn;
    this.exp = exp;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemZhizhiMusicItemBinding bind(@NonNull View rootView) {
    // Order matters only for error reporting. With btn and exp present but img missing, id equals
    // R.id.img when the chain of checks falls through, and name is never looked up.
    int id = R.id.btn;
    ImageView btn = (ImageView) rootView.findViewById(id);
    if (btn != null) {
      id = R.id.exp;
      TextView exp = (TextView) rootView.findViewById(id);
      if (exp != null) {
        id = R.id.img;
        ImageView img = (ImageView) rootView.findViewById(id);
        if (img != null) {
          id = R.id.name;
          TextView name = (TextView) rootView.findViewById(id);
          if (name != null) {
            return new EducationItemZhizhiMusicItemBinding((ConstraintLayout) rootView, btn, exp, img,
                name);
          }
        }
      }
    }
    // A required view is missing: report the id that was not found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(resourceName));
  }

  @NonNull
  public static EducationItemZhizhiMusicItemBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    // Returns a detached item; the caller must add getRoot() to a parent itself if it needs one.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiMusicItemBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    View view = layoutInflater.inflate(R.layout.education_item_zhizhi_music_item, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }
}
