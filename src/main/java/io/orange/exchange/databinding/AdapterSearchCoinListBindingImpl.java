/*
 * Fills in the search-coin row handle. The static table maps nine view ids to array slots 1 to 9,
 * mapBindings gathers the views into those slots, and the private constructor hands them to the
 * parent in its declared order before scheduling a rebind. Only the dirty flags change afterwards,
 * and executeBindings clears them without touching any view.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class AdapterSearchCoinListBindingImpl extends AdapterSearchCoinListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTypeTag, 1);
        sViewsWithIds.put(R.id.tvMore, 2);
        // clContentView is slot 3 and is the parent's first view parameter, so bindings[3] is
        // passed first below.
        sViewsWithIds.put(R.id.clContentView, 3);
        sViewsWithIds.put(com.mix.app.R.id.tvCoinName, 4);
        sViewsWithIds.put(R.id.tvUnitName, 5);
        sViewsWithIds.put(R.id.tvCoinPrice, 6);
        sViewsWithIds.put(R.id.tvCoinRange, 7);
        sViewsWithIds.put(R.id.ivCollectStatus, 8);
        sViewsWithIds.put(R.id.viewLine, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterSearchCoinListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus the nine registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterSearchCoinListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            );
        // The root ConstraintLayout in slot 0 is separate from clContentView in slot 3 and has no
        // id entry, so it is kept locally.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the plain tag and calling setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 before requestRebind makes hasPendingBindings report true
                // until the scheduled executeBindings runs.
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
        // Returns true for every id and keeps no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so field changes never request a rebind.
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
