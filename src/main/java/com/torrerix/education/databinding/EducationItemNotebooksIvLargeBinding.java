/*
 * Binds the large notebook photo item layout. inflate builds the view tree from its layout
 * resource and passes the root to bind, which finds the single required image and pairs it with
 * the root in an immutable holder. bind also accepts a root inflated elsewhere, provided it is a
 * RoundLinearLayout containing a view with id itemPhoto; otherwise it throws.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemNotebooksIvLargeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView photo;

  private EducationItemNotebooksIvLargeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemNotebooksIvLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemNotebooksIvLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout parameters without
    // attaching it; the attach below therefore needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.education_item_notebooks_iv_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemNotebooksIvLargeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemPhoto;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a wrong root type shows up as
      // ClassCastException, not as the missing-view exception.
      return new EducationItemNotebooksIvLargeBinding((RoundLinearLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
        .concat(missingId));
  }
}
