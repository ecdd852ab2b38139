/*
 * Binds the tool_dialog_click_setup layout: two input fields with labels, two
 * RoundConstraintLayout containers, two setup labels with their views, and a start button. inflate
 * builds the layout and passes its root to bind. bind looks up thirteen child ids in order and
 * also keeps the root itself as dialogRoot, so root and dialogRoot end up as the same object. Some
 * fields do not share the name of their id, so look at bind before renaming layout ids. A missing
 * id makes bind throw with that id's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogClickSetupBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same object as dialogRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView clickSetup;

  @NonNull
  public final View clickView;

  /**
   * Not found by an id. bind fills it by casting the root view, so it is the same instance as
   * root.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  /**
   * Found under R.id.edMillions, not under an id named after the field.
   */
  @NonNull
  public final RoundEditText millionsEt;

  /**
   * Found under R.id.edTimes.
   */
  @NonNull
  public final RoundEditText timesEt;

  @NonNull
  public final RoundConstraintLayout intervalRoot;

  @NonNull
  public final TextView intervalTv;

  @NonNull
  public final TextView moveSetup;

  @NonNull
  public final View moveView;

  @NonNull
  public final RoundTextView start;

  @NonNull
  public final RoundConstraintLayout timesRoot;

  @NonNull
  public final TextView timesTv;

  @NonNull
  public final TextView tvMillions;

  @NonNull
  public final TextView tvTimes;

  /**
   * The constructor parameters edMillions and edTimes are stored in millionsEt and timesEt, so the
   * parameter names and the field names differ.
   */
  private ToolDialogClickSetupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickSetup, @NonNull View clickView, @NonNull ConstraintLayout dialogRoot,
      @NonNull RoundEditText edMillions, @NonNull RoundEditText edTimes,
      @NonNull RoundConstraintLayout intervalRoot, @NonNull TextView intervalTv,
      @NonNull TextView moveSetup, @NonNull View moveView, @NonNull RoundTextView start,
      @NonNull RoundConstraintLayout timesRoot, @NonNull TextView timesTv,
      @NonNull TextView tvMillions, @NonNull TextView tvTimes) {
    this.root = rootView;
    this.clickSetup = clickSetup;
    this.clickView = clickView;
    this.dialogRoot = dialogRoot;
    this.millionsEt = edMillions;
    this.timesEt = edTimes;
    this.intervalRoot = intervalRoot;
    this.intervalTv = intervalTv;
    this.moveSetup = moveSetup;
    this.moveView = moveView;
    this.start = start;
    this.timesRoot = timesRoot;
    this.timesTv = timesTv;
    this.tvMillions = tvMillions;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolDialogClickSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogClickSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the new root, not parent, reaches bind; if attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.tool_dialog_click_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogClickSetupBinding bind(@NonNull View rootView) {
    // id keeps the last id passed to findViewById. The dialogRoot step does not change it, so any
    // break still reports the id of the lookup that failed.
    int id;
    missingId: {
      id = R.id.clickSetup;
      TextView clickSetup = rootView.findViewById(id);
      if (clickSetup == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      // The dialog root is the inflated root view itself.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      // If rootView is not a ConstraintLayout, the dialogRoot cast above has already thrown
      // ClassCastException before this lookup runs.
      id = R.id.edMillions;
      RoundEditText millionsEt = rootView.findViewById(id);
      if (millionsEt == null) {
        break missingId;
      }

      id = R.id.edTimes;
      RoundEditText timesEt = rootView.findViewById(id);
      if (timesEt == null) {
        break missingId;
      }

      id = R.id.intervalRoot;
      RoundConstraintLayout intervalRoot = rootView.findViewById(id);
      if (intervalRoot == null) {
        break missingId;
      }

      id = R.id.intervalTv;
      TextView intervalTv = rootView.findViewById(id);
      if (intervalTv == null) {
        break missingId;
      }

      id = R.id.moveSetup;
      TextView moveSetup = rootView.findViewById(id);
      if (moveSetup == null) {
        break missingId;
      }

      id = R.id.moveView;
      View moveView = rootView.findViewById(id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.timesRoot;
      RoundConstraintLayout timesRoot = rootView.findViewById(id);
      if (timesRoot == null) {
        break missingId;
      }

      id = R.id.timesTv;
      TextView timesTv = rootView.findViewById(id);
      if (timesTv == null) {
        break missingId;
      }

      id = R.id.tvMillions;
      TextView tvMillions = rootView.findViewById(id);
      if (tvMillions == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      // rootView is passed twice, once as root and once as dialogRoot, so both fields refer to the
      // same view.
      return new ToolDialogClickSetupBinding((ConstraintLayout) rootView, clickSetup, clickView,
          dialogRoot, millionsEt, timesEt, intervalRoot, intervalTv, moveSetup, moveView, start,
          timesRoot, timesTv, tvMillions, tvTimes);
    }
    // Looks up the resource name of the first id whose view was missing and appends it to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
