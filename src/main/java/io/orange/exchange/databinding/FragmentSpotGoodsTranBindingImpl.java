/*
 * Builds the concrete binding for fragment_spot_goods_tran by mapping the inflated view tree into
 * a 15-slot array and casting each slot into the base class fields. The two included layouts are
 * observed children: changes they report set bits in mDirtyFlags, and invalidation, pending
 * checks, the lifecycle owner and execution are all forwarded to both. It has no variables or
 * expressions of its own, so executeBindings only clears the flags and runs the children's pending
 * bindings.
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

public class FragmentSpotGoodsTranBindingImpl extends FragmentSpotGoodsTranBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The 15 slots are indexes 0 to 14: 0 is the root refresh layout, 1 the container holding
        // the includes, 2 and 3 the included bindings, and 4 to 14 the views found by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Views under slot 1 that come from layout_spot_goods_operate and
        // layout_perpetual_contract_handicap are bound as child bindings in slots 2 and 3, matched
        // by position across the three arrays.
        sIncludes.setIncludes(1, 
            new String[] {"layout_spot_goods_operate", "layout_perpetual_contract_handicap"},
            new int[] {2, 3},
            new int[] {R.layout.layout_spot_goods_operate,
                R.layout.layout_perpetual_contract_handicap});
        // Maps a view id to its slot so mapBindings can place views found by id; for example
        // R.id.iv_more goes to slot 6, which the constructor casts into ivMore.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitleView, 4);
        sViewsWithIds.put(R.id.tv_contract_coin_name, 5);
        sViewsWithIds.put(R.id.iv_more, 6);
        sViewsWithIds.put(R.id.iv_kline_mark, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
        sViewsWithIds.put(R.id.viewLine1, 10);
        sViewsWithIds.put(R.id.tvEntrustList, 11);
        sViewsWithIds.put(R.id.tvAssetsList, 12);
        sViewsWithIds.put(R.id.ivUnwindRecord, 13);
        sViewsWithIds.put(com.mix.app.R.id.viewPager, 14);
    }

    public FragmentSpotGoodsTranBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the slot array before this object exists, so the private constructor
        // can pass the cast slots straight to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSpotGoodsTranBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching ids 0 and 1 in onFieldChange.
        // Arguments follow the base constructor's parameter order, not slot order, so slot 1 comes
        // first and the root in slot 0 comes ninth.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (io.orange.exchange.databinding.LayoutPerpetualContractHandicapBinding) bindings[3]
            , (io.orange.exchange.databinding.LayoutSpotGoodsOperateBinding) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (io.orange.exchange.mvp.utils.view.TabItemTitle) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (io.orange.exchange.mvp.utils.view.TabItemTitle) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (com.jalnedor.common.view.NoScrollViewPager) bindings[14]
            );
        // Slots 0 and 1 are absent from sViewsWithIds and were found by tag; clearing those tags
        // leaves them free for other use.
        this.assetsListTab.setTag(null);
        // Registers each included binding as a child of this one, so rebind requests from a child
        // are routed through this binding.
        setContainedBinding(this.perpetualHandicapBinding);
        setContainedBinding(this.spotOperateBinding);
        this.srRefresh.setTag(null);
        // Stores this binding on the root view's tag, which is how the library finds the existing
        // binding for that view later.
        setRootTag(root);
        // Runs last because invalidateAll touches both child bindings, which must already be
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only bit 2; later child changes OR in
                // bit 0 or bit 1.
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before requestRebind, so one scheduled pass refreshes all
        // three bindings.
        spotOperateBinding.invalidateAll();
        perpetualHandicapBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock, then each child outside it; true from
            // construction until executeBindings has run and both children are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (spotOperateBinding.hasPendingBindings()) {
            return true;
        }
        if (perpetualHandicapBinding.hasPendingBindings()) {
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
        // Local field 0 is spotOperateBinding and 1 is perpetualHandicapBinding; any other id
        // returns false, which means no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onSpotOperateChanged((LayoutSpotGoodsOperateBinding) object, fieldId);
            case 1 :
                return onPerpetualHandicapChanged((LayoutPerpetualContractHandicapBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSpotOperateChanged(LayoutSpotGoodsOperateBinding SpotOperateBinding, int fieldId) {
        // Only fieldId 0 marks this child dirty, setting bit 0 (0x1); any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPerpetualHandicapChanged(LayoutPerpetualContractHandicapBinding PerpetualHandicapBinding, int fieldId) {
        // Sets bit 1 (0x2) for the handicap child, following the same rule as
        // onSpotOperateChanged.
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
        // The base class records the owner first; each child then gets the same owner so its
        // observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        spotOperateBinding.setLifecycleOwner(lifecycleOwner);
        perpetualHandicapBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in turn, the operate layout before the handicap
        // layout.
        executeBindingsOn(spotOperateBinding);
        executeBindingsOn(perpetualHandicapBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): spotOperate
        flag 1 (0x2L): perpetualHandicap
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
