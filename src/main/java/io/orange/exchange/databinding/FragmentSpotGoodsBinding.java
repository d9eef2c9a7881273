/*
 * Holds typed references to the two buttons and the view pager of the spot goods layout, and
 * offers static factories that inflate the layout or bind to a view already inflated from it. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with the same layout resource, filling
 * in the default component when none is given. The concrete subclass locates the views and passes
 * them to the constructor.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;

public abstract class FragmentSpotGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnC2C;

  @NonNull
  public final TextView btnSpotGoods;

  /**
   * A view pager from an external library, held as a plain final reference like the text views.
   */
  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Argument order is btnC2C then btnSpotGoods; the subclass fills them from slots 2 and 1, so
   * swapping either side swaps the buttons.
   */
  public FragmentSpotGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnC2C, TextView btnSpotGoods, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnC2C = btnC2C;
    this.btnSpotGoods = btnSpotGoods;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSpotGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentSpotGoodsBinding>inflateInternal(inflater, R.layout.fragment_spot_goods, null, false, component);
  }

  @NonNull
  public static FragmentSpotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpotGoodsBinding>inflateInternal(inflater, R.layout.fragment_spot_goods, root, attachToRoot, component);
  }

  public static FragmentSpotGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for an existing view of this layout instead of inflating.
    return (FragmentSpotGoodsBinding)bind(component, view, R.layout.fragment_spot_goods);
  }
}
