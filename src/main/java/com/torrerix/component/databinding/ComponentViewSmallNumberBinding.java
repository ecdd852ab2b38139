/*
 * Binds component_view_small_number, a FrameLayout holding two TextViews with the ids first_circle
 * and second_circle. inflate creates the tree, and bind resolves the two children in that order,
 * so the layout must keep both ids and a FrameLayout root. Binding a wrong tree fails at once,
 * rather than later when the fields are used. A missing id gives a NullPointerException naming it,
 * and a wrong root gives a ClassCastException.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.StringCrypto;

/** One small digit of the floating clock preview: a circle behind and a digit in front. */
public final class ComponentViewSmallNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstCircle;

  @NonNull
  public final TextView secondCircle;

  private ComponentViewSmallNumberBinding(@NonNull FrameLayout rootView, @NonNull TextView firstCircle, @NonNull TextView secondCircle) {
    this.rootView = rootView;
    this.firstCircle = firstCircle;
    this.secondCircle = secondCircle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewSmallNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewSmallNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives a root carrying layout params made by the
    // parent. The addView below then attaches it exactly once.
    View root = inflater.inflate(R.layout.component_view_small_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewSmallNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the single throw below, with id left at
    // the view that was not found. second_circle is looked up only once first_circle exists.
    missingId: {
      id = R.id.first_circle;
      TextView firstCircle = rootView.findViewById(id);
      if (firstCircle == null) {
        break missingId;
      }

      id = R.id.second_circle;
      TextView secondCircle = rootView.findViewById(id);
      if (secondCircle == null) {
        break missingId;
      }

      return new ComponentViewSmallNumberBinding((FrameLayout) rootView, firstCircle, secondCircle);
    }
    // getResourceName turns the numeric id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
