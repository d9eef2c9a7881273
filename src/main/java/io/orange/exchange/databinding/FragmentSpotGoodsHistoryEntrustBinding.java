/*
 * Holds typed references to the three drop-down filters, the refresh layout and the list of the
 * history entrust layout, and offers static factories that inflate the layout or bind to an
 * existing view. Each inflate overload ends in ViewDataBinding.inflateInternal with the same
 * layout resource, using the default component when none is given. The concrete subclass finds the
 * views and passes them to the constructor, which stores each one once in a final field.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.CustomDropDownView;

public abstract class FragmentSpotGoodsHistoryEntrustBinding extends ViewDataBinding {
  /**
   * One of three drop-down views of the same type; they are told apart only by which slot the
   * subclass passes into each argument.
   */
  @NonNull
  public final CustomDropDownView dateTypeView;

  @NonNull
  public final CustomDropDownView entrustTypeView;

  @NonNull
  public final CustomDropDownView treatyTypeView;

  /**
   * A refresh layout from an external library, held as a plain final reference.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Argument order is date, entrust, treaty, refresh layout, list; the subclass fills them from
   * slots 3, 2, 1, 4 and 5, so the order must stay in step with it.
   */
  public FragmentSpotGoodsHistoryEntrustBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomDropDownView dateTypeView, CustomDropDownView entrustTypeView,
      CustomDropDownView treatyTypeView, SmartRefreshLayout refreshLayout,
      RecyclerView historyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTypeView = dateTypeView;
    this.entrustTypeView = entrustTypeView;
    this.treatyTypeView = treatyTypeView;
    this.refreshLayout = refreshLayout;
    this.historyList = historyList;
  }

  @NonNull
  public static FragmentSpotGoodsHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotGoodsHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, since the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentSpotGoodsHistoryEntrustBinding>inflateInternal(inflater, R.layout.fragment_spot_goods_history_entrust, null, false, component);
  }

  @NonNull
  public static FragmentSpotGoodsHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSpotGoodsHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot true adds the inflated root to that parent.
    return ViewDataBinding.<FragmentSpotGoodsHistoryEntrustBinding>inflateInternal(inflater, R.layout.fragment_spot_goods_history_entrust, root, attachToRoot, component);
  }

  public static FragmentSpotGoodsHistoryEntrustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpotGoodsHistoryEntrustBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses or creates the binding for a view already inflated from this layout.
    return (FragmentSpotGoodsHistoryEntrustBinding)bind(component, view, R.layout.fragment_spot_goods_history_entrust);
  }
}
