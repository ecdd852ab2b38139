/*
 * Turns the tool_main_compass_fragment_for_mine layout into a typed holder of its root
 * LinearLayout and fourteen other view references. The inflate overloads inflate the layout and
 * pass the root to bind. bind takes bg directly from the root, then finds the remaining thirteen
 * views by id in a fixed order and throws a NullPointerException with the first missing id's
 * resource name. A holder therefore exists only when every lookup succeeded, and all its fields
 * are final.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolMainCompassFragmentForMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the root itself rather than by an id lookup, so it is the same object as the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout bg;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final ImageView imgCompass;

  @NonNull
  public final LinearLayout lvLocationInfoError;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionValue;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLatitudeZone;

  @NonNull
  public final TextView tvLocationDirection;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLongitudeZone;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Typed as plain View, so any view class under the view9 id is accepted.
   */
  @NonNull
  public final View view9;

  /**
   * Private; bind is the only caller and passes references it has already checked, apart from bg,
   * which is the root and cannot be null.
   */
  private ToolMainCompassFragmentForMineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bg, @NonNull Button btnLocation, @NonNull ImageView imgCompass,
      @NonNull LinearLayout lvLocationInfoError, @NonNull TextView tvAltitude,
      @NonNull TextView tvDirection, @NonNull TextView tvDirectionValue,
      @NonNull TextView tvLatitude, @NonNull TextView tvLatitudeZone,
      @NonNull TextView tvLocationDirection, @NonNull TextView tvLongitude,
      @NonNull TextView tvLongitudeZone, @NonNull TextView tvSpeed, @NonNull View view9) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnLocation = btnLocation;
    this.imgCompass = imgCompass;
    this.lvLocationInfoError = lvLocationInfoError;
    this.tvAltitude = tvAltitude;
    this.tvDirection = tvDirection;
    this.tvDirectionValue = tvDirectionValue;
    this.tvLatitude = tvLatitude;
    this.tvLatitudeZone = tvLatitudeZone;
    this.tvLocationDirection = tvLocationDirection;
    this.tvLongitude = tvLongitude;
    this.tvLongitudeZone = tvLongitudeZone;
    this.tvSpeed = tvSpeed;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolMainCompassFragmentForMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params are built for the root, and false keeps it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolMainCompassFragmentForMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the returned view is the layout root; attaching is done below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_main_compass_fragment_for_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolMainCompassFragmentForMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // No lookup and no null check: the root is cast straight to LinearLayout, so a root of
      // another type throws ClassCastException before any id is checked.
      LinearLayout bg = (LinearLayout) rootView;
      // The id variable is first set here; bg needs none because it never fails a lookup.
      id = R.id.btn_location;
      Button btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.img_compass;
      ImageView imgCompass = rootView.findViewById(id);
      if (imgCompass == null) {
        break missingId;
      }

      id = R.id.lv_location_info_error;
      LinearLayout lvLocationInfoError = rootView.findViewById(id);
      if (lvLocationInfoError == null) {
        break missingId;
      }

      id = R.id.tv_altitude;
      TextView tvAltitude = rootView.findViewById(id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = rootView.findViewById(id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction_value;
      TextView tvDirectionValue = rootView.findViewById(id);
      if (tvDirectionValue == null) {
        break missingId;
      }

      id = R.id.tv_latitude;
      TextView tvLatitude = rootView.findViewById(id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tv_latitude_zone;
      TextView tvLatitudeZone = rootView.findViewById(id);
      if (tvLatitudeZone == null) {
        break missingId;
      }

      id = R.id.tv_location_direction;
      TextView tvLocationDirection = rootView.findViewById(id);
      if (tvLocationDirection == null) {
        break missingId;
      }

      id = R.id.tv_longitude;
      TextView tvLongitude = rootView.findViewById(id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tv_longitude_zone;
      TextView tvLongitudeZone = rootView.findViewById(id);
      if (tvLongitudeZone == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so bg and rootView hold the same reference.
      return new ToolMainCompassFragmentForMineBinding((LinearLayout) rootView, bg, btnLocation,
          imgCompass, lvLocationInfoError, tvAltitude, tvDirection, tvDirectionValue, tvLatitude,
          tvLatitudeZone, tvLocationDirection, tvLongitude, tvLongitudeZone, tvSpeed, view9);
    }
    // With thirteen lookups, a missing tv_speed means the first eleven succeed, the twelfth check
    // breaks out with id set to tv_speed, and view9 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins StringCrypto.encrypt's result for its argument with the resource name.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
