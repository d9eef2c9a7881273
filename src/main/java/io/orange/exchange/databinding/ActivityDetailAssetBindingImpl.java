/*
 * Concrete binding for the asset detail layout, which has no variables of its own but contains
 * four included layouts. A 21-slot bindings array holds the root, two host LinearLayouts, the four
 * child bindings and fourteen id views. The constructor hands these to the base class and links
 * the children to this binding. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all forwarded to the children. onFieldChange turns a child's whole-object
 * change into one bit of mDirtyFlags.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;
import io.orange.exchange.customview.RoundImageView;
import io.orange.exchange.mvp.utils.view.TabBarView;

public class ActivityDetailAssetBindingImpl extends ActivityDetailAssetBinding {
  // includes
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // 21 matches the slot count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(21);
    // The view in slot 2 hosts three market-index includes, whose bindings land in slots 4, 5 and
    // 6.
    sIncludes.setIncludes(2, 
            new String[] {"layout_spotgoods_market_index", "layout_spotgoods_market_index", "layout_spotgoods_market_index"},
            new int[] {4, 5, 6},
            new int[] {io.orange.exchange.R.layout.layout_spotgoods_market_index,
                io.orange.exchange.R.layout.layout_spotgoods_market_index,
                io.orange.exchange.R.layout.layout_spotgoods_market_index});
    // The view in slot 1 hosts the assets-menu include, whose binding lands in slot 3.
    sIncludes.setIncludes(1, 
            new String[] {"layout_assets_menu"},
            new int[] {3},
            new int[] {io.orange.exchange.R.layout.layout_assets_menu});
    // Id views start at slot 7 because slots 0 to 6 hold the root, the two hosts and the four
    // includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.titleBar,7);
    sViewsWithIds.put(R.id.iv_coin_type,8);
    sViewsWithIds.put(R.id.tv_coin_type_d,9);
    sViewsWithIds.put(R.id.tvTotalAmount,10);
    sViewsWithIds.put(R.id.tvMoney,11);
    sViewsWithIds.put(R.id.tvAvailableAmountTag,12);
    sViewsWithIds.put(R.id.tvAvailableAmount,13);
    sViewsWithIds.put(R.id.guideLine,14);
    sViewsWithIds.put(R.id.tvFreezeTag,15);
    sViewsWithIds.put(R.id.tvFreeze,16);
    sViewsWithIds.put(R.id.tvToTrade,17);
    sViewsWithIds.put(R.id.tvHistoryMore,18);
    sViewsWithIds.put(com.mix.app.R.id.mTabLayout,19);
    sViewsWithIds.put(com.mix.app.R.id.viewPager,20);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Host of the assets-menu include, slot 1.
   */
  @NonNull
  private final LinearLayout mboundView1;
  /**
   * Host of the three market-index includes, slot 2.
   */
  @NonNull
  private final LinearLayout mboundView2;

  public ActivityDetailAssetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityDetailAssetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 local fields, one per child, matching the four ids that onFieldChange handles.
    super(bindingComponent, root, 4
            , (io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding) bindings[4]
            , (io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding) bindings[5]
            , (io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding) bindings[6]
            , (io.orange.exchange.databinding.LayoutAssetsMenuBinding) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (io.orange.exchange.customview.RoundImageView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[19]
            , (io.orange.exchange.mvp.utils.view.TabBarView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (com.jalnedor.common.view.NoScrollViewPager) bindings[20]
            );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Registers each child with this binding as its container.
    setContainedBinding(this.marketIndexFirst);
    setContainedBinding(this.marketIndexSecond);
    setContainedBinding(this.marketIndexThird);
    setContainedBinding(this.assetsMenu);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 4; the children are invalidated directly below rather than through bits 0
        // to 3.
        mDirtyFlags = 0x10L;
    }
    assetsMenu.invalidateAll();
    marketIndexFirst.invalidateAll();
    marketIndexSecond.invalidateAll();
    marketIndexThird.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Children are checked too, because a child can hold pending work while this binding's own
    // flags are 0.
    if (assetsMenu.hasPendingBindings()) {
      return true;
    }
    if (marketIndexFirst.hasPendingBindings()) {
      return true;
    }
    if (marketIndexSecond.hasPendingBindings()) {
      return true;
    }
    if (marketIndexThird.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id, since the layout has no variables of its own.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that LiveData in the children is observed with the same lifecycle as this
    // binding.
    assetsMenu.setLifecycleOwner(lifecycleOwner);
    marketIndexFirst.setLifecycleOwner(lifecycleOwner);
    marketIndexSecond.setLifecycleOwner(lifecycleOwner);
    marketIndexThird.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids follow field registration, not constructor order: 0 is the first index, 1 the second, 2
    // the assets menu and 3 the third. For example, a whole-object change in assetsMenu arrives as
    // id 2 and sets 0x4.
    switch (localFieldId) {
      case 0 :
        return onMarketIndexFirstChanged((io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding) object, fieldId);
      case 1 :
        return onMarketIndexSecondChanged((io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding) object, fieldId);
      case 2 :
        return onAssetsMenuChanged((io.orange.exchange.databinding.LayoutAssetsMenuBinding) object, fieldId);
      case 3 :
        return onMarketIndexThirdChanged((io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding) object, fieldId);
    }
    return false;
  }
  private boolean onMarketIndexFirstChanged(io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding MarketIndexFirst, int fieldId) {
    // fieldId 0 is BR._all, a change of the whole object; property-level changes are ignored and
    // return false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onMarketIndexSecondChanged(io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding MarketIndexSecond, int fieldId) {
    // Same rule as for the first index; each child owns one bit, here 0x2, with 0x4 for the menu
    // and 0x8 for the third index.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onAssetsMenuChanged(io.orange.exchange.databinding.LayoutAssetsMenuBinding AssetsMenu, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onMarketIndexThirdChanged(io.orange.exchange.databinding.LayoutSpotgoodsMarketIndexBinding MarketIndexThird, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Flags are cleared before the children run, so a change raised during their execution sets
    // fresh bits for the next pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Each child executes its own pending bindings in turn: the assets menu first, then the three
    // indexes in order.
    executeBindingsOn(assetsMenu);
    executeBindingsOn(marketIndexFirst);
    executeBindingsOn(marketIndexSecond);
    executeBindingsOn(marketIndexThird);
  }
  // dirty flag: bits 0-3 mark changed included bindings, bit 4 a full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
