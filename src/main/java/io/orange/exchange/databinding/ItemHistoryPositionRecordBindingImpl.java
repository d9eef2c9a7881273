/*
 * Concrete binding for the history-position record item that wires twenty-two views and evaluates
 * no expressions. mapBindings walks the inflated tree into a 22-slot array, with slot 0 the root
 * ConstraintLayout and slots 1 to 21 set by the ids in sViewsWithIds. The private constructor
 * casts each slot and passes it to the superclass, which holds the view fields, including
 * rootLayout. The dirty flag starts set; invalidateAll sets it to 0x1 and asks for a rebind, and
 * executeBindings only clears it.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemHistoryPositionRecordBindingImpl extends ItemHistoryPositionRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's slot fixes which constructor argument receives its view; for instance,
        // tv_open_time and tv_close_time land in slots 19 and 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.orange.exchange.R.id.tv_contract_record_coin_name, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.ivRightIcon, 2);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_contract_type, 3);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_position_type, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_contract_record_leverage, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.iv_contract_record_share, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_open_price_type, 7);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_open_price, 8);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_positions_num_type, 9);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_positions_num, 10);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_close_position_income_type, 11);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_close_position_income, 12);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_close_position_price_type, 13);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_close_position_price, 14);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_fee_type, 15);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_fee, 16);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_close_position_manner_type, 17);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_close_position_manner, 18);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_open_time, 19);
        sViewsWithIds.put(io.orange.exchange.R.id.tv_close_time, 20);
        sViewsWithIds.put(io.orange.exchange.R.id.bottomLine, 21);
    }

    public ItemHistoryPositionRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 equals the root slot plus twenty-one ids, and every slot from 0 to 21 is cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemHistoryPositionRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 21 (bottomLine) is
        // passed first as a plain View, slot 0 second as the ConstraintLayout, and the two
        // ImageViews come from slots 6 and 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // rootLayout is the slot-0 view passed above, so its tag can be cleared only after super
        // returns; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists, and assigning it replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so there is no field change to
        // handle.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass has no views to update; it only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
