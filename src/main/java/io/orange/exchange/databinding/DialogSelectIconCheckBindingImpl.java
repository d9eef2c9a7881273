/*
 * Connects DialogSelectIconCheckBinding's fields to the inflated dialog_select_icon_check tree.
 * mapBindings walks root and fills an eight-slot array using the id table, and the private
 * constructor casts each slot to its field type. Slot 0 is the root itself and becomes rootLayout,
 * so no separate root field is kept. The layout binds no values, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a single dirty bit.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.mix.app.R;

public class DialogSelectIconCheckBindingImpl extends DialogSelectIconCheckBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 come from this table and slot 0 from the root, which gives the array size 8
        // passed in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.viewLine, 2);
        sViewsWithIds.put(io.orange.exchange.R.id.clInputView, 3);
        sViewsWithIds.put(io.orange.exchange.R.id.etInput, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.rvList, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.viewLine1, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.tvCancel, 7);
    }

    public DialogSelectIconCheckBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogSelectIconCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        // rootLayout is bindings[0], the root view, so this clears the root's tag before
        // setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0, so hasPendingBindings reports
                // true until executeBindings clears it; requestRebind then schedules that pass.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so the pass only clears the flags under the same lock used to
            // set them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
