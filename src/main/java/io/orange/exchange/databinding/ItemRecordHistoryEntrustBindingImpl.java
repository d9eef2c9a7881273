/*
 * Binds the record-history entrust item layout without any data variables. The constructor lets
 * mapBindings fill a 17-slot array, with slot 0 as the root ConstraintLayout and slots 1–16 as the
 * text views listed in sViewsWithIds, and then hands those text views to the superclass
 * constructor. No variables and no observed fields exist, so the dirty flag only tracks whether a
 * bind pass is pending, and executeBindings just clears it. All reads and writes of the flag
 * happen under the instance lock.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class ItemRecordHistoryEntrustBindingImpl extends ItemRecordHistoryEntrustBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // numbering starts at 1 and the highest slot, 16, fixes the array size of 17 passed below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvContractType, 1);
        sViewsWithIds.put(R.id.tvBuyRiseOrDown, 2);
        sViewsWithIds.put(R.id.tvPositionType, 3);
        sViewsWithIds.put(R.id.tvMultiple, 4);
        sViewsWithIds.put(com.mix.app.R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvPositionNumType, 6);
        sViewsWithIds.put(R.id.tvPositionNum, 7);
        sViewsWithIds.put(R.id.tvEntrustPriceType, 8);
        sViewsWithIds.put(R.id.tvEntrustPrice, 9);
        sViewsWithIds.put(R.id.tvMarginType, 10);
        sViewsWithIds.put(R.id.tvMargin, 11);
        sViewsWithIds.put(R.id.tvStopProfitLossType, 12);
        sViewsWithIds.put(R.id.tvStopProfitLoss, 13);
        sViewsWithIds.put(R.id.tvEntrustTimeTag, 14);
        sViewsWithIds.put(R.id.tvEntrustTime, 15);
        sViewsWithIds.put(R.id.tvOrderNo, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemRecordHistoryEntrustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings-array length (root plus 16 id'd views); sIncludes is null because
        // this layout has no included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemRecordHistoryEntrustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order (slot
        // 2 comes first, then slot 1, 9, 8 and so on), so reordering a line would assign a view to
        // the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        // The root is kept only as a private field because it has no id entry in sViewsWithIds and
        // no public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's view tag so it no longer carries the layout tag used while mapping;
        // setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any nonzero value makes
                // hasPendingBindings return true.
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
        // No variables are declared, so the id and value are ignored and true is returned for
        // every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so a field change never marks it
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a pass only resets the flag; afterwards
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
