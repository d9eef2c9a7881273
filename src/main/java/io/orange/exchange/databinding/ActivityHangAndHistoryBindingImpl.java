/*
 * Concrete binding for the order list layout. A static table maps twelve view ids to slots 1 to
 * 12, and mapBindings fills an array of those views plus the root LinearLayout in slot 0. The
 * constructor passes them to the superclass. There are no variables, so a binding pass only clears
 * the single dirty bit that invalidateAll sets.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mix.app.R;

public class ActivityHangAndHistoryBindingImpl extends ActivityHangAndHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers match the argument order in the constructor below. Slot 2, the llOrderType
        // view, becomes the superclass's ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.llOrderType, 2);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTypeAll, 3);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTypeAllLine, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTypeApplying, 5);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTypeApplyingLine, 6);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTypeCompleted, 7);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTypeCompletedLine, 8);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTypeCanceled, 9);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTypeCanceledLine, 10);
        sViewsWithIds.put(R.id.refreshLayout, 11);
        sViewsWithIds.put(R.id.mRecyclerView, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHangAndHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root in 0 and the twelve mapped ids in 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHangAndHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Refresh layout and RecyclerView are passed as slots 12 and 11 in the superclass's order.
        // Each filter text comes right before its underline view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (io.orange.exchange.mvp.utils.view.TabBarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the view is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x1, the only bit this class uses.
     */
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

    /**
     * No variable is stored, whatever id is given.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views, so a pass only clears the dirty bits.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
