/*
 * Wires fragment_market_contract together with the binding of its included coin-tag layout and
 * keeps the two in step. The constructor fills slots through mapBindings, using sIncludes for the
 * included layout and sViewsWithIds for the other views. It then registers the child with
 * setContainedBinding, so that changes to the child arrive through onFieldChange. invalidateAll,
 * executeBindings, hasPendingBindings and setLifecycleOwner each handle this binding's own state
 * and also pass the call on to the child, so one call on the parent covers both.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.orange.exchange.R;

public class FragmentMarketContractBindingImpl extends FragmentMarketContractBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 for the root LinearLayout, 1 for the included coin-tag binding, 2 for
        // refreshLayout and 3 for rvCoinPrice.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Declares that the view in slot 0 includes item_home_coin_tag and that the binding for it
        // goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"item_home_coin_tag"},
            new int[] {1},
            new int[] {R.layout.item_home_coin_tag});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mix.app.R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rvCoinPrice, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMarketContractBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMarketContractBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, for the included binding.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (io.orange.exchange.databinding.ItemHomeCoinTagBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Must come after super, which sets coinTagBinding. It registers the child as local field
        // 0.
        setContainedBinding(coinTagBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings after clearing this binding's own flags.
        ViewDataBinding.executeBindingsOn(coinTagBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding's own full invalidation, and bit 0x1 is kept for
                // changes reported by the child.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both layouts are rebound on the next pass.
        coinTagBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts as pending for the parent.
        if (coinTagBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same owner, so both follow one lifecycle.
        coinTagBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included coin-tag binding registered by
                // setContainedBinding.
                return onChangeCoinTag((io.orange.exchange.databinding.ItemHomeCoinTagBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCoinTag(io.orange.exchange.databinding.ItemHomeCoinTagBinding CoinTag, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // Sets the child-change bit so the parent reports pending work; returning
                        // true asks for a rebind. Any other field id returns false and changes
                        // nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
