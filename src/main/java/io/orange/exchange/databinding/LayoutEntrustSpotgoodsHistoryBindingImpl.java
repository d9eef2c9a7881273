/*
 * Concrete binding for the entrust history layout. It fills fourteen view slots, nine from layout
 * tags and five from ids, and on each pass copies six strings and one boolean from the
 * SpotGoodsOrderEntrustModel into eight views. setEntrustModel sets dirty bit 0x1 and requests a
 * rebind, invalidateAll sets bit 0x2, and executeBindings takes and clears the flags under the
 * instance lock before writing. The boolean from isDeal goes to BindingAdapters.bindDealState for
 * four views, alongside the TextViewBindingAdapter.setText calls.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.orange.exchange.R;

public class LayoutEntrustSpotgoodsHistoryBindingImpl extends LayoutEntrustSpotgoodsHistoryBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static  {
    sViewsWithIds.put(R.id.guidelineStopProfitAndStopLoss, 9);
    // The id name differs from the field it fills: this slot becomes entrustTotalTagView.
    sViewsWithIds.put(R.id.tvEntrustTotalTag, 10);
    sViewsWithIds.put(R.id.tvTriggerConditionsTag, 11);
    sViewsWithIds.put(R.id.tvDealAmountAvenTag, 12);
    sViewsWithIds.put(R.id.tvDealAmountTag, 13);
  }

  public LayoutEntrustSpotgoodsHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: the root at 0, eight tagged TextViews at 1 to 8, and five id-mapped views at 9 to
    // 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private LayoutEntrustSpotgoodsHistoryBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Casts follow the parent constructor's parameter order, not slot order; for example,
    // averagePriceNameView is slot 3 and triggerConditionsTagView is slot 11.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        );
    // Only the nine tagged views have their tag reset; views found by id keep theirs.
    this.rootLayout.setTag(null);
    this.averagePriceNameView.setTag(null);
    this.dealAmountByHistoryView.setTag(null);
    this.singleDealPriceView.setTag(null);
    this.singleDealPriceIconView.setTag(null);
    this.entrustPriceValueWithUnitView.setTag(null);
    this.feeWithUnitView.setTag(null);
    this.feeLabelView.setTag(null);
    this.entrustTotalValueView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the bit that forces a full rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only id 9, the same id setEntrustModel announces. Any other id returns false without
    // storing anything.
    if (9 == variableId) {
      setEntrustModel((io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntrustModel(@Nullable io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel EntrustModel) {
    // Order: store the model, mark bit 0x1, notify observers of id 9, then request a rebind. The
    // views change only when executeBindings runs.
    this.mEntrustModel = EntrustModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a flag set after this point leads to
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel entrustModel = mEntrustModel;
    java.lang.String entrustModelAveragePriceNameValue = null;
    java.lang.String entrustModelDealAmountByHistoryValue = null;
    java.lang.String entrustModelSingleDealPriceValue = null;
    java.lang.String entrustModelFeeWithUnit = null;
    java.lang.String entrustModelEntrustPriceValueWithUnit = null;
    java.lang.String entrustModelEntrustTotalValue = null;
    // Defaults to false, so a null model still passes false to bindDealState.
    boolean entrustModelDeal = false;

    // Mask 0x3 matches a new model (0x1) or a full invalidate (0x2). For example, the first pass
    // after construction has flags 0x2 and writes every bound view.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model all six strings stay null, and the bound TextViews receive null text.
        if (entrustModel != null) {
          // read entrustModel.averagePriceNameValueWithUnit
          entrustModelAveragePriceNameValue = entrustModel.getAveragePriceNameValueWithUnit();
          // read entrustModel.dealAmountByHistoryValue
          entrustModelDealAmountByHistoryValue = entrustModel.getDealAmountByHistoryValue();
          // read entrustModel.singleDealPriceValue
          entrustModelSingleDealPriceValue = entrustModel.getSingleDealPriceValue();
          // read entrustModel.feeWithUnit
          entrustModelFeeWithUnit = entrustModel.getFeeWithUnit();
          // read entrustModel.entrustPriceValueWithUnit
          entrustModelEntrustPriceValueWithUnit = entrustModel.getEntrustPriceValueWithUnit();
          // read entrustModel.entrustTotalValue
          entrustModelEntrustTotalValue = entrustModel.getEntrustTotalValue();
          // read entrustModel.deal
          entrustModelDeal = entrustModel.isDeal();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.averagePriceNameView, entrustModelAveragePriceNameValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealAmountByHistoryView, entrustModelDealAmountByHistoryValue);
      // For singleDealPriceView and feeWithUnitView the deal-state call comes before the text
      // call. singleDealPriceIconView and feeLabelView get only the deal state and no text.
      io.orange.exchange.mvp.utils.BindingAdapters.bindDealState(this.singleDealPriceView, entrustModelDeal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleDealPriceView, entrustModelSingleDealPriceValue);
      io.orange.exchange.mvp.utils.BindingAdapters.bindDealState(this.singleDealPriceIconView, entrustModelDeal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrustPriceValueWithUnitView, entrustModelEntrustPriceValueWithUnit);
      io.orange.exchange.mvp.utils.BindingAdapters.bindDealState(this.feeWithUnitView, entrustModelDeal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeWithUnitView, entrustModelFeeWithUnit);
      io.orange.exchange.mvp.utils.BindingAdapters.bindDealState(this.feeLabelView, entrustModelDeal);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrustTotalValueView, entrustModelEntrustTotalValue);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entrustModel
      flag 1 (0x2L): null
    flag mapping end*/
}
