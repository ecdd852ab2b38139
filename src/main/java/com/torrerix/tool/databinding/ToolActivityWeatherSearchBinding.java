/*
 * Wraps the tool_activity_weather_search layout in an object whose final fields hold its image
 * views, the current-city and four hot-city containers with their name and temperature texts, the
 * search bar, the result list and the title. inflate creates the view tree and passes its root to
 * bind, and bind can also take a root inflated elsewhere. bind looks up twenty-five ids in
 * declaration order. It constructs the binding only if every one resolves; otherwise it throws
 * NullPointerException naming the first id that found nothing.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolActivityWeatherSearchBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the supplied view to ConstraintLayout, so
   * another root class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null after construction, because bind calls the constructor only
   * once every lookup has passed its null check.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView bkg;

  @NonNull
  public final ConstraintLayout common;

  @NonNull
  public final ConstraintLayout currentCity;

  @NonNull
  public final TextView currentCityName;

  @NonNull
  public final TextView currentCityTemp;

  @NonNull
  public final TextView currentText;

  /**
   * hotCity1 to hotCity4 pair by index with hotCityName and hotCityTemp of the same number. bind
   * checks all four containers before any name, then all names before any temperature. So if slot
   * 3 is absent entirely, the error names hot_city3, not hot_city_name3.
   */
  @NonNull
  public final ConstraintLayout hotCity1;

  @NonNull
  public final ConstraintLayout hotCity2;

  @NonNull
  public final ConstraintLayout hotCity3;

  @NonNull
  public final ConstraintLayout hotCity4;

  @NonNull
  public final TextView hotCityName1;

  @NonNull
  public final TextView hotCityName2;

  @NonNull
  public final TextView hotCityName3;

  @NonNull
  public final TextView hotCityName4;

  @NonNull
  public final TextView hotCityTemp1;

  @NonNull
  public final TextView hotCityTemp2;

  @NonNull
  public final TextView hotCityTemp3;

  @NonNull
  public final TextView hotCityTemp4;

  @NonNull
  public final TextView hotText;

  @NonNull
  public final ImageView noResult;

  @NonNull
  public final TextView search;

  @NonNull
  public final EditText searchBar;

  /**
   * bind only looks this list up; it attaches no adapter or layout manager, so those must be set
   * wherever the binding is used.
   */
  @NonNull
  public final RecyclerView searchResult;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the sole creator; parameters follow field order, and bind must pass its
   * locals in exactly this order.
   */
  private ToolActivityWeatherSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView bkg, @NonNull ConstraintLayout common,
      @NonNull ConstraintLayout currentCity, @NonNull TextView currentCityName,
      @NonNull TextView currentCityTemp, @NonNull TextView currentText,
      @NonNull ConstraintLayout hotCity1, @NonNull ConstraintLayout hotCity2,
      @NonNull ConstraintLayout hotCity3, @NonNull ConstraintLayout hotCity4,
      @NonNull TextView hotCityName1, @NonNull TextView hotCityName2,
      @NonNull TextView hotCityName3, @NonNull TextView hotCityName4,
      @NonNull TextView hotCityTemp1, @NonNull TextView hotCityTemp2,
      @NonNull TextView hotCityTemp3, @NonNull TextView hotCityTemp4, @NonNull TextView hotText,
      @NonNull ImageView noResult, @NonNull TextView search, @NonNull EditText searchBar,
      @NonNull RecyclerView searchResult, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.bkg = bkg;
    this.common = common;
    this.currentCity = currentCity;
    this.currentCityName = currentCityName;
    this.currentCityTemp = currentCityTemp;
    this.currentText = currentText;
    this.hotCity1 = hotCity1;
    this.hotCity2 = hotCity2;
    this.hotCity3 = hotCity3;
    this.hotCity4 = hotCity4;
    this.hotCityName1 = hotCityName1;
    this.hotCityName2 = hotCityName2;
    this.hotCityName3 = hotCityName3;
    this.hotCityName4 = hotCityName4;
    this.hotCityTemp1 = hotCityTemp1;
    this.hotCityTemp2 = hotCityTemp2;
    this.hotCityTemp3 = hotCityTemp3;
    this.hotCityTemp4 = hotCityTemp4;
    this.hotText = hotText;
    this.noResult = noResult;
    this.search = search;
    this.searchBar = searchBar;
    this.searchResult = searchResult;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityWeatherSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and stays detached until the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityWeatherSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root while still using a given
    // parent for layout params; attachment is done by hand below.
    View root = inflater.inflate(R.layout.tool_activity_weather_search, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityWeatherSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits this block with id holding the lookup that failed; for example, if back, bkg
    // and common are found but current_city is not, id is R.id.current_city when control reaches
    // the error path.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bkg;
      ImageView bkg = rootView.findViewById(id);
      if (bkg == null) {
        break missingId;
      }

      id = R.id.common;
      // The generic findViewById casts on assignment, so a view with this id of another class
      // throws ClassCastException rather than reporting a missing id.
      ConstraintLayout common = rootView.findViewById(id);
      if (common == null) {
        break missingId;
      }

      id = R.id.current_city;
      ConstraintLayout currentCity = rootView.findViewById(id);
      if (currentCity == null) {
        break missingId;
      }

      id = R.id.current_city_name;
      TextView currentCityName = rootView.findViewById(id);
      if (currentCityName == null) {
        break missingId;
      }

      id = R.id.current_city_temp;
      TextView currentCityTemp = rootView.findViewById(id);
      if (currentCityTemp == null) {
        break missingId;
      }

      id = R.id.current_text;
      TextView currentText = rootView.findViewById(id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.hot_city1;
      ConstraintLayout hotCity1 = rootView.findViewById(id);
      if (hotCity1 == null) {
        break missingId;
      }

      id = R.id.hot_city2;
      ConstraintLayout hotCity2 = rootView.findViewById(id);
      if (hotCity2 == null) {
        break missingId;
      }

      id = R.id.hot_city3;
      ConstraintLayout hotCity3 = rootView.findViewById(id);
      if (hotCity3 == null) {
        break missingId;
      }

      id = R.id.hot_city4;
      ConstraintLayout hotCity4 = rootView.findViewById(id);
      if (hotCity4 == null) {
        break missingId;
      }

      id = R.id.hot_city_name1;
      TextView hotCityName1 = rootView.findViewById(id);
      if (hotCityName1 == null) {
        break missingId;
      }

      id = R.id.hot_city_name2;
      TextView hotCityName2 = rootView.findViewById(id);
      if (hotCityName2 == null) {
        break missingId;
      }

      id = R.id.hot_city_name3;
      TextView hotCityName3 = rootView.findViewById(id);
      if (hotCityName3 == null) {
        break missingId;
      }

      id = R.id.hot_city_name4;
      TextView hotCityName4 = rootView.findViewById(id);
      if (hotCityName4 == null) {
        break missingId;
      }

      id = R.id.hot_city_temp1;
      TextView hotCityTemp1 = rootView.findViewById(id);
      if (hotCityTemp1 == null) {
        break missingId;
      }

      id = R.id.hot_city_temp2;
      TextView hotCityTemp2 = rootView.findViewById(id);
      if (hotCityTemp2 == null) {
        break missingId;
      }

      id = R.id.hot_city_temp3;
      TextView hotCityTemp3 = rootView.findViewById(id);
      if (hotCityTemp3 == null) {
        break missingId;
      }

      id = R.id.hot_city_temp4;
      TextView hotCityTemp4 = rootView.findViewById(id);
      if (hotCityTemp4 == null) {
        break missingId;
      }

      id = R.id.hot_text;
      TextView hotText = rootView.findViewById(id);
      if (hotText == null) {
        break missingId;
      }

      id = R.id.no_result;
      ImageView noResult = rootView.findViewById(id);
      if (noResult == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_result;
      // The assignment casts to RecyclerView, so a view of another class under search_result
      // throws ClassCastException here, not the missing-id exception.
      RecyclerView searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Argument order must match the constructor; runs of TextView parameters mean a swap, such
      // as hotCityName1 with hotCityTemp1, still compiles but binds the wrong views.
      return new ToolActivityWeatherSearchBinding((ConstraintLayout) rootView, back, bkg, common,
          currentCity, currentCityName, currentCityTemp, currentText, hotCity1, hotCity2, hotCity3,
          hotCity4, hotCityName1, hotCityName2, hotCityName3, hotCityName4, hotCityTemp1,
          hotCityTemp2, hotCityTemp3, hotCityTemp4, hotText, noResult, search, searchBar,
          searchResult, title);
    }
    // getResourceName yields the full package:type/entry name, so the report shows which id was
    // missing instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringCrypto.encrypt result with that name appended; the exception is
    // unchecked, so it propagates out of inflate or bind without a declaration.
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
