/*
 * Binds the tool_view_click_test_config_item layout, rooted in a ConstraintLayout, to twelve typed
 * fields: three EditText, three RoundLinearLayout, three RoundTextView and three TextView
 * children. Inflation feeds the new root into bind, which checks every child. Bind either builds
 * the binding via the private constructor or throws, naming the first child it could not find.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewClickTestConfigItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtInterval;

  @NonNull
  public final EditText edtRepeat;

  @NonNull
  public final EditText edtStart;

  @NonNull
  public final RoundLinearLayout interval;

  @NonNull
  public final RoundLinearLayout repeat;

  @NonNull
  public final RoundLinearLayout start;

  @NonNull
  public final RoundTextView tvFast;

  @NonNull
  public final TextView tvIntervalText;

  @NonNull
  public final RoundTextView tvNormal;

  @NonNull
  public final TextView tvRepeatText;

  @NonNull
  public final RoundTextView tvSlow;

  @NonNull
  public final TextView tvStartText;

  private ToolViewClickTestConfigItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtInterval, @NonNull EditText edtRepeat, @NonNull EditText edtStart,
      @NonNull RoundLinearLayout interval, @NonNull RoundLinearLayout repeat,
      @NonNull RoundLinearLayout start, @NonNull RoundTextView tvFast,
      @NonNull TextView tvIntervalText, @NonNull RoundTextView tvNormal,
      @NonNull TextView tvRepeatText, @NonNull RoundTextView tvSlow,
      @NonNull TextView tvStartText) {
    this.rootView = rootView;
    this.edtInterval = edtInterval;
    this.edtRepeat = edtRepeat;
    this.edtStart = edtStart;
    this.interval = interval;
    this.repeat = repeat;
    this.start = start;
    this.tvFast = tvFast;
    this.tvIntervalText = tvIntervalText;
    this.tvNormal = tvNormal;
    this.tvRepeatText = tvRepeatText;
    this.tvSlow = tvSlow;
    this.tvStartText = tvStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, the view every child field was looked up
    // from.
    return rootView;
  }

  @NonNull
  public static ToolViewClickTestConfigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewClickTestConfigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the item root itself; the parent, if any, only supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.tool_view_click_test_config_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewClickTestConfigItemBinding bind(@NonNull View rootView) {
    // Look up each child view; the first missing one is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after any break it identifies the absent child. With
    // edt_start missing, the checks for edt_interval and edt_repeat pass and id is R.id.edt_start.
    missingId: {
      id = R.id.edt_interval;
      EditText edtInterval = rootView.findViewById(id);
      if (edtInterval == null) {
        break missingId;
      }

      id = R.id.edt_repeat;
      EditText edtRepeat = rootView.findViewById(id);
      if (edtRepeat == null) {
        break missingId;
      }

      id = R.id.edt_start;
      EditText edtStart = rootView.findViewById(id);
      if (edtStart == null) {
        break missingId;
      }

      id = R.id.interval;
      // A view with id interval that is not a RoundLinearLayout makes this assignment throw
      // ClassCastException, since the generic findViewById casts to the variable's type.
      RoundLinearLayout interval = rootView.findViewById(id);
      if (interval == null) {
        break missingId;
      }

      id = R.id.repeat;
      RoundLinearLayout repeat = rootView.findViewById(id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.start;
      RoundLinearLayout start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      RoundTextView tvFast = rootView.findViewById(id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_interval_text;
      TextView tvIntervalText = rootView.findViewById(id);
      if (tvIntervalText == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      RoundTextView tvNormal = rootView.findViewById(id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_repeat_text;
      TextView tvRepeatText = rootView.findViewById(id);
      if (tvRepeatText == null) {
        break missingId;
      }

      id = R.id.tv_slow;
      RoundTextView tvSlow = rootView.findViewById(id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = rootView.findViewById(id);
      if (tvStartText == null) {
        break missingId;
      }

      // Runs only when all twelve children were found; the cast needs a ConstraintLayout root.
      return new ToolViewClickTestConfigItemBinding((ConstraintLayout) rootView, edtInterval,
          edtRepeat, edtStart, interval, repeat, start, tvFast, tvIntervalText, tvNormal,
          tvRepeatText, tvSlow, tvStartText);
    }
    // getResourceName turns the id into its full package:type/entry form, which follows the
    // StringCrypto.encrypt result in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
