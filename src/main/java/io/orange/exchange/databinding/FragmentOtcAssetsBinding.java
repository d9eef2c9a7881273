/*
 * Declares the binding type for the OTC assets layout. It nests two included layouts, an assets
 * info block and a contract menu, each exposed as its own binding. Alongside them are text views
 * for the distribution title and for the available and freeze amounts with their titles. Every
 * inflate and bind overload targets fragment_otc_assets and casts to this type, and those without
 * a component use the default data binding component.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public abstract class FragmentOtcAssetsBinding extends ViewDataBinding {
  /**
   * Included layouts are held as full binding objects rather than views, so their own views and
   * pending state are reached through them.
   */
  @NonNull
  public final LayoutAssetsInfoBinding assetsInfo;

  @NonNull
  public final LayoutAssetsContractMenuBinding contractMenu;

  @NonNull
  public final TextView distributionTitleText;

  @NonNull
  public final TextView availableAssetsText;

  @NonNull
  public final TextView availableAssetsTitleText;

  @NonNull
  public final TextView freezeAssetsText;

  @NonNull
  public final TextView freezeAssetsTitleText;

  /**
   * _localFieldCount counts observed fields. The subclass passes 2, one for each included binding.
   */
  public FragmentOtcAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAssetsInfoBinding assetsInfo, LayoutAssetsContractMenuBinding contractMenu,
      TextView distributionTitleText, TextView availableAssetsText,
      TextView availableAssetsTitleText, TextView freezeAssetsText,
      TextView freezeAssetsTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assetsInfo = assetsInfo;
    this.contractMenu = contractMenu;
    this.distributionTitleText = distributionTitleText;
    this.availableAssetsText = availableAssetsText;
    this.availableAssetsTitleText = availableAssetsTitleText;
    this.freezeAssetsText = freezeAssetsText;
    this.freezeAssetsTitleText = freezeAssetsTitleText;
  }

  @NonNull
  public static FragmentOtcAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtcAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the returned root is detached.
    return (FragmentOtcAssetsBinding) inflateInternal(inflater, R.layout.fragment_otc_assets, null,
        false, component);
  }

  @NonNull
  public static FragmentOtcAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOtcAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentOtcAssetsBinding) inflateInternal(inflater, R.layout.fragment_otc_assets, root,
        attachToRoot, component);
  }

  public static FragmentOtcAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtcAssetsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from fragment_otc_assets.
    return (FragmentOtcAssetsBinding)bind(bindingComponent, view, R.layout.fragment_otc_assets);
  }
}
