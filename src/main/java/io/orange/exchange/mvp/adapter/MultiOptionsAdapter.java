/*
 * Shows each string option as the text of an item_multi_options row.
 */
package io.orange.exchange.mvp.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import io.orange.exchange.R;

public class MultiOptionsAdapter extends BaseQuickAdapter <String,BaseViewHolder>{
    
   public  MultiOptionsAdapter(){
       super(R.layout.item_multi_options);
   }

   /**
    * Starts at -1 until setCheckPosition stores a row position.
    */
   private int checkPosition = -1;  //用于记录用户选择的位置

    public void setCheckPosition(int position){
        checkPosition = position;
    }
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content,item);

    }
}
