/*
 * Wraps the tool_item_grid_fligt_query item layout, which has seven bound children: six TextViews
 * and one ImageView. inflate turns the layout into a view tree and hands it to bind. bind looks up
 * each child by id in a fixed order and builds the binding with the ConstraintLayout root only
 * after all seven are found. Otherwise it throws, naming the first id it could not find.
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

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemGridFligtQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView endStation;

  @NonNull
  public final TextView endTime;

  /**
   * Named after the layout's id view. In bind this name clashes with the int id local, so the
   * looked-up view is held as id_ before it is passed to the constructor.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final ImageView lineIv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView startStation;

  @NonNull
  public final TextView startTime;

  private ToolItemGridFligtQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endStation, @NonNull TextView endTime, @NonNull TextView id,
      @NonNull ImageView lineIv, @NonNull TextView name, @NonNull TextView startStation,
      @NonNull TextView startTime) {
    this.root = rootView;
    this.endStation = endStation;
    this.endTime = endTime;
    this.id = id;
    this.lineIv = lineIv;
    this.name = name;
    this.startStation = startStation;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemGridFligtQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemGridFligtQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so a parent only lends layout params. The optional addView that
    // follows is the only attach, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_grid_fligt_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemGridFligtQueryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first id whose view was
    // absent. For example, if end_time is the first absent view, the message names end_time even
    // when start_time is also absent.
    missingId: {
      id = R.id.end_station;
      TextView endStation = rootView.findViewById(id);
      if (endStation == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.id;
      TextView id_ = rootView.findViewById(id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.line_iv;
      ImageView lineIv = rootView.findViewById(id);
      if (lineIv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.start_station;
      TextView startStation = rootView.findViewById(id);
      if (startStation == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView must be a ConstraintLayout, or the
      // cast throws.
      return new ToolItemGridFligtQueryBinding((ConstraintLayout) rootView, endStation, endTime,
          id_, lineIv, name, startStation, startTime);
    }
    // getResourceName turns the int id into its full package:type/entry name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
