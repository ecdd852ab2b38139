/*
 * Keeps the search result screen in step with a SearchViewModel. Its loading LiveData decides
 * which of the success and failure panels is visible, and its answer LiveData fills the answer
 * text. Setting the view model, or a change in either LiveData, sets bits in mDirtyFlags.
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose inputs changed. The constructor maps all 14 views, removes their binding tags and marks
 * everything dirty so that the first pass fills every view.
 */
package com.torrerix.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrerix.education.R;

import unnamed.BR;
import unnamed.CodecState;

public class EducationFragmentTextSearchResultBindingImpl extends EducationFragmentTextSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Views with an id but no binding tag take slots 4 to 13. Slots 0 to 3 go to the four
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.linear, 6);
        sViewsWithIds.put(R.id.textSearchTv, 7);
        sViewsWithIds.put(R.id.tvSearch, 8);
        sViewsWithIds.put(R.id.successIcon, 9);
        sViewsWithIds.put(R.id.successSure, 10);
        sViewsWithIds.put(R.id.failureIv, 11);
        sViewsWithIds.put(R.id.failureTv, 12);
        sViewsWithIds.put(R.id.failureCancel, 13);
    }

    public EducationFragmentTextSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 14 slots, one per view, from the layout's tags and the id
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private EducationFragmentTextSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields. Slot 0 is the loading LiveData and slot 1
        // is the answer LiveData, as onFieldChange reads them.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.torrerix.component.view.RoundTextView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.torrerix.component.view.RoundTextView) bindings[8]
            );
        // Removes the tags that mapBindings used to locate these four views.
        this.answerTv.setTag(null);
        this.failureContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.successContainer.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by the full-rebind bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings, so the next pass re-reads both
                // LiveData values and updates all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller this layout has no such
        // variable.
        if (BR.boundView == variableId) {
            setBoundView((android.view.View) variable);
        }
        else if (CodecState.STATE_FOUR == variableId) {
            setViewModel((com.torrerix.education.viewmodel.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBoundView(@Nullable android.view.View BoundView) {
        // The value is only stored: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads this field.
        this.mBoundView = BoundView;
    }

    @Override
    public void setViewModel(@Nullable com.torrerix.education.viewmodel.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls in both the 0x19 and 0x1a masks, so a new view model re-registers both
            // LiveData objects and refreshes the text and both panels.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(CodecState.STATE_FOUR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the loading LiveData
        // and 1 for the answer LiveData. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSuccessSearch((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchResultData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSuccessSearch(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSuccessSearch, int fieldId) {
        // Only a whole-value change (BR._all) marks the panels dirty; other field ids return false
        // and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResultData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchResultData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSuccessSearchViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModel = null;
        java.lang.String viewModelSearchResultDataJavaLangObjectNullSafe = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSuccessSearch = null;
        int viewModelSuccessSearchViewINVISIBLEViewVISIBLE = 0;
        com.torrerix.education.viewmodel.SearchViewModel viewModelFlag = mViewModel;
        boolean viewModelSuccessSearchBoxViewModelSuccessSearch = false;
        java.lang.Boolean viewModelSuccessSearchBoxViewModelSuccessSearch1 = null;

        // 0x1b is the union of every input bit: 0x1, 0x2, 0x8 and 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {
            // Example: if only the loading LiveData changed, dirtyFlags is 0x1. 0x1 & 0x19 is
            // nonzero, so this branch runs, while 0x1 & 0x1a is zero, so the answer text is left
            // alone.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelFlag != null) {
                    viewModelSuccessSearch = viewModelFlag.getLoadingLiveData();
                }
                // Re-registering slot 0 moves the observer to the current view model's LiveData,
                // or drops it when the view model is null.
                updateLiveDataRegistration(0, viewModelSuccessSearch);

                if (viewModelSuccessSearch != null) {
                    viewModelSuccessSearchBoxViewModelSuccessSearch1 = viewModelSuccessSearch.getValue();
                }

                // A null view model, LiveData or value unboxes to false, which shows the failure
                // panel and hides the success panel.
                viewModelSuccessSearchBoxViewModelSuccessSearch = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSuccessSearchBoxViewModelSuccessSearch1);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSuccessSearchBoxViewModelSuccessSearch) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // on success the success container is visible and the failure container invisible, otherwise the reverse
                viewModelSuccessSearchViewVISIBLEViewINVISIBLE = ((viewModelSuccessSearchBoxViewModelSuccessSearch) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                viewModelSuccessSearchViewINVISIBLEViewVISIBLE = ((viewModelSuccessSearchBoxViewModelSuccessSearch) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelFlag != null) {
                        viewModel = viewModelFlag.getAnswerLiveData();
                    }
                // Same as slot 0: the observer follows the current answer LiveData or is dropped
                // when there is none.
                updateLiveDataRegistration(1, viewModel);

                if (viewModel != null) {
                    viewModelSearchResultDataJavaLangObjectNullSafe = viewModel.getValue();
                }
            }
        }
        if ((0x1aL & dirtyFlags) != 0) {
            // A null answer, from a missing view model, LiveData or value, is passed to setText as
            // it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTv, viewModelSearchResultDataJavaLangObjectNullSafe);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.failureContainer.setVisibility(viewModelSuccessSearchViewINVISIBLEViewVISIBLE);
            this.successContainer.setVisibility(viewModelSuccessSearchViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flags: 0x1 success LiveData, 0x2 answer LiveData, 0x8 view model, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
