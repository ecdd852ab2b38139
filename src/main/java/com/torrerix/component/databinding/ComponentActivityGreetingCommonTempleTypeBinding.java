/*
 * Binds the component_activity_greeting_common_temple_type layout and keeps references to fourteen
 * child views and the ConstraintLayout root. Both inflate overloads lead into bind, which is also
 * the entry point for a root inflated elsewhere. bind resolves the children one id at a time in a
 * fixed order and constructs the object only when all fourteen are present. The first absent id
 * stops the remaining lookups and is reported by name in a NullPointerException. The fields are
 * final, so each reference is fixed for the life of the object.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.EditTvAttrView;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCrypto;

public final class ComponentActivityGreetingCommonTempleTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView downLoadButton;

  @NonNull
  public final ImageView addImage1;

  @NonNull
  public final ImageView addImage2;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final RoundImageView photo1Image;

  @NonNull
  public final RoundImageView photo2Image;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The toolbar is itself a ConstraintLayout nested in the layout, and it is looked up by
   * R.id.toolbar like any other child.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only the ids tv1, tv4, tv5 and tv6 are bound, so the field numbers follow those ids rather
   * than counting up from one.
   */
  @NonNull
  public final EditTvAttrView editField1;

  @NonNull
  public final EditTvAttrView editField4;

  @NonNull
  public final EditTvAttrView editField5;

  @NonNull
  public final EditTvAttrView editField6;

  /**
   * Only bind calls this private constructor, and only after every argument has been checked for
   * null.
   */
  private ComponentActivityGreetingCommonTempleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView downLoadButton,
      @NonNull ImageView addImage1, @NonNull ImageView addImage2, @NonNull ImageView bgImage,
      @NonNull RoundImageView photo1Image, @NonNull RoundImageView photo2Image,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull EditTvAttrView editField1,
      @NonNull EditTvAttrView editField4, @NonNull EditTvAttrView editField5,
      @NonNull EditTvAttrView editField6) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.downLoadButton = downLoadButton;
    this.addImage1 = addImage1;
    this.addImage2 = addImage2;
    this.bgImage = bgImage;
    this.photo1Image = photo1Image;
    this.photo2Image = photo2Image;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.editField1 = editField1;
    this.editField4 = editField4;
    this.editField5 = editField5;
    this.editField6 = editField6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code component_activity_greeting_common_temple_type} layout into the
   * {@code ComponentActivityGreetingCommonTempleTypeBinding} object of the xml file.
   */
  @NonNull
  public static ComponentActivityGreetingCommonTempleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass true for attachToParent must also pass a non-null parent, because the view
   * is added to it after inflation.
   */
  @NonNull
  public static ComponentActivityGreetingCommonTempleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not the parent; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.component_activity_greeting_common_temple_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityGreetingCommonTempleTypeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are passed to the constructor. If both ivAdd1 and ivBg
    // are absent, the break happens at ivAdd1 with id set to R.id.ivAdd1, so only that name
    // reaches the message.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoadButton = rootView.findViewById(id);
      if (downLoadButton == null) {
        break missingId;
      }

      id = R.id.ivAdd1;
      ImageView addImage1 = rootView.findViewById(id);
      if (addImage1 == null) {
        break missingId;
      }

      id = R.id.ivAdd2;
      ImageView addImage2 = rootView.findViewById(id);
      if (addImage2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.ivPhoto1;
      RoundImageView photo1Image = rootView.findViewById(id);
      if (photo1Image == null) {
        break missingId;
      }

      id = R.id.ivPhoto2;
      RoundImageView photo2Image = rootView.findViewById(id);
      if (photo2Image == null) {
        break missingId;
      }

      id = R.id.scView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv1;
      EditTvAttrView editField1 = rootView.findViewById(id);
      if (editField1 == null) {
        break missingId;
      }

      id = R.id.tv4;
      EditTvAttrView editField4 = rootView.findViewById(id);
      if (editField4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      EditTvAttrView editField5 = rootView.findViewById(id);
      if (editField5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      EditTvAttrView editField6 = rootView.findViewById(id);
      if (editField6 == null) {
        break missingId;
      }

      // The cast assumes the supplied root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ComponentActivityGreetingCommonTempleTypeBinding((ConstraintLayout) rootView,
          backButton, downLoadButton, addImage1, addImage2, bgImage, photo1Image, photo2Image,
          scrollView, toolbar, toolbarTitle, editField1, editField4, editField5, editField6);
    }
    // This is reached only through a break, while id still names the view that was not found;
    // getResourceName expands it to the full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
					.concat(missingId));
  }
}
