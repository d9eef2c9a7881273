/*
 * Exposes the fifteen id'd views of activity_pay_setting_new: five EditTexts, seven TextViews, two
 * LinearLayouts and an ImageView. Static inflate overloads create the layout through
 * inflateInternal, and bind overloads attach to an existing view. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for R.layout.activity_pay_setting_new. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class ActivityPaySettingNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnSure;

  @NonNull
  public final android.widget.LinearLayout llBankView;

  @NonNull
  public final android.widget.EditText etAccount;

  @NonNull
  public final android.widget.EditText etBankAddress;

  @NonNull
  public final android.widget.TextView tvBankName;

  @NonNull
  public final android.widget.EditText etName;

  @NonNull
  public final android.widget.EditText etConfirmAccount;

  @NonNull
  public final android.widget.EditText etPayPwd;

  @NonNull
  public final android.widget.ImageView ivQrCode;

  @NonNull
  public final android.widget.LinearLayout llQrCodeView;

  @NonNull
  public final android.widget.TextView tvAlipay;

  @NonNull
  public final android.widget.TextView tvBank;

  @NonNull
  public final android.widget.TextView tvWechat;

  @NonNull
  public final android.widget.TextView tvAccountTag;

  @NonNull
  public final android.widget.TextView tvNameTag;

  /**
   * The parameter order is not alphabetical by name, and a subclass must pass views in exactly
   * this order. Same-typed neighbours such as etAccount and etBankAddress would compile if swapped
   * but end up in the wrong fields.
   */
  protected ActivityPaySettingNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnSure,
      android.widget.LinearLayout llBankView,
      android.widget.EditText etAccount,
      android.widget.EditText etBankAddress,
      android.widget.TextView tvBankName,
      android.widget.EditText etName,
      android.widget.EditText etConfirmAccount,
      android.widget.EditText etPayPwd,
      android.widget.ImageView ivQrCode,
      android.widget.LinearLayout llQrCodeView,
      android.widget.TextView tvAlipay,
      android.widget.TextView tvBank,
      android.widget.TextView tvWechat,
      android.widget.TextView tvAccountTag,
      android.widget.TextView tvNameTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.llBankView = llBankView;
    this.etAccount = etAccount;
    this.etBankAddress = etBankAddress;
    this.tvBankName = tvBankName;
    this.etName = etName;
    this.etConfirmAccount = etConfirmAccount;
    this.etPayPwd = etPayPwd;
    this.ivQrCode = ivQrCode;
    this.llQrCodeView = llQrCodeView;
    this.tvAlipay = tvAlipay;
    this.tvBank = tvBank;
    this.tvWechat = tvWechat;
    this.tvAccountTag = tvAccountTag;
    this.tvNameTag = tvNameTag;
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
    // root and attachToRoot pass through unchanged, so the caller decides whether the view joins
    // root.
    return ViewDataBinding.<ActivityPaySettingNewBinding>inflateInternal(inflater, R.layout.activity_pay_setting_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaySettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaySettingNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ActivityPaySettingNewBinding>inflateInternal(inflater, R.layout.activity_pay_setting_new, null, false, component);
  }

  public static ActivityPaySettingNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaySettingNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from activity_pay_setting_new and casts it to this
    // type.
    return (ActivityPaySettingNewBinding)bind(component, view, R.layout.activity_pay_setting_new);
  }
}
