/*
 * Gives callers typed references to the six children of the tool_view_happiness_plan layout, two
 * RoundTextViews among them, under a RoundConstraintLayout root. Both inflate overloads go through
 * the three-argument inflate, which always ends in bind. bind checks the children in a fixed order
 * and either returns the filled binding or throws a NullPointerException for the first absent one.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewHappinessPlanBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundTextView edit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final TextView title;

  /**
   * Fields are final and set once here, so the binding keeps the view references found at bind
   * time.
   */
  private ToolViewHappinessPlanBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundTextView edit, @NonNull ImageView icon,
      @NonNull LinearLayout layout, @NonNull ImageView nullIv, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.edit = edit;
    this.icon = icon;
    this.layout = layout;
    this.nullIv = nullIv;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewHappinessPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated without parent-derived LayoutParams and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewHappinessPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_happiness_plan, parent, false);
    // This only makes sense with a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewHappinessPlanBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run add, edit, icon, layout, null_iv, title. If both edit and title are missing,
    // only edit is reported, because the first break ends the search.
    missingId: {
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundTextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a RoundConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ToolViewHappinessPlanBinding((RoundConstraintLayout) rootView, add, edit, icon, layout, nullIv, title);
    }
    // The id left by the failed step is resolved to its full resource name and appended to a
    // StringCrypto prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
