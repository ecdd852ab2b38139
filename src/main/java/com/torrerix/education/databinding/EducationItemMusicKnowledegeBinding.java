/*
 * Turns the education_item_music_knowledege layout into a holder with its ConstraintLayout root
 * and four children: a RoundTextView btn, an ImageView point, a TextView title and a LinearLayout
 * ver. bind looks them up in that order and returns a holder only when every lookup succeeds, so
 * each public field is non-null.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationItemMusicKnowledegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView btn;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout ver;

  private EducationItemMusicKnowledegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btn, @NonNull ImageView point, @NonNull TextView title,
      @NonNull LinearLayout ver) {
    this.root = rootView;
    this.btn = btn;
    this.point = point;
    this.title = title;
    this.ver = ver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationItemMusicKnowledegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemMusicKnowledegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call yields the layout's root; when attachToParent is true the root
    // is added to the parent before bind.
    View root = inflater.inflate(R.layout.education_item_music_knowledege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemMusicKnowledegeBinding bind(@NonNull View rootView) {
    // On the first missing child view, fail with its resource name.
    int id;
    // The lookups stop at the first miss: if btn and point are found but title is not, id is
    // R.id.title when the block is left, ver is never searched, and the message names title.
    missingId: {
      id = R.id.btn;
      RoundTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ver;
      LinearLayout ver = rootView.findViewById(id);
      if (ver == null) {
        break missingId;
      }

      return new EducationItemMusicKnowledegeBinding((ConstraintLayout) rootView, btn, point,
          title, ver);
    }
    // getResourceName turns the numeric id back into its qualified name, so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.encrypt("").concat(missingId));
  }
}
