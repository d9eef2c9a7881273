/*
 * Locates the twenty child views of this layout and keeps its root container in a field of its
 * own, without binding any data. mapBindings fills a 21-slot array: twenty slots by view id and
 * slot 0 by the root's binding tag. The constructor casts the slots into the base constructor's
 * parameters, keeps slot 0 as mboundView0 and schedules one pass. That pass only clears the dirty
 * flag, so the views keep whatever the layout or other code puts on them.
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

public class LayoutTranCoinInfoBindingImpl extends LayoutTranCoinInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Most labels pair a tag view with the value view in the next slot, for example
        // tvLastPriceTag at 1 and tvLastPrice at 2. The base constructor relies on these slot
        // numbers.
        sViewsWithIds.put(R.id.tvLastPriceTag, 1);
        sViewsWithIds.put(R.id.tvLastPrice, 2);
        sViewsWithIds.put(R.id.tvMaxBuyPriceTag, 3);
        sViewsWithIds.put(R.id.tvMaxBuyPrice, 4);
        sViewsWithIds.put(R.id.tvMinSellPriceTag, 5);
        sViewsWithIds.put(R.id.tvMinSellPrice, 6);
        sViewsWithIds.put(R.id.clCoinInfoContent, 7);
        sViewsWithIds.put(com.mix.app.R.id.tvStatus, 8);
        sViewsWithIds.put(R.id.ivIcon, 9);
        sViewsWithIds.put(com.mix.app.R.id.tvCoinName, 10);
        sViewsWithIds.put(com.mix.app.R.id.tvIdNum, 11);
        sViewsWithIds.put(R.id.viewLine, 12);
        sViewsWithIds.put(R.id.tvTranTimeTag, 13);
        sViewsWithIds.put(R.id.tvTranTime, 14);
        sViewsWithIds.put(R.id.tvDeliveryTimeTag, 15);
        sViewsWithIds.put(R.id.tvDeliveryTime, 16);
        sViewsWithIds.put(R.id.tvMortgageRateTag, 17);
        sViewsWithIds.put(R.id.tvMortgageRate, 18);
        sViewsWithIds.put(R.id.tvFeeRateTag, 19);
        sViewsWithIds.put(R.id.tvFeeRate, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutTranCoinInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private LayoutTranCoinInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not numeric order. For
        // example, slot 7 (clCoinInfoContent) comes first, and slot 12, the only plain View, comes
        // last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (RoundImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (View) bindings[12]
            );
        // The root is not passed to the base constructor, so it is kept here as mboundView0. It is
        // assigned after super() because no field of this object can be set before the base
        // constructor returns. Its binding tag is cleared once it is held.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value of the field to one bit, keeping the binding
                // pending until the first pass.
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
        // No observable fields, so no change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
