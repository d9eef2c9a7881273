/*
 * Declares the view fields of the contract risk reminder dialog, a check box and five text views,
 * together with the static ways to get a binding for it. The inflate overloads without a component
 * fall through to versions that pass DataBindingUtil's default component into inflateInternal for
 * the dialog_contract_risk_remind layout. bind wraps an already inflated root of that layout. No
 * bindable variables are declared, so the fields are the whole surface.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DialogContractRiskRemindBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbRemind;

  @NonNull
  public final TextView contractAgreement;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views in this parameter order, which differs from the order of ids in
   * their slot table.
   */
  public DialogContractRiskRemindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbRemind, TextView contractAgreement, TextView tvAgreement,
      TextView tvDesc, TextView tvSure, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbRemind = cbRemind;
    this.contractAgreement = contractAgreement;
    this.tvAgreement = tvAgreement;
    this.tvDesc = tvDesc;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogContractRiskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to the
    // given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContractRiskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the result is cast to this binding type.
    return ViewDataBinding.<DialogContractRiskRemindBinding>inflateInternal(inflater, io.orange.exchange.R.layout.dialog_contract_risk_remind, root, attachToRoot, component);
  }

  @NonNull
  public static DialogContractRiskRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogContractRiskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<DialogContractRiskRemindBinding>inflateInternal(inflater, io.orange.exchange.R.layout.dialog_contract_risk_remind, null, false, component);
  }

  public static DialogContractRiskRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogContractRiskRemindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of the dialog_contract_risk_remind layout.
    return (DialogContractRiskRemindBinding)bind(component, view, io.orange.exchange.R.layout.dialog_contract_risk_remind);
  }
}
