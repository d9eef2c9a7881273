/*
 * Connects the contract assets layout to its binding. The static tables tell mapBindings which
 * slot of an index array each view lands in, and the constructor passes those slots to the
 * parent's fields. The screen has no data variables of its own, so the only binding work is
 * delegated to the two included layouts. A long bit mask, guarded by synchronizing on this,
 * records pending work: the field-change handlers and invalidateAll set bits, hasPendingBindings
 * reads them together with the includes' state, and executeBindings clears them before running the
 * includes.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class FragmentContractAssetsBindingImpl extends FragmentContractAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 is the root scroll view, 1 the container of the includes, 2 and 3 the
        // included bindings, and 4 to 12 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Both includes sit under slot 1, and their bindings are stored in slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_assets_info", "layout_assets_contract_menu"},
            new int[] {2, 3},
            new int[] {R.layout.layout_assets_info,
                R.layout.layout_assets_contract_menu});
        // Views looked up by resource id rather than by tag; each id maps to its slot in the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_assets_distribution_title, 4);
        sViewsWithIds.put(R.id.tv_available_assets_u_title, 5);
        sViewsWithIds.put(R.id.tv_available_assets, 6);
        sViewsWithIds.put(R.id.tv_unrealizable_profit_loss_u_title, 7);
        sViewsWithIds.put(R.id.tv_unrealizable_profit_loss, 8);
        sViewsWithIds.put(R.id.tv_freeze_margin_title, 9);
        sViewsWithIds.put(R.id.tv_freeze_margin, 10);
        sViewsWithIds.put(R.id.tv_deposit_rate_title, 11);
        sViewsWithIds.put(R.id.tv_deposit_rate, 12);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentContractAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 13-slot array, which the private constructor
        // below unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentContractAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, one per include. The casts follow the parent
        // constructor's parameter order, not slot order: slot 6 becomes availableAssets while slot
        // 5 becomes its title.
        super(bindingComponent, root, 2
            , (io.orange.exchange.databinding.LayoutAssetsInfoBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (io.orange.exchange.databinding.LayoutAssetsContractMenuBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Marks each include as contained by this binding, so a rebind the include requests is
        // routed through this one.
        setContainedBinding(this.assetsInfoBinding);
        // Clears the tag this view carried in the layout for mapBindings.
        this.contentLayout.setTag(null);
        setContainedBinding(this.contractMenuBinding);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Runs only after every field is set, and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with bit 2 instead of ORing it in; bit 2 is set only here, and
                // any nonzero value counts as pending.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so the next pass rebinds them as well.
        assetsInfoBinding.invalidateAll();
        contractMenuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of the local mask; the includes are then asked about their
        // own pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assetsInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (contractMenuBinding.hasPendingBindings()) {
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
        contractMenuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contract menu include and 1 is the assets info include; any other
        // id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeContractMenu((io.orange.exchange.databinding.LayoutAssetsContractMenuBinding) object, fieldId);
            case 1 :
                return onChangeAssetsInfo((io.orange.exchange.databinding.LayoutAssetsInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContractMenu(io.orange.exchange.databinding.LayoutAssetsContractMenuBinding ContractMenu, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0; returning true tells the base class to schedule a rebind. Any
                    // other field id leaves the mask unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssetsInfo(io.orange.exchange.databinding.LayoutAssetsInfoBinding AssetsInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 1, the assets info counterpart of the contract menu case above.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the includes run, so a change that arrives while they
            // bind sets a fresh bit.
            mDirtyFlags = 0;
        }
        // There are no expressions to evaluate here, so each include's pending bindings run in
        // turn, assets info first.
        executeBindingsOn(assetsInfoBinding);
        executeBindingsOn(contractMenuBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contractMenu
        flag 1 (0x2L): assetsInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
