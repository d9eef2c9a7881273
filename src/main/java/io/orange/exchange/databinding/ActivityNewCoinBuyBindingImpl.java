/*
 * Concrete binding for the new-coin-buy layout. mapBindings fills a three-slot array: the root
 * LinearLayout in slot 0, the title view in slot 1 and the fragment container in slot 2. The
 * constructor casts these slots into the base fields. With nothing data-bound, dirtyFlags only
 * marks the first scheduled rebind until executeBindings clears it.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mix.app.R;

import io.orange.exchange.mvp.utils.view.TabBarView;

public class ActivityNewCoinBuyBindingImpl extends ActivityNewCoinBuyBinding {

    /**
     * No included layouts, so both id slots come from this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(io.orange.exchange.R.id.flFragment, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 at first, then 1 after invalidateAll in the constructor. Non-zero means a rebind is
     * pending.
     */
    private long dirtyFlags = -1;

    public ActivityNewCoinBuyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityNewCoinBuyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (flFragment) is cast to FrameLayout and becomes fragmentContainer. Slot 1
        // (titleView) becomes titleBar.
        super(bindingComponent, root, 0, (android.widget.FrameLayout) bindings[2],
                (TabBarView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag used to find the root. setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The same lock guards dirtyFlags in hasPendingBindings and executeBindings.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the pending flag, because nothing is bound to the views.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
