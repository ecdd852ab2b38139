/*
 * Wraps the inflated tool_view_win_score_coach layout and keeps typed references to ten child
 * views besides the root. Callers reach it through inflate, which ends in bind, or by calling bind
 * directly on an existing view. bind looks up each id in turn under the given root. It then either
 * builds the binding through the private constructor or throws an exception naming the first id
 * that is absent. An instance holds only final references and has no other state.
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

public final class ToolViewWinScoreCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final TextView container;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RoundTextView team1Color;

  @NonNull
  public final TextView team1Plus;

  @NonNull
  public final RoundTextView team2Color;

  @NonNull
  public final TextView team2Plus;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and only after all ten lookups succeed.
   */
  private ToolViewWinScoreCoachBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull TextView container, @NonNull ImageView download,
      @NonNull ImageView img, @NonNull ImageView refresh, @NonNull RoundTextView team1Color,
      @NonNull TextView team1Plus, @NonNull RoundTextView team2Color, @NonNull TextView team2Plus,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.download = download;
    this.img = img;
    this.refresh = refresh;
    this.team1Color = team1Color;
    this.team1Plus = team1Plus;
    this.team2Color = team2Color;
    this.team2Plus = team2Plus;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent LayoutParams and is not attached. Adding it to a
   * hierarchy is left to the caller.
   */
  @NonNull
  public static ToolViewWinScoreCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWinScoreCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root LayoutParams from parent, while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.tool_view_win_score_coach, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWinScoreCoachBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, from cancel through to title. When several ids are absent, the
    // first one in that order is the one reported.
    missingId: {
      // id always holds the last id looked up, so after a break it names the view that was not
      // found.
      id = R.id.cancel;
      ImageView cancel = (ImageView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      // A view under this id whose type is not TextView makes the cast throw ClassCastException,
      // not take the null branch.
      TextView container = (TextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = (ImageView) rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = (ImageView) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.team1_color;
      RoundTextView team1Color = (RoundTextView) rootView.findViewById(id);
      if (team1Color == null) {
        break missingId;
      }

      id = R.id.team1_plus;
      TextView team1Plus = (TextView) rootView.findViewById(id);
      if (team1Plus == null) {
        break missingId;
      }

      id = R.id.team2_color;
      RoundTextView team2Color = (RoundTextView) rootView.findViewById(id);
      if (team2Color == null) {
        break missingId;
      }

      id = R.id.team2_plus;
      TextView team2Plus = (TextView) rootView.findViewById(id);
      if (team2Plus == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root view to be a
      // ConstraintLayout.
      return new ToolViewWinScoreCoachBinding((ConstraintLayout) rootView, cancel, container,
          download, img, refresh, team1Color, team1Plus, team2Color, team2Plus, title);
    }
    // Resolves the failing id to its full resource name, which the exception below appends to the
    // result of StringCrypto.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
