/*
 * Wraps the inflated education_guests_seated_add_event layout and holds typed, non-null references
 * to 24 of its child views plus the root ConstraintLayout. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated view to bind. Both routes
 * end in bind, which looks each view up in a fixed order and builds the object only if every
 * lookup succeeds. If any view is absent, bind throws instead of returning a partly filled
 * binding. All fields are final and set once by the private constructor, so a binding never
 * changes after it is created.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.StringCrypto;

/**
 * Binding for {@code education_guests_seated_add_event}.
 */
public final class EducationGuestsSeatedAddEventBinding implements ViewBinding {

    /**
     * The top view of the layout, which is the view handed to bind and not one looked up by id;
     * getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Every public field is non-null because bind calls the constructor only after each lookup has
     * returned a view. The field name asdInput is bound to R.id.asd.
     */
    @NonNull
    public final RoundEditText asdInput;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView clickIcon;

    @NonNull
    public final RoundTextView dateButton;

    @NonNull
    public final RoundTextView doneButton;

    @NonNull
    public final RoundTextView eattingButton;

    @NonNull
    public final RoundEditText extraInput;

    @NonNull
    public final TextView extraSizeText;

    /**
     * Found under R.id.liner; the field name does not change which id is used.
     */
    @NonNull
    public final RoundLinearLayout linerLayout;

    @NonNull
    public final RoundEditText locationInput;

    @NonNull
    public final TextView locationSizeText;

    /**
     * Found under R.id.marrige, spelled as in the resource, so renaming this field leaves the
     * lookup unchanged.
     */
    @NonNull
    public final RoundTextView marriageButton;

    @NonNull
    public final RoundTextView meetingButton;

    @NonNull
    public final RoundEditText nameInput;

    @NonNull
    public final TextView nameSizeText;

    @NonNull
    public final RoundTextView otherButton;

    @NonNull
    public final RoundTextView studyButton;

    /**
     * label1 to label6 are bound to R.id.text1 to R.id.text6 in the same order.
     */
    @NonNull
    public final TextView label1;

    @NonNull
    public final TextView label2;

    @NonNull
    public final TextView label3;

    @NonNull
    public final TextView label4;

    @NonNull
    public final TextView label5;

    @NonNull
    public final TextView label6;

    @NonNull
    public final RoundEditText themeInput;

    /**
     * Private, so bind is the only way to create a binding. Many parameters share a type, such as
     * the six TextView labels, so swapping two arguments in bind still compiles and silently binds
     * the wrong view.
     */
    private EducationGuestsSeatedAddEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundEditText asdInput, @NonNull ImageView backIcon,
            @NonNull ImageView clickIcon, @NonNull RoundTextView dateButton,
            @NonNull RoundTextView doneButton, @NonNull RoundTextView eattingButton,
            @NonNull RoundEditText extraInput, @NonNull TextView extraSizeText,
            @NonNull RoundLinearLayout linerLayout, @NonNull RoundEditText locationInput,
            @NonNull TextView locationSizeText, @NonNull RoundTextView marriageButton,
            @NonNull RoundTextView meetingButton, @NonNull RoundEditText nameInput,
            @NonNull TextView nameSizeText, @NonNull RoundTextView otherButton,
            @NonNull RoundTextView studyButton, @NonNull TextView label1, @NonNull TextView label2,
            @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
            @NonNull TextView label6, @NonNull RoundEditText themeInput) {
        this.root = rootView;
        this.asdInput = asdInput;
        this.backIcon = backIcon;
        this.clickIcon = clickIcon;
        this.dateButton = dateButton;
        this.doneButton = doneButton;
        this.eattingButton = eattingButton;
        this.extraInput = extraInput;
        this.extraSizeText = extraSizeText;
        this.linerLayout = linerLayout;
        this.locationInput = locationInput;
        this.locationSizeText = locationSizeText;
        this.marriageButton = marriageButton;
        this.meetingButton = meetingButton;
        this.nameInput = nameInput;
        this.nameSizeText = nameSizeText;
        this.otherButton = otherButton;
        this.studyButton = studyButton;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.themeInput = themeInput;
    }

    /**
     * Returns the same ConstraintLayout on every call; it is the view the caller adds to a window
     * or parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against a parent
     * and the caller must attach the returned root itself.
     */
    @NonNull
    public static EducationGuestsSeatedAddEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout params for the root. The view is always inflated
     * with attach set to false and added by hand, so the value passed to bind is the layout root
     * and not the parent, which LayoutInflater would return when attaching. Passing attachToParent
     * as true with a null parent throws a NullPointerException at addView.
     */
    @NonNull
    public static EducationGuestsSeatedAddEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.education_guests_seated_add_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so an exception from a missing view leaves the
        // root already attached to the parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the expected ids, such as a view inflated elsewhere.
     * rootView must be a ConstraintLayout, or the cast when the binding is built throws a
     * ClassCastException.
     */
    @NonNull
    public static EducationGuestsSeatedAddEventBinding bind(@NonNull View rootView) {
        // Always holds the id of the most recent lookup, so when a lookup returns null it names
        // the view that was missing.
        int id;
        // The labeled block lets any failed check fall out of the nested ifs to one shared error
        // path; success returns from inside the block and never reaches the throw.
        missingId: {
            id = R.id.asd;
            // findViewById checks rootView and its descendants and returns the first match, or
            // null when no view has the id. If a view with this id has a different class, the
            // generic assignment throws a ClassCastException instead of returning null.
            RoundEditText asdInput = rootView.findViewById(id);
            if (asdInput != null) {
                id = R.id.back;
                ImageView backIcon = rootView.findViewById(id);
                if (backIcon != null) {
                    id = R.id.click;
                    ImageView clickIcon = rootView.findViewById(id);
                    if (clickIcon != null) {
                        id = R.id.date;
                        RoundTextView dateButton = rootView.findViewById(id);
                        if (dateButton != null) {
                            id = R.id.done;
                            RoundTextView doneButton = rootView.findViewById(id);
                            if (doneButton != null) {
                                id = R.id.eatting;
                                RoundTextView eattingButton = rootView.findViewById(id);
                                if (eattingButton != null) {
                                    id = R.id.extra;
                                    RoundEditText extraInput = rootView.findViewById(id);
                                    if (extraInput != null) {
                                        id = R.id.extra_size;
                                        TextView extraSizeText = rootView.findViewById(id);
                                        if (extraSizeText != null) {
                                            id = R.id.liner;
                                            RoundLinearLayout linerLayout = rootView.findViewById(id);
                                            if (linerLayout != null) {
                                                id = R.id.location;
                                                RoundEditText locationInput = rootView.findViewById(id);
                                                if (locationInput != null) {
                                                    id = R.id.location_size;
                                                    TextView locationSizeText = rootView.findViewById(id);
                                                    if (locationSizeText != null) {
                                                        // The id is spelled marrige in the resource, while
                                                        // the field is named marriageButton.
                                                        id = R.id.marrige;
                                                        RoundTextView marriageButton = rootView.findViewById(id);
                                                        if (marriageButton != null) {
                                                            id = R.id.meeting;
                                                            RoundTextView meetingButton = rootView.findViewById(id);
                                                            if (meetingButton != null) {
                                                                id = R.id.name;
                                                                RoundEditText nameInput = rootView.findViewById(id);
                                                                if (nameInput != null) {
                                                                    id = R.id.name_size;
                                                                    TextView nameSizeText = rootView.findViewById(id);
                                                                    if (nameSizeText != null) {
                                                                        id = R.id.other;
                                                                        RoundTextView otherButton = rootView.findViewById(id);
                                                                        if (otherButton != null) {
                                                                            id = R.id.study;
                                                                            RoundTextView studyButton = rootView.findViewById(id);
                                                                            if (studyButton != null) {
                                                                                // The text ids are also used by the idiom card
                                                                                // layout, but each lookup searches only this
                                                                                // rootView's subtree.
                                                                                id = R.id.text1;
                                                                                TextView label1 = rootView.findViewById(id);
                                                                                if (label1 != null) {
                                                                                    id = R.id.text2;
                                                                                    TextView label2 = rootView.findViewById(id);
                                                                                    if (label2 != null) {
                                                                                        id = R.id.text3;
                                                                                        TextView label3 = rootView.findViewById(id);
                                                                                        if (label3 != null) {
                                                                                            id = R.id.text4;
                                                                                            TextView label4 = rootView.findViewById(id);
                                                                                            if (label4 != null) {
                                                                                                id = R.id.text5;
                                                                                                TextView label5 = rootView.findViewById(id);
                                                                                                if (label5 != null) {
                                                                                                    id = R.id.text6;
                                                                                                    TextView label6 = rootView.findViewById(id);
                                                                                                    if (label6 != null) {
                                                                                                        id = R.id.theme;
                                                                                                        RoundEditText themeInput = rootView.findViewById(id);
                                                                                                        if (themeInput != null) {
                                                                                                            // The arguments must follow the constructor's
                                                                                                            // parameter order exactly, because the compiler
                                                                                                            // cannot catch swaps between views of the same type.
                                                                                                            return new EducationGuestsSeatedAddEventBinding((ConstraintLayout) rootView, asdInput, backIcon, clickIcon, dateButton, doneButton, eattingButton, extraInput, extraSizeText, linerLayout, locationInput, locationSizeText, marriageButton, meetingButton, nameInput, nameSizeText, otherButton, studyButton, label1, label2, label3, label4, label5, label6, themeInput);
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
            // Reached only when some lookup returned null. For example, if R.id.date is missing,
            // asd, back and click have been found, id equals R.id.date here, and the lookups after
            // date never run.
            break missingId;
        }
        // getResourceName turns the numeric id into its full package:type/entry name. It throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name is appended to the value returned by StringCrypto.encrypt, and the
        // result is thrown as a NullPointerException, so a layout missing a required view fails as
        // soon as it is bound.
        throw new NullPointerException(StringCrypto.encrypt("")
                .concat(missingId));
    }
}
