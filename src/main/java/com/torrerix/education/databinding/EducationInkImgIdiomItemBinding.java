/*
 * Binds the education_ink_img_idiom_item layout, a ConstraintLayout root holding a RoundImageView
 * and a TextView. Besides being inflated on its own, bind is called by EducationInkImgViewBinding
 * for each of its four included items. A failure here therefore surfaces through that outer bind
 * too.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationInkImgIdiomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from id ink_img_item_container. The constructor stores its inkImgItemContainer parameter
   * under this shorter name, and inkImgItemText under itemText.
   */
  @NonNull
  public final RoundImageView itemContainer;

  @NonNull
  public final TextView itemText;

  private EducationInkImgIdiomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView inkImgItemContainer, @NonNull TextView inkImgItemText) {
    this.rootView = rootView;
    this.itemContainer = inkImgItemContainer;
    this.itemText = inkImgItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationInkImgIdiomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationInkImgIdiomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with the parent used only for layout params. addView attaches
    // it afterwards, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.education_ink_img_idiom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationInkImgIdiomItemBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ink_img_item_container;
      RoundImageView itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.ink_img_item_text;
      TextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. This also holds when the root is an
      // included item passed in from EducationInkImgViewBinding.
      return new EducationInkImgIdiomItemBinding((ConstraintLayout) rootView, itemContainer, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is ink_img_item_container or ink_img_item_text. The message names the item's missing
    // child, not the outer view that included it.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
