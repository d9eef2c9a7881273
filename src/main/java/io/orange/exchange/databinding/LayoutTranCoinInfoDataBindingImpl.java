/*
 * Concrete binding for layout_tran_coin_info_data that only looks up views: the chart and three
 * texts by id, the root by its tag. The constructor fills a 5-slot array with mapBindings, passes
 * the typed views up, keeps the root in mboundView0 and schedules one pass, which only clears the
 * dirty flag.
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

import com.github.mikephil.charting.charts.CombinedChart;

import io.orange.exchange.R;

public class LayoutTranCoinInfoDataBindingImpl extends LayoutTranCoinInfoDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 4. The base constructor takes them as chart 4, then 2, 3 and 1,
        // matching tv24Hours, tvAll and tvOpen.
        sViewsWithIds.put(R.id.tvOpen, 1);
        sViewsWithIds.put(R.id.tv24Hours, 2);
        sViewsWithIds.put(com.mix.app.R.id.tvAll, 3);
        sViewsWithIds.put(R.id.chartView, 4);
    }

    public LayoutTranCoinInfoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutTranCoinInfoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CombinedChart) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // The root is not passed up, so it is held here and its binding tag cleared.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit replaces the all-ones starting value, so a pass stays pending until
                // executeBindings runs.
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
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all the pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root container from slot 0. It is final yet declared after the methods, which Java allows;
     * the constructor sets it once.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
}
