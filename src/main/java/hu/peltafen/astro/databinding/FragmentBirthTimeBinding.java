/*
 * Holds the views of the birth time layout and the view model bound to them. It also offers static
 * inflate and bind factories, which return the result cast to this abstract type. The subclass
 * receives every view through the constructor and implements setViewModel. That subclass decides
 * how the view model's values reach the views.
 */
package hu.peltafen.astro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.astro.R;
import hu.peltafen.astro.view.birth.BirthTimeViewModel;

public abstract class FragmentBirthTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout btnCity;

  @NonNull
  public final ConstraintLayout btnNext;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final ImageButton imageButton2;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final ConstraintLayout placeRoot;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView yearTv;

  @NonNull
  public final TextView zoneCorrection;

  @Bindable
  protected BirthTimeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; every view arrives
   * already found and cast, and is stored as given.
   */
  protected FragmentBirthTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout btnCity, ConstraintLayout btnNext, TextView dayTv, Guideline guideline7,
      Guideline guideline8, TextView hourTv, ImageButton imageButton2, TextView minTv,
      TextView monthTv, ConstraintLayout placeRoot, TextView tvNext, TextView yearTv,
      TextView zoneCorrection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCity = btnCity;
    this.btnNext = btnNext;
    this.dayTv = dayTv;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.hourTv = hourTv;
    this.imageButton2 = imageButton2;
    this.minTv = minTv;
    this.monthTv = monthTv;
    this.placeRoot = placeRoot;
    this.tvNext = tvNext;
    this.yearTv = yearTv;
    this.zoneCorrection = zoneCorrection;
  }

  /**
   * null is allowed; implementations store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable BirthTimeViewModel viewModel);

  @Nullable
  public BirthTimeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBirthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent; when attachToRoot is true the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_birth_time is the only layout this binding is inflated from.
    return ViewDataBinding.<FragmentBirthTimeBinding>inflateInternal(inflater, R.layout.fragment_birth_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBirthTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and attachToRoot is false, so the new root view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBirthTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBirthTimeBinding>inflateInternal(inflater, R.layout.fragment_birth_time, null, false, component);
  }

  public static FragmentBirthTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBirthTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build around a view that already exists,
    // and the result is cast to this type.
    return (FragmentBirthTimeBinding)bind(component, view, R.layout.fragment_birth_time);
  }
}
