/*
 * Connects the fragment_home views to the fields of FragmentHomeBinding and keeps four
 * included-layout bindings in step with it. A static table maps layout ids to slots 9 to 50 and
 * records which slots host includes. The public constructor uses these tables with mapBindings to
 * walk the inflated tree once into a 51-slot array, and the private constructor unpacks that
 * array. The layout binds no expressions of its own, so mDirtyFlags only records that a rebind is
 * pending and which include reported a change. Invalidation, rebinding, pending checks and the
 * lifecycle owner are all forwarded to positionView and the three coin tags.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * For each host slot, this table records the include's layout name, the slot its binding
     * fills, and its layout resource.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The same count, 51, is passed to mapBindings in the public constructor, so slots run
        // from 0 to 50.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        // Slot 1 hosts layout_home_position_view, whose binding goes into slot 5 and becomes
        // positionView.
        sIncludes.setIncludes(1, 
            new String[] {"layout_home_position_view"},
            new int[] {5},
            new int[] {io.orange.exchange.R.layout.layout_home_position_view});
        // Slots 2, 3 and 4 each host one item_home_coin_tag, bound into slots 6, 7 and 8. The
        // private constructor reads slot 6 as coinTagOne, slot 7 as coinTagTwo and slot 8 as
        // coinTagThree.
        sIncludes.setIncludes(2, 
            new String[] {"item_home_coin_tag"},
            new int[] {6},
            new int[] {io.orange.exchange.R.layout.item_home_coin_tag});
        sIncludes.setIncludes(3, 
            new String[] {"item_home_coin_tag"},
            new int[] {7},
            new int[] {io.orange.exchange.R.layout.item_home_coin_tag});
        sIncludes.setIncludes(4, 
            new String[] {"item_home_coin_tag"},
            new int[] {8},
            new int[] {io.orange.exchange.R.layout.item_home_coin_tag});
        // These views are located by id rather than by tag. Each id maps to a fixed slot, and the
        // private constructor casts that slot to its field's type, so changing a view's class in
        // the layout needs the matching cast there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(io.orange.exchange.R.id.iv_logo, 9);
        sViewsWithIds.put(io.orange.exchange.R.id.tvSearchCoin, 10);
        sViewsWithIds.put(io.orange.exchange.R.id.ivService, 11);
        sViewsWithIds.put(io.orange.exchange.R.id.ivNotice, 12);
        sViewsWithIds.put(io.orange.exchange.R.id.viewNoticePrompt, 13);
        sViewsWithIds.put(com.mix.app.R.id.refreshLayout, 14);
        sViewsWithIds.put(io.orange.exchange.R.id.clNoLoginView, 15);
        sViewsWithIds.put(io.orange.exchange.R.id.tvWelcome, 16);
        sViewsWithIds.put(io.orange.exchange.R.id.tvWelcomePrompt, 17);
        sViewsWithIds.put(io.orange.exchange.R.id.ivNoLogin, 18);
        sViewsWithIds.put(io.orange.exchange.R.id.btnLogin, 19);
        sViewsWithIds.put(io.orange.exchange.R.id.clAssetView, 20);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTotalAssetTag, 21);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTotalAmount, 22);
        sViewsWithIds.put(io.orange.exchange.R.id.tvTotalAmountValue, 23);
        sViewsWithIds.put(io.orange.exchange.R.id.ivAssetsEye, 24);
        sViewsWithIds.put(io.orange.exchange.R.id.btnRecharge, 25);
        sViewsWithIds.put(io.orange.exchange.R.id.guideLine1, 26);
        sViewsWithIds.put(io.orange.exchange.R.id.guideLine2, 27);
        sViewsWithIds.put(io.orange.exchange.R.id.guideLine3, 28);
        sViewsWithIds.put(io.orange.exchange.R.id.guideLine4, 29);
        sViewsWithIds.put(io.orange.exchange.R.id.btnBuyCoin, 30);
        sViewsWithIds.put(io.orange.exchange.R.id.btnNewCoin, 31);
        sViewsWithIds.put(io.orange.exchange.R.id.btnFollowOrder, 32);
        sViewsWithIds.put(io.orange.exchange.R.id.btnContractTran, 33);
        sViewsWithIds.put(io.orange.exchange.R.id.btnMemberCenter, 34);
        sViewsWithIds.put(io.orange.exchange.R.id.btnC2C, 35);
        sViewsWithIds.put(io.orange.exchange.R.id.btnSpotGoods, 36);
        sViewsWithIds.put(io.orange.exchange.R.id.btnMoreFeatures, 37);
        sViewsWithIds.put(io.orange.exchange.R.id.clBannerView, 38);
        sViewsWithIds.put(io.orange.exchange.R.id.homeBanner, 39);
        sViewsWithIds.put(io.orange.exchange.R.id.rlvMarketTrendsList, 40);
        sViewsWithIds.put(io.orange.exchange.R.id.ivMarqueeBorn, 41);
        sViewsWithIds.put(io.orange.exchange.R.id.marqueeBorn, 42);
        sViewsWithIds.put(io.orange.exchange.R.id.ivSeeMoreMessage, 43);
        sViewsWithIds.put(io.orange.exchange.R.id.tvMarketQuotations, 44);
        sViewsWithIds.put(io.orange.exchange.R.id.tvSpotGoods, 45);
        sViewsWithIds.put(io.orange.exchange.R.id.tvNewCoin, 46);
        sViewsWithIds.put(io.orange.exchange.R.id.rvCoinPrice, 47);
        sViewsWithIds.put(io.orange.exchange.R.id.rvSpotGoods, 48);
        sViewsWithIds.put(io.orange.exchange.R.id.rvComingSoonList, 49);
        sViewsWithIds.put(io.orange.exchange.R.id.rvNewCoinList, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * mboundView2 holds slot 1, the LinearLayout that hosts positionView, and mboundView1 above
     * holds slot 0. Neither is read after the constructor in this class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    /**
     * Used when the layout is inflated or bound. mapBindings fills a 51-slot array from the view
     * tree, using sIncludes for included layouts and sViewsWithIds for views matched by id, and
     * then hands the array to the private constructor.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slots into the superclass fields. The value 4 is the number of observed local
     * fields, matching ids 0 to 3 in onFieldChange and flag bits 0x1 to 0x8.
     */
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[30]
            , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[35]
            , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[33]
            , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[32]
            , (android.widget.TextView) bindings[19]
            , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[34]
            , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[37]
            , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[31]
            , (android.widget.TextView) bindings[25]
            , (io.orange.exchange.mvp.utils.view.CustomButtonView) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (io.orange.exchange.databinding.LayoutHomePositionViewBinding) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (com.bigkoo.convenientbanner.ConvenientBanner) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[43]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[42]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (io.orange.exchange.databinding.ItemHomeCoinTagBinding) bindings[6]
            , (io.orange.exchange.databinding.ItemHomeCoinTagBinding) bindings[8]
            , (io.orange.exchange.databinding.ItemHomeCoinTagBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (androidx.recyclerview.widget.RecyclerView) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[13]
            );
        // Registers the include as a child of this binding, so a rebind the include requests goes
        // through this binding.
        setContainedBinding(this.positionView);
        // Clears the tags used to locate these views during mapBindings, leaving the views' tags
        // free for other use.
        this.coinTagContainer1.setTag(null);
        this.coinTagContainer2.setTag(null);
        this.coinTagContainer3.setTag(null);
        // Slots 0 and 1 have no public field. They are held here only so their tags can be cleared
        // as well.
        this.mboundView1 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[1];
        this.mboundView2.setTag(null);
        // The coin tag includes are registered the same way as positionView.
        setContainedBinding(this.coinTagOne);
        setContainedBinding(this.coinTagThree);
        setContainedBinding(this.coinTagTwo);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the reset bit and schedules the
        // first pass, so bindings run even if nothing ever changes.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x10, the bit tied to no include, which drops any include bits
     * already set; for example, 0x6 becomes 0x10. It then invalidates each include and schedules
     * one rebind for the whole tree.
     */
    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags in this class takes the same instance lock, so a bit
        // set by a change callback is not lost to a concurrent reset.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        positionView.invalidateAll();
        coinTagOne.invalidateAll();
        coinTagTwo.invalidateAll();
        coinTagThree.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's own flags are non-zero or any include has pending work.
     * Checks stop at the first true, in the order positionView, coinTagOne, coinTagTwo,
     * coinTagThree.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (positionView.hasPendingBindings()) {
            return true;
        }
        if (coinTagOne.hasPendingBindings()) {
            return true;
        }
        if (coinTagTwo.hasPendingBindings()) {
            return true;
        }
        if (coinTagThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Passes the same owner to the base class and to all four includes, so the whole tree follows
     * one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        positionView.setLifecycleOwner(lifecycleOwner);
        coinTagOne.setLifecycleOwner(lifecycleOwner);
        coinTagTwo.setLifecycleOwner(lifecycleOwner);
        coinTagThree.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps each local field id to the include it stands for: 0 is coinTagOne, 1 is coinTagThree, 2
     * is positionView and 3 is coinTagTwo, matching the flag mapping below. Any other id returns
     * false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoinTagOne((io.orange.exchange.databinding.ItemHomeCoinTagBinding) object, fieldId);
            case 1 :
                return onChangeCoinTagThree((io.orange.exchange.databinding.ItemHomeCoinTagBinding) object, fieldId);
            case 2 :
                return onChangePositionView((io.orange.exchange.databinding.LayoutHomePositionViewBinding) object, fieldId);
            case 3 :
                return onChangeCoinTagTwo((io.orange.exchange.databinding.ItemHomeCoinTagBinding) object, fieldId);
        }
        return false;
    }
    /**
     * When fieldId is 0, sets bit 0x1 and returns true so a rebind follows; for example, flags of
     * 0x10 become 0x11. Any other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeCoinTagOne(io.orange.exchange.databinding.ItemHomeCoinTagBinding CoinTagOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeCoinTagOne, using bit 0x2 for coinTagThree.
     */
    private boolean onChangeCoinTagThree(io.orange.exchange.databinding.ItemHomeCoinTagBinding CoinTagThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, using bit 0x4 for positionView.
     */
    private boolean onChangePositionView(io.orange.exchange.databinding.LayoutHomePositionViewBinding PositionView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, using bit 0x8. After invalidateAll and a change here, the flags read
     * 0x18 until executeBindings clears them.
     */
    private boolean onChangeCoinTagTwo(io.orange.exchange.databinding.ItemHomeCoinTagBinding CoinTagTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Clears every flag first and then runs each include's bindings. This binding has no
     * expressions of its own, so the bit values are never inspected. Because the flags are cleared
     * before the includes run, a change reported during the pass sets a fresh bit instead of being
     * wiped.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(positionView);
        executeBindingsOn(coinTagOne);
        executeBindingsOn(coinTagTwo);
        executeBindingsOn(coinTagThree);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coinTagOne
        flag 1 (0x2L): coinTagThree
        flag 2 (0x4L): positionView
        flag 3 (0x8L): coinTagTwo
        flag 4 (0x10L): null
    flag mapping end*/
}
