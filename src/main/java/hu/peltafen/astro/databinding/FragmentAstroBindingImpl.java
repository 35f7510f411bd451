/*
 * Keeps five TextViews of the astro fragment showing the minute, hour, day, year and month strings
 * held in ObservableFields of an AstroViewModel. Setting the view model sets bit 0x20 and
 * schedules a rebind. executeBindings then reads each field from the model, registers a listener
 * on it under local field ids 0 to 4, and copies its current string into the matching TextView.
 * When one registered field changes, onFieldChange routes its local id to a handler that sets only
 * that field's bit, so the next pass reads again and sets just that view. Every flag update and
 * every snapshot holds the lock on this object.
 */
package hu.peltafen.astro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAstroBindingImpl extends FragmentAstroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // The four views known only by id go to slots 6 to 9; slots 0 to 5 hold the root and the
        // five text views, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hu.peltafen.astro.R.id.gyroscope_container, 6);
        sViewsWithIds.put(hu.peltafen.astro.R.id.radix_img, 7);
        sViewsWithIds.put(hu.peltafen.astro.R.id.radix_btn, 8);
        sViewsWithIds.put(hu.peltafen.astro.R.id.transit_btn, 9);
    }

    public FragmentAstroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAstroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local fields, one per observed ObservableField; their numbers are the
        // localFieldId values that onFieldChange receives and updateRegistration uses.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        // Only the views found by tag are cleared; the four id-only views are left as they are.
        this.astroRoot.setTag(null);
        this.dayTv.setTag(null);
        this.hourTv.setTag(null);
        this.minTv.setTag(null);
        this.monthTv.setTag(null);
        this.yearTv.setTag(null);
        setRootTag(root);
        // Sets only bit 0x40, which every mask in executeBindings covers, so the first pass reads
        // all five fields and registers their listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        // Only the viewModel variable is known; any other id returns false, and a value that is
        // not an AstroViewModel fails at the cast.
        if (hu.peltafen.astro.BR.viewModel == variableId) {
            setViewModel((hu.peltafen.astro.view.astro.AstroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Listeners on the old model's fields are not removed here; executeBindings replaces them when
     * it calls updateRegistration with the new model's fields.
     */
    public void setViewModel(@Nullable hu.peltafen.astro.view.astro.AstroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every field mask from 0x61 to 0x70, so a new model makes the
            // pass read all five fields again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(hu.peltafen.astro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 4 fall through to false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDay((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMin(androidx.databinding.ObservableField<java.lang.String> ViewModelMin, int fieldId) {
        // Only a whole-object change (BR._all, the id ObservableField.set notifies with) marks the
        // field dirty; any other property id is ignored.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding to schedule a rebind for the bit just set.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHour(androidx.databinding.ObservableField<java.lang.String> ViewModelHour, int fieldId) {
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDay(androidx.databinding.ObservableField<java.lang.String> ViewModelDay, int fieldId) {
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYear(androidx.databinding.ObservableField<java.lang.String> ViewModelYear, int fieldId) {
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMonth(androidx.databinding.ObservableField<java.lang.String> ViewModelMonth, int fieldId) {
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock means that a field change arriving
            // mid-pass sets a fresh bit for the next pass instead of being erased.
            mDirtyFlags = 0;
        }
        // These start as null, so a null model or a null field leaves the text null and drops the
        // listener.
        androidx.databinding.ObservableField<java.lang.String> viewModelMin = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHour = null;
        java.lang.String viewModelMonthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDay = null;
        java.lang.String viewModelHourGet = null;
        java.lang.String viewModelMinGet = null;
        java.lang.String viewModelYearGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelYear = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMonth = null;
        java.lang.String viewModelDayGet = null;
        hu.peltafen.astro.view.astro.AstroViewModel viewModel = mViewModel;

        // 0x7f covers all seven bits; inside, each field's mask is its own bit plus 0x20 (new
        // model) and 0x40 (invalidate all).
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.min
                        viewModelMin = viewModel.getMin();
                    }
                    // Called even when the field is null, so that the listener on a previous field
                    // is removed; slot 0 here matches case 0 in onFieldChange.
                    updateRegistration(0, viewModelMin);
                    if (viewModelMin != null) {
                        // read viewModel.min.get()
                        viewModelMinGet = viewModelMin.get();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.hour
                        viewModelHour = viewModel.getHour();
                    }
                    updateRegistration(1, viewModelHour);
                    if (viewModelHour != null) {
                        // read viewModel.hour.get()
                        viewModelHourGet = viewModelHour.get();
                    }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.day
                        viewModelDay = viewModel.getDay();
                    }
                    updateRegistration(2, viewModelDay);
                    if (viewModelDay != null) {
                        // read viewModel.day.get()
                        viewModelDayGet = viewModelDay.get();
                    }
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.year
                        viewModelYear = viewModel.getYear();
                    }
                    updateRegistration(3, viewModelYear);
                    if (viewModelYear != null) {
                        // read viewModel.year.get()
                        viewModelYearGet = viewModelYear.get();
                    }
                }
                // Example: after only the month field changes, dirtyFlags is 0x10, so only this
                // block and the monthTv update below run, and the other four views keep their
                // text.
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.month
                        viewModelMonth = viewModel.getMonth();
                    }
                    updateRegistration(4, viewModelMonth);
                    if (viewModelMonth != null) {
                        // read viewModel.month.get()
                        viewModelMonthGet = viewModelMonth.get();
                    }
                }
        }
        // The setText calls reuse the same masks as the read blocks, so a view is written only
        // when its string was just read.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayTv, viewModelDayGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourTv, viewModelHourGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minTv, viewModelMinGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthTv, viewModelMonthGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yearTv, viewModelYearGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.min
        flag 1 (0x2L): viewModel.hour
        flag 2 (0x4L): viewModel.day
        flag 3 (0x8L): viewModel.year
        flag 4 (0x10L): viewModel.month
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
