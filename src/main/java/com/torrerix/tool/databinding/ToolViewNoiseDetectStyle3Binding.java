/*
 * Gives typed, non-null handles to the ten child views of the tool_view_noise_detect_style3
 * layout, whose root must be a FrameLayout. Both inflate overloads end in bind. bind looks up
 * every child by resource id in a fixed order, then either builds an instance holding all of them
 * or throws on the first one it cannot find. Instances are made only through bind, so a caller
 * that holds one can use every public field without null checks.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewNoiseDetectStyle3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RoundImageView ivBg;

  @NonNull
  public final RoundTextView line;

  @NonNull
  public final TextView tvAvgDb;

  @NonNull
  public final TextView tvAvgDbText;

  @NonNull
  public final TextView tvMaxDb;

  @NonNull
  public final TextView tvMaxDbText;

  @NonNull
  public final TextView tvMinDb;

  @NonNull
  public final TextView tvMinDbText;

  @NonNull
  public final TextView tvNoiseLevel;

  private ToolViewNoiseDetectStyle3Binding(@NonNull FrameLayout rootView,
      @NonNull TextView btnConfirm, @NonNull RoundImageView ivBg, @NonNull RoundTextView line,
      @NonNull TextView tvAvgDb, @NonNull TextView tvAvgDbText, @NonNull TextView tvMaxDb,
      @NonNull TextView tvMaxDbText, @NonNull TextView tvMinDb, @NonNull TextView tvMinDbText,
      @NonNull TextView tvNoiseLevel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBg = ivBg;
    this.line = line;
    this.tvAvgDb = tvAvgDb;
    this.tvAvgDbText = tvAvgDbText;
    this.tvMaxDb = tvMaxDb;
    this.tvMaxDbText = tvMaxDbText;
    this.tvMinDb = tvMinDb;
    this.tvMinDbText = tvMinDbText;
    this.tvNoiseLevel = tvNoiseLevel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewNoiseDetectStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewNoiseDetectStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root rather than the parent, so bind
    // receives the layout's own root; attaching is then done by hand below. With attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.tool_view_noise_detect_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewNoiseDetectStyle3Binding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type on assignment, so a view with this id but another class fails with
      // ClassCastException before the null check.
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      RoundImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.line;
      RoundTextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_avg_db;
      TextView tvAvgDb = rootView.findViewById(id);
      if (tvAvgDb == null) {
        break missingId;
      }

      id = R.id.tv_avg_db_text;
      TextView tvAvgDbText = rootView.findViewById(id);
      if (tvAvgDbText == null) {
        break missingId;
      }

      id = R.id.tv_max_db;
      TextView tvMaxDb = rootView.findViewById(id);
      if (tvMaxDb == null) {
        break missingId;
      }

      id = R.id.tv_max_db_text;
      TextView tvMaxDbText = rootView.findViewById(id);
      if (tvMaxDbText == null) {
        break missingId;
      }

      id = R.id.tv_min_db;
      TextView tvMinDb = rootView.findViewById(id);
      if (tvMinDb == null) {
        break missingId;
      }

      id = R.id.tv_min_db_text;
      TextView tvMinDbText = rootView.findViewById(id);
      if (tvMinDbText == null) {
        break missingId;
      }

      id = R.id.tv_noise_level;
      TextView tvNoiseLevel = rootView.findViewById(id);
      if (tvNoiseLevel == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the cast needs the layout root to be a
      // FrameLayout.
      return new ToolViewNoiseDetectStyle3Binding((FrameLayout) rootView, btnConfirm, ivBg, line,
          tvAvgDb, tvAvgDbText, tvMaxDb, tvMaxDbText, tvMinDb, tvMinDbText, tvNoiseLevel);
    }
    // getResourceName turns the saved id into a package:type/entry string, so a failed tvMaxDb
    // lookup reports the entry tv_max_db; it throws NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCrypto.encrypt result followed by that name, and throwing here
    // means bind never returns a partly bound instance.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
