/*
 * Binds item_weather, a LinearLayout row holding name and province TextViews. Only the
 * three-argument inflate exists, so callers always give a parent (which may be null) and say
 * whether to attach. It hands the root to bind, which checks both ids and builds the binding.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

/** View binding of item_weather, a city row of the weather search: its name and province. */
public final class ItemWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView province;

  private ItemWeatherBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView province) {
    this.rootView = rootView;
    this.name = name;
    this.province = province;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the row layout params that parent makes, while attaching is
    // left to the flag.
    View root = inflater.inflate(R.layout.item_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherBinding bind(@NonNull View rootView) {
    TextView name = rootView.findViewById(R.id.name);
    TextView province = rootView.findViewById(R.id.province);
    // The check comes after both lookups, and when both fail, name is the one reported.
    if (name == null || province == null) {
      throw new NullPointerException(rootView.getResources().getResourceName(name == null ? R.id.name : R.id.province));
    }
    // The cast throws ClassCastException if the row's root is not a LinearLayout.
    return new ItemWeatherBinding((LinearLayout) rootView, name, province);
  }
}
