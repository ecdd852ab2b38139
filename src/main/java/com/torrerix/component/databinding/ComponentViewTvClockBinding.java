/*
 * Binds component_view_tv_clock: a FrameLayout root holding a plain View with the id clock_bg and
 * a TextView with the id clock_text. Both inflate overloads end in bind, which resolves the two
 * children in that order. It returns an immutable binding, or throws naming the first child it
 * could not find.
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

/** One digit tile of the floating clock: its background and its digit. */
public final class ComponentViewTvClockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed as a plain View, so the layout may use any view class for clock_bg, but
   * only View methods are reachable through it.
   */
  @NonNull
  public final View clockBg;

  @NonNull
  public final TextView clockText;

  private ComponentViewTvClockBinding(@NonNull FrameLayout rootView, @NonNull View clockBg, @NonNull TextView clockText) {
    this.rootView = rootView;
    this.clockBg = clockBg;
    this.clockText = clockText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewTvClockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentViewTvClockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate from attaching, because an attaching inflate returns the parent instead
    // of the new root. This way bind always gets the inflated root itself.
    View root = inflater.inflate(R.layout.component_view_tv_clock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewTvClockBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to that child, so clock_bg is
    // reported before clock_text.
    missingId: {
      id = R.id.clock_bg;
      View clockBg = rootView.findViewById(id);
      if (clockBg == null) {
        break missingId;
      }

      id = R.id.clock_text;
      TextView clockText = rootView.findViewById(id);
      if (clockText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a FrameLayout.
      return new ComponentViewTvClockBinding((FrameLayout) rootView, clockBg, clockText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
