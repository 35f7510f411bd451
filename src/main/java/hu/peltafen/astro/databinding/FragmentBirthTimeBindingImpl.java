/*
 * Keeps six text views in step with the birth time view model's hour, year, month, correction, min
 * and day strings. The dirty mask has one bit for each field, plus a bit for the view model and a
 * bit for invalidateAll. Field callbacks and setViewModel only set bits and ask for a rebind.
 * executeBindings takes a snapshot of the mask and clears it. For each field whose mask matches,
 * it re-registers the field listener, reads the string and writes the matching view.
 */
package hu.peltafen.astro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.astro.R;

public class FragmentBirthTimeBindingImpl extends FragmentBirthTimeBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the listed view ids slots 7 to 12 of the 13-entry array. Slots 0 to 6 hold the root
     * and the six text views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline7, 7);
        sViewsWithIds.put(R.id.guideline8, 8);
        sViewsWithIds.put(R.id.btn_city, 9);
        sViewsWithIds.put(R.id.btnNext, 10);
        sViewsWithIds.put(R.id.tvNext, 11);
        sViewsWithIds.put(R.id.imageButton2, 12);
    }

    public FragmentBirthTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 12 is the highest used, so the array has 13 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBirthTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots: hour, year, month, correction, min and day, ids 0
        // to 5. Arguments are positional, for example bindings[1] becomes zoneCorrection and
        // bindings[4] dayTv. A view of the wrong type at a slot throws ClassCastException.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared after the views have been found.
        this.dayTv.setTag(null);
        this.hourTv.setTag(null);
        this.minTv.setTag(null);
        this.monthTv.setTag(null);
        this.placeRoot.setTag(null);
        this.yearTv.setTag(null);
        this.zoneCorrection.setTag(null);
        setRootTag(root);
        // The first pass is forced by bit 0x80, which overwrites the all-ones initializer and
        // appears in every field mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone selects all six fields.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means some change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false with no effect; a value of another class
        // makes the cast throw.
        boolean variableSet = true;
        if (hu.peltafen.astro.BR.viewModel == variableId) {
            setViewModel((hu.peltafen.astro.view.birth.BirthTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.peltafen.astro.view.birth.BirthTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 appears in all six masks, so a new model, or null, re-reads every field.
            mDirtyFlags |= 0x40L;
        }
        // Observers of this binding's viewModel property are notified before the rebind is
        // requested.
        notifyPropertyChanged(hu.peltafen.astro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slot ids passed to updateRegistration; an unknown id returns false,
        // meaning nothing to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCorrection((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHour(androidx.databinding.ObservableField<java.lang.String> ViewModelHour, int fieldId) {
        // Only BR._all, a change of the whole value, marks the field dirty. Other ids return
        // false and cause no rebind.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                // Bit 0x1 is matched later only by the hour mask 0xc1.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYear(androidx.databinding.ObservableField<java.lang.String> ViewModelYear, int fieldId) {
        // Same rule; 0x2 reaches only the year mask 0xc2.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonth(androidx.databinding.ObservableField<java.lang.String> ViewModelMonth, int fieldId) {
        // 0x4 reaches only the month mask 0xc4.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrection(androidx.databinding.ObservableField<java.lang.String> ViewModelCorrection, int fieldId) {
        // 0x8 reaches only the correction mask 0xc8.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMin(androidx.databinding.ObservableField<java.lang.String> ViewModelMin, int fieldId) {
        // 0x10 reaches only the min mask 0xd0.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDay(androidx.databinding.ObservableField<java.lang.String> ViewModelDay, int fieldId) {
        // 0x20 reaches only the day mask 0xe0.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing under the lock before reading means a change during
        // this pass sets a new bit for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHourGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHour = null;
        java.lang.String viewModelYearGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYear = null;
        java.lang.String viewModelMonthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMonth = null;
        java.lang.String viewModelCorrectionGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCorrection = null;
        java.lang.String viewModelMinGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMin = null;
        java.lang.String viewModelDayGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDay = null;
        hu.peltafen.astro.view.birth.BirthTimeViewModel viewModel = mViewModel;

        // 0xff is the union of all eight flags.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 = 0x80 | 0x40 | 0x1. Example: a min change sets only 0x10; 0x10 & 0xd0 is
            // nonzero while 0x10 & 0xc1, 0xc2, 0xc4, 0xc8 and 0xe0 are all zero, so only min is
            // read and only minTv is written.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hour
                        viewModelHour = viewModel.getHour();
                    }
                    // Moves the slot 0 listener to the current hour field; a null model or field
                    // drops the old listener and hourTv later receives null.
                    updateRegistration(0, viewModelHour);

                    if (viewModelHour != null) {
                        // read viewModel.hour.get()
                        viewModelHourGet = viewModelHour.get();
                    }
            }
            // 0xc2 = 0x80 | 0x40 | 0x2 selects year.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.year
                        viewModelYear = viewModel.getYear();
                    }
                    updateRegistration(1, viewModelYear);

                    if (viewModelYear != null) {
                        // read viewModel.year.get()
                        viewModelYearGet = viewModelYear.get();
                    }
            }
            // 0xc4 = 0x80 | 0x40 | 0x4 selects month.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.month
                        viewModelMonth = viewModel.getMonth();
                    }
                    updateRegistration(2, viewModelMonth);

                    if (viewModelMonth != null) {
                        // read viewModel.month.get()
                        viewModelMonthGet = viewModelMonth.get();
                    }
            }
            // 0xc8 = 0x80 | 0x40 | 0x8 selects correction.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.correction
                        viewModelCorrection = viewModel.getCorrection();
                    }
                    updateRegistration(3, viewModelCorrection);

                    if (viewModelCorrection != null) {
                        // read viewModel.correction.get()
                        viewModelCorrectionGet = viewModelCorrection.get();
                    }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10 selects min.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.min
                        viewModelMin = viewModel.getMin();
                    }
                    updateRegistration(4, viewModelMin);

                    if (viewModelMin != null) {
                        // read viewModel.min.get()
                        viewModelMinGet = viewModelMin.get();
                    }
            }
            // 0xe0 = 0x80 | 0x40 | 0x20 selects day.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.day
                        viewModelDay = viewModel.getDay();
                    }
                    updateRegistration(5, viewModelDay);

                    if (viewModelDay != null) {
                        // read viewModel.day.get()
                        viewModelDayGet = viewModelDay.get();
                    }
            }
        }
        // Each write uses the same mask as its read, because an unread value is still null and
        // writing it would blank the view.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTv, viewModelDayGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourTv, viewModelHourGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minTv, viewModelMinGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthTv, viewModelMonthGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTv, viewModelYearGet);
        }
        // The correction string goes to the zoneCorrection view.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.zoneCorrection, viewModelCorrectionGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hour
        flag 1 (0x2L): viewModel.year
        flag 2 (0x4L): viewModel.month
        flag 3 (0x8L): viewModel.correction
        flag 4 (0x10L): viewModel.min
        flag 5 (0x20L): viewModel.day
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
