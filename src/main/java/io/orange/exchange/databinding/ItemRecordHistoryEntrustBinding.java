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
 * Binding for R.layout.item_record_history_entrust. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ItemRecordHistoryEntrustBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.TextView g;

  @NonNull
  public final android.widget.TextView h;

  @NonNull
  public final android.widget.TextView i;

  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final android.widget.TextView k;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView q;

  /** The same view as o; the code reaches it under both names. */
  @NonNull
  public final android.widget.TextView tvStatus;

  /** The same view as p; the code reaches it under both names. */
  @NonNull
  public final android.widget.TextView tvStopProfitLoss;

  /** The same view as d; the code reaches it under both names. */
  @NonNull
  public final android.widget.TextView tvLimitPrice;

  protected ItemRecordHistoryEntrustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView b,
      android.widget.TextView c,
      android.widget.TextView d,
      android.widget.TextView e,
      android.widget.TextView f,
      android.widget.TextView g,
      android.widget.TextView h,
      android.widget.TextView i,
      android.widget.TextView j,
      android.widget.TextView k,
      android.widget.TextView l,
      android.widget.TextView m,
      android.widget.TextView n,
      android.widget.TextView o,
      android.widget.TextView p,
      android.widget.TextView q) {
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.tvStatus = o;
    this.tvStopProfitLoss = p;
    this.tvLimitPrice = d;
  }

  @NonNull
  public static ItemRecordHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordHistoryEntrustBinding>inflateInternal(inflater, R.layout.item_record_history_entrust, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordHistoryEntrustBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemRecordHistoryEntrustBinding>inflateInternal(inflater, R.layout.item_record_history_entrust, null, false, component);
  }

  public static ItemRecordHistoryEntrustBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordHistoryEntrustBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecordHistoryEntrustBinding)bind(component, view, R.layout.item_record_history_entrust);
  }
}
