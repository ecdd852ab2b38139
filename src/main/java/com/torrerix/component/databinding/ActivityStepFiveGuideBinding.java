/*
 * Binds the four child views of the activity_step_five_guide layout to typed fields: an ImageView,
 * a RoundTextView, a TextView and a WebView. inflate creates the layout and hands its root to
 * bind. bind looks the four up by id and builds the object only when all exist; otherwise it
 * throws a NullPointerException ending with the first missing view's resource name.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringCrypto;

public final class ActivityStepFiveGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Private; only bind calls it, after all four views were found, so no field is ever null.
   */
  private ActivityStepFiveGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView content, @NonNull TextView title,
      @NonNull WebView webview) {
    this.root = rootView;
    this.back = back;
    this.content = content;
    this.title = title;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityStepFiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepFiveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for LayoutParams; attaching, when requested, is done below by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_step_five_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepFiveGuideBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.activity_step_five_guide_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.activity_step_five_guide_content;
      RoundTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.activity_step_five_guide_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Last lookup; the WebView is typed, so a different view type under this id gives a
      // ClassCastException.
      id = R.id.activity_step_five_guide_webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityStepFiveGuideBinding((ConstraintLayout) rootView, back, content, title,
          webview);
    }
    // If both content and webview were absent, the message names content, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("")
    .concat(missingId));
  }
}
