/*
 * Concrete binding for the goods-info item that only wires views. mapBindings fills an eight-slot
 * array, with slot 0 the root ConstraintLayout and slots 1 to 7 set by the ids in sViewsWithIds,
 * and the constructor hands those slots to the superclass fields. With no variables or
 * expressions, invalidateAll sets the dirty flag and executeBindings clears it.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemGoodsinfoBindingImpl extends ItemGoodsinfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers drive the constructor casts. For example, goodsstatus goes to slot 7, which
        // becomes the first argument, goodsStatus, and ivfive goes to slot 1, the only ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.orange.exchange.R.id.ivfive, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.tvstarttime, 2);
        sViewsWithIds.put(com.mix.app.R.id.tvStatus, 3);
        sViewsWithIds.put(io.orange.exchange.R.id.tvfivess, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.tvearningamout, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.remainamouts, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.goodsstatus, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGoodsinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one root slot plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemGoodsinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clearing the flag is the whole pass, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
