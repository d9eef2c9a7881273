/*
 * Binds the pre-market trading layout. mapBindings fills a 14-slot array: the root, a sub-root
 * container, the three coin-info includes and nine id-matched views. The private constructor
 * passes the slots to the parent and registers the includes as children. mDirtyFlags, guarded by
 * synchronized(this), is the shared state: onFieldChange sets one bit per include, invalidateAll
 * sets bit 3, and executeBindings clears it and then runs each include. The layout has no
 * expressions of its own, so all binding work happens in the includes.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class FragmentPreMarketTranBindingImpl extends FragmentPreMarketTranBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: root at 0, sub-root at 1, includes at 2 to 4 and id views at 5 to 13; this
        // must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The three includes sit inside the view at slot 1 and land in slots 2, 3 and 4, paired
        // with the names by position.
        sIncludes.setIncludes(1, 
            new String[] {"layout_tran_coin_info", "layout_tran_coin_info_data", "layout_tran_coin_info_order"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_tran_coin_info, R.layout.layout_tran_coin_info_data,
                R.layout.layout_tran_coin_info_order});
        // Each id maps to one fixed slot, and the constructor casts the contents of that slot to
        // the type the parent expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 5);
        // This entry and the refreshLayout entry take their ids from com.mix.app.R; matching uses
        // the integer id value the view carries.
        sViewsWithIds.put(com.mix.app.R.id.titleView, 6);
        sViewsWithIds.put(R.id.tvPrompt, 7);
        sViewsWithIds.put(R.id.tvPrompt2, 8);
        sViewsWithIds.put(R.id.ivPromptIcon, 9);
        sViewsWithIds.put(com.mix.app.R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.topView, 11);
        sViewsWithIds.put(R.id.rlvCoinList, 12);
        sViewsWithIds.put(R.id.tvExpired, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 container that holds the three includes; kept only so that its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout subRootLayout;

    public FragmentPreMarketTranBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view carrying R.id.tvExpired lands in slot 13 and reaches the parent
        // cast to TabItemTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentPreMarketTranBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields, one per include, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (io.orange.exchange.databinding.LayoutTranCoinInfoBinding) bindings[2]
            , (io.orange.exchange.databinding.LayoutTranCoinInfoDataBinding) bindings[3]
            , (io.orange.exchange.databinding.LayoutTranCoinInfoOrderBinding) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (io.orange.exchange.mvp.utils.view.TabBarView) bindings[6]
            , (android.view.View) bindings[11]
            , (io.orange.exchange.mvp.utils.view.TabItemTitle) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // As contained bindings, the includes send their rebind requests up to this binding.
        setContainedBinding(this.layoutCoinInfo);
        setContainedBinding(this.layoutCoinInfoData);
        setContainedBinding(this.layoutCoinInfoOrder);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the matching tags from the two containers after mapping.
        this.mboundView0.setTag(null);
        this.subRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.subRootLayout.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is the whole-layout flag; plain assignment replaces any
                // single-include bits.
                mDirtyFlags = 0x8L;
        }
        // The includes are invalidated too, so one full pass rebinds all of them.
        layoutCoinInfo.invalidateAll();
        layoutCoinInfoData.invalidateAll();
        layoutCoinInfoOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags first, then each include in order; the first one with work makes the result
        // true.
        if (layoutCoinInfo.hasPendingBindings()) {
            return true;
        }
        if (layoutCoinInfoData.hasPendingBindings()) {
            return true;
        }
        if (layoutCoinInfoOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id or value, and the result is true in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so their observers share this binding's lifecycle.
        layoutCoinInfo.setLifecycleOwner(lifecycleOwner);
        layoutCoinInfoData.setLifecycleOwner(lifecycleOwner);
        layoutCoinInfoOrder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is coin info, 1 is data and 2 is order; other ids fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutCoinInfo((io.orange.exchange.databinding.LayoutTranCoinInfoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCoinInfoData((io.orange.exchange.databinding.LayoutTranCoinInfoDataBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCoinInfoOrder((io.orange.exchange.databinding.LayoutTranCoinInfoOrderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutCoinInfo(io.orange.exchange.databinding.LayoutTranCoinInfoBinding LayoutCoinInfo, int fieldId) {
        // Only fieldId 0 sets bit 0 (0x1) and returns true; any other fieldId leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCoinInfoData(io.orange.exchange.databinding.LayoutTranCoinInfoDataBinding LayoutCoinInfoData, int fieldId) {
        // For example, localFieldId 1 with fieldId 0 reaches this method and ORs in 0x2, so flags
        // 0x1 become 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCoinInfoOrder(io.orange.exchange.databinding.LayoutTranCoinInfoOrderBinding LayoutCoinInfoOrder, int fieldId) {
        // Same rule, using bit 2 (0x4) for the order include.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared under the lock first, so a change raised while the includes
        // execute sets a new bit for a later pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Only the includes have work; they run in the order of the three fields.
        executeBindingsOn(layoutCoinInfo);
        executeBindingsOn(layoutCoinInfoData);
        executeBindingsOn(layoutCoinInfoOrder);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutCoinInfo
        flag 1 (0x2L): layoutCoinInfoData
        flag 2 (0x4L): layoutCoinInfoOrder
        flag 3 (0x8L): null
    flag mapping end*/
}
