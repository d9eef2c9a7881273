/*
 * Connects the follow order assets layout to its binding. It maps 23 view slots, two of them
 * included layout bindings and one a RecyclerView, and passes them to the parent constructor in
 * that constructor's parameter order. The screen binds no variables of its own, so all binding
 * work is delegated to the assets info and follow order menu includes. A long dirty mask, guarded
 * by synchronizing on this, tracks pending work. invalidateAll and the field-change handlers set
 * bits, hasPendingBindings checks them along with both includes, and executeBindings clears them
 * before running the includes.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class FragmentFollowOrderAssetsBindingImpl extends FragmentFollowOrderAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 23 slots: 0 is the root scroll view, 1 holds the includes, 2 and 3 the included
        // bindings, and 4 to 22 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // Both includes are children of slot 1. The assets info binding goes to slot 2 and the
        // follow order menu binding to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_assets_info", "layout_assets_follow_order_menu"},
            new int[] {2, 3},
            new int[] {R.layout.layout_assets_info,
                R.layout.layout_assets_follow_order_menu});
        // Each resource id maps to the slot that mapBindings fills when it meets a view with that
        // id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_follow_order_rebate_account, 4);
        sViewsWithIds.put(R.id.clFollowOrderRebateAccount, 5);
        sViewsWithIds.put(R.id.tv_extract_commission, 6);
        sViewsWithIds.put(R.id.tv_extract_commission_type, 7);
        sViewsWithIds.put(R.id.tv_extract, 8);
        sViewsWithIds.put(R.id.tv_follow_order_account_title, 9);
        sViewsWithIds.put(R.id.clAccountInfo, 10);
        sViewsWithIds.put(R.id.tv_account_money_type, 11);
        sViewsWithIds.put(R.id.tv_account_money, 12);
        sViewsWithIds.put(R.id.tv_profit_loss_type, 13);
        sViewsWithIds.put(R.id.tv_profit_loss, 14);
        sViewsWithIds.put(R.id.tv_margin_rate_type, 15);
        sViewsWithIds.put(R.id.tv_margin_rate, 16);
        sViewsWithIds.put(R.id.tv_available_type, 17);
        sViewsWithIds.put(R.id.tv_available, 18);
        sViewsWithIds.put(R.id.tv_freeze_type, 19);
        sViewsWithIds.put(R.id.tv_freeze, 20);
        sViewsWithIds.put(R.id.tv_follow_trading_sub_account_title, 21);
        // Slot 22 is the only view here that the constructor casts to RecyclerView.
        sViewsWithIds.put(R.id.rv_assets, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentFollowOrderAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the 23-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentFollowOrderAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields, one per include. Argument order follows the parent constructor,
        // not slot order: the first argument is slot 10, the container found by id clAccountInfo,
        // and the include bindings come from slots 2 and 3.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (io.orange.exchange.databinding.LayoutAssetsInfoBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (io.orange.exchange.databinding.LayoutAssetsFollowOrderMenuBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Marks each include as contained by this binding, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.assetsInfoBinding);
        // Clears the tag left on the container for mapBindings.
        this.contentLayout.setTag(null);
        setContainedBinding(this.followOrderMenuBinding);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from it.
        setRootTag(root);
        // Called last, once every field is assigned, to schedule the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 is set only by a full invalidation. Assigning it replaces bits 0 and 1,
                // which is harmless because any nonzero mask means pending.
                mDirtyFlags = 0x4L;
        }
        assetsInfoBinding.invalidateAll();
        // Both includes are invalidated as well, so the next pass rebinds their views too.
        followOrderMenuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The local mask is read under the lock; the includes are then checked in the same order
        // they bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (assetsInfoBinding.hasPendingBindings()) {
            return true;
        }
        if (followOrderMenuBinding.hasPendingBindings()) {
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
        followOrderMenuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the follow order menu include and 1 the assets info include; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFollowOrderMenu((io.orange.exchange.databinding.LayoutAssetsFollowOrderMenuBinding) object, fieldId);
            case 1 :
                return onChangeAssetsInfo((io.orange.exchange.databinding.LayoutAssetsInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFollowOrderMenu(io.orange.exchange.databinding.LayoutAssetsFollowOrderMenuBinding FollowOrderMenu, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0; returning true lets the base class schedule a rebind. Other
                    // field ids leave the mask unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssetsInfo(io.orange.exchange.databinding.LayoutAssetsInfoBinding AssetsInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 1 for the assets info include, in the same way as the menu case.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared first, so a change reported while the includes bind marks the
            // binding pending again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(assetsInfoBinding);
        // There are no own expressions to evaluate; the includes run in order, assets info before
        // the follow order menu.
        executeBindingsOn(followOrderMenuBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): followOrderMenu
        flag 1 (0x2L): assetsInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
