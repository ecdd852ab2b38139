/*
 * Binds the education_view_zhizhi_music layout: two images, two text views, a RoundLinearLayout
 * and a ViewPager2 under a ConstraintLayout root. inflate loads the layout and passes its root to
 * bind. bind finds six ids in order and hands the views to the private constructor. A missing id
 * stops binding with an exception naming that id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationViewZhizhiMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * This field and the next two are looked up by ids whose names differ from the field names:
   * button uses btn, container uses container1, and image uses img. Renaming either the id or the
   * field does not rename the other.
   */
  @NonNull
  public final ImageView button;

  @NonNull
  public final RoundLinearLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments are matched by position. bind passes them as button, container, image, name, title,
   * viewPager, and a swap between same-typed parameters such as the two ImageViews or the two
   * TextViews would still compile.
   */
  private EducationViewZhizhiMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btn, @NonNull RoundLinearLayout container1, @NonNull ImageView img,
      @NonNull TextView name, @NonNull TextView title, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootView;
    this.button = btn;
    this.container = container1;
    this.image = img;
    this.name = name;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationViewZhizhiMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhizhiMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. A true
    // attachToParent adds it to parent afterwards, which must then be non-null.
    View root = inflater.inflate(R.layout.education_view_zhizhi_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewZhizhiMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order sets which id is reported. For example, if btn and container1 exist but
      // img does not, the exception names img.
      id = R.id.btn;
      ImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundLinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or a ClassCastException follows
      // once every lookup has passed.
      return new EducationViewZhizhiMusicBinding((ConstraintLayout) rootView, button, container,
          image, name, title, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
