/*
 * Declares the typed handle for one row layout. The constructor stores seven views that a subclass
 * pulls out of the inflated tree, and the static bind and inflate methods resolve the
 * adapter_new_coin_wait_spot_goods resource and return that handle. The overloads without a
 * component argument fall back to DataBindingUtil's default component and then delegate to the
 * overload that takes one.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

/**
 * Abstract because the view lookup and rebind logic sit in AdapterNewCoinWaitSpotGoodsBindingImpl;
 * callers use the public view fields.
 */
public abstract class AdapterNewCoinWaitSpotGoodsBinding extends ViewDataBinding {

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final Guideline guideLine1;

    @NonNull
    public final TextView tvApplyTime;

    @NonNull
    public final TextView tvCoinName;

    @NonNull
    public final TextView tvTranTime;

    @NonNull
    public final TextView tvUnitPrice;

    @NonNull
    public final TextView tvWinningLotteryNum;

    /**
     * Each view is stored as given; the int is the number of observed fields handed on to
     * ViewDataBinding.
     */
    public AdapterNewCoinWaitSpotGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline guideLine, Guideline guideLine1, TextView tvApplyTime, TextView tvCoinName, TextView tvTranTime, TextView tvUnitPrice, TextView tvWinningLotteryNum
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLine = guideLine;
        this.guideLine1 = guideLine1;
        this.tvApplyTime = tvApplyTime;
        this.tvCoinName = tvCoinName;
        this.tvTranTime = tvTranTime;
        this.tvUnitPrice = tvUnitPrice;
        this.tvWinningLotteryNum = tvWinningLotteryNum;
    }

    /**
     * Binds a view that was already inflated from this row layout, using the default component.
     */
    public static AdapterNewCoinWaitSpotGoodsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNewCoinWaitSpotGoodsBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterNewCoinWaitSpotGoodsBinding)bind(component, view, R.layout.adapter_new_coin_wait_spot_goods);
    }

    @NonNull
    public static AdapterNewCoinWaitSpotGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterNewCoinWaitSpotGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterNewCoinWaitSpotGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterNewCoinWaitSpotGoodsBinding)inflateInternal(inflater, R.layout.adapter_new_coin_wait_spot_goods, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterNewCoinWaitSpotGoodsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the row gets no layout parameters from a
        // parent.
        return (AdapterNewCoinWaitSpotGoodsBinding)inflateInternal(inflater, R.layout.adapter_new_coin_wait_spot_goods, null, false, component);
    }
}
