/*
 * Finds the market-index layout's views and binds nothing: no variables are declared, and
 * executeBindings only clears the dirty flag. The constructor runs mapBindings into a 5-slot
 * array, hands the typed views to the base class, and schedules one pass through invalidateAll.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.customview.RoundImageView;

public class LayoutSpotgoodsMarketIndexBindingImpl extends LayoutSpotgoodsMarketIndexBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image and three texts are found by id at slots 1 to 4. The root at slot 0 is found
        // by its binding tag.
        sViewsWithIds.put(R.id.iv_coin_type, 1);
        sViewsWithIds.put(R.id.tvMarketName, 2);
        sViewsWithIds.put(R.id.tvMarketIndex, 3);
        sViewsWithIds.put(R.id.tvMarketRange, 4);
    }

    public LayoutSpotgoodsMarketIndexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSpotgoodsMarketIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes before slot 2 because the base constructor lists tvMarketIndex ahead of
        // tvMarketName, matching the ids registered above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (RoundImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the root's binding tag now that it is held in rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to one bit, which keeps hasPendingBindings
                // true until the first pass runs.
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
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag that hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
