/*
 * Binds a birth place view model to a layout by showing its place, latitude and longitude strings
 * in three text views. Each of the three observable fields has one bit in the dirty mask. The view
 * model has a bit, and invalidateAll has a bit. setViewModel and the field-change callbacks only
 * set bits and ask for a rebind. executeBindings later takes a snapshot of the mask, clears it,
 * re-registers listeners on the fields it reads, and writes only the views whose bits were set.
 */
package hu.peltafen.astro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.astro.R;

public class FragmentBirthPlaceBindingImpl extends FragmentBirthPlaceBinding {

    /**
     * No included layouts are bound, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each listed view id to its slot in the 13-entry bindings array. Slots 0 to 3 are not
     * listed; they hold the root and the three text views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline7, 4);
        sViewsWithIds.put(R.id.guideline8, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.linearLayout2, 7);
        sViewsWithIds.put(R.id.target_btn, 8);
        sViewsWithIds.put(R.id.btnNext, 9);
        sViewsWithIds.put(R.id.tvNext, 10);
        sViewsWithIds.put(R.id.imageButton2, 11);
        sViewsWithIds.put(R.id.map, 12);
    }

    public FragmentBirthPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built before delegating because the private constructor passes its
        // entries to the superclass constructor; slot 12 is the highest used, hence 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentBirthPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots watched: place, latitude and longitude, ids 0 to 2
        // in updateRegistration and onFieldChange. Each slot is cast to the view type the
        // superclass expects, so a layout whose view at that slot has another type throws
        // ClassCastException here.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.gms.maps.MapView) bindings[12]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // The bound views' tags are cleared once the views have been found, which leaves the tag
        // free.
        this.latitudeTv.setTag(null);
        this.longitudeTv.setTag(null);
        this.placeEt.setTag(null);
        this.placeRoot.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Forces the first full pass: 0x10 replaces the all-ones field initializer, and 0x10 is
        // part of every field mask in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 alone already selects every field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, while a
        // value of the wrong class makes the cast throw.
        boolean variableSet = true;
        if (hu.peltafen.astro.BR.viewModel == variableId) {
            setViewModel((hu.peltafen.astro.view.birth.BirthPlaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable hu.peltafen.astro.view.birth.BirthPlaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three field masks, so replacing the view model, even with null,
            // re-reads place, latitude and longitude.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding's own viewModel property before the rebind is
        // scheduled.
        notifyPropertyChanged(hu.peltafen.astro.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases match the slot ids given to updateRegistration; an unknown id returns false,
        // meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlace((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLatitude((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLongitude((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlace(androidx.databinding.ObservableField<java.lang.String> ViewModelPlace, int fieldId) {
        // BR._all is a change of the whole field value. Any other id is ignored and triggers no
        // rebind.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                // Bit 0x1 is later matched only by the place mask 0x19.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatitude(androidx.databinding.ObservableField<java.lang.String> ViewModelLatitude, int fieldId) {
        // Same rule as for place; bit 0x2 reaches only the latitude mask 0x1a.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLongitude(androidx.databinding.ObservableField<java.lang.String> ViewModelLongitude, int fieldId) {
        // Bit 0x4 reaches only the longitude mask 0x1c.
        if (fieldId == hu.peltafen.astro.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock before any reads, so a change arriving
        // during this pass sets a fresh bit and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLatitudeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLatitude = null;
        java.lang.String viewModelLongitudeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLongitude = null;
        java.lang.String viewModelPlaceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPlace = null;
        hu.peltafen.astro.view.birth.BirthPlaceViewModel viewModel = mViewModel;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 = 0x10 | 0x8 | 0x1, so place is refreshed after invalidateAll, a new view model
            // or a place change. Example: a latitude change leaves only 0x2, so 0x2 & 0x19 is 0
            // and place is skipped, while 0x2 & 0x1a is nonzero.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.place
                        viewModelPlace = viewModel.getPlace();
                    }
                    // Moves the slot 0 listener to the field the model now holds; when the model
                    // or field is null the old listener is dropped and placeEt later receives
                    // null.
                    updateRegistration(0, viewModelPlace);

                    if (viewModelPlace != null) {
                        // read viewModel.place.get()
                        viewModelPlaceGet = viewModelPlace.get();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2 selects latitude.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.latitude
                        viewModelLatitude = viewModel.getLatitude();
                    }
                    updateRegistration(1, viewModelLatitude);

                    if (viewModelLatitude != null) {
                        // read viewModel.latitude.get()
                        viewModelLatitudeGet = viewModelLatitude.get();
                    }
            }
            // 0x1c = 0x10 | 0x8 | 0x4 selects longitude.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.longitude
                        viewModelLongitude = viewModel.getLongitude();
                    }
                    updateRegistration(2, viewModelLongitude);

                    if (viewModelLongitude != null) {
                        // read viewModel.longitude.get()
                        viewModelLongitudeGet = viewModelLongitude.get();
                    }
            }
        }
        // The writes use the same masks as the reads, because a value not read above is still null
        // and writing it would blank the view.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latitudeTv, viewModelLatitudeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longitudeTv, viewModelLongitudeGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeEt, viewModelPlaceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.place
        flag 1 (0x2L): viewModel.latitude
        flag 2 (0x4L): viewModel.longitude
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
