/*
 * Concrete binding for layout_spot_goods_operate that only locates views, with no variables and no
 * binding expressions. The constructor has mapBindings walk the inflated tree into a 19-slot
 * array, casts each slot to the type the base constructor expects, and schedules one binding pass.
 * That pass only clears the dirty flag, so hasPendingBindings turns false once it has run and
 * stays false until invalidateAll is called again.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalnedor.common.view.FocusEditText;
import com.warkiz.widget.IndicatorSeekBar;

import io.orange.exchange.R;

public class LayoutSpotGoodsOperateBindingImpl extends LayoutSpotGoodsOperateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of the 18 child views is found by its id, at slots 1 to 18. Slot 0 is the root,
        // found by its binding tag, hence the size of 19 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_long_short_diff_screen, 1);
        sViewsWithIds.put(R.id.tvDiffBuyLong, 2);
        sViewsWithIds.put(R.id.tv_diff_buy_short, 3);
        sViewsWithIds.put(R.id.tv_order_type, 4);
        sViewsWithIds.put(R.id.clPriceView, 5);
        sViewsWithIds.put(R.id.etTriggerPrice, 6);
        sViewsWithIds.put(R.id.tv_market_price, 7);
        sViewsWithIds.put(R.id.etQuantity, 8);
        sViewsWithIds.put(R.id.tvQuantityUnit, 9);
        sViewsWithIds.put(R.id.et_amount, 10);
        sViewsWithIds.put(R.id.tvPayWay, 11);
        sViewsWithIds.put(R.id.isb_progress, 12);
        sViewsWithIds.put(R.id.tvAvailableTag, 13);
        sViewsWithIds.put(R.id.ivUsdtAdd, 14);
        sViewsWithIds.put(R.id.tvAvailable, 15);
        sViewsWithIds.put(R.id.tvEnableBuyTag, 16);
        sViewsWithIds.put(R.id.tvEnableBuy, 17);
        sViewsWithIds.put(R.id.btnBuyCoin, 18);
    }

    public LayoutSpotGoodsOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutSpotGoodsOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base constructor's parameter order, not slot order; for example
        // slot 18 comes first because btnBuyCoin is the first parameter. A slot holding another
        // view type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (FocusEditText) bindings[10]
            , (FocusEditText) bindings[8]
            , (FocusEditText) bindings[6]
            , (IndicatorSeekBar) bindings[12]
            , (ImageView) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            );
        // Only the root was located by tag, so only its tag needs clearing.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of the field. A single bit is enough
                // because no expression reads finer flags.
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
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. Clearing the flag under the lock is what ends the pending
        // state that hasPendingBindings reports.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
