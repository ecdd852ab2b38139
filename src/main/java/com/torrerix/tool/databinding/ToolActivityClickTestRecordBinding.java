/*
 * Gives typed access to the click test record screen: a back button, a title, a RecyclerView for
 * the records, and an empty-state view with its image. Both inflate overloads end in bind, which
 * resolves the five child views by id and builds the binding. getRoot returns the same view that
 * bind was given.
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

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityClickTestRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundLinearLayout emptyView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final TextView titleText;

  private ToolActivityClickTestRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundLinearLayout emptyView,
      @NonNull ImageView emptyImage, @NonNull RecyclerView recordList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.emptyImage = emptyImage;
    this.recordList = recordList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityClickTestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityClickTestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own top view. The optional
    // attach is done by hand afterwards.
    View root = inflater.inflate(R.layout.tool_activity_click_test_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityClickTestRecordBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null. If empty_view is missing, the break
      // leaves id at R.id.empty_view and the later ids are never searched.
      id = R.id.empty_view;
      RoundLinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView emptyImage = rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.rcy_view;
      RecyclerView recordList = rootView.findViewById(id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // All five lookups passed. The cast to ConstraintLayout fails with ClassCastException if
      // rootView is some other view type.
      return new ToolActivityClickTestRecordBinding((ConstraintLayout) rootView, backButton,
          emptyView, emptyImage, recordList, titleText);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
