/*
 * Builds the concrete binding for the history entrust layout, which has no included layouts and no
 * observed fields. mapBindings fills a six-entry array from the view tree through the id table,
 * and the private constructor casts each entry for the superclass and keeps the root. The dirty
 * bits track only whether a rebind is pending, and executeBindings clears them without touching
 * any view.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentSpotGoodsHistoryEntrustBindingImpl extends FragmentSpotGoodsHistoryEntrustBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots: 0 is the root, 1 treaty type, 2 entrust type, 3 date type, 4 the refresh layout
        // and 5 the list.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.orange.exchange.R.id.civTreatyType, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.civEntrustType, 2);
        sViewsWithIds.put(io.orange.exchange.R.id.civDateType, 3);
        sViewsWithIds.put(com.mix.app.R.id.refreshLayout, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.rlvList, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSpotGoodsHistoryEntrustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one more than the highest slot used, so bindings[5] stays in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSpotGoodsHistoryEntrustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The drop-downs come in reverse slot order, 3, 2, 1, to match the date, entrust and
        // treaty arguments of the superclass.
        super(bindingComponent, root, 0
            , (io.orange.exchange.mvp.utils.view.CustomDropDownView) bindings[3]
            , (io.orange.exchange.mvp.utils.view.CustomDropDownView) bindings[2]
            , (io.orange.exchange.mvp.utils.view.CustomDropDownView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The root here is a LinearLayout, so the cast must change if the root type changes.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, so hasPendingBindings is true until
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bits is all executing does, since no views take bound values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
