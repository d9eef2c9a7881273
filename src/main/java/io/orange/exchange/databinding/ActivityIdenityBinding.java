/*
 * Declares the abstract binding for activity_idenity, exposing the ID number text view and three
 * included KYC item bindings. The static factories either inflate the layout or attach to an
 * already inflated view. Each variant passes either the default binding component or one the
 * caller supplies. All of them end in ViewDataBinding's inflateInternal or bind, which build the
 * subclass for that layout.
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
 * Binding for R.layout.activity_idenity. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ActivityIdenityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvIdCardNo;

  @NonNull
  public final LayoutKycItemBinding llKyc1;

  @NonNull
  public final LayoutKycItemBinding llKyc2;

  @NonNull
  public final LayoutKycItemBinding llKyc3;

  protected ActivityIdenityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvIdCardNo,
      LayoutKycItemBinding llKyc1,
      LayoutKycItemBinding llKyc2,
      LayoutKycItemBinding llKyc3) {
    // _localFieldCount sizes the slots the base class keeps for observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIdCardNo = tvIdCardNo;
    this.llKyc1 = llKyc1;
    this.llKyc2 = llKyc2;
    this.llKyc3 = llKyc3;
  }

  @NonNull
  public static ActivityIdenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_idenity into root, attaching it only when attachToRoot is true, and
    // returns the binding typed to this class.
    return ViewDataBinding.<ActivityIdenityBinding>inflateInternal(inflater, R.layout.activity_idenity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdenityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the view itself.
    return ViewDataBinding.<ActivityIdenityBinding>inflateInternal(inflater, R.layout.activity_idenity, null, false, component);
  }

  public static ActivityIdenityBinding bind(@NonNull View view) {
    // For a view that is already inflated from activity_idenity; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdenityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding class to build for view.
    return (ActivityIdenityBinding)bind(component, view, R.layout.activity_idenity);
  }
}
