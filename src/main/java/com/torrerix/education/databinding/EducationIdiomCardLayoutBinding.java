/*
 * Wraps the inflated education_idiom_card_layout and holds typed, non-null references to its root
 * and fifteen other views. The root is a RoundConstraintLayout, and it is exposed twice: once as
 * the private root and once as the public background field. Both inflate overloads pass the
 * inflated view to bind. bind looks up the remaining views in a fixed order and throws, naming the
 * first missing id, instead of building a partial binding.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.StringCrypto;

/**
 * Binding for {@code education_idiom_card_layout}.
 */
public final class EducationIdiomCardLayoutBinding implements ViewBinding {

    /**
     * The same object as background, because bind passes rootView for both.
     */
    @NonNull
    private final RoundConstraintLayout root;

    /**
     * Taken from rootView itself without a lookup, so it can never be the missing view; only a
     * wrong root type fails here.
     */
    @NonNull
    public final RoundConstraintLayout background;

    @NonNull
    public final RoundConstraintLayout inLayout;

    @NonNull
    public final LinearLayout line2Layout;

    /**
     * Found under R.id.linearLayout14; the field name does not change which id is used.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView refreshText;

    /**
     * exampleText is bound to R.id.shili and meaningText to R.id.shiyi, spelled as in the
     * resources.
     */
    @NonNull
    public final TextView exampleText;

    @NonNull
    public final TextView meaningText;

    /**
     * The labels come in pairs: label1 with R.id.text1 and label11 with R.id.text11, and likewise
     * for 2, 3 and 4.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label11;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label22;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label33;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label44;

    /**
     * Private, so only bind creates instances. rootView and background receive the same view, and
     * the argument order in bind must match these parameters.
     */
    private EducationIdiomCardLayoutBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundConstraintLayout background, @NonNull RoundConstraintLayout inLayout,
            @NonNull LinearLayout line2Layout, @NonNull LinearLayout contentLayout,
            @NonNull TextView refreshText, @NonNull TextView exampleText,
            @NonNull TextView meaningText, @NonNull TextView label1, @NonNull TextView label11,
            @NonNull TextView label2, @NonNull TextView label22, @NonNull TextView label3,
            @NonNull TextView label33, @NonNull TextView label4, @NonNull TextView label44) {
        this.root = rootView;
        this.background = background;
        this.inLayout = inLayout;
        this.line2Layout = line2Layout;
        this.contentLayout = contentLayout;
        this.refreshText = refreshText;
        this.exampleText = exampleText;
        this.meaningText = meaningText;
        this.label1 = label1;
        this.label11 = label11;
        this.label2 = label2;
        this.label22 = label22;
        this.label3 = label3;
        this.label33 = label33;
        this.label4 = label4;
        this.label44 = label44;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the caller must attach the returned root and the root's layout_
     * attributes are not applied against a parent.
     */
    @NonNull
    public static EducationIdiomCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EducationIdiomCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the inflated root as the value given to bind.
        // attachToParent set to true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.education_idiom_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EducationIdiomCardLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast happens before any id is assigned, so a root that is not a
            // RoundConstraintLayout fails with a ClassCastException and not with the missing-view
            // error.
            RoundConstraintLayout background = (RoundConstraintLayout) rootView;
            id = R.id.in;
            // findViewById checks rootView and its descendants and returns null when no view has
            // the id. A view of another class under this id throws a ClassCastException.
            RoundConstraintLayout inLayout = rootView.findViewById(id);
            if (inLayout != null) {
                id = R.id.line2;
                LinearLayout line2Layout = rootView.findViewById(id);
                if (line2Layout != null) {
                    id = R.id.linearLayout14;
                    LinearLayout contentLayout = rootView.findViewById(id);
                    if (contentLayout != null) {
                        id = R.id.refresh;
                        TextView refreshText = rootView.findViewById(id);
                        if (refreshText != null) {
                            id = R.id.shili;
                            TextView exampleText = rootView.findViewById(id);
                            if (exampleText != null) {
                                id = R.id.shiyi;
                                TextView meaningText = rootView.findViewById(id);
                                if (meaningText != null) {
                                    id = R.id.text1;
                                    TextView label1 = rootView.findViewById(id);
                                    if (label1 != null) {
                                        id = R.id.text11;
                                        TextView label11 = rootView.findViewById(id);
                                        if (label11 != null) {
                                            id = R.id.text2;
                                            TextView label2 = rootView.findViewById(id);
                                            if (label2 != null) {
                                                id = R.id.text22;
                                                TextView label22 = rootView.findViewById(id);
                                                if (label22 != null) {
                                                    id = R.id.text3;
                                                    TextView label3 = rootView.findViewById(id);
                                                    if (label3 != null) {
                                                        id = R.id.text33;
                                                        TextView label33 = rootView.findViewById(id);
                                                        if (label33 != null) {
                                                            id = R.id.text4;
                                                            TextView label4 = rootView.findViewById(id);
                                                            if (label4 != null) {
                                                                id = R.id.text44;
                                                                TextView label44 = rootView.findViewById(id);
                                                                if (label44 != null) {
                                                                    // rootView is cast again here for the root field, so
                                                                    // root and background hold one view.
                                                                    return new EducationIdiomCardLayoutBinding((RoundConstraintLayout) rootView, background, inLayout, line2Layout, contentLayout, refreshText, exampleText, meaningText, label1, label11, label2, label22, label3, label33, label4, label44);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only after a null lookup. For example, if R.id.shili is absent, id equals
            // R.id.shili and the text lookups never run.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The full resource name of the missing id is appended to the value returned by
        // StringCrypto.encrypt and thrown as a NullPointerException. getResourceName itself throws
        // Resources.NotFoundException for an id it cannot resolve.
        throw new NullPointerException(StringCrypto.encrypt("")
                .concat(missingId));
    }
}
