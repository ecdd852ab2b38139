/*
 * Gives typed access to the views of the tool_dialog_travel_mainfest_add layout. Either inflate
 * method builds the view tree and passes its root to bind. bind looks up six child ids one after
 * another and, once every one is found, hands them with the root cast to ConstraintLayout to the
 * private constructor. If any lookup comes back null, the search stops at that id and a
 * NullPointerException carrying its resource name is thrown. All fields are final, so a binding
 * stays tied to the tree it was built from.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

public final class ToolDialogTravelMainfestAddBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final View bg;

@NonNull
public final RoundTextView cancel;

@NonNull
public final RoundTextView certain;

@NonNull
public final RoundEditText edit;

@NonNull
public final TextView textNumber;

@NonNull
public final TextView title;

private ToolDialogTravelMainfestAddBinding(@NonNull ConstraintLayout rootView,
    @NonNull View bg, @NonNull RoundTextView cancel, @NonNull RoundTextView certain,
    @NonNull RoundEditText edit, @NonNull TextView textNumber, @NonNull TextView title) {
  this.rootView = rootView;
  this.bg = bg;
  this.cancel = cancel;
  this.certain = certain;
  this.edit = edit;
  this.textNumber = textNumber;
  this.title = title;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ToolDialogTravelMainfestAddBinding inflate(@NonNull LayoutInflater inflater) {
  // Passing no parent means the root gets no layout params from a container until someone adds it
  // to one.
  return inflate(inflater, null, false);
}

@NonNull
public static ToolDialogTravelMainfestAddBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed with attachToRoot false so it can still supply layout params for the
  // root; the optional addView below does the attaching instead.
  View root = inflater.inflate(R.layout.tool_dialog_travel_mainfest_add, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ToolDialogTravelMainfestAddBinding bind(@NonNull View rootView) {
  int id;
  // A failed lookup breaks out of this block with id still holding the id that was not found, so
  // the code after the block knows which view is missing.
  missingId: {
    id = R.id.bg;
    View bg = rootView.findViewById(id);
    if (bg == null) {
      break missingId;
    }

    id = R.id.cancel;
    RoundTextView cancel = rootView.findViewById(id);
    if (cancel == null) {
      break missingId;
    }

    id = R.id.certain;
    RoundTextView certain = rootView.findViewById(id);
    if (certain == null) {
      break missingId;
    }

    id = R.id.edit;
    RoundEditText edit = rootView.findViewById(id);
    if (edit == null) {
      break missingId;
    }

    id = R.id.text_number;
    TextView textNumber = rootView.findViewById(id);
    if (textNumber == null) {
      break missingId;
    }

    id = R.id.title;
    TextView title = rootView.findViewById(id);
    if (title == null) {
      break missingId;
    }

    // The cast assumes the layout's root element is a ConstraintLayout; any other root type would
    // throw ClassCastException here.
    return new ToolDialogTravelMainfestAddBinding((ConstraintLayout) rootView, bg, cancel, certain,
        edit, textNumber, title);
  }
  // getResourceName turns the int id into its full package:type/entry name, so the exception
  // points at the exact missing view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException(StringCrypto.encrypt("")
      .concat(missingId));
}
}
