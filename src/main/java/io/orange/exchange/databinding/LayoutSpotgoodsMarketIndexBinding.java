/*
 * Gives typed access to layout_spotgoods_market_index: a root ConstraintLayout, a RoundImageView
 * and three text views. It also supplies static factories that inflate the layout or wrap an
 * already inflated tree. Overloads without a component fill in DataBindingUtil's default component
 * and forward to a deprecated variant, which calls ViewDataBinding.inflateInternal or bind with
 * this layout's resource id.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;
import io.orange.exchange.customview.RoundImageView;

public abstract class LayoutSpotgoodsMarketIndexBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView ivCoinType;

  @NonNull
  public final TextView tvMarketIndex;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvMarketRange;

  /**
   * Arguments are positional. Swapping two of the three TextView arguments would compile but
   * silently swap the fields, so a subclass must pass them in exactly this order.
   */
  public LayoutSpotgoodsMarketIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RoundImageView ivCoinType,
      TextView tvMarketIndex, TextView tvMarketName, TextView tvMarketRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivCoinType = ivCoinType;
    this.tvMarketIndex = tvMarketIndex;
    this.tvMarketName = tvMarketName;
    this.tvMarketRange = tvMarketRange;
  }

  @NonNull
  public static LayoutSpotgoodsMarketIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSpotgoodsMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSpotgoodsMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the resource and returns the binding the mapper creates for that
    // layout id.
    return ViewDataBinding.<LayoutSpotgoodsMarketIndexBinding>inflateInternal(inflater, R.layout.layout_spotgoods_market_index, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSpotgoodsMarketIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSpotgoodsMarketIndexBinding>inflateInternal(inflater, R.layout.layout_spotgoods_market_index, null, false, component);
  }

  public static LayoutSpotgoodsMarketIndexBinding bind(@NonNull View view) {
    // For a view already inflated from this layout. The cast in the deprecated overload assumes
    // the view's layout matches.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpotgoodsMarketIndexBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSpotgoodsMarketIndexBinding)bind(component, view, R.layout.layout_spotgoods_market_index);
  }
}
