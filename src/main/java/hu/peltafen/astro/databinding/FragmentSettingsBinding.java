package hu.peltafen.astro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for fragment_settings. The layout holds no setting, so it exposes only its root.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout settingsRoot;

    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout settingsRoot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsRoot = settingsRoot;
    }
}
