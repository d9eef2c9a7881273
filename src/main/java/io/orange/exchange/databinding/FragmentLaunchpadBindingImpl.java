/*
 * Connects the fragment_launchpad views to the fields of FragmentLaunchpadBinding. A static table
 * maps layout ids to slots 1 to 13. mapBindings fills a 14-slot array from the view tree, which
 * the private constructor unpacks, and slot 0 is read separately. The layout has no includes and
 * no bound expressions, so the single dirty bit only marks a pending rebind, and executeBindings
 * just clears it.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.orange.exchange.R;

public class FragmentLaunchpadBindingImpl extends FragmentLaunchpadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each id maps to a fixed slot. The id rootView fills slot 1, which becomes the rootLayout
        // field, while slot 0 is the separate ConstraintLayout held in mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(com.mix.app.R.id.titleView, 2);
        sViewsWithIds.put(com.mix.app.R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.clStatistics, 5);
        sViewsWithIds.put(R.id.tvPersonCount, 6);
        sViewsWithIds.put(R.id.tvPersonCountTag, 7);
        sViewsWithIds.put(R.id.tvTotalAmount, 8);
        sViewsWithIds.put(R.id.tvTotalAmountTag, 9);
        sViewsWithIds.put(R.id.tvPubCount, 10);
        sViewsWithIds.put(R.id.tvPubCountTag, 11);
        sViewsWithIds.put(R.id.llListView, 12);
        sViewsWithIds.put(R.id.rvList, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size of 14 covers slot 0 plus the 13 id-mapped slots.
     */
    public FragmentLaunchpadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchpadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no fields are observed, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (io.orange.exchange.mvp.utils.view.TabBarView) bindings[2]
            , (com.yy.mobile.rollingtextview.RollingTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.yy.mobile.rollingtextview.RollingTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 has no public field. It is kept only so the tag used to locate it can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup for that view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of the flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 and schedules a rebind. With no includes, there is
     * nothing to forward.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields, every change report returns false and never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag under the lock, since there are no expressions or includes to run.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
