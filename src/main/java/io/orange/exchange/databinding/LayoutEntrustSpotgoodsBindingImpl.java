/*
 * Concrete binding that copies six strings from a SpotGoodsOrderEntrustModel into the entrust
 * layout's TextViews. setEntrustModel stores the model, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the flags under
 * the instance lock, reads the getters once and writes every TextView whenever either bit is set.
 * All seven views are found through their layout tags, none by id.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutEntrustSpotgoodsBindingImpl extends LayoutEntrustSpotgoodsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null here means no view in this layout is located by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public LayoutEntrustSpotgoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root at 0 and the six TextViews at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutEntrustSpotgoodsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots run in reverse of the parameter order; for example, entrustNumView reads bindings[1]
    // and dealAmountView reads bindings[6].
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Resets each located view's tag to null now that mapBindings has used it to find the view.
    this.rootLayout.setTag(null);
    this.dealAmountView.setTag(null);
    this.dealAmountTotalView.setTag(null);
    this.entrustPriceView.setTag(null);
    this.entrustPriceTagView.setTag(null);
    this.entrustAmountView.setTag(null);
    this.entrustNumView.setTag(null);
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
    // 9 is the only id this binding accepts, and it is the same id setEntrustModel reports through
    // notifyPropertyChanged. Any other id returns false and leaves the model untouched.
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
    // text is not updated until executeBindings runs.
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
    // Takes and clears the flags in one locked step, so a flag set by another thread after this
    // point triggers a further pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read once into a local, so one pass uses a single model.
    io.orange.exchange.mvp.entity.request.stopGoods.SpotGoodsOrderEntrustModel entrustModel = mEntrustModel;
    java.lang.String entrustModelDealAmountTotalTag = null;
    java.lang.String entrustModelEntrustPriceValue = null;
    java.lang.String entrustModelEntrustPriceTag = null;
    java.lang.String entrustModelEntrustNumTag = null;
    java.lang.String entrustModelDealAmountValue = null;
    java.lang.String entrustModelEntrustAmountValue = null;

    // 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so all
    // text is written even before a model is set.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every string stays null, and each TextView receives null text.
        if (entrustModel != null) {
          // read entrustModel.dealAmountTotalTag
          entrustModelDealAmountTotalTag = entrustModel.getDealAmountTotalTag();
          // read entrustModel.entrustPriceValue
          entrustModelEntrustPriceValue = entrustModel.getEntrustPriceValue();
          // read entrustModel.entrustPriceTag
          entrustModelEntrustPriceTag = entrustModel.getEntrustPriceTag();
          // read entrustModel.entrustNumTag
          entrustModelEntrustNumTag = entrustModel.getEntrustNumTag();
          // read entrustModel.dealAmountValue
          entrustModelDealAmountValue = entrustModel.getDealAmountValue();
          // read entrustModel.entrustAmountValue
          entrustModelEntrustAmountValue = entrustModel.getEntrustAmountValue();
        }
    }
    // TextViewBindingAdapter.setText skips a view whose current text already matches the new
    // value.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealAmountView, entrustModelDealAmountValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dealAmountTotalView, entrustModelDealAmountTotalTag);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrustPriceView, entrustModelEntrustPriceValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrustPriceTagView, entrustModelEntrustPriceTag);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrustAmountView, entrustModelEntrustAmountValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.entrustNumView, entrustModelEntrustNumTag);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entrustModel
      flag 1 (0x2L): null
    flag mapping end*/
}
