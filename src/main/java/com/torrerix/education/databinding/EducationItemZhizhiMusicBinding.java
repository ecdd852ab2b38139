/*
 * Keeps the container, img and recycler views of one item layout as typed fields. inflate produces
 * the view tree, and bind checks the three ids in that order and throws on the first one absent. A
 * returned binding therefore never holds a null view.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemZhizhiMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final ImageView img;

  /**
   * This binding only references the RecyclerView; it sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  private EducationItemZhizhiMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull ImageView img, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.img = img;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemZhizhiMusicBinding bind(@NonNull View rootView) {
    int id = R.id.container;
    // The cast requires the view with id container to be a RoundTextView. A null result casts
    // without error and is caught by the check below, but a view of another type throws
    // ClassCastException.
    RoundTextView container = (RoundTextView) rootView.findViewById(id);
    if (container != null) {
      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img != null) {
        id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
        if (recycler != null) {
          return new EducationItemZhizhiMusicBinding((ConstraintLayout) rootView, container, img,
              recycler);
        }
      }
    }
    // A required view is missing: report the id that was not found
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(resourceName));
  }

  @NonNull
  public static EducationItemZhizhiMusicBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiMusicBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // Inflation never attaches directly, so the returned view is the item root. If attachToParent
    // is true, viewGroup must be non-null for the addView call.
    View view = layoutInflater.inflate(R.layout.education_item_zhizhi_music, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(view);
    }
    return bind(view);
  }
}
