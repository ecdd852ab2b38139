/*
 * Gives typed, non-null access to the views of the tool_activity_win_score_edit layout. Callers
 * either inflate the layout through an inflate overload, which then hands the new root to bind, or
 * pass an already inflated root straight to bind. bind looks up each view by id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names its id.
 * Only when all ten are found does it build the holder. The view under R.id.time is wrapped in its
 * own ToolViewWinScoreTimeBinding, so its children are reached through that object.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.component.view.SwitchView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityWinScoreEditBinding implements ViewBinding {
  /**
   * Returned only through getRoot. bind casts the passed root to ConstraintLayout, so a root of
   * another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView asd1;

  @NonNull
  public final RoundTextView asd2;

  @NonNull
  public final View asd3;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SwitchView btn;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundTextView fuck;

  /**
   * Holds a nested binding rather than a view: bind passes the view found under R.id.time to
   * ToolViewWinScoreTimeBinding.bind.
   */
  @NonNull
  public final ToolViewWinScoreTimeBinding time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private ToolActivityWinScoreEditBinding(@NonNull ConstraintLayout root,
      @NonNull RoundTextView asd1, @NonNull RoundTextView asd2, @NonNull View asd3,
      @NonNull ImageView back, @NonNull SwitchView btn, @NonNull RoundTextView container,
      @NonNull RoundTextView fuck, @NonNull ToolViewWinScoreTimeBinding time,
      @NonNull TextView tip, @NonNull TextView title) {
    this.root = root;
    this.asd1 = asd1;
    this.asd2 = asd2;
    this.asd3 = asd3;
    this.back = back;
    this.btn = btn;
    this.container = container;
    this.fuck = fuck;
    this.time = time;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolActivityWinScoreEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false so the inflater never attaches on its own, while a non-null parent still supplies
   * the root's layout params. The root is added by hand only when attachToParent is true, and
   * parent must then be non-null or addView throws.
   */
  @NonNull
  public static ToolActivityWinScoreEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_activity_win_score_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityWinScoreEditBinding bind(@NonNull View rootView) {
    // id always keeps the last id tried, so a break from the labeled block leaves the id of the
    // first missing view for the message below.
    int id;
    missingId: {
      id = R.id.asd1;
      RoundTextView asd1 = rootView.findViewById(id);
      if (asd1 == null) {
        break missingId;
      }

      id = R.id.asd2;
      RoundTextView asd2 = rootView.findViewById(id);
      if (asd2 == null) {
        break missingId;
      }

      id = R.id.asd3;
      View asd3 = rootView.findViewById(id);
      if (asd3 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn;
      SwitchView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fuck;
      RoundTextView fuck = rootView.findViewById(id);
      if (fuck == null) {
        break missingId;
      }

      id = R.id.time;
      View time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }
      ToolViewWinScoreTimeBinding timeBinding = ToolViewWinScoreTimeBinding.bind(time);

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolActivityWinScoreEditBinding((ConstraintLayout) rootView, asd1, asd2, asd3,
          back, btn, container, fuck, timeBinding, tip, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
