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
 * Binding for R.layout.adapter_new_coin_my_winning_lottery_list. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class AdapterNewCoinMyWinningLotteryListBinding extends ViewDataBinding {
  @NonNull
  public final io.orange.exchange.customview.RoundImageView b;

  @NonNull
  public final android.widget.ImageView c;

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

  @NonNull
  public final android.widget.TextView r;

  @NonNull
  public final android.widget.TextView s;

  @NonNull
  public final android.widget.TextView t;

  @NonNull
  public final android.widget.TextView u;

  @NonNull
  public final android.widget.TextView v;

  @NonNull
  public final android.widget.TextView w;

  @NonNull
  public final android.view.View x;

  protected AdapterNewCoinMyWinningLotteryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      io.orange.exchange.customview.RoundImageView b,
      android.widget.ImageView c,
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
      android.widget.TextView q,
      android.widget.TextView r,
      android.widget.TextView s,
      android.widget.TextView t,
      android.widget.TextView u,
      android.widget.TextView v,
      android.widget.TextView w,
      android.view.View x) {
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
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
  }

  @NonNull
  public static AdapterNewCoinMyWinningLotteryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewCoinMyWinningLotteryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewCoinMyWinningLotteryListBinding>inflateInternal(inflater, R.layout.adapter_new_coin_my_winning_lottery_list, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterNewCoinMyWinningLotteryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterNewCoinMyWinningLotteryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterNewCoinMyWinningLotteryListBinding>inflateInternal(inflater, R.layout.adapter_new_coin_my_winning_lottery_list, null, false, component);
  }

  public static AdapterNewCoinMyWinningLotteryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterNewCoinMyWinningLotteryListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNewCoinMyWinningLotteryListBinding)bind(component, view, R.layout.adapter_new_coin_my_winning_lottery_list);
  }
}
