/*
 * Abstract binding for the asset detail layout. Besides plain views, it exposes four child
 * bindings from included layouts: three LayoutSpotgoodsMarketIndexBinding instances and one
 * LayoutAssetsMenuBinding. The views inside those includes are reached through the child binding
 * objects. The static inflate and bind overloads all target R.layout.activity_detail_asset and
 * fill in DataBindingUtil's default component when none is given. ActivityDetailAssetBindingImpl
 * does the mapping and forwards rebinds, lifecycle and pending checks to the children.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;
import io.orange.exchange.customview.RoundImageView;
import io.orange.exchange.mvp.utils.view.TabBarView;

public abstract class ActivityDetailAssetBinding extends ViewDataBinding {
  /**
   * This is a binding object, not a View; its root and views belong to an included market-index
   * layout.
   */
  @NonNull
  public final LayoutSpotgoodsMarketIndexBinding marketIndexFirst;

  /**
   * Second include of the same layout; each include gets its own binding instance.
   */
  @NonNull
  public final LayoutSpotgoodsMarketIndexBinding marketIndexSecond;

  @NonNull
  public final LayoutSpotgoodsMarketIndexBinding marketIndexThird;

  /**
   * Binding for the included assets-menu layout.
   */
  @NonNull
  public final LayoutAssetsMenuBinding assetsMenu;

  /**
   * A Guideline only positions constraints and draws nothing.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final RoundImageView coinTypeIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabBarView titleBar;

  @NonNull
  public final TextView availableAmountText;

  @NonNull
  public final TextView availableAmountTagText;

  @NonNull
  public final TextView coinTypeDescText;

  @NonNull
  public final TextView freezeText;

  @NonNull
  public final TextView freezeTagText;

  @NonNull
  public final TextView historyMoreText;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView toTradeText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The Impl passes 4 local fields here, one per included binding, so the base class can track
   * changes from each child.
   */
  public ActivityDetailAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutSpotgoodsMarketIndexBinding marketIndexFirst,
      LayoutSpotgoodsMarketIndexBinding marketIndexSecond,
      LayoutSpotgoodsMarketIndexBinding marketIndexThird, LayoutAssetsMenuBinding assetsMenu,
      Guideline guideLine, RoundImageView coinTypeIcon, TabLayout tabLayout, TabBarView titleBar,
      TextView availableAmountText, TextView availableAmountTagText, TextView coinTypeDescText,
      TextView freezeText, TextView freezeTagText, TextView historyMoreText, TextView moneyText,
      TextView toTradeText, TextView totalAmountText, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketIndexFirst = marketIndexFirst;
    this.marketIndexSecond = marketIndexSecond;
    this.marketIndexThird = marketIndexThird;
    this.assetsMenu = assetsMenu;
    this.guideLine = guideLine;
    this.coinTypeIcon = coinTypeIcon;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.availableAmountText = availableAmountText;
    this.availableAmountTagText = availableAmountTagText;
    this.coinTypeDescText = coinTypeDescText;
    this.freezeText = freezeText;
    this.freezeTagText = freezeTagText;
    this.historyMoreText = historyMoreText;
    this.moneyText = moneyText;
    this.toTradeText = toTradeText;
    this.totalAmountText = totalAmountText;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityDetailAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDetailAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false gives the view that parent's layout params without
    // attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDetailAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_detail_asset and returns the binding created for it.
    return ViewDataBinding.<ActivityDetailAssetBinding>inflateInternal(inflater, R.layout.activity_detail_asset, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDetailAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no layout params are applied to the root.
    return ViewDataBinding.<ActivityDetailAssetBinding>inflateInternal(inflater, R.layout.activity_detail_asset, null, false, component);
  }

  public static ActivityDetailAssetBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailAssetBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view is expected to be the root of activity_detail_asset.
    return (ActivityDetailAssetBinding)bind(component, view, R.layout.activity_detail_asset);
  }
}
