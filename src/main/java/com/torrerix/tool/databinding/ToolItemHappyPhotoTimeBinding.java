/*
 * Inflates or wraps the tool_item_happy_photo_time layout and exposes its RoundConstraintLayout
 * root with three typed children: two text views and a RecyclerView. Both inflate overloads end in
 * bind. bind looks up each child by id in a fixed order, then either builds the binding or throws
 * with the name of the first id it could not find.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemHappyPhotoTimeBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so a binding is only built by bind, after each child lookup has returned non-null.
   */
  private ToolItemHappyPhotoTimeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView moreText, @NonNull RecyclerView recycler, @NonNull TextView timeText) {
    this.root = rootView;
    this.moreText = moreText;
    this.recycler = recycler;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemHappyPhotoTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappyPhotoTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the view
    // detached. Attaching happens separately below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.tool_item_happy_photo_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappyPhotoTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // On a break, id still holds the failing lookup. For example, if more is found but recycler is
    // not, id is R.id.recycler, the message ends with that id's resource name, and time is never
    // looked up.
    missingId: {
      id = R.id.more;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ToolItemHappyPhotoTimeBinding((RoundConstraintLayout) rootView, moreText, recycler,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
