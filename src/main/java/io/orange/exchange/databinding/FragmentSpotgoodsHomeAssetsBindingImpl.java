/*
 * Builds the concrete binding for fragment_spotgoods_home_assets by mapping the view tree into a
 * 5-slot array: slot 0 is the root LinearLayout, slots 1 and 2 are the two included assets
 * bindings, and slots 3 and 4 are views found by id. Both included bindings are observed children
 * whose change reports set bits in mDirtyFlags, and invalidation, pending checks, the lifecycle
 * owner and execution are forwarded to each. With no variables of its own, executeBindings only
 * clears the flags and runs the children.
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

public class FragmentSpotgoodsHomeAssetsBindingImpl extends FragmentSpotgoodsHomeAssetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 holds two includes of the same layout file; they are told apart only
        // by slot, 1 then 2, which become firstAssetsBinding and secondAssetsBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_spot_goods_assets", "layout_spot_goods_assets"},
            new int[] {1, 2},
            new int[] {R.layout.layout_spot_goods_assets,
                R.layout.layout_spot_goods_assets});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        // The view with id ll_spot_not_zero lands in slot 4, and the constructor casts it to
        // RecyclerView for spotAssetsList.
        sViewsWithIds.put(R.id.ll_spot_not_zero, 4);
    }
    /**
     * The root layout is kept privately because the base class has no public field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSpotgoodsHomeAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSpotgoodsHomeAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches local field ids 0 and 1 in onFieldChange; arguments follow the base
        // constructor's order, with slot 4 before slot 3.
        super(bindingComponent, root, 2
            , (io.orange.exchange.databinding.LayoutSpotGoodsAssetsBinding) bindings[1]
            , (io.orange.exchange.databinding.LayoutSpotGoodsAssetsBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Registers both included bindings as children, so their rebind requests are routed
        // through this binding.
        setContainedBinding(this.firstAssetsBinding);
        setContainedBinding(this.secondAssetsBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 2 stays set until a child reports a change or executeBindings clears
                // everything.
                mDirtyFlags = 0x4L;
        }
        firstAssetsBinding.invalidateAll();
        secondAssetsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any own bit is set or while either child still has work; own flags are
            // read under the lock, children outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstAssetsBinding.hasPendingBindings()) {
            return true;
        }
        if (secondAssetsBinding.hasPendingBindings()) {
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
        // Local field 0 is firstAssetsBinding and 1 is secondAssetsBinding; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onFirstAssetsChanged((LayoutSpotGoodsAssetsBinding) object, fieldId);
            case 1 :
                return onSecondAssetsChanged((LayoutSpotGoodsAssetsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstAssetsChanged(LayoutSpotGoodsAssetsBinding FirstAssets, int fieldId) {
        // Only fieldId 0 sets bit 0 (0x1); other field ids return false with no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondAssetsChanged(LayoutSpotGoodsAssetsBinding SecondAssets, int fieldId) {
        // Sets bit 1 (0x2) for the second child under the same rule.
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
        // Children receive the same owner after the base class records it.
        super.setLifecycleOwner(lifecycleOwner);
        firstAssetsBinding.setLifecycleOwner(lifecycleOwner);
        secondAssetsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared before the children execute, so changes they report during execution are
            // kept as new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(firstAssetsBinding);
        executeBindingsOn(secondAssetsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): firstAssets
        flag 1 (0x2L): secondAssets
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
