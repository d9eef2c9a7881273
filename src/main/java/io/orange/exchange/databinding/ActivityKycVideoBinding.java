/*
 * Exposes the five id'd views of activity_kyc_video to callers and provides static factories for
 * the binding. The inflate overloads load the layout through inflateInternal. The bind overloads
 * attach to a view that already holds that layout. Every overload without a component argument
 * fills in DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.activity_kyc_video. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ActivityKycVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnConfirm;

  @NonNull
  public final android.widget.ImageView ivImage;

  @NonNull
  public final android.widget.TextView tvPrompt2;

  @NonNull
  public final android.widget.TextView tvReUpload;

  @NonNull
  public final android.widget.TextView tvUpload;

  /**
   * Subclasses must pass the views in exactly this parameter order. Four of them are TextViews, so
   * swapping two of those still compiles but wires the wrong view to a field.
   */
  protected ActivityKycVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnConfirm,
      android.widget.ImageView ivImage,
      android.widget.TextView tvPrompt2,
      android.widget.TextView tvReUpload,
      android.widget.TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivImage = ivImage;
    this.tvPrompt2 = tvPrompt2;
    this.tvReUpload = tvReUpload;
    this.tvUpload = tvUpload;
  }

  @NonNull
  public static ActivityKycVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged, so the caller decides whether the
    // inflated view joins root.
    return ViewDataBinding.<ActivityKycVideoBinding>inflateInternal(inflater, R.layout.activity_kyc_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityKycVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityKycVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is not added to any view
    // group.
    return ViewDataBinding.<ActivityKycVideoBinding>inflateInternal(inflater, R.layout.activity_kyc_video, null, false, component);
  }

  public static ActivityKycVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKycVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_kyc_video and casts it to this type.
    return (ActivityKycVideoBinding)bind(component, view, R.layout.activity_kyc_video);
  }
}
