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
 * Binding for R.layout.activity_pay_setting_new. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ActivityPaySettingNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView b;

  @NonNull
  public final android.widget.LinearLayout c;

  @NonNull
  public final android.widget.EditText d;

  @NonNull
  public final android.widget.EditText e;

  @NonNull
  public final android.widget.TextView f;

  @NonNull
  public final android.widget.EditText g;

  @NonNull
  public final android.widget.EditText h;

  @NonNull
  public final android.widget.EditText i;

  @NonNull
  public final android.widget.ImageView j;

  @NonNull
  public final android.widget.LinearLayout k;

  @NonNull
  public final android.widget.TextView l;

  @NonNull
  public final android.widget.TextView m;

  @NonNull
  public final android.widget.TextView n;

  @NonNull
  public final android.widget.TextView o;

  @NonNull
  public final android.widget.TextView r;

  protected ActivityPaySettingNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView b,
      android.widget.LinearLayout c,
      android.widget.EditText d,
      android.widget.EditText e,
      android.widget.TextView f,
      android.widget.EditText g,
      android.widget.EditText h,
      android.widget.EditText i,
      android.widget.ImageView j,
      android.widget.LinearLayout k,
      android.widget.TextView l,
      android.widget.TextView m,
      android.widget.TextView n,
      android.widget.TextView o,
      android.widget.TextView r) {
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
    this.r = r;
  }

  @NonNull
  public static ActivityPaySettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySettingNewBinding>inflateInternal(inflater, R.layout.activity_pay_setting_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaySettingNewBinding>inflateInternal(inflater, R.layout.activity_pay_setting_new, null, false, component);
  }

  public static ActivityPaySettingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySettingNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaySettingNewBinding)bind(component, view, R.layout.activity_pay_setting_new);
  }
}
