/*
 * Abstract view binding for the spot-goods assets menu layout. It exposes non-null, final
 * references to the layout's three button views, two guidelines, three icons, three labels and
 * root ConstraintLayout, so callers read fields instead of searching the view tree. Static
 * factories either bind an already inflated root or inflate the layout. The short forms only
 * supply DataBindingUtil.getDefaultComponent() and delegate to the forms marked @Deprecated, which
 * call ViewDataBinding.bind or inflateInternal with R.layout.layout_assets_spot_goods_menu. The
 * concrete subclass locates the views and passes them to the constructor.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class LayoutAssetsSpotGoodsMenuBinding extends ViewDataBinding {
  @NonNull
  public final View btnBuyCoin;

  @NonNull
  public final View btnSellCoin;

  @NonNull
  public final View btnTransfer;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final AppCompatImageView ivRecharge;

  @NonNull
  public final AppCompatImageView ivTransfer;

  @NonNull
  public final AppCompatImageView ivWithdraw;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Expects the root view of this layout and uses the default binding component.
   */
  public static LayoutAssetsSpotGoodsMenuBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only assigns fields after the base constructor. Several parameters share a type, so the
   * subclass must pass views in exactly this order, or the wrong view lands in a field without any
   * compile error.
   */
  public LayoutAssetsSpotGoodsMenuBinding(Object _bindingComponent, View _root, int
      _localFieldCount, View btnBuyCoin, View btnSellCoin, View btnTransfer,
      Guideline guideLine1, Guideline guideLine2, AppCompatImageView ivRecharge,
      AppCompatImageView ivTransfer, AppCompatImageView ivWithdraw,
      ConstraintLayout rootLayout, TextView tvRecharge, TextView tvTransfer, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyCoin = btnBuyCoin;
    this.btnSellCoin = btnSellCoin;
    this.btnTransfer = btnTransfer;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivRecharge = ivRecharge;
    this.ivTransfer = ivTransfer;
    this.ivWithdraw = ivWithdraw;
    this.rootLayout = rootLayout;
    this.tvRecharge = tvRecharge;
    this.tvTransfer = tvTransfer;
    this.tvWithdraw = tvWithdraw;
  }

  @Deprecated
  public static LayoutAssetsSpotGoodsMenuBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the binding built for this layout id is this type.
    return (LayoutAssetsSpotGoodsMenuBinding)bind(component, view, R.layout.layout_assets_spot_goods_menu);
  }

  @NonNull
  public static LayoutAssetsSpotGoodsMenuBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAssetsSpotGoodsMenuBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root, and attachToParent decides whether
    // the root is also added to it.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsSpotGoodsMenuBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return (LayoutAssetsSpotGoodsMenuBinding)inflateInternal(inflater, R.layout.layout_assets_spot_goods_menu, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAssetsSpotGoodsMenuBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutAssetsSpotGoodsMenuBinding)inflateInternal(inflater, R.layout.layout_assets_spot_goods_menu, null, false, component);
  }
}
