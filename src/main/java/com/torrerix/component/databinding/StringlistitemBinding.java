/*
 * Binds stringlistitem, a LinearLayout holding one TextView with the id text. inflate builds the
 * row and hands it to bind, which either returns the binding or throws naming the text id.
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

import unnamed.StringCrypto;

/** The binding of the layout stringlistitem: one row of text. */
public final class StringlistitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView text;

  private StringlistitemBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StringlistitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This local root is the inflated view, not the field. parent only shapes its layout params,
    // and addView attaches it when asked.
    View root = inflater.inflate(R.layout.stringlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StringlistitemBinding bind(@NonNull View rootView) {
    TextView text = rootView.findViewById(R.id.text);
    // With a single child, a failed lookup can only mean the text id, so that id is named
    // directly.
    if (text == null) {
      throw new NullPointerException(StringCrypto.encrypt("")
          .concat(rootView.getResources().getResourceName(R.id.text)));
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new StringlistitemBinding((LinearLayout) rootView, text);
  }
}
