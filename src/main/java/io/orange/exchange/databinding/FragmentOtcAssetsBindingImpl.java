/*
 * Concrete binding for the OTC assets layout that also drives its two included bindings. The
 * constructor maps eight slots, registers both included bindings as contained, and invalidates
 * everything. Invalidation, the pending check, the lifecycle owner and execution are each
 * forwarded to both children. A whole-object change reported by a child sets that child's dirty
 * bit here. One long holds the flags: 0x1 for the contract menu, 0x2 for the assets info, and 0x4
 * for everything.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.orange.exchange.R;

public class FragmentOtcAssetsBindingImpl extends FragmentOtcAssetsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots in all. The two includes take slots 1 and 2 under the root in slot
        // 0, and the ids below fill slots 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_assets_info", "layout_assets_contract_menu"},
            new int[] {1, 2},
            new int[] {R.layout.layout_assets_info,
                R.layout.layout_assets_contract_menu});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_assets_distribution_title, 3);
        sViewsWithIds.put(R.id.tv_available_assets_u_title, 4);
        sViewsWithIds.put(R.id.tv_available_assets, 5);
        sViewsWithIds.put(R.id.tvFreezeAssetsTitle, 6);
        sViewsWithIds.put(R.id.tvFreezeAssets, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentOtcAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOtcAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 declares two observed local fields. Field id 0 is the contract menu and 1 is the
        // assets info, matching the switch in onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutAssetsInfoBinding) bindings[1]
            , (LayoutAssetsContractMenuBinding) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each included binding is tied to this one as its containing binding.
        setContainedBinding(this.assetsInfo);
        setContainedBinding(this.contractMenu);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two per-child bits. The children are invalidated too, so they
                // rebind along with this binding.
                mDirtyFlags = 0x4L;
        }
        assetsInfo.invalidateAll();
        contractMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either child counts as pending, so false comes back only when all
        // three bindings are clean.
        if (assetsInfo.hasPendingBindings()) {
            return true;
        }
        if (contractMenu.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed down so the included bindings use the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        assetsInfo.setLifecycleOwner(lifecycleOwner);
        contractMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids other than 0 and 1 fall through to false, meaning the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeContractMenu((LayoutAssetsContractMenuBinding) object, fieldId);
            case 1 :
                return onChangeAssetsInfo((LayoutAssetsInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContractMenu(LayoutAssetsContractMenuBinding ContractMenu, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssetsInfo(LayoutAssetsInfoBinding AssetsInfo, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, and then executeBindingsOn runs each child's pending
            // bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(assetsInfo);
        executeBindingsOn(contractMenu);
    }
    // dirty flags
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): contractMenu
        flag 1 (0x2L): assetsInfo
    flag mapping end*/
}
