/*
 * Concrete binding for popup_launchpad_coin_order_search. mapBindings finds the root
 * ConstraintLayout and sixteen id-bearing views in one walk. The private constructor passes those
 * views to PopupLaunchpadCoinOrderSearchBinding in that class's parameter order. There are no
 * variables or observed fields, so the dirty-flag cycle only tracks whether a rebind is pending.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and both touch the
 * flag under the instance lock.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mix.app.R;

public class PopupLaunchpadCoinOrderSearchBindingImpl extends PopupLaunchpadCoinOrderSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns the ids to slots 1 to 16 in this order. Slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.ivClose, 2);
        sViewsWithIds.put(io.orange.exchange.R.id.tvPriceRange, 3);
        sViewsWithIds.put(io.orange.exchange.R.id.etMinPrice, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.tvPriceRangeSplit, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.etMaxPrice, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.tvAmountRange, 7);
        sViewsWithIds.put(io.orange.exchange.R.id.etMinAmount, 8);
        sViewsWithIds.put(io.orange.exchange.R.id.tvAmountRangeSplit, 9);
        sViewsWithIds.put(io.orange.exchange.R.id.etMaxAmount, 10);
        sViewsWithIds.put(io.orange.exchange.R.id.tvQuantityRange, 11);
        sViewsWithIds.put(io.orange.exchange.R.id.etMinQuantity, 12);
        sViewsWithIds.put(io.orange.exchange.R.id.tvQuantityRangeSplit, 13);
        sViewsWithIds.put(io.orange.exchange.R.id.etMaxQuantity, 14);
        sViewsWithIds.put(io.orange.exchange.R.id.btnReset, 15);
        sViewsWithIds.put(io.orange.exchange.R.id.btnConfirm, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PopupLaunchpadCoinOrderSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 17 is the root plus the sixteen ids registered above. sIncludes is null,
        // so there are no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PopupLaunchpadCoinOrderSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects alphabetical order, so slots are picked out of sequence.
        // btnConfirm comes first from slot 16, btnReset from slot 15, and etMaxAmount from slot
        // 10. If an index and an id disagree, a field points at the wrong view, or the cast throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (EditText) bindings[10]
            , (EditText) bindings[6]
            , (EditText) bindings[14]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (EditText) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[7]
            , (View) bindings[9]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[11]
            , (View) bindings[13]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it, so the binding can
        // be fetched from the root view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so hasPendingBindings is true until executeBindings
        // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (localFieldCount is 0).
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this does; the layout has no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
