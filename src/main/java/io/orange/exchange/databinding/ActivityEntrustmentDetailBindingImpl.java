/*
 * Binds the detail screen for one spot order entrustment. Two variables, an order model and a
 * Boolean flag, arrive through their setters or setVariable; each setter stores the value, sets a
 * dirty bit and asks for a rebind. executeBindings later takes the pending bits and writes only
 * the views those bits cover. Bit 0x1 stands for the model, 0x2 for the flag, and 0x4 for a full
 * refresh set by invalidateAll. Every method that reads or writes the dirty bits does so inside
 * synchronized(this).
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class ActivityEntrustmentDetailBindingImpl extends ActivityEntrustmentDetailBinding  {

    /**
     * Null, so mapBindings resolves no included layouts for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 14 to 16 come after slots 0 to 13,
        // which hold the views the bindings write to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleBar, 14);
        sViewsWithIds.put(R.id.ll_top, 15);
        sViewsWithIds.put(R.id.rv, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Arrow image whose drawable follows the Boolean flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView mboundView10;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView mboundView11;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView mboundView12;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView mboundView13;
    /**
     * Its visibility value is the unboxed flag, passed to BindingAdapters.setVisible.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView mboundView6;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView mboundView7;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView mboundView8;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView mboundView9;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills an array of 17 slots, indexes 0 to 16, which the
     * private constructor then reads.
     */
    public ActivityEntrustmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityEntrustmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RelativeLayout, RecyclerView and TabBarView in that order, so
        // it gets slots 15, 16 and 14; if a slot held another view type, the cast would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (io.orange.exchange.mvp.utils.view.TabBarView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, now that it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view, even before any variable
        // is set.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4. That bit falls inside both masks used in
     * executeBindings, 0x5 and 0x6, so both the model views and the flag views are rewritten.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, that is, from a setter or invalidateAll call until
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // variable id 5: entrust model, 1: entrust enabled
        if (5 == variableId) {
            setEntrustModel((io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel) variable);
        }
        else if (1 == variableId) {
            setEntrustEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntrustModel(@Nullable io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel EntrustModel) {
        this.mEntrustModel = EntrustModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 5, that setVariable maps to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setEntrustEnabled(@Nullable java.lang.Boolean EntrustEnabled) {
        this.mEntrustEnabled = EntrustEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel entrustModel = mEntrustModel;
        java.lang.Boolean entrustEnabled = mEntrustEnabled;
        android.graphics.drawable.Drawable entrustModelTypeBgColor = null;
        java.lang.String entrustModelCoinMarket = null;
        java.lang.String entrustModelCompleteTimeValue = null;
        java.lang.String entrustModelCreateTimeValue = null;
        java.lang.String entrustModelEntrustTotalValue = null;
        java.lang.String entrustModelEntrustTypeAndOrderTypeValue = null;
        java.lang.String entrustModelEntrustPriceValueWithUnit = null;
        java.lang.String entrustModelAveragePriceNameValueWithUnit = null;
        java.lang.String entrustModelDetailTotalTurnoverValueWithUnit = null;
        java.lang.String entrustModelStatusText = null;
        java.lang.String entrustModelOrderNumberValue = null;
        java.lang.String entrustModelTranVolumeValue = null;
        int entrustModelAmountColor = 0;
        int entrustModelStatusColor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxEntrustEnabled = false;
        android.graphics.drawable.Drawable entrustEnabledArrowDrawable = null;

        // Mask 0x5 matches a model change (0x1) or a full refresh (0x4). For example,
        // setEntrustModel alone gives 0x1, and 0x1 & 0x5 is nonzero, so the model getters run.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null model, every string and the drawable stay null and both colours stay
                // 0. The views are then given empty values, and a text colour of 0 is fully
                // transparent.
                if (entrustModel != null) {
                    entrustModelTypeBgColor = entrustModel.getTypeBgColor();
                    entrustModelCoinMarket = entrustModel.getCoinMarket();
                    entrustModelCompleteTimeValue = entrustModel.getCompleteTimeValue();
                    entrustModelCreateTimeValue = entrustModel.getCreateTimeValue();
                    entrustModelEntrustTotalValue = entrustModel.getEntrustTotalValue();
                    entrustModelEntrustPriceValueWithUnit = entrustModel.getEntrustPriceValueWithUnit();
                    entrustModelAveragePriceNameValueWithUnit = entrustModel.getAveragePriceNameValueWithUnit();
                    entrustModelDetailTotalTurnoverValueWithUnit = entrustModel.getDetailTotalTurnoverValueWithUnit();
                    entrustModelStatusText = entrustModel.getStatusText();
                    entrustModelOrderNumberValue = entrustModel.getOrderNumberValue();
                    entrustModelTranVolumeValue = entrustModel.getTranVolumeValue();
                    entrustModelAmountColor = entrustModel.getAmountColor();
                    entrustModelStatusColor = entrustModel.getStatusColor();
                    entrustModelEntrustTypeAndOrderTypeValue = entrustModel.getEntrustTypeAndOrderTypeValue();
                }
        }
        // Mask 0x6 matches a flag change (0x2) or a full refresh. safeUnbox turns a null Boolean
        // into false.
        if ((dirtyFlags & 0x6L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxEntrustEnabled = ViewDataBinding.safeUnbox(entrustEnabled);
                boolean notEntrustEnabled = !androidxDatabindingViewDataBindingSafeUnboxEntrustEnabled;
            if((dirtyFlags & 0x6L) != 0) {
                if(notEntrustEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The drawable is resolved with the arrow view's own context. A false or null flag
                // selects ic_down_entrust_detail; true selects ic_up_entrust_detail.
                entrustEnabledArrowDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView1.getContext(),
                        notEntrustEnabled ? R.drawable.ic_down_entrust_detail : R.drawable.ic_up_entrust_detail);
        }
        // For example, setEntrustEnabled(true) alone leaves only bit 0x2. This block runs with the
        // up arrow and true, while the model block below is skipped and the model views keep their
        // old values.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, entrustEnabledArrowDrawable);
            io.orange.exchange.mvp.utils.BindingAdapters.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxEntrustEnabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView10.setContentText(entrustModelTranVolumeValue);
            this.mboundView11.setContentText(entrustModelDetailTotalTurnoverValueWithUnit);
            this.mboundView12.setContentText(entrustModelCreateTimeValue);
            this.mboundView13.setContentText(entrustModelCompleteTimeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, entrustModelCoinMarket);
            // Background, text and text colour of the same view all come from one model read, so
            // they stay consistent with each other.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, entrustModelTypeBgColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, entrustModelEntrustTypeAndOrderTypeValue);
            this.mboundView4.setTextColor(entrustModelAmountColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, entrustModelStatusText);
            this.mboundView5.setTextColor(entrustModelStatusColor);
            this.mboundView6.setContentText(entrustModelOrderNumberValue);
            this.mboundView7.setContentText(entrustModelEntrustTotalValue);
            this.mboundView8.setContentText(entrustModelEntrustPriceValueWithUnit);
            this.mboundView9.setContentText(entrustModelAveragePriceNameValueWithUnit);
        }
    }
}
