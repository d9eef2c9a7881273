/*
 * Binds one asset row's three text views to an AssetsSpotAllAccountInfo.RelationListBean. Setting
 * the bean raises dirty bit 0x1 and requests a rebind. executeBindings then copies the bean's
 * symbol value, symbol description and available amount into the views. invalidateAll raises bit
 * 0x2, which forces the same pass without a new bean, so a fresh binding shows the current bean or
 * empty text while none is set. The dirty flags are shared between callers and the binding pass,
 * and are read and changed only under the instance lock.
 */
package io.orange.exchange.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalnedor.common.data.bean.response.AssetsSpotAllAccountInfo;

import io.orange.exchange.R;
import io.orange.exchange.customview.RoundImageView;

public class LayoutSpotGoodsAssetsBindingImpl extends LayoutSpotGoodsAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the coin-type image is located by its view id, at slot 4. The root and the three
        // text views are found through their binding tags at slots 0 to 3, which is why
        // mapBindings gets a size of 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_coin_type, 4);
    }

    public LayoutSpotGoodsAssetsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutSpotGoodsAssetsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tags on the root and the three bound text views, since they are now
        // held in fields.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // The field starts with every bit set; this call narrows it to 0x2, which still makes the
        // first pass push the current, initially null, bean into the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone is enough because executeBindings tests the mask 0x3, so either
                // bit triggers the full text update.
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
        // Id 3 is the one variable this binding accepts, and setRelationListBean reports the same
        // id to notifyPropertyChanged, so the two must stay in step. Any other id returns false so
        // the caller knows the value was not taken.
        if (3 == variableId) {
            setRelationListBean((AssetsSpotAllAccountInfo.RelationListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelationListBean(@Nullable AssetsSpotAllAccountInfo.RelationListBean RelationListBean) {
        // The bean is stored before the flag is raised, so a pass that sees bit 0x1 reads the new
        // bean. Example: flags 0 become 0x1, and 0x1 & 0x3 is non-zero, so the next pass rewrites
        // all three texts.
        this.mRelationListBean = RelationListBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the flags in one locked step. A change arriving during the pass sets
        // them again and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String relationListBeanSymbolValue = null;
        java.lang.String relationListBeanSymbolDes = null;
        AssetsSpotAllAccountInfo.RelationListBean relationListBean = mRelationListBean;
        java.lang.String relationListBeanAvailableAmount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the three strings stay null, which clears the text views rather
                // than leaving old values on screen.
                if (relationListBean != null) {
                    // read relationListBean.symbolValue
                    relationListBeanSymbolValue = relationListBean.getSymbolValue();
                    // read relationListBean.symbolDes
                    relationListBeanSymbolDes = relationListBean.getSymbolDes();
                    // read relationListBean.availableAmountValue
                    relationListBeanAvailableAmount = relationListBean.getAvailableAmountValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, relationListBeanSymbolValue);
            TextViewBindingAdapter.setText(this.valueText, relationListBeanSymbolDes);
            TextViewBindingAdapter.setText(this.amountText, relationListBeanAvailableAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): relationListBean
        flag 1 (0x2L): null
    flag mapping end*/
}
