/*
 * Holds typed references to the views of the click speed test screen so callers skip repeated
 * lookups. A caller either inflates the layout through an inflate overload or passes an already
 * inflated root to bind, and both paths end in bind. bind resolves each child view by id and hands
 * them to the private constructor. Afterwards the views are read through the public final fields
 * and the root through getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityClickSpeedTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView startButton;

  /**
   * A ConstraintLayout Group: visibility set on it applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group countGroup;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundConstraintLayout clickView;

  private ToolActivityClickSpeedTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView startButton,
      @NonNull Group countGroup, @NonNull ImageView logoImage, @NonNull TextView countText,
      @NonNull TextView countdownText, @NonNull TextView titleText,
      @NonNull RoundConstraintLayout clickView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.startButton = startButton;
    this.countGroup = countGroup;
    this.logoImage = logoImage;
    this.countText = countText;
    this.countdownText = countdownText;
    this.titleText = titleText;
    this.clickView = clickView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityClickSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityClickSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only to build the root's layout params. Attaching is done
    // separately below so that bind always gets the inflated layout root; had the inflater
    // attached it, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.tool_activity_click_speed_test, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityClickSpeedTestBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookup order decides which id gets reported: if btn_back is found but btn_start is
      // not, id still holds R.id.btn_start when the break runs.
      id = R.id.btn_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_start;
      RoundTextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.group_count;
      Group countGroup = rootView.findViewById(id);
      if (countGroup == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_click;
      RoundConstraintLayout clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root passed in to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ToolActivityClickSpeedTestBinding((ConstraintLayout) rootView, backButton,
          startButton, countGroup, logoImage, countText, countdownText, titleText, clickView);
    }
    // id holds the id whose lookup returned null, so getResourceName yields its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
