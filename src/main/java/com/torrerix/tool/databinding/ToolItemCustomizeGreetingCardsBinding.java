/*
 * Wraps the tool_item_customize_greeting_cards layout, a ConstraintLayout root with one ImageView
 * child, in a typed binding. The inflate overloads create the view tree and hand it to bind. bind
 * looks up the single child by id and casts the root. It throws a NullPointerException that names
 * the child's resource when that child is absent.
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

public final class ToolItemCustomizeGreetingCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorIv;

  private ToolItemCustomizeGreetingCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorIv) {
    this.rootView = rootView;
    this.colorIv = colorIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemCustomizeGreetingCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemCustomizeGreetingCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately below.
    View root = inflater.inflate(R.layout.tool_item_customize_greeting_cards, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemCustomizeGreetingCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is missing.
    int id;
    missingId: {
      // The labeled block lets a failed lookup jump past the return to the error path with id
      // still set.
      id = R.id.color_iv;
      ImageView colorIv = rootView.findViewById(id);
      if (colorIv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // the child was found.
      return new ToolItemCustomizeGreetingCardsBinding((ConstraintLayout) rootView, colorIv);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
