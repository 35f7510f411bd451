/*
 * Binds the main activity's toolbar and planet images to five variables: three visibility
 * Integers, an icon Drawable and a title String. Each setter stores its value, sets its own bit in
 * mDirtyFlags and schedules a rebind. executeBindings later takes and clears the whole bit set
 * under the lock, then touches only the views whose bit, or the invalidate-all bit 0x20, is set.
 * The constructor must call invalidateAll so that the first pass writes every view. setVariable
 * routes BR ids to the same setters.
 */
package hu.peltafen.astro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No included layouts, so null goes to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the two views known only by id into slots 8 and 9 of the bindings array;
        // mapBindings fills slots 0 to 7 from the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(hu.peltafen.astro.R.id.toolbar_bg, 8);
        sViewsWithIds.put(hu.peltafen.astro.R.id.main_frame_layout, 9);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into a 10-slot array, and the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because none of the variables is observable, so
        // onFieldChange never has a field to react to.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the tagged views in slots 0 to 7; the
        // id-only views in slots 8 and 9 have no such tag.
        this.mainRoot.setTag(null);
        this.planetBottom.setTag(null);
        this.planetMiddle.setTag(null);
        this.planetTop.setTag(null);
        this.toolbarBack.setTag(null);
        this.toolbarIcon.setTag(null);
        this.toolbarSettings.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // Sets only the invalidate-all bit, which every mask in executeBindings includes, so the
        // first pass writes all eight bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x20 alone already selects every binding
                // and makes the per-variable bits redundant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts with
            // all bits set and is then reset to 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than the five known variables, so the caller can tell the
        // variable does not belong to this layout; a value of the wrong type fails at its cast.
        boolean variableSet = true;
        if (hu.peltafen.astro.BR.settingsVisibility == variableId) {
            setSettingsVisibility((java.lang.Integer) variable);
        }
        else if (hu.peltafen.astro.BR.backVisibility == variableId) {
            setBackVisibility((java.lang.Integer) variable);
        }
        else if (hu.peltafen.astro.BR.icon == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        }
        else if (hu.peltafen.astro.BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (hu.peltafen.astro.BR.planetsVisibility == variableId) {
            setPlanetsVisibility((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSettingsVisibility(@Nullable java.lang.Integer SettingsVisibility) {
        this.mSettingsVisibility = SettingsVisibility;
        synchronized(this) {
            // executeBindings tests bit 0x1 with mask 0x21, so only toolbarSettings is touched on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(hu.peltafen.astro.BR.settingsVisibility);
        // requestRebind keeps a single pending pass, so several setters in one frame lead to one
        // executeBindings with their bits ORed together.
        super.requestRebind();
    }
    public void setBackVisibility(@Nullable java.lang.Integer BackVisibility) {
        this.mBackVisibility = BackVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(hu.peltafen.astro.BR.backVisibility);
        super.requestRebind();
    }
    public void setIcon(@Nullable android.graphics.drawable.Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(hu.peltafen.astro.BR.icon);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(hu.peltafen.astro.BR.title);
        super.requestRebind();
    }
    public void setPlanetsVisibility(@Nullable java.lang.Integer PlanetsVisibility) {
        this.mPlanetsVisibility = PlanetsVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(hu.peltafen.astro.BR.planetsVisibility);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // None of the variables is observable, so no field change can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running during this pass sets fresh bits
        // for the next pass instead of having them erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer settingsVisibility = mSettingsVisibility;
        java.lang.Integer backVisibility = mBackVisibility;
        android.graphics.drawable.Drawable icon = mIcon;
        java.lang.String title = mTitle;
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE; for example,
        // setPlanetsVisibility(null) shows all three planet images.
        int safeUnboxPlanetsVisibility = 0;
        java.lang.Integer planetsVisibility = mPlanetsVisibility;
        int safeUnboxSettingsVisibility = 0;
        int safeUnboxBackVisibility = 0;

        if ((dirtyFlags & 0x21L) != 0) {
            safeUnboxSettingsVisibility = androidx.databinding.ViewDataBinding.safeUnbox(settingsVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            safeUnboxBackVisibility = androidx.databinding.ViewDataBinding.safeUnbox(backVisibility);
        }
        // Mask 0x30 is the planetsVisibility bit 0x10 plus the invalidate-all bit 0x20; every mask
        // here pairs a variable's bit with 0x20 in the same way.
        if ((dirtyFlags & 0x30L) != 0) {
            safeUnboxPlanetsVisibility = androidx.databinding.ViewDataBinding.safeUnbox(planetsVisibility);
        }
        // One value drives all three planet views together.
        if ((dirtyFlags & 0x30L) != 0) {
            this.planetBottom.setVisibility(safeUnboxPlanetsVisibility);
            this.planetMiddle.setVisibility(safeUnboxPlanetsVisibility);
            this.planetTop.setVisibility(safeUnboxPlanetsVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.toolbarBack.setVisibility(safeUnboxBackVisibility);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Example: after setIcon alone, dirtyFlags is 0x4, so only this 0x24 check passes and
            // only the icon is set again.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.toolbarIcon, icon);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.toolbarSettings.setVisibility(safeUnboxSettingsVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settingsVisibility
        flag 1 (0x2L): backVisibility
        flag 2 (0x4L): icon
        flag 3 (0x8L): title
        flag 4 (0x10L): planetsVisibility
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
