/*
 * Concrete binding for the pre-market buy popup layout. One mapBindings walk finds the root
 * ConstraintLayout and twenty-four id-bearing views. The private constructor passes those views to
 * PopupPreMarketTranBuyBinding in that class's parameter order and then marks the binding dirty.
 * The layout has no variables or observed fields, so executeBindings only clears the dirty flag.
 * hasPendingBindings reports whether that flag is non-zero. mDirtyFlags is accessed only inside
 * synchronized(this).
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mix.app.R;

public class PopupPreMarketTranBuyBindingImpl extends PopupPreMarketTranBuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 24 in the order listed. Slot 0 is the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.ivClose, 2);
        sViewsWithIds.put(io.orange.exchange.R.id.llTotalAmountView, 3);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTotalAmount, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.tvUSDT, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.llOrderInfoView, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.tvPriceTag, 7);
        sViewsWithIds.put(io.orange.exchange.R.id.tvPrice, 8);
        sViewsWithIds.put(io.orange.exchange.R.id.tvQuantityTag, 9);
        sViewsWithIds.put(io.orange.exchange.R.id.tvQuantity, 10);
        sViewsWithIds.put(io.orange.exchange.R.id.tvOrderAmountTag, 11);
        sViewsWithIds.put(R.id.tvOrderAmount, 12);
        sViewsWithIds.put(io.orange.exchange.R.id.tvMortgageAmountTag, 13);
        sViewsWithIds.put(io.orange.exchange.R.id.tvMortgageAmount, 14);
        sViewsWithIds.put(io.orange.exchange.R.id.tvFeeTag, 15);
        sViewsWithIds.put(R.id.tvFee, 16);
        sViewsWithIds.put(io.orange.exchange.R.id.tvAvailableTag, 17);
        sViewsWithIds.put(io.orange.exchange.R.id.tvAvailable, 18);
        sViewsWithIds.put(io.orange.exchange.R.id.tvInsufficientBalance, 19);
        sViewsWithIds.put(io.orange.exchange.R.id.tvSalabilityTag, 20);
        sViewsWithIds.put(io.orange.exchange.R.id.tvSalability, 21);
        sViewsWithIds.put(io.orange.exchange.R.id.tvPrompt, 22);
        sViewsWithIds.put(io.orange.exchange.R.id.tvProtocol, 23);
        sViewsWithIds.put(io.orange.exchange.R.id.btnConfirm, 24);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public PopupPreMarketTranBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 25 is the root plus the twenty-four ids. Because sIncludes is null, no
        // included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private PopupPreMarketTranBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go up in the superclass parameter order. bindings[24] (the btnConfirm id)
        // comes first, then bindings[2] (ivClose). bindings[6] (llOrderInfoView) is cast to
        // ConstraintLayout and bindings[3] (llTotalAmountView) to LinearLayout. The layout must
        // declare those view types, and every slot index must agree with sViewsWithIds, or
        // construction throws ClassCastException or a field points at the wrong view.
        super(bindingComponent, root, 0
            , (TextView) bindings[24]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[21]
            , (TextView) bindings[20]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears any tag on the root. setRootTag then stores this binding there so it can be
        // recovered from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so the first frame calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, since the layout has nothing else to track.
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
        // Accepts any variableId, stores nothing, and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observed field exists and a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound expressions exist. The only effect is clearing the flag, which makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
