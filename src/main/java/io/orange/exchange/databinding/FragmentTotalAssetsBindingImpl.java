/*
 * Builds the concrete binding for fragment_total_assets by mapping the view tree into a 7-slot
 * array: 0 is the NestedScrollView root, 1 the ConstraintLayout holding the includes, 2 and 3 the
 * info and menu bindings, and 4 to 6 views found by id. The two included bindings are observed
 * children, and each is invalidated, checked for pending work, given the lifecycle owner and
 * executed alongside this binding. Change reports from them set bits in mDirtyFlags, and
 * executeBindings clears the flags and then runs both children.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.orange.exchange.R;

public class FragmentTotalAssetsBindingImpl extends FragmentTotalAssetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Includes under slot 1 go to slot 2 for layout_assets_info and slot 3 for
        // layout_assets_menu, matched by position across the arrays.
        sIncludes.setIncludes(1, 
            new String[] {"layout_assets_info", "layout_assets_menu"},
            new int[] {2, 3},
            new int[] {R.layout.layout_assets_info,
                R.layout.layout_assets_menu});
        sViewsWithIds = new SparseIntArray();
        // For example, cl_assets_distribution maps to slot 4, which becomes distributionLayout.
        sViewsWithIds.put(R.id.cl_assets_distribution, 4);
        sViewsWithIds.put(R.id.tv_assets_distribution_title, 5);
        sViewsWithIds.put(R.id.rv_assets, 6);
    }
    /**
     * Root and include container are kept privately because the base class has no public fields
     * for them.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentTotalAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTotalAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields; note that onFieldChange numbers them with the menu as 0 and
        // info as 1, the reverse of the order used here.
        super(bindingComponent, root, 2
            , (io.orange.exchange.databinding.LayoutAssetsInfoBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (io.orange.exchange.databinding.LayoutAssetsMenuBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Registers both included bindings as children, so their rebind requests go through this
        // binding.
        setContainedBinding(this.assetsInfoBinding);
        setContainedBinding(this.assetsMenuBinding);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Slots 0 and 1 are absent from sViewsWithIds and were found by tag; their tags are
        // cleared before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only bit 2 set; later child changes OR in bit 0 or 1.
                mDirtyFlags = 0x4L;
        }
        assetsInfoBinding.invalidateAll();
        assetsMenuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any own bit is set or either child has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assetsInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (assetsMenuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is assetsMenuBinding and 1 is assetsInfoBinding; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onAssetsMenuChanged((LayoutAssetsMenuBinding) object, fieldId);
            case 1 :
                return onAssetsInfoChanged((LayoutAssetsInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onAssetsMenuChanged(LayoutAssetsMenuBinding AssetsMenu, int fieldId) {
        // Only fieldId 0 sets bit 0 (0x1) for the menu child; other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAssetsInfoChanged(LayoutAssetsInfoBinding AssetsInfo, int fieldId) {
        // Sets bit 1 (0x2) for the info child under the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base class records the owner first, then both children receive it.
        super.setLifecycleOwner(lifecycleOwner);
        assetsInfoBinding.setLifecycleOwner(lifecycleOwner);
        assetsMenuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the children execute, so a change reported during their execution is
            // kept as a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(assetsInfoBinding);
        executeBindingsOn(assetsMenuBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): assetsMenu
        flag 1 (0x2L): assetsInfo
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
