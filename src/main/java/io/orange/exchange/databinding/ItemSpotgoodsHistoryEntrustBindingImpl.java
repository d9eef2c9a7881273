/*
 * Binds a SpotGoodsOrderEntrustModel to the history spot-goods entrust item and to its included
 * history entrust layout. It uses dirty bits 0x1 for an included-binding change, 0x2 for a model
 * set and 0x4 for full invalidation. executeBindings takes and clears these bits under the lock,
 * recomputes view values when the 0x6 mask matches, applies them, and then always runs the child's
 * bind pass. Visibility depends on two flags combined: the status text shows for history entries,
 * and the expand icon shows only for history entries that are not dealt.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.orange.exchange.R;
import io.orange.exchange.mvp.utils.BindingAdapters;

public class ItemSpotgoodsHistoryEntrustBindingImpl extends ItemSpotgoodsHistoryEntrustBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Sized to the 8 binding slots; the layout_entrust_spotgoods_history include under root slot 0
    // occupies slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"layout_entrust_spotgoods_history"},
            new int[] {6},
            new int[] {R.layout.layout_entrust_spotgoods_history});
    sViewsWithIds = new android.util.SparseIntArray();
    // The viewLine1 id maps to slot 7, passed on as the viewLine field.
    sViewsWithIds.put(R.id.viewLine1, 7);
  }

  public ItemSpotgoodsHistoryEntrustBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemSpotgoodsHistoryEntrustBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order: ivExpand is slot 2, tvDeal 5, tvEntrustType
    // 4, tvStatusText 3 and tvMarketName 1. Local field count 1 covers entrustLayout.
    super(bindingComponent, root, 1
        , (io.orange.exchange.databinding.LayoutEntrustSpotgoodsHistoryBinding) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[7]
        );
    // Clears mapping tags on the views bound below; slot 7 was found by id and keeps its tag.
    this.ivExpand.setTag(null);
    this.rootLayout.setTag(null);
    this.tvDeal.setTag(null);
    this.tvEntrustType.setTag(null);
    this.tvStatusText.setTag(null);
    this.tvMarketName.setTag(null);
    // Makes this binding the container of entrustLayout, so the child's rebind requests go through
    // this one.
    setContainedBinding(this.entrustLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone matches the 0x6 mask, forcing a full recompute.
      mDirtyFlags = 0x4L;
    }
    // Also invalidates the child so its views refresh in the same pass.
    entrustLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A child with pending bindings makes this binding pending too.
    if (entrustLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 9, the model, is accepted; any other id returns false.
    if (9 == variableId) {
      setModel((io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // 0x2 triggers the full model read in the next pass; the property-9 notice goes out before
      // the rebind is scheduled.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The lifecycle owner is shared with the included binding.
    entrustLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is always the entrustLayout binding.
        return onChangeEntrustLayout((io.orange.exchange.databinding.LayoutEntrustSpotgoodsHistoryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEntrustLayout(LayoutEntrustSpotgoodsHistoryBinding EntrustLayout, int fieldId) {
    // Only field id 0 dirties this binding, with bit 0x1, which updates no views here and leaves
    // the child's rebind to executeBindingsOn.
    if (fieldId != 0) {
      return false;
    }
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset in one lock, so changes during the pass queue another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelEntrustTypeAndOrderTypeValue = null;
    io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel model = mModel;
    boolean modelIsDealIvExpandViewGONEViewVISIBLE = false;
    java.lang.String modelMarketNameValue = null;
    java.lang.String modelStatusText = null;
    boolean modelIsHistory = false;
    boolean modelIsDeal = false;
    int modelStatusColor = 0;
    int modelIsDealIvExpandViewGONEViewVISIBLE1 = 0;
    int modelIsHistoryViewVISIBLEViewGONE = 0;
    java.lang.String modelCreateTimeValue = null;
    android.graphics.drawable.Drawable modelTypeBgColor = null;
    int modelAmountColor = 0;

    // Runs on model set (0x2) or full invalidation (0x4). With a null model every value stays at
    // its default, so all texts are null and both the status text and the expand icon end up GONE.
    if ((dirtyFlags & 0x6L) != 0) {



            if (model != null) {
                // read model.createTimeValue
                modelCreateTimeValue = model.getCreateTimeValue();
                // read model.marketNameValue
                modelMarketNameValue = model.getMarketNameValue();
                // read model.isDeal
                modelIsDeal = model.isDeal();
                // read model.statusText
                modelStatusText = model.getStatusText();
                // read model.statusColor
                modelStatusColor = model.getStatusColor();
                // read model.isHistory
                modelIsHistory = model.isHistory();
                // read model.entrustTypeAndOrderTypeValue
                modelEntrustTypeAndOrderTypeValue = model.getEntrustTypeAndOrderTypeValue();
                // read model.typeBgColor
                modelTypeBgColor = model.getTypeBgColor();
                // read model.amountColor
                modelAmountColor = model.getAmountColor();
            }
        if((dirtyFlags & 0x6L) != 0) {
            if(modelIsHistory) {
                    // 0x10 records that isHistory was true; it gates the isDeal read just below.
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
        }


        // read model.isHistory ? View.VISIBLE : View.GONE
        modelIsHistoryViewVISIBLEViewGONE = (modelIsHistory) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Reached only when isHistory was true in this pass. For a history entry with isDeal false,
    // this gives true and the icon becomes VISIBLE.
    if ((dirtyFlags & 0x10L) != 0) {
        // read !model.isDeal
        modelIsDealIvExpandViewGONEViewVISIBLE = !(model != null ? model.isDeal() : false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // read model.isHistory ? !model.isDeal : false
        if (!modelIsHistory) {
            modelIsDealIvExpandViewGONEViewVISIBLE = false;
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(modelIsDealIvExpandViewGONEViewVISIBLE) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        modelIsDealIvExpandViewGONEViewVISIBLE1 = (modelIsDealIvExpandViewGONEViewVISIBLE) ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // The child receives the same model before its bind pass at the end of this method.
        this.entrustLayout.setEntrustModel(model);
        this.ivExpand.setVisibility(modelIsDealIvExpandViewGONEViewVISIBLE1);
        // BindingAdapters.setDealState gets the raw isDeal value and runs before the create-time
        // text is set on the same view.
        BindingAdapters.setDealState(this.tvDeal, modelIsDeal);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeal, modelCreateTimeValue);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvEntrustType, modelTypeBgColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEntrustType, modelEntrustTypeAndOrderTypeValue);
        this.tvEntrustType.setTextColor(modelAmountColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusText, modelStatusText);
        this.tvStatusText.setTextColor(modelStatusColor);
        // Status text is VISIBLE only for history entries and GONE otherwise.
        this.tvStatusText.setVisibility(modelIsHistoryViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarketName, modelMarketNameValue);
    }
    // Always runs the child's bind pass, even when only bit 0x1 was set or this binding had no
    // changes of its own.
    executeBindingsOn(entrustLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
