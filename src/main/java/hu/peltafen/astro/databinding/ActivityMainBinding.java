/*
 * Holds the ten views that activity_main names and the five values the layout's expressions read.
 * A subclass passes the views to the constructor and implements the setters. This class only keeps
 * the fields and reads them back, so a getter returns null until something has set its field.
 */
package hu.peltafen.astro.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_main: the toolbar views, the fragment container and the five toolbar variables.
 * The subclass supplies the setters and the rebinding.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mainFrameLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainRoot;
    @NonNull
    public final ImageView planetBottom;
    @NonNull
    public final ImageView planetMiddle;
    @NonNull
    public final ImageView planetTop;
    @NonNull
    public final ImageView toolbarBack;
    @NonNull
    public final ImageView toolbarBg;
    @NonNull
    public final ImageView toolbarIcon;
    @NonNull
    public final ImageView toolbarSettings;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Boxed Integer rather than int, so the field can stay null until a value is given, like the
     * other four.
     */
    @Bindable
    protected Integer mSettingsVisibility;
    @Bindable
    protected Integer mBackVisibility;
    @Bindable
    protected Drawable mIcon;
    @Bindable
    protected String mTitle;
    @Bindable
    protected Integer mPlanetsVisibility;

    /**
     * The views arrive in the order this parameter list gives. The binding component, root and
     * _localFieldCount go to ViewDataBinding unchanged, and the fields are final, so each
     * reference is fixed for the binding's life.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout mainFrameLayout
        , androidx.constraintlayout.widget.ConstraintLayout mainRoot
        , ImageView planetBottom
        , ImageView planetMiddle
        , ImageView planetTop
        , ImageView toolbarBack
        , ImageView toolbarBg
        , ImageView toolbarIcon
        , ImageView toolbarSettings
        , TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainFrameLayout = mainFrameLayout;
        this.mainRoot = mainRoot;
        this.planetBottom = planetBottom;
        this.planetMiddle = planetMiddle;
        this.planetTop = planetTop;
        this.toolbarBack = toolbarBack;
        this.toolbarBg = toolbarBg;
        this.toolbarIcon = toolbarIcon;
        this.toolbarSettings = toolbarSettings;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Abstract, so the subclass decides how a new value is stored and bound; the getter beside it
     * reads only the protected field.
     */
    public abstract void setSettingsVisibility(@Nullable Integer settingsVisibility);
    @Nullable
    public Integer getSettingsVisibility() {
        return mSettingsVisibility;
    }
    public abstract void setBackVisibility(@Nullable Integer backVisibility);
    @Nullable
    public Integer getBackVisibility() {
        return mBackVisibility;
    }
    public abstract void setIcon(@Nullable Drawable icon);
    @Nullable
    public Drawable getIcon() {
        return mIcon;
    }
    /**
     * A String here, while the icon is a Drawable and the three visibilities are Integers; each
     * setter takes null.
     */
    public abstract void setTitle(@Nullable String title);
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public abstract void setPlanetsVisibility(@Nullable Integer planetsVisibility);
    @Nullable
    public Integer getPlanetsVisibility() {
        return mPlanetsVisibility;
    }
}
