/*
 * Gives typed access to the guideline, the drag, status and topping image views and two text views
 * of the adapter_edit_collect row layout, with static factories that inflate the layout or bind an
 * existing row. The overloads without a component hand DataBindingUtil's default component to
 * their deprecated twins. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * cast the result to this type. The six final fields are set once by the subclass constructor.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class AdapterEditCollectBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivTopping;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvUisdt;

  public AdapterEditCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, ImageView ivDrag, ImageView ivStatus, ImageView ivTopping,
      TextView tvCoinName, TextView tvUisdt) {
    // The base class is initialised before the six view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.ivDrag = ivDrag;
    this.ivStatus = ivStatus;
    this.ivTopping = ivTopping;
    this.tvCoinName = tvCoinName;
    this.tvUisdt = tvUisdt;
  }

  @NonNull
  public static AdapterEditCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterEditCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller adds the row itself. The cast
    // relies on this layout mapping to this binding type.
    return (AdapterEditCollectBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.adapter_edit_collect, null, false, component);
  }

  @NonNull
  public static AdapterEditCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterEditCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The row is attached to root only when attachToRoot is true.
    return (AdapterEditCollectBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.adapter_edit_collect, root, attachToRoot, component);
  }

  public static AdapterEditCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterEditCollectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of a tree inflated from adapter_edit_collect.
    return (AdapterEditCollectBinding) ViewDataBinding.bind(component, view, R.layout.adapter_edit_collect);
  }
}
