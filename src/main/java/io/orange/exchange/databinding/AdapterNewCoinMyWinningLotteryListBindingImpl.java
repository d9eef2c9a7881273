/*
 * Wraps one inflated list-row layout. The static id table tells mapBindings which views to collect
 * into an array, and the private constructor hands those views to the parent by slot and then
 * schedules a rebind. A single dirty bit, set by invalidateAll and cleared by executeBindings, is
 * the only mutable state. No variable or observed field feeds the views, so a rebind changes
 * nothing on screen and only clears the bit.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mix.app.R;

public class AdapterNewCoinMyWinningLotteryListBindingImpl extends AdapterNewCoinMyWinningLotteryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array; slot 0 is kept for the
     * root view, so numbering starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvType, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.tvShare, 2);
        // Example: ivIcon is put at slot 3, so the constructor below reads bindings[3] and casts
        // it to RoundImageView; moving an id to another slot means changing the matching index
        // there as well.
        sViewsWithIds.put(io.orange.exchange.R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.tvCoinName, 4);
        sViewsWithIds.put(R.id.tvIdNum, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.ivRightIcon, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.viewLine, 7);
        sViewsWithIds.put(io.orange.exchange.R.id.tvPriceTag, 8);
        sViewsWithIds.put(io.orange.exchange.R.id.tvPrice, 9);
        sViewsWithIds.put(io.orange.exchange.R.id.tvApplyNumberTag, 10);
        sViewsWithIds.put(io.orange.exchange.R.id.tvApplyNumber, 11);
        sViewsWithIds.put(io.orange.exchange.R.id.tvApplyTotalAmountTag, 12);
        sViewsWithIds.put(io.orange.exchange.R.id.tvApplyTotalAmount, 13);
        sViewsWithIds.put(io.orange.exchange.R.id.tvWinningLotteryTag, 14);
        sViewsWithIds.put(io.orange.exchange.R.id.tvWinningLottery, 15);
        sViewsWithIds.put(io.orange.exchange.R.id.tvWinningLotteryTotalAmountTag, 16);
        sViewsWithIds.put(io.orange.exchange.R.id.tvWinningLotteryTotalAmount, 17);
        sViewsWithIds.put(io.orange.exchange.R.id.tvPledgeDaysTag, 18);
        sViewsWithIds.put(io.orange.exchange.R.id.tvPledgeDays, 19);
        sViewsWithIds.put(io.orange.exchange.R.id.tvDecompressionDateTag, 20);
        sViewsWithIds.put(io.orange.exchange.R.id.tvDecompressionDate, 21);
        sViewsWithIds.put(io.orange.exchange.R.id.tvWinningLotteryDateTag, 22);
        sViewsWithIds.put(io.orange.exchange.R.id.tvWinningLotteryDate, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The count of 24 covers the root in slot 0 plus the 23 ids registered above, so it must stay
     * one more than the highest slot used.
     */
    public AdapterNewCoinMyWinningLotteryListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private AdapterNewCoinMyWinningLotteryListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed, then passes the views by
        // slot in the order the parent constructor declares them.
        super(bindingComponent, root, 0
            , (io.orange.exchange.customview.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[7]
            );
        // The root ConstraintLayout sits in slot 0 with no id entry, so it is kept here rather
        // than in the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's plain tag and then calling setRootTag ties this binding to the root
        // view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the object lock, then asks the framework to schedule
     * executeBindings; the lock orders this write against the read in hasPendingBindings and the
     * clear in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from an invalidateAll call until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags; no view property is written here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
