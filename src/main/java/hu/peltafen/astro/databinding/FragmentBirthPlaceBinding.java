/*
 * Declares the binding for the fragment_birth_place layout: final references to its thirteen
 * views, including a Google Maps MapView, an AutoCompleteTextView and two guidelines, plus the
 * bindable BirthPlaceViewModel field. Static inflate and bind factories turn the layout, or a view
 * already inflated from it, into this typed binding. The overloads that take no component pass
 * DataBindingUtil's default component to the deprecated ones. setViewModel is abstract, so a
 * subclass decides how a new model is applied to the views.
 */
package hu.peltafen.astro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.astro.view.birth.BirthPlaceViewModel;

public abstract  class FragmentBirthPlaceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout btnNext;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline7;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline8;
    @NonNull
    public final android.widget.ImageButton imageButton2;
    @NonNull
    public final TextView latitudeTv;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout2;
    @NonNull
    public final TextView longitudeTv;
    /**
     * MapView needs its lifecycle methods forwarded by its host; holding this reference does not
     * do that.
     */
    @NonNull
    public final com.google.android.gms.maps.MapView map;
    @NonNull
    public final android.widget.AutoCompleteTextView placeEt;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout placeRoot;
    @NonNull
    public final ImageView targetBtn;
    @NonNull
    public final TextView tvNext;
    /**
     * getViewModel returns it as it is, and it stays null until a model is set.
     */
    @Bindable
    protected BirthPlaceViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in its final field; a subclass constructor supplies
     * them in this order.
     */
    protected FragmentBirthPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout btnNext
        , androidx.constraintlayout.widget.Guideline guideline7
        , androidx.constraintlayout.widget.Guideline guideline8
        , android.widget.ImageButton imageButton2
        , TextView latitudeTv
        , android.widget.LinearLayout linearLayout
        , android.widget.LinearLayout linearLayout2
        , TextView longitudeTv
        , com.google.android.gms.maps.MapView map
        , android.widget.AutoCompleteTextView placeEt
        , androidx.constraintlayout.widget.ConstraintLayout placeRoot
        , ImageView targetBtn
        , TextView tvNext
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNext = btnNext;
        this.guideline7 = guideline7;
        this.guideline8 = guideline8;
        this.imageButton2 = imageButton2;
        this.latitudeTv = latitudeTv;
        this.linearLayout = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.longitudeTv = longitudeTv;
        this.map = map;
        this.placeEt = placeEt;
        this.placeRoot = placeRoot;
        this.targetBtn = targetBtn;
        this.tvNext = tvNext;
    }
    public abstract void setViewModel(@Nullable BirthPlaceViewModel viewModel);
    @Nullable
    public BirthPlaceViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentBirthPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBirthPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentBirthPlaceBinding>inflateInternal(inflater, hu.peltafen.astro.R.layout.fragment_birth_place, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBirthPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBirthPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentBirthPlaceBinding>inflateInternal(inflater, hu.peltafen.astro.R.layout.fragment_birth_place, null, false, component);
    }
    /**
     * Expects the root view of an inflated fragment_birth_place layout.
     */
    public static FragmentBirthPlaceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentBirthPlaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the layout id resolving to this binding type.
        return (FragmentBirthPlaceBinding)bind(component, view, hu.peltafen.astro.R.layout.fragment_birth_place);
    }
}
