/*
 * Declares handles to one market-trend item and static factories that inflate or bind that layout.
 * The item's views are its root ConstraintLayout as rootLayout, an icon, a last price, a name and
 * a type text. Unlike bindings that keep the root private, this one makes the root a public field,
 * so callers can reach it directly.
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
 * Binding for R.layout.adapter_home_market_trends. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterHomeMarketTrendsBinding extends ViewDataBinding {
  /**
   * Refers to the same view as the binding's root, since the subclass passes slot 0 here.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView lastPrice;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView tvType;

  /**
   * The parameter order rootLayout, icon, lastPrice, name, tvType matches the slots 0 to 4 that
   * the subclass passes.
   */
  protected AdapterHomeMarketTrendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      android.widget.ImageView icon,
      android.widget.TextView lastPrice,
      android.widget.TextView name,
      android.widget.TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.lastPrice = lastPrice;
    this.name = name;
    this.tvType = tvType;
  }

  @NonNull
  public static AdapterHomeMarketTrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; otherwise it is the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMarketTrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding, whose view is reached through its root or through rootLayout.
    return ViewDataBinding.<AdapterHomeMarketTrendsBinding>inflateInternal(inflater, R.layout.adapter_home_market_trends, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeMarketTrendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMarketTrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeMarketTrendsBinding>inflateInternal(inflater, R.layout.adapter_home_market_trends, null, false, component);
  }

  public static AdapterHomeMarketTrendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeMarketTrendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this market-trend layout.
    return (AdapterHomeMarketTrendsBinding)bind(component, view, R.layout.adapter_home_market_trends);
  }
}
