/*
 * Gives typed access to the EditText and the TextView of the include_code layout. Instances come
 * from the inflate overloads, which reach ViewDataBinding.inflateInternal with
 * R.layout.include_code, or from bind on an inflated root. A concrete subclass fills both fields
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
 * Binding for R.layout.include_code. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class IncludeCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final android.widget.TextView tvSendCode;

  /**
   * etCode comes first and tvSendCode second, matched to the fields by position.
   */
  protected IncludeCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etCode,
      android.widget.TextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static IncludeCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null; with attachToRoot true the new view is added to it, and otherwise root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCodeBinding>inflateInternal(inflater, R.layout.include_code, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view comes back unattached.
    return ViewDataBinding.<IncludeCodeBinding>inflateInternal(inflater, R.layout.include_code, null, false, component);
  }

  public static IncludeCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout id to this class.
    return (IncludeCodeBinding)bind(component, view, R.layout.include_code);
  }
}
