/*
 * Gives typed access to the views of the tool_dialog_bottom_access_permission layout, whose top
 * view is a RoundConstraintLayout rather than a plain ConstraintLayout. The inflate overloads
 * create the layout and pass it to bind. bind looks up content, start and title in that order and
 * stops at the first one that is missing.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogBottomAccessPermissionBinding implements ViewBinding {
  /**
   * getRoot returns this field with the narrower RoundConstraintLayout type, so callers can use it
   * without casting.
   */
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundTextView start;

  @NonNull
  public final TextView title;

  private ToolDialogBottomAccessPermissionBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView content, @NonNull RoundTextView start, @NonNull TextView title) {
    this.root = rootView;
    this.content = content;
    this.start = start;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolDialogBottomAccessPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogBottomAccessPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned view is the new root and not parent; a
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_bottom_access_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogBottomAccessPermissionBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so that the error below names the view that was actually
    // missing.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a RoundConstraintLayout.
      return new ToolDialogBottomAccessPermissionBinding((RoundConstraintLayout) rootView, content,
          start, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message consists of the StringCrypto.encrypt result followed by the missing view's
    // resource name.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
