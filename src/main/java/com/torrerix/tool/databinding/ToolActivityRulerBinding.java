/*
 * Wraps the inflated ruler layout, which this class treats as having no child views to look up.
 * Both inflate overloads end in bind, and bind only checks the root and casts it.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityRulerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ToolActivityRulerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_activity_ruler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityRulerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop null at runtime, so this explicit check throws before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException(StringCrypto.encrypt(""));
    }

    // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
    return new ToolActivityRulerBinding((ConstraintLayout) rootView);
  }
}
