/*
 * Declares the binding type for the new-coin buy input layout and exposes eleven views. These are
 * the btnAmount, btnMoney and btnBuy text views, the input container with its edit field and inner
 * row, the title row, and the available, convert-value, range and unit texts. Every inflate and
 * bind overload targets the same layout resource and casts the result to this type. The versions
 * without a component supply the default data binding component.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class FragmentNewCoinBuyInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAmount;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnMoney;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView availableValueText;

  @NonNull
  public final TextView convertValueText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView unitText;

  /**
   * Parameters do not follow the slot order of the located views. The subclass maps each array
   * slot to the matching parameter, so reordering parameters here needs matching changes in its
   * constructor call.
   */
  public FragmentNewCoinBuyInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAmount, TextView btnBuy, TextView btnMoney,
      ConstraintLayout inputContainer, EditText inputEdit, LinearLayout inputLayout,
      LinearLayout titleLayout, TextView availableValueText, TextView convertValueText,
      TextView rangeText, TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAmount = btnAmount;
    this.btnBuy = btnBuy;
    this.btnMoney = btnMoney;
    this.inputContainer = inputContainer;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.titleLayout = titleLayout;
    this.availableValueText = availableValueText;
    this.convertValueText = convertValueText;
    this.rangeText = rangeText;
    this.unitText = unitText;
  }

  @NonNull
  public static FragmentNewCoinBuyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCoinBuyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the returned root is detached until the caller adds it
    // somewhere.
    return (FragmentNewCoinBuyInputBinding) inflateInternal(inflater,
        R.layout.fragment_new_coin_buy_input, null, false, component);
  }

  @NonNull
  public static FragmentNewCoinBuyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewCoinBuyInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root. When a root is given but not
    // attached, it only supplies layout parameters.
    return (FragmentNewCoinBuyInputBinding) inflateInternal(inflater,
        R.layout.fragment_new_coin_buy_input, root, attachToRoot, component);
  }

  public static FragmentNewCoinBuyInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCoinBuyInputBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_new_coin_buy_input.
    return (FragmentNewCoinBuyInputBinding)bind(bindingComponent, view, R.layout.fragment_new_coin_buy_input);
  }
}
