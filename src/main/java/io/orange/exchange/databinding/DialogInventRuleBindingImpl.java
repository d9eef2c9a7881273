/*
 * Binds the views of a rule dialog layout. A sparse id-to-slot table lets mapBindings fill an
 * eight-slot array from the inflated tree. The private constructor then hands the close icon,
 * title, content and confirm views from that array to the superclass. No variables or observables
 * are bound, so the dirty-flag methods only track whether a rebind was requested: invalidateAll
 * sets bit 0, hasPendingBindings reports any set bit, and executeBindings clears them.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.mix.app.R;

public class DialogInventRuleBindingImpl extends DialogInventRuleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and slot 0 is kept for the root
        // ConstraintLayout, so the size passed to mapBindings is the highest slot plus one, here 7
        // + 1 = 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.ivClose, 2);
        sViewsWithIds.put(io.orange.exchange.R.id.tvRuleTitle, 3);
        sViewsWithIds.put(io.orange.exchange.R.id.tvContent, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.tvOtherTitle, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.tvOtherContent, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.tvConfirm, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogInventRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogInventRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the order the super constructor takes its views (2, 7, 4, 6, 5,
        // 3, 1), not slot order, so reordering them would hand a view to the wrong field without a
        // compile error where types match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root view carried from its layout, then setRootTag attaches this
        // binding to root so a later bind on that view can find it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
