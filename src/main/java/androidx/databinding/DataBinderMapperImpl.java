/*
 * Builds the binding for an inflated view by comparing its layout id with the app's five layouts
 * in turn and constructing that layout's binding over the view. Each binding then maps its own
 * views from the root it is given. The overrides for several roots, tags and variable names answer
 * null or 0 for every input.
 */
package androidx.databinding;

import android.view.View;

import hu.peltafen.astro.R;
import hu.peltafen.astro.databinding.ActivityMainBindingImpl;
import hu.peltafen.astro.databinding.FragmentAstroBindingImpl;
import hu.peltafen.astro.databinding.FragmentBirthPlaceBindingImpl;
import hu.peltafen.astro.databinding.FragmentBirthTimeBindingImpl;
import hu.peltafen.astro.databinding.FragmentSettingsBindingImpl;

/**
 * The mapper DataBindingUtil creates: hands each of the app's layout ids to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The ids are compared one after another, and an id that matches none of the five falls
        // through to null.
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.fragment_astro) {
            return new FragmentAstroBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.fragment_birth_place) {
            return new FragmentBirthPlaceBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.fragment_birth_time) {
            return new FragmentBirthTimeBindingImpl(bindingComponent, view);
        } else if (layoutId == R.layout.fragment_settings) {
            return new FragmentSettingsBindingImpl(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
