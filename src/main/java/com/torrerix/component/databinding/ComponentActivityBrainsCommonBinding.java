/*
 * Binds the layout component_activity_brains_common to typed fields. inflate builds the view tree,
 * bind finds each required child by id, and the constructor only stores what bind found. Callers
 * use the public fields instead of looking the views up again, and getRoot returns the top
 * ConstraintLayout. If any of the six ids is missing from the layout, bind throws, so renaming an
 * id needs a matching change here.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.torrerix.component.view.RoundTextView;
import android.widget.TextView;

import com.torrerix.component.R;

import unnamed.StringCrypto;

public final class ComponentActivityBrainsCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView refreshButton;

  @NonNull
  public final View footerView;

  @NonNull
  public final View themedView;

  /**
   * Private: instances come only from bind, after every view was found non-null.
   */
  private ComponentActivityBrainsCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull TextView tipText, @NonNull RecyclerView recyclerView, @NonNull RoundTextView refreshButton, @NonNull View footerView, @NonNull View themedView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tipText = tipText;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.footerView = footerView;
    this.themedView = themedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentActivityBrainsCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentActivityBrainsCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // The add is then done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.component_activity_brains_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentActivityBrainsCommonBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first missing view, and id still holds that view's id so the
    // error can name it.
    missingId: {
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      RoundTextView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = rootView.findViewById(id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.themed_view;
      View themedView = rootView.findViewById(id);
      if (themedView == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ComponentActivityBrainsCommonBinding((ConstraintLayout) rootView, titleView, tipText, recyclerView, refreshButton, footerView, themedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the missing view.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
