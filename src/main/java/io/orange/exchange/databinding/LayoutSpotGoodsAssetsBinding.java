/*
 * Exposes five views of R.layout.layout_spot_goods_assets and one bindable value,
 * mRelationListBean, together with the same inflate and bind factories as the other bindings, all
 * keyed to that layout id. Callers hand in the value with setRelationListBean, whose body a
 * subclass supplies, and read it back with getRelationListBean. Views are set once in the
 * constructor, while the value starts null and changes only through the setter.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

/**
 * Binding for R.layout.layout_spot_goods_assets. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutSpotGoodsAssetsBinding extends ViewDataBinding {
  /**
   * Declared as the app's RoundImageView, so the subclass must cast the mapped view to that class.
   */
  @NonNull
  public final io.orange.exchange.customview.RoundImageView roundImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final android.widget.TextView amountText;

  @Bindable
  protected com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo.RelationListBean mRelationListBean;

  /**
   * The bindable value is not a constructor argument, so a freshly built binding always starts
   * with mRelationListBean null.
   */
  protected LayoutSpotGoodsAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      io.orange.exchange.customview.RoundImageView roundImage,
      androidx.constraintlayout.widget.ConstraintLayout container,
      android.widget.TextView titleText,
      android.widget.TextView valueText,
      android.widget.TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImage = roundImage;
    this.container = container;
    this.titleText = titleText;
    this.valueText = valueText;
    this.amountText = amountText;
  }

  /**
   * Abstract, so each concrete subclass decides how the new value is stored and what refresh it
   * triggers; null is accepted.
   */
  public abstract void setRelationListBean(@Nullable com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo.RelationListBean relationListBean);

  @Nullable
  public com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo.RelationListBean getRelationListBean() {
    return mRelationListBean;
  }

  /**
   * Uses the default component, which is null unless the app installed one with
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static LayoutSpotGoodsAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpotGoodsAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSpotGoodsAssetsBinding>inflateInternal(inflater, R.layout.layout_spot_goods_assets, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself and the root's layout_
   * attributes are not resolved.
   */
  @NonNull
  public static LayoutSpotGoodsAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpotGoodsAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutSpotGoodsAssetsBinding>inflateInternal(inflater, R.layout.layout_spot_goods_assets, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating a new one.
   */
  public static LayoutSpotGoodsAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpotGoodsAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind is typed to the general ViewDataBinding.
    return (LayoutSpotGoodsAssetsBinding)bind(component, view, R.layout.layout_spot_goods_assets);
  }
}
