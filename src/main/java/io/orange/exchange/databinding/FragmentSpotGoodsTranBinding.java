/*
 * Exposes typed references to the views and the two included sub-layout bindings of the
 * fragment_spot_goods_tran layout, plus static factories that either inflate that layout or bind a
 * view already inflated from it. Every factory ends in one of two ViewDataBinding calls, bind or
 * inflateInternal, with the layout id fixed, and the library then creates the concrete subclass
 * that fills these fields. The short overloads only supply DataBindingUtil's default component and
 * pass it to the deprecated variants that take the component explicitly.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalnedor.common.view.NoScrollViewPager;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.view.TabItemTitle;

public abstract class FragmentSpotGoodsTranBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout assetsListTab;

    @NonNull
    public final ConstraintLayout clTitleView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivKlineMark;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivUnwindRecord;

    /**
     * A binding of an included sub-layout rather than a plain view, so its own root and fields are
     * reached through it; the subclass observes it and forwards rebinds to it.
     */
    @NonNull
    public final LayoutPerpetualContractHandicapBinding perpetualHandicapBinding;

    /**
     * The second included sub-layout binding, handled the same way as perpetualHandicapBinding.
     */
    @NonNull
    public final LayoutSpotGoodsOperateBinding spotOperateBinding;

    @NonNull
    public final SmartRefreshLayout srRefresh;

    @NonNull
    public final TabItemTitle tvAssetsList;

    @NonNull
    public final TextView tvContractCoinName;

    @NonNull
    public final TabItemTitle tvEntrustList;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewLine1;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Stores the references it is given and does nothing else. _localFieldCount goes to the base
     * class as the number of observed local fields, and the subclass passes 2, one for each
     * included binding.
     */
    public FragmentSpotGoodsTranBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout assetsListTab, ConstraintLayout clTitleView, Guideline guideline,
        ImageView ivKlineMark, ImageView ivMore, ImageView ivUnwindRecord,
        LayoutPerpetualContractHandicapBinding perpetualHandicapBinding,
        LayoutSpotGoodsOperateBinding spotOperateBinding, SmartRefreshLayout srRefresh,
        TabItemTitle tvAssetsList, TextView tvContractCoinName, TabItemTitle tvEntrustList,
        View viewLine, View viewLine1, NoScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assetsListTab = assetsListTab;
        this.clTitleView = clTitleView;
        this.guideline = guideline;
        this.ivKlineMark = ivKlineMark;
        this.ivMore = ivMore;
        this.ivUnwindRecord = ivUnwindRecord;
        this.perpetualHandicapBinding = perpetualHandicapBinding;
        this.spotOperateBinding = spotOperateBinding;
        this.srRefresh = srRefresh;
        this.tvAssetsList = tvAssetsList;
        this.tvContractCoinName = tvContractCoinName;
        this.tvEntrustList = tvEntrustList;
        this.viewLine = viewLine;
        this.viewLine1 = viewLine1;
        this.viewPager = viewPager;
    }

    /**
     * Returns the binding for a view that was already inflated from fragment_spot_goods_tran, such
     * as an existing fragment root.
     */
    public static FragmentSpotGoodsTranBinding wrap(@NonNull View view) {
        return wrapWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSpotGoodsTranBinding wrapWithComponent(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast holds because the layout id passed to bind selects this binding type; a view
        // from another layout would not produce a FragmentSpotGoodsTranBinding.
        return (FragmentSpotGoodsTranBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_spot_goods_tran);
    }

    @NonNull
    public static FragmentSpotGoodsTranBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container; use inflateAttached when those params matter.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSpotGoodsTranBinding inflateAttached(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the root is added to parent at once; when it is false,
        // parent only supplies layout params and the caller must add the root itself.
        return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSpotGoodsTranBinding inflateAttachedWithComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
        @Nullable Object bindingComponent) {
        return (FragmentSpotGoodsTranBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spot_goods_tran, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentSpotGoodsTranBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Same as inflateAttachedWithComponent with a null parent and attachToParent false.
        return (FragmentSpotGoodsTranBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_spot_goods_tran, null, false, bindingComponent);
    }
}
