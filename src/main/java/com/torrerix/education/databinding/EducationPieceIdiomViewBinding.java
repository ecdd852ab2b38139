/*
 * Gives typed access to the education_piece_idiom_view layout: back, container and question
 * images, a RecyclerView, a title, a LinearLayout and four verse slots. Each verse slot is a
 * nested EducationPieceIdiomViewVerseBinding built by calling that class's bind on the child view,
 * so binding this layout also checks each verse's own image and text. Instances come only from
 * bind, which is reached through either inflate overload or called directly on an existing view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationPieceIdiomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView container;

  /**
   * The four verse fields share one type; each wraps a different child view: ink_piece_first,
   * ink_piece_second, ink_piece_third or ink_piece_forth.
   */
  @NonNull
  public final EducationPieceIdiomViewVerseBinding firstVerse;

  @NonNull
  public final EducationPieceIdiomViewVerseBinding forthVerse;

  @NonNull
  public final ImageView queImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EducationPieceIdiomViewVerseBinding secondVerse;

  @NonNull
  public final EducationPieceIdiomViewVerseBinding thirdVerse;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout verLayout;

  /**
   * Parameters follow the ink_piece_* ids and are stored under shorter field names, for example
   * inkPieceQue into queImage and inkPieceVer into verLayout.
   */
  private EducationPieceIdiomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inkPieceBack, @NonNull ImageView inkPieceContainer,
      @NonNull EducationPieceIdiomViewVerseBinding inkPieceFirst,
      @NonNull EducationPieceIdiomViewVerseBinding inkPieceForth, @NonNull ImageView inkPieceQue,
      @NonNull RecyclerView inkPieceRecycler,
      @NonNull EducationPieceIdiomViewVerseBinding inkPieceSecond,
      @NonNull EducationPieceIdiomViewVerseBinding inkPieceThird, @NonNull TextView inkPieceTitle,
      @NonNull LinearLayout inkPieceVer) {
    this.root = rootView;
    this.back = inkPieceBack;
    this.container = inkPieceContainer;
    this.firstVerse = inkPieceFirst;
    this.forthVerse = inkPieceForth;
    this.queImage = inkPieceQue;
    this.recycler = inkPieceRecycler;
    this.secondVerse = inkPieceSecond;
    this.thirdVerse = inkPieceThird;
    this.title = inkPieceTitle;
    this.verLayout = inkPieceVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationPieceIdiomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationPieceIdiomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a supplied parent only provides layout params; addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.education_piece_idiom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationPieceIdiomViewBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so when the labeled block is left early it names the first
    // view of this layout that was absent.
    int id;
    missingId: {
      id = R.id.ink_piece_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ink_piece_container;
      ImageView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ink_piece_first;
      View firstVerse = rootView.findViewById(id);
      if (firstVerse == null) {
        break missingId;
      }
      // If a verse view lacks piece_ver_img or piece_ver_text, or is not a ConstraintLayout, the
      // nested bind throws here with its own message, before any later id of this layout is
      // checked.
      EducationPieceIdiomViewVerseBinding inkPieceFirst = EducationPieceIdiomViewVerseBinding.bind(firstVerse);

      id = R.id.ink_piece_forth;
      View forthVerse = rootView.findViewById(id);
      if (forthVerse == null) {
        break missingId;
      }
      EducationPieceIdiomViewVerseBinding inkPieceForth = EducationPieceIdiomViewVerseBinding.bind(forthVerse);

      id = R.id.ink_piece_que;
      ImageView queImage = rootView.findViewById(id);
      if (queImage == null) {
        break missingId;
      }

      id = R.id.ink_piece_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.ink_piece_second;
      View secondVerse = rootView.findViewById(id);
      if (secondVerse == null) {
        break missingId;
      }
      EducationPieceIdiomViewVerseBinding inkPieceSecond = EducationPieceIdiomViewVerseBinding.bind(secondVerse);

      id = R.id.ink_piece_third;
      View thirdVerse = rootView.findViewById(id);
      if (thirdVerse == null) {
        break missingId;
      }
      EducationPieceIdiomViewVerseBinding inkPieceThird = EducationPieceIdiomViewVerseBinding.bind(thirdVerse);

      id = R.id.ink_piece_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ink_piece_ver;
      LinearLayout verLayout = rootView.findViewById(id);
      if (verLayout == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed; the root must itself be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new EducationPieceIdiomViewBinding((ConstraintLayout) rootView, back, container,
          inkPieceFirst, inkPieceForth, queImage, recycler, inkPieceSecond, inkPieceThird, title,
          verLayout);
    }
    // For example, a layout missing ink_piece_title but holding every earlier view produces a
    // NullPointerException whose message ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCrypto.decrypt("")
            .concat(missingId));
  }
}
