/*
 * Binds the tool_dialog_certain_cancel layout, a ConstraintLayout holding a background view, a
 * title, a statement text and two RoundTextView buttons, cancel and certain. inflate creates the
 * view tree and delegates to bind. bind resolves the five ids in order and builds the instance
 * only once every one has been found. Otherwise it throws with the resource name of the first
 * missing id.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogCertainCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final RoundTextView certain;

  @NonNull
  public final TextView statement;

  @NonNull
  public final TextView title;

  private ToolDialogCertainCancelBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull RoundTextView cancel, @NonNull RoundTextView certain, @NonNull TextView statement,
      @NonNull TextView title) {
    this.root = rootView;
    this.bg = bg;
    this.cancel = cancel;
    this.certain = certain;
    this.statement = statement;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolDialogCertainCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogCertainCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but attaches manually below, so bind receives the layout's
    // own root; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.tool_dialog_certain_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogCertainCancelBinding bind(@NonNull View rootView) {
    // Because id is updated before each findViewById, a break leaves it pointing at the failing
    // lookup; for example, a missing statement view leaves id equal to R.id.statement.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certain = rootView.findViewById(id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a ConstraintLayout, even when all five
      // children were found.
      return new ToolDialogCertainCancelBinding((ConstraintLayout) rootView, bg, cancel, certain,
          statement, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its full resource name rather than its numeric id.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
