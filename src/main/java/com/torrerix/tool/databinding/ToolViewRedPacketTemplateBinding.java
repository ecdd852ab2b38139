/*
 * Wraps the tool_view_red_packet_template layout and holds its ten child views in final fields, so
 * callers reach them without repeated findViewById calls. The inflate overloads inflate the
 * layout, optionally add it to a parent, and then pass the root to bind. bind can also be called
 * directly on a view that was already inflated. bind looks up every child by id and builds an
 * instance only when all of them are present; otherwise it throws.
 */
package com.torrerix.tool.databinding;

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
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewRedPacketTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boLayout;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView more2;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final RoundTextView play;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerview2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * Private, so instances come only from bind, which passes the constructor only views it actually
   * found.
   */
  private ToolViewRedPacketTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boLayout, @NonNull TextView more, @NonNull TextView more2,
      @NonNull ImageView nullIv, @NonNull RoundTextView play, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview2, @NonNull TextView title, @NonNull TextView title2,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.boLayout = boLayout;
    this.more = more;
    this.more2 = more2;
    this.nullIv = nullIv;
    this.play = play;
    this.recyclerview = recyclerview;
    this.recyclerview2 = recyclerview2;
    this.title = title;
    this.title2 = title2;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRedPacketTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, so the
    // root's layout_* attributes are dropped until the caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewRedPacketTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent is still passed so the root gets matching layout params, and
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.tool_view_red_packet_template, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRedPacketTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when the block is left by a break it still holds the id
    // that failed. Lookups run top to bottom, so only the first missing view is reported. For
    // example, if both more2 and title are absent, only more2 is named.
    missingId: {
      id = R.id.bo_layout;
      ConstraintLayout boLayout = rootView.findViewById(id);
      if (boLayout == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.more2;
      TextView more2 = rootView.findViewById(id);
      if (more2 == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.play;
      RoundTextView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerview2 = rootView.findViewById(id);
      if (recyclerview2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast throws ClassCastException if the
      // supplied root is not a ConstraintLayout.
      return new ToolViewRedPacketTemplateBinding((ConstraintLayout) rootView, boLayout, more,
          more2, nullIv, play, recyclerview, recyclerview2, title, title2, topLayout);
    }
    // Turns the failing id into its resource name so the exception says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
