/*
 * Binds the education_view_guest_seated layout to a ConstraintLayout root holding a RoundTextView,
 * a TextView, an ImageView and a RecyclerView. Both inflate overloads end in bind, which resolves
 * the four children by id in order and throws on the first one that is absent, so any binding it
 * returns has every field set.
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

public final class EducationViewGuestSeatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final TextView asdText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recycler;

  private EducationViewGuestSeatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addButton, @NonNull TextView asdText, @NonNull ImageView emptyImage,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.asdText = asdText;
    this.emptyImage = emptyImage;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewGuestSeatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGuestSeatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that the returned view is the layout root,
    // which bind needs. parent only supplies layout params here, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.education_view_guest_seated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGuestSeatedBinding bind(@NonNull View rootView) {
    // Field names differ from their ids: addButton comes from R.id.add, asdText from R.id.asd and
    // emptyImage from R.id.emp. Renaming either side means updating this mapping.
    int id;
    missingId: {
      id = R.id.add;
      RoundTextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.asd;
      TextView asdText = rootView.findViewById(id);
      if (asdText == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new EducationViewGuestSeatedBinding((ConstraintLayout) rootView, addButton, asdText,
          emptyImage, recycler);
    }
    // After a break, id still holds the last id looked up (for example R.id.emp if the image was
    // missing), and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
