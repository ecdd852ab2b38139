/*
 * Binds the game-entrance item layout: a ConstraintLayout root holding a rounded image, a rounded
 * start text view, a statement text and a title text. The inflate overloads build the tree and
 * pass it to bind. bind finds the four children by id and builds an instance only when none is
 * missing. Callers read views through the public final fields and get the root from getRoot.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.StringCrypto;

public final class CommonSdkItemGameEntranceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up under R.id.iv, the same id the everyday-work binding uses for its icon; each binding
   * searches only its own root, so the two never collide.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RoundTextView startButton;

  @NonNull
  public final TextView statementText;

  @NonNull
  public final TextView titleText;

  private CommonSdkItemGameEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView image, @NonNull RoundTextView startButton,
      @NonNull TextView statementText, @NonNull TextView titleText) {
    this.root = rootView;
    this.image = image;
    this.startButton = startButton;
    this.statementText = statementText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkItemGameEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkItemGameEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than parent, because attachment is done separately. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.common_sdk_item_game_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkItemGameEntranceBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its resource name.
    int id;
    // Checks iv, start, statement and title in that order; the first missing one ends the block
    // and is the only one named in the error.
    missingId: {
      id = R.id.iv;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView startButton = rootView.findViewById(id);
      if (startButton == null) {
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

      // Requires rootView to be a ConstraintLayout; any other root type throws ClassCastException
      // after all lookups succeed.
      return new CommonSdkItemGameEntranceBinding((ConstraintLayout) rootView, image, startButton,
          statementText, titleText);
    }
    // A missing child is reported as NullPointerException whose message ends with the child's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
