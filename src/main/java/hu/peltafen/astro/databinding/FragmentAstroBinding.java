/*
 * Declares the binding for the fragment_astro layout: final references to its ten views, the
 * bindable AstroViewModel field, and static factories that inflate or bind that layout and return
 * the typed binding. The factories that take no component pass DataBindingUtil's default component
 * on to the deprecated overloads, which call into ViewDataBinding. setViewModel is left to a
 * subclass, which also schedules the rebind that fills the text views.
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

import hu.peltafen.astro.view.astro.AstroViewModel;

public abstract  class FragmentAstroBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout astroRoot;
    @NonNull
    public final TextView dayTv;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout gyroscopeContainer;
    @NonNull
    public final TextView hourTv;
    @NonNull
    public final TextView minTv;
    @NonNull
    public final TextView monthTv;
    @NonNull
    public final android.widget.RelativeLayout radixBtn;
    @NonNull
    public final ImageView radixImg;
    @NonNull
    public final android.widget.RelativeLayout transitBtn;
    @NonNull
    public final TextView yearTv;
    /**
     * Read through getViewModel and written through setViewModel, so that a change is also flagged
     * for rebinding.
     */
    @Bindable
    protected AstroViewModel mViewModel;

    /**
     * _localFieldCount sizes the table of observed fields; a subclass constructor supplies the
     * views, already cast from the slots that mapBindings filled.
     */
    protected FragmentAstroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout astroRoot
        , TextView dayTv
        , androidx.constraintlayout.widget.ConstraintLayout gyroscopeContainer
        , TextView hourTv
        , TextView minTv
        , TextView monthTv
        , android.widget.RelativeLayout radixBtn
        , ImageView radixImg
        , android.widget.RelativeLayout transitBtn
        , TextView yearTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.astroRoot = astroRoot;
        this.dayTv = dayTv;
        this.gyroscopeContainer = gyroscopeContainer;
        this.hourTv = hourTv;
        this.minTv = minTv;
        this.monthTv = monthTv;
        this.radixBtn = radixBtn;
        this.radixImg = radixImg;
        this.transitBtn = transitBtn;
        this.yearTv = yearTv;
    }
    public abstract void setViewModel(@Nullable AstroViewModel viewModel);
    @Nullable
    public AstroViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentAstroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAstroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAstroBinding>inflateInternal(inflater, hu.peltafen.astro.R.layout.fragment_astro, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAstroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAstroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<FragmentAstroBinding>inflateInternal(inflater, hu.peltafen.astro.R.layout.fragment_astro, null, false, component);
    }
    /**
     * view must be the root of an inflated fragment_astro layout.
     */
    public static FragmentAstroBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAstroBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding returning the binding class registered for
        // fragment_astro.
        return (FragmentAstroBinding)bind(component, view, hu.peltafen.astro.R.layout.fragment_astro);
    }
}
