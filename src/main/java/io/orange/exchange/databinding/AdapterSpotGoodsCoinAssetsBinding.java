/*
 * Declares the typed handle for a spot-goods asset row: a round image, a root container and three
 * text views, plus one bindable RelationListBean property. Static bind and inflate overloads
 * resolve adapter_spot_goods_coin_assets and cast the result to this type. Reading the property
 * goes through the getter here, while storing it is left to a subclass through the abstract
 * setter.
 */
package io.orange.exchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo;

import io.orange.exchange.R;
import io.orange.exchange.customview.RoundImageView;

public abstract class AdapterSpotGoodsCoinAssetsBinding extends ViewDataBinding {

    @Bindable
    public AssetsSpotAllAccountInfo.RelationListBean mRelationListBean;

    @NonNull
    public final RoundImageView roundImageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    @NonNull
    public final TextView thirdTextView;

    /**
     * Stores each view as given; the int is the observed-field count passed to ViewDataBinding.
     */
    public AdapterSpotGoodsCoinAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundImageView roundImageView, ConstraintLayout rootLayout, TextView firstTextView, TextView secondTextView, TextView thirdTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.roundImageView = roundImageView;
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
    }

    /**
     * Binds an already inflated view of this layout with the default component.
     */
    public static AdapterSpotGoodsCoinAssetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterSpotGoodsCoinAssetsBinding bind(@NonNull View view, @Nullable Object component) {
        return (AdapterSpotGoodsCoinAssetsBinding)bind(component, view, R.layout.adapter_spot_goods_coin_assets);
    }

    @NonNull
    public static AdapterSpotGoodsCoinAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterSpotGoodsCoinAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; with false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AdapterSpotGoodsCoinAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (AdapterSpotGoodsCoinAssetsBinding)inflateInternal(inflater, R.layout.adapter_spot_goods_coin_assets, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AdapterSpotGoodsCoinAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the row comes back detached.
        return (AdapterSpotGoodsCoinAssetsBinding)inflateInternal(inflater, R.layout.adapter_spot_goods_coin_assets, null, false, component);
    }

    /**
     * Returns whatever is currently held in mRelationListBean, which is null until a setter
     * assigns it.
     */
    public @Nullable AssetsSpotAllAccountInfo.RelationListBean getRelationListBean() {
        return mRelationListBean;
    }

    /**
     * Abstract, so each subclass decides how the bean is stored and which views it refreshes.
     */
    public abstract void setRelationListBean(@Nullable AssetsSpotAllAccountInfo.RelationListBean relationListBean);
}
