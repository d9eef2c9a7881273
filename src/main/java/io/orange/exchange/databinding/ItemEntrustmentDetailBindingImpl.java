/*
 * Fills five CustomItemView rows of an entrustment detail item from a SpotGoodsOrderEntrustModel.
 * setEntrustModel, or setVariable with id 5, stores the model, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2 instead. When the runtime calls executeBindings, it
 * snapshots and clears the flags under the lock. If either bit is set, it reads every getter once
 * and pushes the values into the rows. Every view is reached through layout tags, so no id table
 * is needed.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemEntrustmentDetailBindingImpl extends ItemEntrustmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because each bound view is reached by tag, not by id; mapBindings still fills six
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView dealItem;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView typeItem;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView singleDealPriceItem;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView averagePriceItem;
    @NonNull
    private final io.orange.exchange.mvp.utils.view.CustomItemView updateTimeItem;

    public ItemEntrustmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 for the root LinearLayout and slots 1 to 5 for the rows, in the order
        // the constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemEntrustmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields means the model is not registered for change observation. Its changes
        // reach the views only through setEntrustModel or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dealItem = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[1];
        this.dealItem.setTag(null);
        this.typeItem = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[2];
        this.typeItem.setTag(null);
        this.singleDealPriceItem = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[3];
        this.singleDealPriceItem.setTag(null);
        this.averagePriceItem = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[4];
        this.averagePriceItem.setTag(null);
        this.updateTimeItem = (io.orange.exchange.mvp.utils.view.CustomItemView) bindings[5];
        this.updateTimeItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already passes the 0x3 test in
                // executeBindings, so a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the binding id of the entrust model variable
        if (5 == variableId) {
            // An object of another type passed under id 5 throws ClassCastException at this cast.
            setEntrustModel((io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel) variable);
        }
        else {
            // Any other id returns false and leaves the model untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntrustModel(@Nullable io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel EntrustModel) {
        this.mEntrustModel = EntrustModel;
        synchronized(this) {
            // ORs the bit in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding that property 5 changed; the rebind
        // request that follows schedules executeBindings.
        notifyPropertyChanged(5);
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
            // Copying and clearing in one locked step matters: a setEntrustModel that arrives
            // during the rest of this pass sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local keeps the whole pass on one model even if it is
        // replaced meanwhile.
        io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel entrustModel = mEntrustModel;
        String entrustModelDealValue = null;
        String entrustModelAveragePriceNameValueWithUnit = null;
        String entrustModelUpdateTimeValue = null;
        int entrustModelAmountColor = 0;
        String entrustModelSingleDealPriceValue = null;
        String entrustModelCoinMarketFirst = null;
        String entrustModelTypeValue = null;

        // Example: after setEntrustModel, dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so the getters
        // run. With a null model, every string stays null and the color stays 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (entrustModel != null) {
                    // read entrustModel.dealValue
                    entrustModelDealValue = entrustModel.getDealValue();
                    // read entrustModel.averagePriceNameValueWithUnit
                    entrustModelAveragePriceNameValueWithUnit = entrustModel.getAveragePriceNameValueWithUnit();
                    // read entrustModel.updateTimeValue
                    entrustModelUpdateTimeValue = entrustModel.getUpdateTimeValue();
                    // read entrustModel.amountColor
                    entrustModelAmountColor = entrustModel.getAmountColor();
                    // read entrustModel.singleDealPriceValue
                    entrustModelSingleDealPriceValue = entrustModel.getSingleDealPriceValue();
                    // read entrustModel.coinMarketFirst
                    entrustModelCoinMarketFirst = entrustModel.getCoinMarketFirst();
                    // read entrustModel.typeValue
                    entrustModelTypeValue = entrustModel.getTypeValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as the read step, so views are written exactly when values were
            // read. dealItem gets three values (text, text color and name), while the other rows
            // get only text.
            this.dealItem.setContentText(entrustModelDealValue);
            this.dealItem.setContentTextColor(entrustModelAmountColor);
            this.dealItem.setName(entrustModelCoinMarketFirst);
            this.typeItem.setContentText(entrustModelTypeValue);
            this.singleDealPriceItem.setContentText(entrustModelSingleDealPriceValue);
            this.averagePriceItem.setContentText(entrustModelAveragePriceNameValueWithUnit);
            this.updateTimeItem.setContentText(entrustModelUpdateTimeValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entrustModel
        flag 1 (0x2L): null
    flag mapping end*/
}
