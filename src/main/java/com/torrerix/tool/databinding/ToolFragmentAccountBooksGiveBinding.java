/*
 * Gives typed access to the twelve views of the tool_fragment_account_books_give layout, whose
 * root is a ConstraintLayout. The views include an add button, count and number labels with their
 * captions, a constraint Group, a nested rounded layout, two images, a RecyclerView and a title.
 * Both inflate overloads end in bind. bind walks the ids in alphabetical order of their names,
 * returns a binding only when every view is present, and otherwise throws NullPointerException
 * naming the first missing id. Each field is final and set once by the private constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringCrypto;

/**
 * Holds no state beyond the view references, so recreating the view tree needs a fresh binding
 * from inflate or bind.
 */
public final class ToolFragmentAccountBooksGiveBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AddButtonView addBt;

@NonNull
public final TextView bookCount;

@NonNull
public final TextView count;

@NonNull
public final TextView countTv;

/**
 * A ConstraintLayout Group is itself a View, so it is found by findViewById like the others and
 * can toggle the visibility of the views it references.
 */
@NonNull
public final Group group;

/**
 * This is a nested RoundConstraintLayout found by its own id, separate from the root
 * ConstraintLayout.
 */
@NonNull
public final RoundConstraintLayout layout;

@NonNull
public final ImageView nullIv;

@NonNull
public final ImageView nullIvTop;

@NonNull
public final TextView number;

@NonNull
public final TextView numberTv;

@NonNull
public final RecyclerView recycler;

@NonNull
public final RoundTextView titleTv;

/**
 * The parameter order matches the lookup order in bind, so the call there passes the found views
 * straight through.
 */
private ToolFragmentAccountBooksGiveBinding(@NonNull ConstraintLayout rootView,
    @NonNull AddButtonView addBt, @NonNull TextView bookCount, @NonNull TextView count,
    @NonNull TextView countTv, @NonNull Group group, @NonNull RoundConstraintLayout layout,
    @NonNull ImageView nullIv, @NonNull ImageView nullIvTop, @NonNull TextView number,
    @NonNull TextView numberTv, @NonNull RecyclerView recycler, @NonNull RoundTextView titleTv) {
  this.rootView = rootView;
  this.addBt = addBt;
  this.bookCount = bookCount;
  this.count = count;
  this.countTv = countTv;
  this.group = group;
  this.layout = layout;
  this.nullIv = nullIv;
  this.nullIvTop = nullIvTop;
  this.number = number;
  this.numberTv = numberTv;
  this.recycler = recycler;
  this.titleTv = titleTv;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static ToolFragmentAccountBooksGiveBinding inflate(@NonNull LayoutInflater inflater) {
  // Convenience overload for callers with no container, such as a fragment that attaches the root
  // later.
  return inflate(inflater, null, false);
}

@NonNull
public static ToolFragmentAccountBooksGiveBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The layout is inflated without attaching so that attaching stays under the attachToParent flag
  // alone.
  View root = inflater.inflate(R.layout.tool_fragment_account_books_give, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static ToolFragmentAccountBooksGiveBinding bind(@NonNull View rootView) {
  int id;
  // Each of the twelve steps assigns id before the lookup, so a break always leaves the failing id
  // behind for the message.
  missingId: {
    id = R.id.add_bt;
    AddButtonView addBt = rootView.findViewById(id);
    if (addBt == null) {
      break missingId;
    }

    id = R.id.book_count;
    TextView bookCount = rootView.findViewById(id);
    if (bookCount == null) {
      break missingId;
    }

    // The ids count and count_tv are distinct resources; mixing them up in the layout would bind
    // the wrong TextView without any error.
    id = R.id.count;
    TextView count = rootView.findViewById(id);
    if (count == null) {
      break missingId;
    }

    id = R.id.count_tv;
    TextView countTv = rootView.findViewById(id);
    if (countTv == null) {
      break missingId;
    }

    id = R.id.group;
    Group group = rootView.findViewById(id);
    if (group == null) {
      break missingId;
    }

    id = R.id.layout;
    RoundConstraintLayout layout = rootView.findViewById(id);
    if (layout == null) {
      break missingId;
    }

    id = R.id.null_iv;
    ImageView nullIv = rootView.findViewById(id);
    if (nullIv == null) {
      break missingId;
    }

    // null_iv_top sorts after null_iv, so if both are missing the error names null_iv.
    id = R.id.null_iv_top;
    ImageView nullIvTop = rootView.findViewById(id);
    if (nullIvTop == null) {
      break missingId;
    }

    id = R.id.number;
    TextView number = rootView.findViewById(id);
    if (number == null) {
      break missingId;
    }

    id = R.id.number_tv;
    TextView numberTv = rootView.findViewById(id);
    if (numberTv == null) {
      break missingId;
    }

    id = R.id.recycler;
    RecyclerView recycler = rootView.findViewById(id);
    if (recycler == null) {
      break missingId;
    }

    id = R.id.title_tv;
    RoundTextView titleTv = rootView.findViewById(id);
    if (titleTv == null) {
      break missingId;
    }

    // The root is cast to ConstraintLayout; a different root type in the layout throws
    // ClassCastException here.
    return new ToolFragmentAccountBooksGiveBinding((ConstraintLayout) rootView, addBt, bookCount,
        count, countTv, group, layout, nullIv, nullIvTop, number, numberTv, recycler, titleTv);
  }
  // Resolving the name needs rootView's Resources, which come from the context the view was
  // inflated with.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException(StringCrypto.encrypt("")
      .concat(missingId));
}
}
