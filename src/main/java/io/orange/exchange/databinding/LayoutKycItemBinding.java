/*
 * Gives typed access to six views of the KYC item layout: one plain View and five TextViews. The
 * static inflate methods build the layout from scratch, while bind wraps a view already inflated
 * from layout_kyc_item. Overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overload that takes one, and that overload calls into
 * ViewDataBinding.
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
 * Binding for R.layout.layout_kyc_item. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class LayoutKycItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View c2cView;

  @NonNull
  public final android.widget.TextView tvCertifyFirstStatus;

  @NonNull
  public final android.widget.TextView tvCertifyThirdRemind;

  @NonNull
  public final android.widget.TextView tvFirstLimit;

  @NonNull
  public final android.widget.TextView tvKycTitle;

  @NonNull
  public final android.widget.TextView tvSecondLimit;

  /**
   * Arguments come in the order of the implementation's binding slots 1 to 6, so reordering them
   * here means reordering the casts there.
   */
  protected LayoutKycItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View c2cView,
      android.widget.TextView tvCertifyFirstStatus,
      android.widget.TextView tvCertifyThirdRemind,
      android.widget.TextView tvFirstLimit,
      android.widget.TextView tvKycTitle,
      android.widget.TextView tvSecondLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.c2cView = c2cView;
    this.tvCertifyFirstStatus = tvCertifyFirstStatus;
    this.tvCertifyThirdRemind = tvCertifyThirdRemind;
    this.tvFirstLimit = tvFirstLimit;
    this.tvKycTitle = tvKycTitle;
    this.tvSecondLimit = tvSecondLimit;
  }

  @NonNull
  public static LayoutKycItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag pass through unchanged, so attachToRoot true adds the inflated
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKycItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutKycItemBinding>inflateInternal(inflater, R.layout.layout_kyc_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKycItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKycItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the returned root has no parent, and the caller must add it.
    return ViewDataBinding.<LayoutKycItemBinding>inflateInternal(inflater, R.layout.layout_kyc_item, null, false, component);
  }

  public static LayoutKycItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKycItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from layout_kyc_item; the cast depends on
    // that layout id.
    return (LayoutKycItemBinding)bind(component, view, R.layout.layout_kyc_item);
  }
}
