/*
 * Concrete binding for the new-coin layout. A static table assigns five view ids to slots 1 to 5,
 * and mapBindings fills a six-slot array whose slot 0 is the root ConstraintLayout. The private
 * constructor casts the slots into the base fields. No variables or observable fields exist, so
 * dirtyFlags only marks the first scheduled rebind, and executeBindings clears it.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mix.app.R;

public class ActivityNewCoinBindingImpl extends ActivityNewCoinBinding {

    /**
     * No included layouts, so all slots come from this view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * View id to bindings index, with slot 0 reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.clBottomView, 2);
        sViewsWithIds.put(io.orange.exchange.R.id.cbvLaunchpad, 3);
        sViewsWithIds.put(io.orange.exchange.R.id.cbvTran, 4);
        sViewsWithIds.put(io.orange.exchange.R.id.cbvHistory, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Begins at -1 and is set to 1 by invalidateAll during construction. Non-zero means a rebind
     * is pending.
     */
    private long dirtyFlags = -1;

    public ActivityNewCoinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five registered ids. The count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityNewCoinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // cbvHistory is slot 5, so bindings[5] comes first and becomes historyButton. Slot 3
        // (cbvLaunchpad) becomes launchpadButton, slot 4 (cbvTran) becomes tranButton, slot 2
        // (clBottomView) becomes bottomView, and slot 1 becomes viewPager.
        super(bindingComponent, root, 0, (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[5],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[3],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[4],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (com.jalnedor.common.view.NoScrollViewPager) bindings[1]);
        // The root is itself a ConstraintLayout, separate from bottomView in slot 2.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the root tag mapBindings relied on, then records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // dirtyFlags is shared with hasPendingBindings and executeBindings under this lock.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run after construction or the last invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0), so no change needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the pending flag only. No view values are bound.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
