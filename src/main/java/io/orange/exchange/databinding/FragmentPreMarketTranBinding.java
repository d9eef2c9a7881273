/*
 * Holds the views of the pre-market trading layout as public final fields. Three of these fields
 * are bindings of included coin-info layouts rather than plain views. Its static factories inflate
 * R.layout.fragment_pre_market_tran or attach to an existing view. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call into
 * ViewDataBinding. A concrete subclass maps the inflated views to the constructor arguments.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabBarView;
import io.orange.exchange.mvp.utils.view.TabItemTitle;

public abstract class FragmentPreMarketTranBinding extends ViewDataBinding {
  /**
   * The three coin-info fields are child bindings with their own rebind cycle; the subclass
   * registers them as contained bindings and forwards invalidation and execution to them.
   */
  @NonNull
  public final LayoutTranCoinInfoBinding layoutCoinInfo;

  @NonNull
  public final LayoutTranCoinInfoDataBinding layoutCoinInfoData;

  @NonNull
  public final LayoutTranCoinInfoOrderBinding layoutCoinInfoOrder;

  @NonNull
  public final ImageView promptIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView coinListView;

  @NonNull
  public final LinearLayout rootView;

  /**
   * TabBarView and TabItemTitle are custom types from the app's view package; the layout must
   * declare these classes, or the subclass's casts fail.
   */
  @NonNull
  public final TabBarView titleView;

  @NonNull
  public final View topView;

  @NonNull
  public final TabItemTitle expiredView;

  @NonNull
  public final TextView promptText;

  @NonNull
  public final TextView promptText2;

  /**
   * _localFieldCount is passed up unchanged; the subclass gives 3, one per included binding.
   */
  public FragmentPreMarketTranBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTranCoinInfoBinding layoutCoinInfo,
      LayoutTranCoinInfoDataBinding layoutCoinInfoData,
      LayoutTranCoinInfoOrderBinding layoutCoinInfoOrder, ImageView promptIcon,
      SmartRefreshLayout refreshLayout, RecyclerView coinListView, LinearLayout rootView,
      TabBarView titleView, View topView, TabItemTitle expiredView, TextView promptText,
      TextView promptText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCoinInfo = layoutCoinInfo;
    this.layoutCoinInfoData = layoutCoinInfoData;
    this.layoutCoinInfoOrder = layoutCoinInfoOrder;
    this.promptIcon = promptIcon;
    this.refreshLayout = refreshLayout;
    this.coinListView = coinListView;
    this.rootView = rootView;
    this.titleView = titleView;
    this.topView = topView;
    this.expiredView = expiredView;
    this.promptText = promptText;
    this.promptText2 = promptText2;
  }

  @NonNull
  public static FragmentPreMarketTranBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and forwards to the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreMarketTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root gets no container layout params.
    return ViewDataBinding.<FragmentPreMarketTranBinding>inflateInternal(inflater, R.layout.fragment_pre_market_tran, null, false, component);
  }

  @NonNull
  public static FragmentPreMarketTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreMarketTranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreMarketTranBinding>inflateInternal(inflater, R.layout.fragment_pre_market_tran, root, attachToRoot, component);
  }

  public static FragmentPreMarketTranBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreMarketTranBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_pre_market_tran; the result is cast to this type.
    return (FragmentPreMarketTranBinding)bind(component, view, R.layout.fragment_pre_market_tran);
  }
}
