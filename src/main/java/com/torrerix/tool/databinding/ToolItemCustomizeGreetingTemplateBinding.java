/*
 * Gives typed access to the tool_item_customize_greeting_template layout: a ConstraintLayout root
 * holding one ImageView. The inflate overloads create the tree and pass it to bind. bind finds the
 * child by id, casts the root and builds the immutable holder. A missing child ends in a
 * NullPointerException that carries the child's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemCustomizeGreetingTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  private ToolItemCustomizeGreetingTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemCustomizeGreetingTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemCustomizeGreetingTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params here. Adding to it waits for the check
    // below.
    View root = inflater.inflate(R.layout.tool_item_customize_greeting_template, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemCustomizeGreetingTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // id is recorded before the lookup so the error path can report which view was missing.
      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout. Any other root
      // class throws ClassCastException here.
      return new ToolItemCustomizeGreetingTemplateBinding((ConstraintLayout) rootView, iv);
    }
    // Turns the failed id into a readable resource name that ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
