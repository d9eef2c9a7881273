/*
 * Declares the views of the winning-lottery share popup and the static ways to obtain them. Those
 * views are a content LinearLayout, a head image, a QR code image, and the name, uid, coin name,
 * quantity, cancel and save texts. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.popup_winning_lottery_share, and the bind
 * overloads cast what ViewDataBinding.bind returns for a view of that layout. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent().
 * PopupWinningLotteryShareBindingImpl supplies each view through the protected constructor.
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
 * Binding for R.layout.popup_winning_lottery_share. It holds one final field per view the code reaches, each set once in the constructor.
 */
public abstract class PopupWinningLotteryShareBinding extends ViewDataBinding {
  /**
   * From R.id.tvCancel. Field names here do not copy the ids; for example, coinNameText is
   * R.id.tvCoinName and userUidText is R.id.tvUserUid.
   */
  @NonNull
  public final android.widget.TextView cancelText;

  @NonNull
  public final android.widget.TextView coinNameText;

  /**
   * A LinearLayout, not a TextView: it is filled from R.id.llContent.
   */
  @NonNull
  public final android.widget.LinearLayout contentLayout;

  /**
   * From R.id.ivHead; qrCodeImageView below comes from R.id.ivQrCode. These are the only two image
   * fields.
   */
  @NonNull
  public final android.widget.ImageView headImageView;

  @NonNull
  public final android.widget.TextView nameText;

  @NonNull
  public final android.widget.ImageView qrCodeImageView;

  @NonNull
  public final android.widget.TextView quantityText;

  @NonNull
  public final android.widget.TextView saveQrText;

  @NonNull
  public final android.widget.TextView userUidText;

  protected PopupWinningLotteryShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView cancelText,
      android.widget.TextView coinNameText,
      android.widget.LinearLayout contentLayout,
      android.widget.ImageView headImageView,
      android.widget.TextView nameText,
      android.widget.ImageView qrCodeImageView,
      android.widget.TextView quantityText,
      android.widget.TextView saveQrText,
      android.widget.TextView userUidText) {
    // The subclass passes 0 as _localFieldCount because the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.coinNameText = coinNameText;
    this.contentLayout = contentLayout;
    this.headImageView = headImageView;
    this.nameText = nameText;
    this.qrCodeImageView = qrCodeImageView;
    this.quantityText = quantityText;
    this.saveQrText = saveQrText;
    this.userUidText = userUidText;
  }

  @NonNull
  public static PopupWinningLotteryShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWinningLotteryShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the popup is added to root; otherwise root, if given, only
    // provides layout parameters.
    return ViewDataBinding.<PopupWinningLotteryShareBinding>inflateInternal(inflater, R.layout.popup_winning_lottery_share, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWinningLotteryShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWinningLotteryShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes stay unresolved until the view is added
    // somewhere.
    return ViewDataBinding.<PopupWinningLotteryShareBinding>inflateInternal(inflater, R.layout.popup_winning_lottery_share, null, false, component);
  }

  public static PopupWinningLotteryShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupWinningLotteryShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by this layout id and cast to this type.
    return (PopupWinningLotteryShareBinding)bind(component, view, R.layout.popup_winning_lottery_share);
  }
}
