/*
 * Maps the tool_item_flight_query layout onto typed fields: six TextViews, one ImageView and the
 * RoundConstraintLayout root. The inflate overloads create the tree and pass it to bind. Callers
 * that already have the view can call bind directly. bind checks all seven children in a fixed
 * order and builds the holder only if every one is present. The first absent child aborts binding
 * with a NullPointerException that names its resource.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolItemFlightQueryBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView endLocation;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView flightId;

  @NonNull
  public final ImageView horizontalArrow;

  @NonNull
  public final TextView startLocation;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView stayTime;

  private ToolItemFlightQueryBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView endLocation, @NonNull TextView endTime, @NonNull TextView flightId,
      @NonNull ImageView horizontalArrow, @NonNull TextView startLocation,
      @NonNull TextView startTime, @NonNull TextView stayTime) {
    this.rootView = rootView;
    this.endLocation = endLocation;
    this.endTime = endTime;
    this.flightId = flightId;
    this.horizontalArrow = horizontalArrow;
    this.startLocation = startLocation;
    this.startTime = startTime;
    this.stayTime = stayTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemFlightQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFlightQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only. Attaching, if requested,
    // follows.
    View root = inflater.inflate(R.layout.tool_item_flight_query, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemFlightQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go through the ids in alphabetical order, end_location to stay_time. Only the
      // first failure is reported. For example, if flight_id and stay_time are both missing, the
      // message names flight_id.
      id = R.id.end_location;
      TextView endLocation = rootView.findViewById(id);
      if (endLocation == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.flight_id;
      TextView flightId = rootView.findViewById(id);
      if (flightId == null) {
        break missingId;
      }

      id = R.id.horizontal_arrow;
      // The only ImageView among these children. findViewById casts to the declared type, so a
      // view of another class with this id throws ClassCastException.
      ImageView horizontalArrow = rootView.findViewById(id);
      if (horizontalArrow == null) {
        break missingId;
      }

      id = R.id.start_location;
      TextView startLocation = rootView.findViewById(id);
      if (startLocation == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stay_time;
      // Last check. Getting past it means all seven fields will be non-null.
      TextView stayTime = rootView.findViewById(id);
      if (stayTime == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. A wrong root class therefore
      // surfaces after any missing-child error would have.
      return new ToolItemFlightQueryBinding((RoundConstraintLayout) rootView, endLocation, endTime,
          flightId, horizontalArrow, startLocation, startTime, stayTime);
    }
    // Resolves the id left by the failed step into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
