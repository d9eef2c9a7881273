/*
 * Concrete binding for the market edit-collect layout. The static table gives each view that has
 * an id its own slot, and mapBindings walks the inflated tree once to fill a fifteen-slot array.
 * The private constructor then casts those slots into the base-class fields. The layout declares
 * no variables and no observable fields, so the dirty flag only records whether the first
 * scheduled rebind has run. executeBindings clears that flag and sets nothing on the views.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;

public class ActivityMarketEditCollectBindingImpl extends ActivityMarketEditCollectBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings fills every slot from
     * this one view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps a view id to its index in the bindings array. Index 0 is the root, so the fourteen ids
     * here take indexes 1 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.tvPerpetualContract, 3);
        sViewsWithIds.put(R.id.viewPerpetualLine, 4);
        sViewsWithIds.put(R.id.tvSuperContract, 5);
        sViewsWithIds.put(R.id.viewSuperLine, 6);
        sViewsWithIds.put(R.id.tvSpotGoods, 7);
        sViewsWithIds.put(R.id.viewSpotGoodsLine, 8);
        sViewsWithIds.put(R.id.guideLine, 9);
        sViewsWithIds.put(R.id.rlvList, 10);
        sViewsWithIds.put(R.id.ivSelectAll, 11);
        sViewsWithIds.put(R.id.tvSelectAll, 12);
        sViewsWithIds.put(R.id.ivDelete, 13);
        sViewsWithIds.put(R.id.tvDelete, 14);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 (every bit set) and is reset to 1 by invalidateAll during construction. Any
     * non-zero value means a rebind is still pending.
     */
    private long dirtyFlags = -1;

    /**
     * 15 is the slot count: the root plus the fourteen ids in sViewsWithIds. It must grow whenever
     * an id is added to the table, or mapBindings has no slot for the new view.
     */
    public ActivityMarketEditCollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order must match the base constructor's parameter order. For example, R.id.rlvList is
     * slot 10, so bindings[10] is cast to RecyclerView and becomes itemList. R.id.cl_title is slot
     * 2, so bindings[2] becomes titleContainer.
     */
    private ActivityMarketEditCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (androidx.constraintlayout.widget.Guideline) bindings[9],
                (android.widget.ImageView) bindings[13],
                (android.widget.ImageView) bindings[11],
                (androidx.recyclerview.widget.RecyclerView) bindings[10],
                (TabBarView) bindings[1],
                (android.widget.TextView) bindings[14],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[7],
                (android.widget.TextView) bindings[5],
                (android.view.View) bindings[4],
                (android.view.View) bindings[8],
                (android.view.View) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise the root. setRootTag then records this
        // binding on the root view, so later lookups for that view return this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind through requestRebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written under this lock by hasPendingBindings and executeBindings
        // as well, so each of them sees a consistent value.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run, and again after any
            // later invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set, storing nothing, since the layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is ever registered, so a field change
        // never needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending flag. No view property is bound, so the views keep the values
        // the layout gave them.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
