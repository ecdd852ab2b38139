/*
 * Inflates and binds the tool_view_flight_query layout, exposing its root and twenty-one child
 * views, among them two EditText city fields, several RoundTextView buttons and a RecyclerView.
 * Both inflate overloads feed bind, the only caller of the private constructor, so an instance
 * exists only once every view has been found. A failed lookup stops bind immediately and throws,
 * with the resource name of the first id that was absent in the message.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * Holds the views of one inflated flight-query layout; nothing is looked up again after bind
 * returns.
 */
public final class ToolViewFlightQueryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RoundTextView backFrom;

  /**
   * Typed as plain View, so bind accepts any view class under this id; the same holds for border.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View border;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView endArrow;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView exchange;

  /**
   * firstCity and secondCity are the only EditText fields here; every other text widget is a
   * TextView or RoundTextView.
   */
  @NonNull
  public final EditText firstCity;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final RoundConstraintLayout fromLayout;

  @NonNull
  public final RoundTextView fromTv;

  @NonNull
  public final TextView goCity;

  @NonNull
  public final RoundConstraintLayout goLayout;

  @NonNull
  public final RoundTextView goTv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundTextView query;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText secondCity;

  @NonNull
  public final RoundTextView single;

  @NonNull
  public final TextView statement;

  /**
   * Private; bind passes every view only after checking each one for null, in the same order as
   * these parameters.
   */
  private ToolViewFlightQueryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull RoundTextView backFrom, @NonNull View bg, @NonNull View border,
      @NonNull TextView date, @NonNull ImageView endArrow, @NonNull TextView endDate,
      @NonNull ImageView exchange, @NonNull EditText firstCity, @NonNull TextView fromCity,
      @NonNull RoundConstraintLayout fromLayout, @NonNull RoundTextView fromTv,
      @NonNull TextView goCity, @NonNull RoundConstraintLayout goLayout,
      @NonNull RoundTextView goTv, @NonNull RoundConstraintLayout layout,
      @NonNull RoundTextView query, @NonNull RecyclerView recycler, @NonNull EditText secondCity,
      @NonNull RoundTextView single, @NonNull TextView statement) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.backFrom = backFrom;
    this.bg = bg;
    this.border = border;
    this.date = date;
    this.endArrow = endArrow;
    this.endDate = endDate;
    this.exchange = exchange;
    this.firstCity = firstCity;
    this.fromCity = fromCity;
    this.fromLayout = fromLayout;
    this.fromTv = fromTv;
    this.goCity = goCity;
    this.goLayout = goLayout;
    this.goTv = goTv;
    this.layout = layout;
    this.query = query;
    this.recycler = recycler;
    this.secondCity = secondCity;
    this.single = single;
    this.statement = statement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewFlightQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or parent-derived layout params; callers attach getRoot()
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewFlightQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root; the parent only shapes
    // that root's layout params.
    View root = inflater.inflate(R.layout.tool_view_flight_query, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewFlightQueryBinding bind(@NonNull View rootView) {
    // Kept outside the block so the throw after it knows which lookup failed.
    int id;
    // Breaking out of this label skips the return and lands on the throw; finishing all lookups
    // returns the binding instead.
    missingId: {
      // The lookup order decides which id is reported when several are missing, e.g. arrow is
      // named before statement.
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back_from;
      RoundTextView backFrom = rootView.findViewById(id);
      if (backFrom == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.end_arrow;
      ImageView endArrow = rootView.findViewById(id);
      if (endArrow == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.first_city;
      EditText firstCity = rootView.findViewById(id);
      if (firstCity == null) {
        break missingId;
      }

      id = R.id.from_city;
      TextView fromCity = rootView.findViewById(id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.from_layout;
      RoundConstraintLayout fromLayout = rootView.findViewById(id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.from_tv;
      RoundTextView fromTv = rootView.findViewById(id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.go_city;
      TextView goCity = rootView.findViewById(id);
      if (goCity == null) {
        break missingId;
      }

      id = R.id.go_layout;
      RoundConstraintLayout goLayout = rootView.findViewById(id);
      if (goLayout == null) {
        break missingId;
      }

      id = R.id.go_tv;
      RoundTextView goTv = rootView.findViewById(id);
      if (goTv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.query;
      RoundTextView query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      // R.id.recycler is used by the other bindings too, but findViewById searches only rootView
      // and its descendants, so each binding finds the recycler of its own layout.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.second_city;
      EditText secondCity = rootView.findViewById(id);
      if (secondCity == null) {
        break missingId;
      }

      id = R.id.single;
      RoundTextView single = rootView.findViewById(id);
      if (single == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all lookups have passed.
      return new ToolViewFlightQueryBinding((ConstraintLayout) rootView, arrow, backFrom, bg,
          border, date, endArrow, endDate, exchange, firstCity, fromCity, fromLayout, fromTv,
          goCity, goLayout, goTv, layout, query, recycler, secondCity, single, statement);
    }
    // Converts the numeric id still held in id into its package:type/entry name, e.g. a name
    // ending in ":id/query" if the query button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decrypted prefix followed by that name, so the exception shows which view
    // the layout lacks.
    throw new NullPointerException(StringCrypto.decrypt("").concat(missingId));
  }
}
