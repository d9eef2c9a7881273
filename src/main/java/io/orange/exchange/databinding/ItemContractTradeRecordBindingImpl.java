/*
 * Binds a trade-record list item whose twelve TextViews are looked up by view id and handed to the
 * superclass, with no data expressions to evaluate. The constructor maps the inflated tree into a
 * 13-slot array, where slot 0 is the root ConstraintLayout and slots 1 to 12 follow sViewsWithIds.
 * It then marks the binding dirty so the data-binding runtime schedules executeBindings, and that
 * pass only clears the dirty flag.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemContractTradeRecordBindingImpl extends ItemContractTradeRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the array that mapBindings fills. The slot
        // numbers decide which cast argument in the constructor receives which view, so changing
        // one here means changing the constructor too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.orange.exchange.R.id.tv_trade_type_type, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_trade_type, 2);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_positions_num_type, 3);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_positions_num, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_open_price_type, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_open_price, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_margin_type, 7);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_margin, 8);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_fee_type, 9);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_fee, 10);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_time_type, 11);
        sViewsWithIds.put(com.mix.app.R.id.tv_time, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemContractTradeRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: one root slot plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemContractTradeRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has no work to
        // do. Arguments follow the superclass parameter order, not slot order; for example, slot
        // 10 (tv_fee) is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root, before setRootTag
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and assigning it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so the pass only marks the binding clean;
            // hasPendingBindings then reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
