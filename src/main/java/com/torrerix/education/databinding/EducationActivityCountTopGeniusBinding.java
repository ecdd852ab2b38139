/*
 * Turns the root of the education_activity_count_top_genius layout into an object holding fifteen
 * child views as typed fields. inflate calls inflateAndAttach, which inflates the layout and
 * passes its root to bind. bind looks every child up by id in a fixed order and builds the
 * instance only when none is missing. The constructor takes its arguments in bind's lookup order
 * and not in field order, so both must be changed together.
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

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

public final class EducationActivityCountTopGeniusBinding implements ViewBinding {

    @NonNull
    public final LinearLayout answerLayout;
    @NonNull
    public final RoundTextView bottomButton;
    @NonNull
    public final ImageView container;
    @NonNull
    public final ImageView docIcon;
    @NonNull
    public final TextView extraText;

    @NonNull
    public final ImageView exeIcon;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final RoundTextView number1Button;

    @NonNull
    public final RoundTextView number2Button;

    @NonNull
    public final RoundTextView number3Button;

    @NonNull
    public final RoundEditText editText;

    @NonNull
    public final LinearLayout questionLayout;

    @NonNull
    public final TextView timer;

    @NonNull
    public final TextView tip;

    @NonNull
    public final TextView title;

    @NonNull
    private final ConstraintLayout root;

    /**
     * The first two arguments, the first and second lookups in bind, are stored last as firstText
     * and extraText; the other arguments go to the fields in the order they are assigned.
     */
    private EducationActivityCountTopGeniusBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView extraTextView, @NonNull LinearLayout linearLayout, @NonNull RoundTextView roundTextView, @NonNull ImageView imageView, @NonNull ImageView docImageView, @NonNull RoundEditText roundEditText, @NonNull ImageView exeImageView, @NonNull RoundTextView number1TextView, @NonNull RoundTextView number2TextView, @NonNull RoundTextView number3TextView, @NonNull LinearLayout questionLinearLayout, @NonNull TextView timerTextView, @NonNull TextView tipTextView, @NonNull TextView titleTextView) {
        this.root = constraintLayout;
        this.answerLayout = linearLayout;
        this.bottomButton = roundTextView;
        this.container = imageView;
        this.docIcon = docImageView;
        this.editText = roundEditText;
        this.exeIcon = exeImageView;
        this.number1Button = number1TextView;
        this.number2Button = number2TextView;
        this.number3Button = number3TextView;
        this.questionLayout = questionLinearLayout;
        this.timer = timerTextView;
        this.tip = tipTextView;
        this.title = titleTextView;
        this.firstText = textView;
        this.extraText = extraTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static EducationActivityCountTopGeniusBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attachment, so the root has no parent layout params.
        return inflateAndAttach(layoutInflater, null, false);
    }

    @NonNull
    public static EducationActivityCountTopGeniusBinding inflateAndAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewgroup, boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when attachToParent is true,
        // which then needs a non-null parent or addView throws NullPointerException.
        View root = layoutInflater.inflate(R.layout.education_activity_count_top_genius, viewgroup, false);
        if (attachToParent) {
            viewgroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationActivityCountTopGeniusBinding bind(@NonNull View view) {
        TextView extraTextView;
        LinearLayout linearLayout;
        RoundTextView roundTextView;
        ImageView imageView;
        ImageView docImageView;
        RoundEditText roundEditText;
        ImageView exeImageView;
        RoundTextView number1TextView;
        RoundTextView number2TextView;
        RoundTextView number3TextView;
        LinearLayout questionLinearLayout;
        TextView timerTextView;
        TextView tipTextView;
        TextView titleTextView;
        // id always holds the id being looked up, so the exception names the first missing view;
        // for example, if the first two text views are found but top_genius_ans is not, the chain
        // stops with id = R.id.top_genius_ans.
        int id = R.id.fuckfuck;
        TextView textView = (TextView) view.findViewById(id);
        // The ids map to fields as follows: textView57 to extraText, top_genius_ans to
        // answerLayout, _btm to bottomButton, _container to container, _doc to docIcon, _edit to
        // editText, _exe to exeIcon, _number1 to _number3 to the number buttons, and _question,
        // _timer, _tip and _title to questionLayout, timer, tip and title; each cast must match
        // the view's real class or ClassCastException is thrown.
        if (textView != null && (extraTextView = (TextView) view.findViewById(id = R.id.textView57)) != null && (linearLayout = (LinearLayout) view.findViewById(id = R.id.top_genius_ans)) != null && (roundTextView = (RoundTextView) view.findViewById(id = R.id.top_genius_btm)) != null && (imageView = (ImageView) view.findViewById(id = R.id.top_genius_container)) != null && (docImageView = (ImageView) view.findViewById(id = R.id.top_genius_doc)) != null && (roundEditText = (RoundEditText) view.findViewById(id = R.id.top_genius_edit)) != null && (exeImageView = (ImageView) view.findViewById(id = R.id.top_genius_exe)) != null && (number1TextView = (RoundTextView) view.findViewById(id = R.id.top_genius_number1)) != null && (number2TextView = (RoundTextView) view.findViewById(id = R.id.top_genius_number2)) != null && (number3TextView = (RoundTextView) view.findViewById(id = R.id.top_genius_number3)) != null && (questionLinearLayout = (LinearLayout) view.findViewById(id = R.id.top_genius_question)) != null && (timerTextView = (TextView) view.findViewById(id = R.id.top_genius_timer)) != null && (tipTextView = (TextView) view.findViewById(id = R.id.top_genius_tip)) != null && (titleTextView = (TextView) view.findViewById(id = R.id.top_genius_title)) != null) {
            // The view passed in is cast to ConstraintLayout and becomes the root.
            return new EducationActivityCountTopGeniusBinding((ConstraintLayout) view, textView, extraTextView, linearLayout, roundTextView, imageView, docImageView, roundEditText, exeImageView, number1TextView, number2TextView, number3TextView, questionLinearLayout, timerTextView, tipTextView, titleTextView);
        }
        // The message ends with the resource name of the first missing id.
        throw new NullPointerException(StringCrypto.decrypt("").concat(view.getResources().getResourceName(id)));
    }
}
