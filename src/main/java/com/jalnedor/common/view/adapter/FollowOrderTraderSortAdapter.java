/*
 * A list adapter that writes each string into tv_content. It marks only the row whose layout
 * position equals mCheckPosition as selected, so the layout's selected state highlights the chosen
 * option.
 */
package com.jalnedor.common.view.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnedor.common.R;

public class FollowOrderTraderSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no row, so nothing is shown as selected.
     */
    private int mCheckPosition = -1;

    public FollowOrderTraderSortAdapter() {
        super(R.layout.item_follow_order_trader_sort);
    }

    public void setCheckPosition(int checkPosition) {
        // Nothing is refreshed here; it must be set before the data is bound, as the sort popup
        // does in loadData.
        this.mCheckPosition = checkPosition;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item);

        int position = helper.getLayoutPosition();
        tvContent.setSelected(mCheckPosition == position);
    }
}
