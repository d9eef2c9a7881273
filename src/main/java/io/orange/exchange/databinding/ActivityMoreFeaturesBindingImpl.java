/*
 * Concrete binding for the more-features layout. A static table assigns 24 view ids to slots 1 to
 * 24, and mapBindings fills a 25-slot array from the inflated tree, with the root in slot 0. The
 * private constructor casts each slot to its field type and hands them to the base class. Nothing
 * is data-bound, so dirtyFlags only tracks the first scheduled rebind, which executeBindings
 * clears without touching any view.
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

public class ActivityMoreFeaturesBindingImpl extends ActivityMoreFeaturesBinding {

    /**
     * No included sub-layouts, so every slot comes from this view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its bindings-array index. Slot 0 is reserved for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideLine1, 1);
        sViewsWithIds.put(R.id.guideLine2, 2);
        sViewsWithIds.put(R.id.guideLine3, 3);
        sViewsWithIds.put(R.id.guideLine4, 4);
        sViewsWithIds.put(R.id.tvQuickCoinBuy, 5);
        sViewsWithIds.put(R.id.btnBuyCoin, 6);
        sViewsWithIds.put(R.id.btnChargeCoin, 7);
        sViewsWithIds.put(R.id.btnWithdraw, 8);
        sViewsWithIds.put(R.id.btnTransfer, 9);
        sViewsWithIds.put(R.id.tvTran, 10);
        sViewsWithIds.put(R.id.btnFollowOrder, 11);
        sViewsWithIds.put(R.id.btnC2C, 12);
        sViewsWithIds.put(R.id.btnSpotGoods, 13);
        sViewsWithIds.put(R.id.btnContractTran, 14);
        sViewsWithIds.put(R.id.btnNewCoin, 15);
        sViewsWithIds.put(R.id.tvActivity, 16);
        sViewsWithIds.put(R.id.btnRedPackages, 17);
        sViewsWithIds.put(R.id.btnInventRebate, 18);
        sViewsWithIds.put(R.id.btnActivity, 19);
        sViewsWithIds.put(R.id.btnMemberCenter, 20);
        sViewsWithIds.put(R.id.tvServices, 21);
        sViewsWithIds.put(R.id.btnNewerGuide, 22);
        sViewsWithIds.put(R.id.btnOnlineService, 23);
        sViewsWithIds.put(R.id.btnAnnouncementCenter, 24);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 and is set to 1 by invalidateAll in the constructor. Non-zero means a rebind is
     * pending.
     */
    private long dirtyFlags = -1;

    /**
     * 25 slots: the root plus the 24 ids registered in sViewsWithIds. It must be raised together
     * with any new entry in that table.
     */
    public ActivityMoreFeaturesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityMoreFeaturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order. R.id.btnActivity is slot
        // 19, so bindings[19] comes first and becomes activityButton. bindings[24]
        // (btnAnnouncementCenter) comes second and becomes announcementCenterButton. The four
        // Guidelines take slots 1 to 4 in sequence.
        super(bindingComponent, root, 0, (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[19],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[24],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[6],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[12],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[7],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[14],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[11],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[18],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[20],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[15],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[22],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[23],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[17],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[13],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[9],
                (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[8],
                (androidx.constraintlayout.widget.Guideline) bindings[1],
                (androidx.constraintlayout.widget.Guideline) bindings[2],
                (androidx.constraintlayout.widget.Guideline) bindings[3],
                (androidx.constraintlayout.widget.Guideline) bindings[4],
                (android.widget.TextView) bindings[16],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[21],
                (android.widget.TextView) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the tag mapBindings used to find the root. setRootTag then stores this binding
        // on the root view, so a later bind on that view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules the first rebind.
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
            // Stays true after construction or invalidateAll until executeBindings clears the
            // flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is watched and no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the pending flag, because no expression is bound to any view.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
