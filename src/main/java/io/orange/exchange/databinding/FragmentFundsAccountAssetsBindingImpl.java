/*
 * Connects the funds account assets layout to its binding. Static tables tell mapBindings where
 * each view lands in a 12-slot array, and the constructor hands those slots to the parent's fields
 * in its parameter order. Unlike the other assets screens here, the root ConstraintLayout itself
 * hosts both includes. No variables are bound, so executeBindings only runs the two includes. A
 * long dirty mask, guarded by synchronizing on this, is set by invalidateAll and the change
 * handlers, read by hasPendingBindings and cleared by executeBindings.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class FragmentFundsAccountAssetsBindingImpl extends FragmentFundsAccountAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 12 slots: 0 is the root ConstraintLayout, 1 and 2 the included bindings, and 3 to 11 the
        // views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The includes hang directly off slot 0, the root: assets info goes to slot 1 and the menu
        // to slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_assets_info", "layout_assets_menu"},
            new int[] {1, 2},
            new int[] {R.layout.layout_assets_info,
                R.layout.layout_assets_menu});
        // Each resource id maps to its slot; slot 3, cl_assets_distribution, becomes the
        // contentLayout field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_assets_distribution, 3);
        sViewsWithIds.put(R.id.tv_assets_distribution_title, 4);
        sViewsWithIds.put(R.id.iv_funds_asset, 5);
        sViewsWithIds.put(R.id.tv_usdt, 6);
        sViewsWithIds.put(R.id.tv_funds_assets, 7);
        sViewsWithIds.put(R.id.tv_available_assets_title, 8);
        sViewsWithIds.put(R.id.tv_available_assets, 9);
        sViewsWithIds.put(R.id.tv_freeze_assets_title, 10);
        sViewsWithIds.put(R.id.tv_freeze_assets, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFundsAccountAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 12-slot array unpacked below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFundsAccountAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, one per include. Order follows the parent constructor:
        // contentLayout comes from slot 3, and slot 6, tv_usdt, goes last as usdt.
        super(bindingComponent, root, 2
            , (io.orange.exchange.databinding.LayoutAssetsInfoBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (io.orange.exchange.databinding.LayoutAssetsMenuBinding) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Marks each include as contained by this binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.assetsInfoBinding);
        setContainedBinding(this.menuBinding);
        // Only the root's tag is cleared; contentLayout is reached through sViewsWithIds, and the
        // constructor does not touch its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from it.
        setRootTag(root);
        // Runs after every field is set, to schedule the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is used only here; assigning it drops bits 0 and 1, but any nonzero mask
                // still means pending.
                mDirtyFlags = 0x4L;
        }
        assetsInfoBinding.invalidateAll();
        // The includes are invalidated as well, so they rebind on the next pass.
        menuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the local mask; each include is then asked about its own pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assetsInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (menuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        assetsInfoBinding.setLifecycleOwner(lifecycleOwner);
        menuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the menu include and 1 the assets info include; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((io.orange.exchange.databinding.LayoutAssetsMenuBinding) object, fieldId);
            case 1 :
                return onChangeAssetsInfo((io.orange.exchange.databinding.LayoutAssetsInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(io.orange.exchange.databinding.LayoutAssetsMenuBinding Menu, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0; returning true lets the base class schedule a rebind. Other
                    // field ids change nothing.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssetsInfo(io.orange.exchange.databinding.LayoutAssetsInfoBinding AssetsInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 1 for the assets info include, mirroring the menu case.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the includes run, so a change during their binding sets a
            // fresh bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(assetsInfoBinding);
        // There are no own expressions; assets info binds first, then the menu.
        executeBindingsOn(menuBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): assetsInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
