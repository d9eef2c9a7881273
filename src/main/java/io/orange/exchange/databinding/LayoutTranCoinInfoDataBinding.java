/*
 * Exposes the views of layout_tran_coin_info_data, a CombinedChart and three text views, and
 * supplies static inflate and bind factories for it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout's resource id. When the caller gives no
 * component, DataBindingUtil's default component is filled in.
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

import com.github.mikephil.charting.charts.CombinedChart;

import io.orange.exchange.R;

public abstract class LayoutTranCoinInfoDataBinding extends ViewDataBinding {
  @NonNull
  public final CombinedChart chartView;

  @NonNull
  public final TextView tv24Hours;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvOpen;

  /**
   * Arguments are positional, so the argument order alone decides which view becomes tv24Hours,
   * tvAll or tvOpen.
   */
  public LayoutTranCoinInfoDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CombinedChart chartView, TextView tv24Hours, TextView tvAll,
      TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.tv24Hours = tv24Hours;
    this.tvAll = tvAll;
    this.tvOpen = tvOpen;
  }

  @NonNull
  public static LayoutTranCoinInfoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTranCoinInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated layout to root. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTranCoinInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTranCoinInfoDataBinding>inflateInternal(inflater, R.layout.layout_tran_coin_info_data, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTranCoinInfoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller must add the returned root to a container.
    return ViewDataBinding.<LayoutTranCoinInfoDataBinding>inflateInternal(inflater, R.layout.layout_tran_coin_info_data, null, false, component);
  }

  public static LayoutTranCoinInfoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTranCoinInfoDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree rather than inflating one. The cast assumes the mapper built a
    // binding for this layout id.
    return (LayoutTranCoinInfoDataBinding)bind(component, view, R.layout.layout_tran_coin_info_data);
  }
}
