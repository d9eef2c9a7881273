/*
 * Gives typed access to the four TextViews of the adapter_vip_lever_info layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.adapter_vip_lever_info, and both
 * bind overloads end in ViewDataBinding.bind with the same layout id. The shorter overloads only
 * fill in DataBindingUtil's default component. A concrete subclass supplies the view references
 * through the protected constructor.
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
 * Binding for R.layout.adapter_vip_lever_info. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterVipLeverInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView infoText;

  @NonNull
  public final android.widget.TextView integralRangeText;

  @NonNull
  public final android.widget.TextView leverNameText;

  @NonNull
  public final android.widget.TextView tvCurrentLever;

  protected AdapterVipLeverInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView infoText,
      android.widget.TextView integralRangeText,
      android.widget.TextView leverNameText,
      android.widget.TextView tvCurrentLever) {
    // _localFieldCount tells the base class how many observable fields to track;
    // AdapterVipLeverInfoBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.integralRangeText = integralRangeText;
    this.leverNameText = leverNameText;
    this.tvCurrentLever = tvCurrentLever;
  }

  @NonNull
  public static AdapterVipLeverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipLeverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterVipLeverInfoBinding>inflateInternal(inflater, R.layout.adapter_vip_lever_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterVipLeverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterVipLeverInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the view is built without parent layout parameters and
    // stays detached.
    return ViewDataBinding.<AdapterVipLeverInfoBinding>inflateInternal(inflater, R.layout.adapter_vip_lever_info, null, false, component);
  }

  public static AdapterVipLeverInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterVipLeverInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root inflated from this layout; the binding returned for that
    // layout id is cast to this type.
    return (AdapterVipLeverInfoBinding)bind(component, view, R.layout.adapter_vip_lever_info);
  }
}
