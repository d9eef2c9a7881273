/*
 * Binds the perpetual-contract fragment layout. The public constructor has mapBindings walk the
 * inflated tree into an 18-slot array. The private constructor hands those slots to the parent
 * class and adopts the three included layout bindings as children. After that, invalidation,
 * pending checks, the lifecycle owner and execution are all forwarded to those children. One long,
 * mDirtyFlags, guarded by synchronized(this), is the shared state: onFieldChange sets one bit per
 * child, invalidateAll sets bit 3, and executeBindings clears it before it runs the children.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class FragmentPerpetualContractBindingImpl extends FragmentPerpetualContractBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 must equal the array size passed to mapBindings in the constructor, because both
        // describe the same bindings array, slots 0 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Includes found inside the view at slot 1 (rootLayout2): the
        // layout_perpetual_contract_list include puts its binding in slot 5.
        sIncludes.setIncludes(1, 
            new String[] {"layout_perpetual_contract_list"},
            new int[] {5},
            new int[] {R.layout.layout_perpetual_contract_list});
        // Includes found inside the view at slot 2 (rootLayout): names, slots and layout ids pair
        // up by position, so operate goes to slot 3 and handicap to slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"layout_perpetual_contract_operate", "layout_perpetual_contract_handicap"},
            new int[] {3, 4},
            new int[] {R.layout.layout_perpetual_contract_operate,
                R.layout.layout_perpetual_contract_handicap});
        // These views are matched by id rather than by binding tag, each to a fixed slot from 6 to
        // 17; the constructor then casts every slot to the widget type the parent expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_contract_coin_name, 6);
        sViewsWithIds.put(R.id.iv_more, 7);
        sViewsWithIds.put(R.id.iv_kline_mark, 8);
        sViewsWithIds.put(R.id.tv_account_money_type, 9);
        sViewsWithIds.put(R.id.tv_account_money, 10);
        sViewsWithIds.put(R.id.tv_profit_loss_type, 11);
        sViewsWithIds.put(R.id.tv_profit_loss, 12);
        sViewsWithIds.put(R.id.tv_margin_rate_type, 13);
        sViewsWithIds.put(R.id.tv_margin_rate, 14);
        sViewsWithIds.put(R.id.nested_scroll_view, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        sViewsWithIds.put(R.id.grossly_line, 17);
    }
    /**
     * Slot 1 container that holds the list include; only this subclass keeps a reference to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;

    /**
     * For example, the view with R.id.tv_margin_rate is stored in slot 14 by mapBindings and
     * reaches the parent constructor cast to TextView.
     */
    public FragmentPerpetualContractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPerpetualContractBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per included binding, matching cases 0 to 2 in
        // onFieldChange; slot 0, the tree root, is cast to SmartRefreshLayout, so the inflated
        // root must be of that type.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (io.orange.exchange.databinding.LayoutPerpetualContractListBinding) bindings[5]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (io.orange.exchange.databinding.LayoutPerpetualContractHandicapBinding) bindings[4]
            , (io.orange.exchange.databinding.LayoutPerpetualContractOperateBinding) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tag that mapBindings used to pick out each bound container.
        this.rootLayout.setTag(null);
        // Registering each include as a contained binding lets its rebind requests travel up to
        // this binding.
        setContainedBinding(this.listLayout);
        setContainedBinding(this.handicapLayout);
        setContainedBinding(this.operateLayout);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout2.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 3 (0x8) is the whole-layout flag; plain assignment replaces any single-child bits,
        // because a full pass covers them.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so the next pass rebinds all of them and not only the
        // ones that reported a change.
        operateLayout.invalidateAll();
        handicapLayout.invalidateAll();
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each child in turn; the first one with work makes the
        // result true.
        if (operateLayout.hasPendingBindings()) {
            return true;
        }
        if (handicapLayout.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id or value, and the result is true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner goes to each included binding, so their observers follow the same
        // lifecycle as this one.
        operateLayout.setLifecycleOwner(lifecycleOwner);
        handicapLayout.setLifecycleOwner(lifecycleOwner);
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is list, 1 is operate and 2 is handicap; any other id
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeListLayout((io.orange.exchange.databinding.LayoutPerpetualContractListBinding) object, fieldId);
            case 1 :
                return onChangeOperateLayout((io.orange.exchange.databinding.LayoutPerpetualContractOperateBinding) object, fieldId);
            case 2 :
                return onChangeHandicapLayout((io.orange.exchange.databinding.LayoutPerpetualContractHandicapBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListLayout(io.orange.exchange.databinding.LayoutPerpetualContractListBinding ListLayout, int fieldId) {
        // Only fieldId 0 marks a bit. For example, localFieldId 0 with fieldId 0 turns mDirtyFlags
        // 0 into 0x1 and returns true, while fieldId 3 returns false and leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOperateLayout(io.orange.exchange.databinding.LayoutPerpetualContractOperateBinding OperateLayout, int fieldId) {
        // Same rule, using bit 1 (0x2) for the operate include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHandicapLayout(io.orange.exchange.databinding.LayoutPerpetualContractHandicapBinding HandicapLayout, int fieldId) {
        // Same rule, using bit 2 (0x4) for the handicap include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the children run, so a change reported during their
        // execution sets a fresh bit and leads to another pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work in turn; this layout has no expressions of its
        // own to evaluate.
        executeBindingsOn(operateLayout);
        executeBindingsOn(handicapLayout);
        executeBindingsOn(listLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listLayout
        flag 1 (0x2L): operateLayout
        flag 2 (0x4L): handicapLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
