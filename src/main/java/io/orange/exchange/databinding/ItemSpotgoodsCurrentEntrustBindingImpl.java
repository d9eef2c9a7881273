/*
 * Binds a SpotGoodsOrderEntrustModel to the current spot-goods entrust item and to the included
 * entrust layout inside it. Three dirty bits drive the bind pass: 0x1 means the included binding
 * changed, 0x2 means a model was set, and 0x4 means everything was invalidated. executeBindings
 * snapshots and clears the bits under the lock. When 0x2 or 0x4 is set, it reads every model value
 * and pushes it to the views and the child, and it always ends by running the child's bind pass.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each cascade to the included binding so
 * parent and child stay in step.
 */
package io.orange.exchange.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import io.orange.exchange.R;

public class ItemSpotgoodsCurrentEntrustBindingImpl extends ItemSpotgoodsCurrentEntrustBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The include table is sized to the 8-slot bindings array; the layout_entrust_spotgoods
    // include under the root (slot 0) lands in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"layout_entrust_spotgoods"},
            new int[] {6},
            new int[] {R.layout.layout_entrust_spotgoods});
    sViewsWithIds = new android.util.SparseIntArray();
    // The view with id viewLine1 fills slot 7, which the constructor passes on as the viewLine
    // field.
    sViewsWithIds.put(R.id.viewLine1, 7);
  }

  public ItemSpotgoodsCurrentEntrustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemSpotgoodsCurrentEntrustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 1 is the local field count, covering entrustLayout as observed field 0; rootLayout is
    // slot 0 because the root itself is the ConstraintLayout.
    super(bindingComponent, root, 1
        , (io.orange.exchange.databinding.LayoutEntrustSpotgoodsBinding) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[7]
        );
    // Clears the mapping tags on the views this binding writes to; the divider in slot 7 is found
    // by id and is left alone.
    this.checkIcon.setTag(null);
    this.rootLayout.setTag(null);
    this.tvTypeTag.setTag(null);
    this.tvEntrustType.setTag(null);
    this.tvStatus.setTag(null);
    this.tvMarketName.setTag(null);
    // Registers entrustLayout as contained by this binding, so the included binding's rebind
    // requests are routed through this one.
    setContainedBinding(this.entrustLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is inside the 0x6 mask that executeBindings tests, so a full invalidation recomputes
      // every view value.
      mDirtyFlags = 0x4L;
    }
    // The child is invalidated too; otherwise only this binding's views would be refreshed.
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
    // Pending work in the included binding also counts, since executeBindings always runs it.
    if (entrustLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 9 is the only variable id this binding accepts; any other id returns false so the caller
    // knows nothing was set.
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
      // Bit 0x2 falls in the 0x6 mask, so the next bind pass reloads every model value;
      // notifyPropertyChanged(9) then tells listeners on this binding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding observes with the same lifecycle.
    entrustLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the entrustLayout binding registered in the constructor.
        return onChangeEntrustLayout((io.orange.exchange.databinding.LayoutEntrustSpotgoodsBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEntrustLayout(LayoutEntrustSpotgoodsBinding EntrustLayout, int fieldId) {
    // Only field id 0 sets bit 0x1. That bit is outside the 0x6 mask, so it refreshes no views
    // here; the child still binds through executeBindingsOn.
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
    // Copying and clearing the flags under one lock means a setModel that arrives during this pass
    // sets fresh bits and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelMarketNameValue = null;
    boolean modelIsSelected = false;
    android.graphics.drawable.Drawable modelIsSelectedCheckIconAndroidDrawableIcCheckSelectedYellowCheckIconAndroidDrawableIcCheckNoramlYellow = null;
    java.lang.String modelEntrustTypeAndOrderTypeValue = null;
    io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel model = mModel;
    boolean modelIsHistory = false;
    int modelStatusColor = 0;
    android.graphics.drawable.Drawable modelTypeBgColor = null;
    int modelAmountColor = 0;
    int modelIsHistoryViewVISIBLEViewGONE = 0;
    int modelIsHistoryViewVISIBLEViewGONE1 = 0;

    // Mask 0x6 is model set (0x2) or invalidated (0x4). For example, flags 0x1 alone skip this
    // block and only the child rebinds.
    if ((dirtyFlags & 0x6L) != 0) {



            // With a null model the locals keep their defaults: null text and background, color 0,
            // and false for isSelected and isHistory, which still yield the normal check icon,
            // tvTypeTag VISIBLE and tvStatus GONE.
            if (model != null) {
                // read model.marketNameValue
                modelMarketNameValue = model.getMarketNameValue();
                // read model.isSelected
                modelIsSelected = model.isSelected();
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
            if(modelIsSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(modelIsHistory) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }


        // read model.isSelected ? @drawable/ic_check_selected_yellow : @drawable/ic_check_noraml_yellow
        modelIsSelectedCheckIconAndroidDrawableIcCheckSelectedYellowCheckIconAndroidDrawableIcCheckNoramlYellow = androidx.appcompat.content.res.AppCompatResources.getDrawable(checkIcon.getContext(), modelIsSelected ? R.drawable.ic_check_selected_yellow : R.drawable.ic_check_noraml_yellow);
        // read model.isHistory ? View.VISIBLE : View.GONE
        modelIsHistoryViewVISIBLEViewGONE = modelIsHistory ? android.view.View.VISIBLE : android.view.View.GONE;
        // read model.isHistory ? View.GONE : View.VISIBLE
        modelIsHistoryViewVISIBLEViewGONE1 = modelIsHistory ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // isHistory toggles two views in opposite ways: true shows tvStatus and hides tvTypeTag, and
    // false does the reverse. isSelected picks ic_check_selected_yellow over
    // ic_check_noraml_yellow.
    if ((dirtyFlags & 0x6L) != 0) {

        // The child gets the same model, which may be null, and renders it when executeBindingsOn
        // runs below.
        this.entrustLayout.setEntrustModel(model);
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkIcon, modelIsSelectedCheckIconAndroidDrawableIcCheckSelectedYellowCheckIconAndroidDrawableIcCheckNoramlYellow);
        this.tvTypeTag.setVisibility(modelIsHistoryViewVISIBLEViewGONE1);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvEntrustType, modelTypeBgColor);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEntrustType, modelEntrustTypeAndOrderTypeValue);
        this.tvEntrustType.setTextColor(modelAmountColor);
        this.tvStatus.setTextColor(modelStatusColor);
        this.tvStatus.setVisibility(modelIsHistoryViewVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMarketName, modelMarketNameValue);
    }
    // Runs outside the mask so the included binding still binds when only it changed (bit 0x1) or
    // has pending work of its own.
    executeBindingsOn(entrustLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
