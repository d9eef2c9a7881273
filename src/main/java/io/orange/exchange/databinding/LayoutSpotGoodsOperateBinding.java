/*
 * Holds typed, final references to the views of layout_spot_goods_operate: text views, three
 * FocusEditText inputs, an IndicatorSeekBar, an image and three ConstraintLayouts. It also offers
 * static factories that inflate the layout or wrap an existing view tree. Every overload without a
 * component fills in DataBindingUtil's default component and forwards to a deprecated variant,
 * which calls ViewDataBinding.inflateInternal or bind with this layout's resource id. The
 * constructor only stores the views it is handed; locating them in the tree is left to the
 * concrete subclass, so callers obtain instances through these factories.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnedor.common.view.FocusEditText;
import com.warkiz.widget.IndicatorSeekBar;

import io.orange.exchange.R;

public abstract class LayoutSpotGoodsOperateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuyCoin;

  @NonNull
  public final ConstraintLayout clLongShortDiffScreen;

  @NonNull
  public final ConstraintLayout clPriceView;

  @NonNull
  public final FocusEditText etAmount;

  @NonNull
  public final FocusEditText etQuantity;

  @NonNull
  public final FocusEditText etTriggerPrice;

  @NonNull
  public final IndicatorSeekBar isbProgress;

  @NonNull
  public final ImageView ivUsdtAdd;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvAvailableTag;

  @NonNull
  public final TextView tvDiffBuyLong;

  @NonNull
  public final TextView tvDiffBuyShort;

  @NonNull
  public final TextView tvEnableBuy;

  @NonNull
  public final TextView tvEnableBuyTag;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvQuantityUnit;

  /**
   * Arguments are positional. Many share the type TextView, so swapping two would still compile
   * but store each view in the wrong field. _localFieldCount is the number of observable fields
   * the subclass watches.
   */
  public LayoutSpotGoodsOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuyCoin, ConstraintLayout clLongShortDiffScreen, ConstraintLayout clPriceView,
      FocusEditText etAmount, FocusEditText etQuantity, FocusEditText etTriggerPrice,
      IndicatorSeekBar isbProgress, ImageView ivUsdtAdd, ConstraintLayout rootLayout,
      TextView tvAvailable, TextView tvAvailableTag, TextView tvDiffBuyLong,
      TextView tvDiffBuyShort, TextView tvEnableBuy, TextView tvEnableBuyTag,
      TextView tvMarketPrice, TextView tvOrderType, TextView tvPayWay, TextView tvQuantityUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyCoin = btnBuyCoin;
    this.clLongShortDiffScreen = clLongShortDiffScreen;
    this.clPriceView = clPriceView;
    this.etAmount = etAmount;
    this.etQuantity = etQuantity;
    this.etTriggerPrice = etTriggerPrice;
    this.isbProgress = isbProgress;
    this.ivUsdtAdd = ivUsdtAdd;
    this.rootLayout = rootLayout;
    this.tvAvailable = tvAvailable;
    this.tvAvailableTag = tvAvailableTag;
    this.tvDiffBuyLong = tvDiffBuyLong;
    this.tvDiffBuyShort = tvDiffBuyShort;
    this.tvEnableBuy = tvEnableBuy;
    this.tvEnableBuyTag = tvEnableBuyTag;
    this.tvMarketPrice = tvMarketPrice;
    this.tvOrderType = tvOrderType;
    this.tvPayWay = tvPayWay;
    this.tvQuantityUnit = tvQuantityUnit;
  }

  @NonNull
  public static LayoutSpotGoodsOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSpotGoodsOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated layout is added to that parent.
    // With false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpotGoodsOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the data-binding mapper builds
    // for this layout id, typed as this class. The component is handed on to that binding.
    return ViewDataBinding.<LayoutSpotGoodsOperateBinding>inflateInternal(inflater, R.layout.layout_spot_goods_operate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSpotGoodsOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<LayoutSpotGoodsOperateBinding>inflateInternal(inflater, R.layout.layout_spot_goods_operate, null, false, component);
  }

  public static LayoutSpotGoodsOperateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpotGoodsOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the mapper which binding to build for the view. The cast assumes the
    // view really comes from layout_spot_goods_operate.
    return (LayoutSpotGoodsOperateBinding)bind(component, view, R.layout.layout_spot_goods_operate);
  }
}
