/*
 * Binds the tool_item_red_packet_remain layout, whose root is a SlideLayout. It exposes seven
 * children: a delete image and its container, an icon, an inner RoundConstraintLayout, and three
 * text views for remaining date, statement and title. inflate creates the view and optionally
 * attaches it. bind then resolves the children in id order, and a binding exists only once all
 * seven were found.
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

import com.d.lib.slidelayout.SlideLayout;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemRedPacketRemainBinding implements ViewBinding {
  @NonNull
  private final SlideLayout root;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ConstraintLayout deleteLayout;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView remainDateText;

  @NonNull
  public final TextView statementText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameters remainDate, statement and title are stored in the fields ending in Text. Their
   * order must match the order in which bind passes the found views, since all three are TextViews
   * and a swap would still compile.
   */
  private ToolItemRedPacketRemainBinding(@NonNull SlideLayout rootView,
      @NonNull ImageView deleteImage, @NonNull ConstraintLayout deleteLayout,
      @NonNull RoundImageView icon, @NonNull RoundConstraintLayout layout,
      @NonNull TextView remainDate, @NonNull TextView statement, @NonNull TextView title) {
    this.root = rootView;
    this.deleteImage = deleteImage;
    this.deleteLayout = deleteLayout;
    this.icon = icon;
    this.layout = layout;
    this.remainDateText = remainDate;
    this.statementText = statement;
    this.titleText = title;
  }

  @Override
  @NonNull
  public SlideLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so layout params come from parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tool_item_red_packet_remain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemRedPacketRemainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Seven lookups run in order: delete_iv, delete_layout, icon, layout, remain_date, statement,
    // title. For example, if only statement and title are missing, id is left at R.id.statement,
    // title is never searched, and the exception names statement.
    missingId: {
      id = R.id.delete_iv;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      ConstraintLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      RoundImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.remain_date;
      TextView remainDateText = rootView.findViewById(id);
      if (remainDateText == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statementText = rootView.findViewById(id);
      if (statementText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be a SlideLayout; a ConstraintLayout or other root throws
      // ClassCastException.
      return new ToolItemRedPacketRemainBinding((SlideLayout) rootView, deleteImage, deleteLayout,
          icon, layout, remainDateText, statementText, titleText);
    }
    // The missing id is turned into its package:type/entry resource name and appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
