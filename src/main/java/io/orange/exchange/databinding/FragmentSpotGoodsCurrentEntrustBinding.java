/*
 * Holds typed references to the order list and the two action texts of the current entrust layout,
 * and offers static factories that inflate the layout or bind to an existing view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout resource, using the
 * default component when none is given. The concrete subclass finds the views and passes them to
 * the constructor, which stores each one once.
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
import androidx.recyclerview.widget.RecyclerView;

import io.orange.exchange.R;

public abstract class FragmentSpotGoodsCurrentEntrustBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView contractOrderList;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView oneKeyUnwindText;

  /**
   * Argument order is the list, then allText, then oneKeyUnwindText; the subclass supplies them
   * from slots 3, 1 and 2.
   */
  public FragmentSpotGoodsCurrentEntrustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView contractOrderList, TextView allText,
      TextView oneKeyUnwindText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contractOrderList = contractOrderList;
    this.allText = allText;
    this.oneKeyUnwindText = oneKeyUnwindText;
  }

  @NonNull
  public static FragmentSpotGoodsCurrentEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotGoodsCurrentEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentSpotGoodsCurrentEntrustBinding>inflateInternal(inflater, R.layout.fragment_spot_goods_current_entrust, null, false, component);
  }

  @NonNull
  public static FragmentSpotGoodsCurrentEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotGoodsCurrentEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot true adds the inflated root to that parent.
    return ViewDataBinding.<FragmentSpotGoodsCurrentEntrustBinding>inflateInternal(inflater, R.layout.fragment_spot_goods_current_entrust, root, attachToRoot, component);
  }

  public static FragmentSpotGoodsCurrentEntrustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotGoodsCurrentEntrustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout.
    return (FragmentSpotGoodsCurrentEntrustBinding)bind(component, view, R.layout.fragment_spot_goods_current_entrust);
  }
}
