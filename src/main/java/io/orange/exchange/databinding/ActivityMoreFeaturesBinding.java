/*
 * Gives typed access to the 24 views of the more-features layout through final fields filled once
 * by the constructor: sixteen CustomButtonView buttons, four Guidelines and four TextViews. The
 * static bind and inflate methods pass the activity_more_features layout id to ViewDataBinding's
 * bind or inflateInternal, then cast the binding returned to this type. Which subclass the library
 * creates for that layout therefore decides how the views are located.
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
import io.orange.exchange.mvp.utils.view.CustomButtonView;

public abstract class ActivityMoreFeaturesBinding extends ViewDataBinding {
    /**
     * The sixteen button fields are ordered by name, and the constructor takes them in the same
     * order.
     */
    @NonNull
    public final CustomButtonView activityButton;

    @NonNull
    public final CustomButtonView announcementCenterButton;

    @NonNull
    public final CustomButtonView buyCoinButton;

    @NonNull
    public final CustomButtonView c2cButton;

    @NonNull
    public final CustomButtonView chargeCoinButton;

    @NonNull
    public final CustomButtonView contractTranButton;

    @NonNull
    public final CustomButtonView followOrderButton;

    @NonNull
    public final CustomButtonView inventRebateButton;

    @NonNull
    public final CustomButtonView memberCenterButton;

    @NonNull
    public final CustomButtonView newCoinButton;

    @NonNull
    public final CustomButtonView newerGuideButton;

    @NonNull
    public final CustomButtonView onlineServiceButton;

    @NonNull
    public final CustomButtonView redPackagesButton;

    @NonNull
    public final CustomButtonView spotGoodsButton;

    @NonNull
    public final CustomButtonView transferButton;

    @NonNull
    public final CustomButtonView withdrawButton;

    /**
     * The four Guidelines follow the buttons in the constructor, and the four TextViews come last.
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
    public final TextView activityText;

    @NonNull
    public final TextView quickCoinBuyText;

    @NonNull
    public final TextView servicesText;

    @NonNull
    public final TextView tranText;

    /**
     * Binds an already inflated view through the given component. The cast throws
     * ClassCastException if the binding returned belongs to a different class.
     */
    @Deprecated
    public static ActivityMoreFeaturesBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityMoreFeaturesBinding)bind(component, view, R.layout.activity_more_features);
    }

    /**
     * Does the same as bindViewWithComponent with DataBindingUtil's default component, which may
     * be null.
     */
    public static ActivityMoreFeaturesBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Copies each located view into its final field. All sixteen buttons share one type, as do the
     * four Guidelines and the four TextViews, so a subclass that passes slots in the wrong order
     * still compiles but wires the wrong views. The order here is the contract the subclass must
     * follow. localFieldCount goes to ViewDataBinding to size its observable-field tracking.
     */
    public ActivityMoreFeaturesBinding(Object bindingComponent, View root, int localFieldCount,
            CustomButtonView activityButton, CustomButtonView announcementCenterButton,
            CustomButtonView buyCoinButton, CustomButtonView c2cButton, CustomButtonView chargeCoinButton,
            CustomButtonView contractTranButton, CustomButtonView followOrderButton,
            CustomButtonView inventRebateButton, CustomButtonView memberCenterButton,
            CustomButtonView newCoinButton, CustomButtonView newerGuideButton,
            CustomButtonView onlineServiceButton, CustomButtonView redPackagesButton,
            CustomButtonView spotGoodsButton, CustomButtonView transferButton,
            CustomButtonView withdrawButton, Guideline guideline1, Guideline guideline2, Guideline guideline3,
            Guideline guideline4, TextView activityText, TextView quickCoinBuyText, TextView servicesText,
            TextView tranText) {
        super(bindingComponent, root, localFieldCount);
        this.activityButton = activityButton;
        this.announcementCenterButton = announcementCenterButton;
        this.buyCoinButton = buyCoinButton;
        this.c2cButton = c2cButton;
        this.chargeCoinButton = chargeCoinButton;
        this.contractTranButton = contractTranButton;
        this.followOrderButton = followOrderButton;
        this.inventRebateButton = inventRebateButton;
        this.memberCenterButton = memberCenterButton;
        this.newCoinButton = newCoinButton;
        this.newerGuideButton = newerGuideButton;
        this.onlineServiceButton = onlineServiceButton;
        this.redPackagesButton = redPackagesButton;
        this.spotGoodsButton = spotGoodsButton;
        this.transferButton = transferButton;
        this.withdrawButton = withdrawButton;
        this.guideline1 = guideline1;
        this.guideline2 = guideline2;
        this.guideline3 = guideline3;
        this.guideline4 = guideline4;
        this.activityText = activityText;
        this.quickCoinBuyText = quickCoinBuyText;
        this.servicesText = servicesText;
        this.tranText = tranText;
    }

    /**
     * Inflates without a parent and without attaching. The caller places the returned root, and
     * the root gets no layout params from a parent.
     */
    @NonNull
    public static ActivityMoreFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated root is added to the given parent. With false the parent
     * only provides layout params. A null parent gives the same result as inflate.
     */
    @NonNull
    public static ActivityMoreFeaturesBinding inflateAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate variant ends here: inflateInternal inflates activity_more_features with the
     * given component, and the cast expects the binding created for that layout to be of this
     * type.
     */
    @Deprecated
    @NonNull
    public static ActivityMoreFeaturesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMoreFeaturesBinding)inflateInternal(inflater, R.layout.activity_more_features, root, attachToRoot, component);
    }

    /**
     * Calls inflateInternal with a null parent and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static ActivityMoreFeaturesBinding inflateComponentNoParent(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityMoreFeaturesBinding)inflateInternal(inflater, R.layout.activity_more_features, null, false, component);
    }
}
