/*
 * Declares the typed handle for popup_new_coin_buy_verity. The layout has a title, a close icon, a
 * label and an EditText for etTransPwd, an ImageView toggle next to it, and a buy button. Six
 * non-null views are fixed by the constructor. The inflate overloads and the bind overloads all
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.popup_new_coin_buy_verity.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class PopupNewCoinBuyVerityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final EditText etTransPwd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHideOrShowTransPwd;

  @NonNull
  public final TextView tvTansPwdTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow alphabetical field order. Subclasses pass views in that order, whatever the
   * slot numbering.
   */
  public PopupNewCoinBuyVerityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBuy, EditText etTransPwd, ImageView ivClose, ImageView ivHideOrShowTransPwd,
      TextView tvTansPwdTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuy = btnBuy;
    this.etTransPwd = etTransPwd;
    this.ivClose = ivClose;
    this.ivHideOrShowTransPwd = ivHideOrShowTransPwd;
    this.tvTansPwdTag = tvTansPwdTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopupNewCoinBuyVerityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupNewCoinBuyVerityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupNewCoinBuyVerityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding. With attachToRoot true, the
    // view joins root.
    return ViewDataBinding.<PopupNewCoinBuyVerityBinding>inflateInternal(inflater, R.layout.popup_new_coin_buy_verity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupNewCoinBuyVerityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, using the supplied component.
    return ViewDataBinding.<PopupNewCoinBuyVerityBinding>inflateInternal(inflater, R.layout.popup_new_coin_buy_verity, null, false, component);
  }

  public static PopupNewCoinBuyVerityBinding bind(@NonNull View view) {
    // Binds to an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupNewCoinBuyVerityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the layout id, and the cast fixes the return type.
    return (PopupNewCoinBuyVerityBinding)bind(component, view, R.layout.popup_new_coin_buy_verity);
  }
}
