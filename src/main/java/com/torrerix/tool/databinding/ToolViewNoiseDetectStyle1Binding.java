/*
 * Binds the twelve child views of the tool_view_noise_detect_style1 layout to typed final fields,
 * with the layout's FrameLayout root kept apart. Each inflate overload builds the layout and
 * returns bind's result. bind resolves the children one id at a time, in declaration order. A
 * single missing view aborts the whole binding with an exception naming that id.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolViewNoiseDetectStyle1Binding implements ViewBinding {
  /**
   * This is the layout's top-level FrameLayout, returned by getRoot. It is distinct from the
   * public root field below.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final RoundConstraintLayout dbView;

  /**
   * This is a child RoundConstraintLayout found by the id root. It is not the view getRoot
   * returns, so styling the card and adding the whole layout to a parent use different fields.
   */
  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final TextView tvAvgDb;

  @NonNull
  public final TextView tvAvgDbText;

  @NonNull
  public final TextView tvAvgDbTitle;

  @NonNull
  public final RoundTextView tvDate;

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

  /**
   * Only bind calls this, after checking each view for null.
   */
  private ToolViewNoiseDetectStyle1Binding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView btnConfirm, @NonNull RoundConstraintLayout dbView,
      @NonNull RoundConstraintLayout root, @NonNull TextView tvAvgDb,
      @NonNull TextView tvAvgDbText, @NonNull TextView tvAvgDbTitle, @NonNull RoundTextView tvDate,
      @NonNull TextView tvMaxDb, @NonNull TextView tvMaxDbText, @NonNull TextView tvMinDb,
      @NonNull TextView tvMinDbText, @NonNull TextView tvNoiseLevel) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dbView = dbView;
    this.root = root;
    this.tvAvgDb = tvAvgDb;
    this.tvAvgDbText = tvAvgDbText;
    this.tvAvgDbTitle = tvAvgDbTitle;
    this.tvDate = tvDate;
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
  public static ToolViewNoiseDetectStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params. The caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewNoiseDetectStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below rather than passed to the inflater, so the returned view is
    // always the layout root that bind expects.
    View root = inflater.inflate(R.layout.tool_view_noise_detect_style1, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewNoiseDetectStyle1Binding bind(@NonNull View rootView) {
    // Stops at the first view that is not found and reports its resource name.
    int id;
    // A break here carries the failed id out to the throw. A complete pass returns from inside the
    // block.
    missingId: {
      id = R.id.btn_confirm;
      // The casts trust the layout's declared view classes. A different class under an id throws
      // ClassCastException, not the missing-id error.
      RoundTextView btnConfirm = (RoundTextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.db_view;
      RoundConstraintLayout dbView = (RoundConstraintLayout) rootView.findViewById(id);
      if (dbView == null) {
        break missingId;
      }

      id = R.id.root;
      RoundConstraintLayout root = (RoundConstraintLayout) rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_avg_db;
      TextView tvAvgDb = (TextView) rootView.findViewById(id);
      if (tvAvgDb == null) {
        break missingId;
      }

      id = R.id.tv_avg_db_text;
      TextView tvAvgDbText = (TextView) rootView.findViewById(id);
      if (tvAvgDbText == null) {
        break missingId;
      }

      id = R.id.tv_avg_db_title;
      TextView tvAvgDbTitle = (TextView) rootView.findViewById(id);
      if (tvAvgDbTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      RoundTextView tvDate = (RoundTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_max_db;
      TextView tvMaxDb = (TextView) rootView.findViewById(id);
      if (tvMaxDb == null) {
        break missingId;
      }

      id = R.id.tv_max_db_text;
      TextView tvMaxDbText = (TextView) rootView.findViewById(id);
      if (tvMaxDbText == null) {
        break missingId;
      }

      id = R.id.tv_min_db;
      TextView tvMinDb = (TextView) rootView.findViewById(id);
      if (tvMinDb == null) {
        break missingId;
      }

      id = R.id.tv_min_db_text;
      TextView tvMinDbText = (TextView) rootView.findViewById(id);
      if (tvMinDbText == null) {
        break missingId;
      }

      id = R.id.tv_noise_level;
      TextView tvNoiseLevel = (TextView) rootView.findViewById(id);
      if (tvNoiseLevel == null) {
        break missingId;
      }

      // The cast to FrameLayout holds only if the layout's top element is a FrameLayout.
      return new ToolViewNoiseDetectStyle1Binding((FrameLayout) rootView, btnConfirm, dbView, root,
          tvAvgDb, tvAvgDbText, tvAvgDbTitle, tvDate, tvMaxDb, tvMaxDbText, tvMinDb, tvMinDbText,
          tvNoiseLevel);
    }
    // Example: with tv_avg_db_title absent, id equals R.id.tv_avg_db_title and the name ends in
    // id/tv_avg_db_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message so the failing id shows in the stack trace.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
