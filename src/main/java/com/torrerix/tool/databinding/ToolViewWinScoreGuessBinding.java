/*
 * Wraps the inflated tool_view_win_score_guess layout and keeps typed references to eight child
 * views besides the root. inflate creates the view tree and passes it to bind, and bind can also
 * be used on its own for a view that is already inflated. bind finds each child by id in a fixed
 * order and builds the binding only when all eight are found. Otherwise it throws an exception
 * naming the first missing id.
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
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewWinScoreGuessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blue;

  @NonNull
  public final RoundTextView btn;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView red;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, once all lookups have returned non-null views.
   */
  private ToolViewWinScoreGuessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView blue,
      @NonNull RoundTextView btn, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull TextView red, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.blue = blue;
    this.btn = btn;
    this.img1 = img1;
    this.img2 = img2;
    this.red = red;
    this.text1 = text1;
    this.text2 = text2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent LayoutParams and is not attached anywhere.
   */
  @NonNull
  public static ToolViewWinScoreGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWinScoreGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but returns the root itself, which is what bind
    // needs. Attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.tool_view_win_score_guess, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWinScoreGuessBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id. The first
    // absent id in the order from blue to title is the one reported.
    missingId: {
      id = R.id.blue;
      TextView blue = (TextView) rootView.findViewById(id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.btn;
      // A view with this id that is not a RoundTextView makes the cast throw ClassCastException
      // instead of taking the null branch.
      RoundTextView btn = (RoundTextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.red;
      TextView red = (TextView) rootView.findViewById(id);
      if (red == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new ToolViewWinScoreGuessBinding((ConstraintLayout) rootView, blue, btn, img1, img2,
          red, text1, text2, title);
    }
    // Resolves the failing id to its resource name, and the exception message appends that name to
    // the result of StringCrypto.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
