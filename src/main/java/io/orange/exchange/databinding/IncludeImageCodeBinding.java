/*
 * Gives callers the EditText and ImageView of R.layout.include_image_code, either by inflating
 * that layout or by wrapping a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. The overloads without a component argument
 * fill it with DataBindingUtil.getDefaultComponent(). A subclass, such as
 * IncludeImageCodeBindingImpl, supplies both views through the protected constructor.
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
 * Binding for R.layout.include_image_code. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class IncludeImageCodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etImageCode;

  @NonNull
  public final android.widget.ImageView ivImageCode;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * IncludeImageCodeBindingImpl passes 0. The two views arrive by position, so a subclass must
   * pass the EditText first.
   */
  protected IncludeImageCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etImageCode,
      android.widget.ImageView ivImageCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etImageCode = etImageCode;
    this.ivImageCode = ivImageCode;
  }

  @NonNull
  public static IncludeImageCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the returned root view is not added to root, which then only
    // supplies layout parameters; with true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeImageCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeImageCodeBinding>inflateInternal(inflater, R.layout.include_image_code, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeImageCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeImageCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view is created detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<IncludeImageCodeBinding>inflateInternal(inflater, R.layout.include_image_code, null, false, component);
  }

  public static IncludeImageCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeImageCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout id, so view is expected to be the root of an
    // include_image_code inflation; the result is cast to this class.
    return (IncludeImageCodeBinding)bind(component, view, R.layout.include_image_code);
  }
}
