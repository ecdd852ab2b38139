/*
 * Binds the component_view_horizontal_image layout: a LinearLayout root holding a title text, a
 * text used as a button and a RecyclerView. inflate builds the view tree and hands it to bind,
 * which finds the three children in a fixed order and either returns the binding or throws.
 * Callers fill the RecyclerView and wire the button through the public fields, since nothing here
 * sets them up.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCrypto;

/**
 * Every field is final and set once in the private constructor, which only bind can reach, so a
 * binding always points at one inflated tree.
 */
public final class ComponentViewHorizontalImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  private ComponentViewHorizontalImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView button, @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewHorizontalImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewHorizontalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params made by that parent without attaching it. The
    // attach, when asked for, happens once through addView.
    View root = inflater.inflate(R.layout.component_view_horizontal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewHorizontalImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is named in the thrown exception.
    int id;
    // Lookups run in the order button, recycler, title, so when several are missing only the first
    // of these is reported.
    missingId: {
      id = R.id.horizontal_image_button;
      TextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }
      id = R.id.horizontal_image_recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.horizontal_image_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new ComponentViewHorizontalImageBinding((LinearLayout) rootView, button, recyclerView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
