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
 * Binding for R.layout.popup_pre_market_tran_create_order. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class PopupPreMarketTranCreateOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView A;

  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.TextView c;

  @NonNull
  public final android.widget.TextView d;

  @NonNull
  public final android.widget.EditText f;

  @NonNull
  public final android.widget.EditText g;

  @NonNull
  public final android.widget.ImageView h;

  @NonNull
  public final android.widget.TextView j;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.TextView p;

  @NonNull
  public final android.widget.TextView t;

  @NonNull
  public final android.widget.TextView u;

  @NonNull
  public final android.widget.TextView w;

  @NonNull
  public final android.widget.TextView x;

  @NonNull
  public final android.widget.TextView y;

  protected PopupPreMarketTranCreateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView A,
      android.widget.TextView b,
      android.widget.TextView c,
      android.widget.TextView d,
      android.widget.EditText f,
      android.widget.EditText g,
      android.widget.ImageView h,
      android.widget.TextView j,
      android.widget.TextView l,
      android.widget.TextView n,
      android.widget.TextView o,
      android.widget.TextView p,
      android.widget.TextView t,
      android.widget.TextView u,
      android.widget.TextView w,
      android.widget.TextView x,
      android.widget.TextView y) {
    super(_bindingComponent, _root, _localFieldCount);
    this.A = A;
    this.b = b;
    this.c = c;
    this.d = d;
    this.f = f;
    this.g = g;
    this.h = h;
    this.j = j;
    this.l = l;
    this.n = n;
    this.o = o;
    this.p = p;
    this.t = t;
    this.u = u;
    this.w = w;
    this.x = x;
    this.y = y;
  }

  @NonNull
  public static PopupPreMarketTranCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupPreMarketTranCreateOrderBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_create_order, root, attachToRoot, component);
  }

  @NonNull
  public static PopupPreMarketTranCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupPreMarketTranCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupPreMarketTranCreateOrderBinding>inflateInternal(inflater, R.layout.popup_pre_market_tran_create_order, null, false, component);
  }

  public static PopupPreMarketTranCreateOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupPreMarketTranCreateOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (PopupPreMarketTranCreateOrderBinding)bind(component, view, R.layout.popup_pre_market_tran_create_order);
  }
}
