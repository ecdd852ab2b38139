/*
 * Binds the everyday-work item layout, whose root is a RoundConstraintLayout holding a content
 * text, an icon image, a rounded reward text and a title text. inflate creates the tree and hands
 * it to bind. bind resolves the four children by id and builds the instance only once all four are
 * found. getRoot returns the concrete RoundConstraintLayout type, so callers need no cast.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkFunItemEverydayWorkBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout rather than ConstraintLayout, matching the cast in bind; any
   * layout change that swaps the root type must keep this in step.
   */
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundTextView rewardText;

  @NonNull
  public final TextView titleText;

  private CommonSdkFunItemEverydayWorkBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull ImageView iconImage,
      @NonNull RoundTextView rewardText, @NonNull TextView titleText) {
    this.root = rootView;
    this.contentText = contentText;
    this.iconImage = iconImage;
    this.rewardText = rewardText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkFunItemEverydayWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunItemEverydayWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the item root, not parent, comes back. parent only contributes layout
    // parameters and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_sdk_fun_item_everyday_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunItemEverydayWorkBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its resource name.
    int id;
    // Lookups run in the order content, iv, reward, title, and only the first miss is reported; if
    // both iv and title are absent, the error names iv alone.
    missingId: {
      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // findViewById searches only within rootView, so this iv lookup cannot pick up a view with
      // the same id from another item or screen.
      id = R.id.iv;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.reward;
      RoundTextView rewardText = rootView.findViewById(id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // A root view that is not a RoundConstraintLayout throws ClassCastException here, after all
      // four lookups have passed.
      return new CommonSdkFunItemEverydayWorkBinding((RoundConstraintLayout) rootView, contentText,
          iconImage, rewardText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
