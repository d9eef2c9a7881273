/*
 * Gives typed, final access to the views of the fragment_home layout and the static entry points
 * that inflate that layout or attach to an existing view. The inflate and bind methods delegate to
 * ViewDataBinding, which returns the implementation for this layout, FragmentHomeBindingImpl, with
 * each view already passed to the constructor. Fields are set once in that constructor and never
 * reassigned. Four of them are bindings of included layouts, not views, so their own views are
 * reached through them. Overloads without a component argument fill it from DataBindingUtil's
 * default, and those that take one are deprecated.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.CustomButtonView;

/**
 * Callers hold this abstract type and read its public fields, while the layout's implementation
 * class supplies the change tracking and rebinding.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonView buyCoinButton;

  @NonNull
  public final CustomButtonView c2cButton;

  @NonNull
  public final CustomButtonView contractTradeButton;

  @NonNull
  public final CustomButtonView followOrderButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final CustomButtonView memberCenterButton;

  @NonNull
  public final CustomButtonView moreFeaturesButton;

  @NonNull
  public final CustomButtonView newCoinButton;

  @NonNull
  public final TextView rechargeText;

  @NonNull
  public final CustomButtonView spotGoodsButton;

  @NonNull
  public final ConstraintLayout assetLayout;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final ConstraintLayout noLoginLayout;

  /**
   * Holds the binding of the included layout_home_position_view rather than a view.
   * FragmentHomeBindingImpl forwards invalidation, rebinding and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutHomePositionViewBinding positionView;

  /**
   * These are ConstraintLayout guidelines. They draw nothing and serve only as anchors for
   * constraints inside the layout.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConvenientBanner homeBanner;

  @NonNull
  public final AppCompatImageView assetsEyeImage;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatImageView marqueeBornImage;

  @NonNull
  public final AppCompatImageView noLoginImage;

  @NonNull
  public final AppCompatImageView noticeImage;

  @NonNull
  public final AppCompatImageView seeMoreMessageImage;

  @NonNull
  public final AppCompatImageView serviceImage;

  /**
   * Each of these containers hosts one included coin tag. Per the include table in
   * FragmentHomeBindingImpl, the tag bindings are reached through coinTagOne, coinTagTwo and
   * coinTagThree below, not through these layouts.
   */
  @NonNull
  public final LinearLayout coinTagContainer1;

  @NonNull
  public final LinearLayout coinTagContainer2;

  @NonNull
  public final LinearLayout coinTagContainer3;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * These are bindings of three item_home_coin_tag includes. They are declared in the order One,
   * Three, Two, and the constructor parameters follow that same order, so any new field must keep
   * the two lists aligned.
   */
  @NonNull
  public final ItemHomeCoinTagBinding coinTagOne;

  @NonNull
  public final ItemHomeCoinTagBinding coinTagThree;

  @NonNull
  public final ItemHomeCoinTagBinding coinTagTwo;

  @NonNull
  public final RecyclerView marketTrendsList;

  @NonNull
  public final RecyclerView coinPriceList;

  @NonNull
  public final RecyclerView comingSoonList;

  @NonNull
  public final RecyclerView newCoinList;

  @NonNull
  public final RecyclerView spotGoodsList;

  @NonNull
  public final TextView marketQuotationsText;

  @NonNull
  public final TextView newCoinText;

  @NonNull
  public final TextView searchCoinText;

  @NonNull
  public final TextView spotGoodsText;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final TextView totalAmountValueText;

  @NonNull
  public final TextView totalAssetTagText;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final TextView welcomePromptText;

  /**
   * This is typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View noticePromptView;

  /**
   * Takes the views in the order the fields are declared, not the order they appear in the layout.
   * _localFieldCount tells ViewDataBinding how many observed slots the subclass uses;
   * FragmentHomeBindingImpl passes 4. Many parameters share a type, so reordering them here
   * without mirroring the change in the subclass's super call would swap views with no compile
   * error.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButtonView buyCoinButton, CustomButtonView c2cButton,
      CustomButtonView contractTradeButton, CustomButtonView followOrderButton, TextView loginButton,
      CustomButtonView memberCenterButton, CustomButtonView moreFeaturesButton,
      CustomButtonView newCoinButton, TextView rechargeText, CustomButtonView spotGoodsButton,
      ConstraintLayout assetLayout, ConstraintLayout bannerLayout, ConstraintLayout noLoginLayout,
      LayoutHomePositionViewBinding positionView, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, ConvenientBanner homeBanner,
      AppCompatImageView assetsEyeImage, AppCompatImageView logoImage,
      AppCompatImageView marqueeBornImage, AppCompatImageView noLoginImage,
      AppCompatImageView noticeImage, AppCompatImageView seeMoreMessageImage,
      AppCompatImageView serviceImage, LinearLayout coinTagContainer1,
      LinearLayout coinTagContainer2, LinearLayout coinTagContainer3, MarqueeView marqueeView,
      SmartRefreshLayout refreshLayout, ItemHomeCoinTagBinding coinTagOne,
      ItemHomeCoinTagBinding coinTagThree, ItemHomeCoinTagBinding coinTagTwo,
      RecyclerView marketTrendsList, RecyclerView coinPriceList, RecyclerView comingSoonList,
      RecyclerView newCoinList, RecyclerView spotGoodsList, TextView marketQuotationsText,
      TextView newCoinText, TextView searchCoinText, TextView spotGoodsText,
      TextView totalAmountText, TextView totalAmountValueText, TextView totalAssetTagText,
      TextView welcomeText, TextView welcomePromptText, View noticePromptView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyCoinButton = buyCoinButton;
    this.c2cButton = c2cButton;
    this.contractTradeButton = contractTradeButton;
    this.followOrderButton = followOrderButton;
    this.loginButton = loginButton;
    this.memberCenterButton = memberCenterButton;
    this.moreFeaturesButton = moreFeaturesButton;
    this.newCoinButton = newCoinButton;
    this.rechargeText = rechargeText;
    this.spotGoodsButton = spotGoodsButton;
    this.assetLayout = assetLayout;
    this.bannerLayout = bannerLayout;
    this.noLoginLayout = noLoginLayout;
    this.positionView = positionView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.homeBanner = homeBanner;
    this.assetsEyeImage = assetsEyeImage;
    this.logoImage = logoImage;
    this.marqueeBornImage = marqueeBornImage;
    this.noLoginImage = noLoginImage;
    this.noticeImage = noticeImage;
    this.seeMoreMessageImage = seeMoreMessageImage;
    this.serviceImage = serviceImage;
    this.coinTagContainer1 = coinTagContainer1;
    this.coinTagContainer2 = coinTagContainer2;
    this.coinTagContainer3 = coinTagContainer3;
    this.marqueeView = marqueeView;
    this.refreshLayout = refreshLayout;
    this.coinTagOne = coinTagOne;
    this.coinTagThree = coinTagThree;
    this.coinTagTwo = coinTagTwo;
    this.marketTrendsList = marketTrendsList;
    this.coinPriceList = coinPriceList;
    this.comingSoonList = comingSoonList;
    this.newCoinList = newCoinList;
    this.spotGoodsList = spotGoodsList;
    this.marketQuotationsText = marketQuotationsText;
    this.newCoinText = newCoinText;
    this.searchCoinText = searchCoinText;
    this.spotGoodsText = spotGoodsText;
    this.totalAmountText = totalAmountText;
    this.totalAmountValueText = totalAmountValueText;
    this.totalAssetTagText = totalAssetTagText;
    this.welcomeText = welcomeText;
    this.welcomePromptText = welcomePromptText;
    this.noticePromptView = noticePromptView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against, and the
   * root is not attached anywhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes the fragment_home layout id, a null parent and attachToParent false to
    // inflateInternal. The result is returned typed as this class.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Use this when a container exists. The parent supplies layout params, and attachToParent
   * decides whether the root is also added to it.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Same path as the parentless overload, except the caller's parent and attach choice are
    // passed through.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_home, using the default binding
   * component.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for fragment_home on the view. The cast assumes the binding found is
    // this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
