/*
 * Builds the concrete binding for the spot goods assets layout. The static tables map layout slots
 * to included layouts and view ids, mapBindings fills an eight-entry array from the view tree, and
 * the private constructor passes those entries to the superclass. The two nested bindings, for the
 * assets info and the spot goods menu, are registered as contained bindings, so invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to them. One long of dirty
 * bits, guarded by synchronizing on this instance, records what needs rebinding.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSpotGoodsAssetsBindingImpl extends FragmentSpotGoodsAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the container holding the includes, 2 and 3 the included
        // layouts, and 4 to 7 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Includes inside slot 1 take slots 2 and 3, which must match the casts of bindings[2] and
        // bindings[3] in the constructor.
        sIncludes.setIncludes(1, 
            new String[] {"layout_assets_info", "layout_assets_spot_goods_menu"},
            new int[] {2, 3},
            new int[] {io.orange.exchange.R.layout.layout_assets_info,
                io.orange.exchange.R.layout.layout_assets_spot_goods_menu});
        // Views found by id fill slots 4 to 7; for example tvHideZero lands in slot 6 and becomes
        // hideZeroText through the cast of bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.orange.exchange.R.id.cl_assets_distribution, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_assets_distribution_title, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.tvHideZero, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.rlvList, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentSpotGoodsAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 must equal the slot count declared for sIncludes, or the constructor's
        // indices fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSpotGoodsAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local field slots, numbered 0 and 1 in onFieldChange, one for each nested binding.
        super(bindingComponent, root, 2
            , (io.orange.exchange.databinding.LayoutAssetsInfoBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (io.orange.exchange.databinding.LayoutAssetsSpotGoodsMenuBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Resets the view tag to null once mapBindings has located the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links each nested binding to this one, so a change inside it reaches onFieldChange here.
        setContainedBinding(this.assetsInfoBinding);
        setContainedBinding(this.spotGoodsMenuBinding);
        // Stores this binding on the root view, so a later bind(view) on the same root finds it
        // instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, the bit for this layout itself; the nested binding bits stay
                // clear because their own invalidateAll is called next.
                mDirtyFlags = 0x4L;
        }
        assetsInfoBinding.invalidateAll();
        spotGoodsMenuBinding.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit here or pending work in either nested binding means a rebind is still due;
            // the nested checks run outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assetsInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (spotGoodsMenuBinding.hasPendingBindings()) {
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
        spotGoodsMenuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the menu binding and id 1 the info binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSpotGoodsMenuBinding((io.orange.exchange.databinding.LayoutAssetsSpotGoodsMenuBinding) object, fieldId);
            case 1 :
                return onChangeAssetsInfoBinding((io.orange.exchange.databinding.LayoutAssetsInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpotGoodsMenuBinding(io.orange.exchange.databinding.LayoutAssetsSpotGoodsMenuBinding SpotGoodsMenuBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 marks the menu binding; returning true tells the caller to schedule
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssetsInfoBinding(io.orange.exchange.databinding.LayoutAssetsInfoBinding AssetsInfoBinding, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 marks the info binding, mirroring the menu case with its own bit.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // All bits are cleared first; no bit selects a view update here, so both nested
            // bindings run on every execution.
            mDirtyFlags = 0;
        }
        executeBindingsOn(assetsInfoBinding);
        executeBindingsOn(spotGoodsMenuBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spotGoodsMenuBinding
        flag 1 (0x2L): assetsInfoBinding
        flag 2 (0x4L): null
    flag mapping end*/
}
