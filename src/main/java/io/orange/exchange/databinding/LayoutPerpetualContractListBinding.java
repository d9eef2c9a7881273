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
 * Binding for R.layout.layout_perpetual_contract_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutPerpetualContractListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView allButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView allList;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView closeList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView contractOrderList;

  @NonNull
  public final android.widget.TextView openButton;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView openList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView orderList;

  @NonNull
  public final android.widget.TextView positionsRecordText;

  @NonNull
  public final android.widget.TextView storageSizeText;

  @NonNull
  public final android.widget.TextView tvPositionTab;

  @NonNull
  public final android.widget.TextView unwindText;

  protected LayoutPerpetualContractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView allButton,
      androidx.recyclerview.widget.RecyclerView allList,
      android.widget.TextView closeButton,
      androidx.recyclerview.widget.RecyclerView closeList,
      androidx.recyclerview.widget.RecyclerView contractOrderList,
      android.widget.TextView openButton,
      androidx.recyclerview.widget.RecyclerView openList,
      androidx.recyclerview.widget.RecyclerView orderList,
      android.widget.TextView positionsRecordText,
      android.widget.TextView storageSizeText,
      android.widget.TextView tvPositionTab,
      android.widget.TextView unwindText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allButton = allButton;
    this.allList = allList;
    this.closeButton = closeButton;
    this.closeList = closeList;
    this.contractOrderList = contractOrderList;
    this.openButton = openButton;
    this.openList = openList;
    this.orderList = orderList;
    this.positionsRecordText = positionsRecordText;
    this.storageSizeText = storageSizeText;
    this.tvPositionTab = tvPositionTab;
    this.unwindText = unwindText;
  }

  @NonNull
  public static LayoutPerpetualContractListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPerpetualContractListBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPerpetualContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPerpetualContractListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutPerpetualContractListBinding>inflateInternal(inflater, R.layout.layout_perpetual_contract_list, null, false, component);
  }

  public static LayoutPerpetualContractListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPerpetualContractListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPerpetualContractListBinding)bind(component, view, R.layout.layout_perpetual_contract_list);
  }
}
