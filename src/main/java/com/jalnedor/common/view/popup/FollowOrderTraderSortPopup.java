/*
 * A popup attached to an anchor view that lists sort options. Callers chain setData,
 * setCheckPosition and setListener before showing it. onCreate then finds the RecyclerView,
 * attaches a new adapter, wires item clicks and loads the data with the check position. Those
 * values are read only in loadData, so changing them after onCreate does not update the list. An
 * item click dismisses the popup first and then reports the clicked view and position.
 */
package com.jalnedor.common.view.popup;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.AttachPopupView;
import com.jalnedor.common.R;
import com.jalnedor.common.view.adapter.FollowOrderTraderSortAdapter;

import java.util.List;

public class FollowOrderTraderSortPopup extends AttachPopupView {

    private RecyclerView mRvTraderSort;

    private LinearLayoutManager mLinearLayoutManager;

    private FollowOrderTraderSortAdapter mFollowOrderTraderSortAdapter;

    private OnItemClickListener listener;

    private List<String> mData;

    private Context mContext;

    /**
     * -1 leaves every row unselected.
     */
    private int checkPosition = -1;

    public FollowOrderTraderSortPopup(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * pos is the position reported by BaseQuickAdapter's item click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public FollowOrderTraderSortPopup setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        return this;
    }

    public FollowOrderTraderSortPopup setData(List<String> data) {
        mData = data;
        return this;
    }

    public FollowOrderTraderSortPopup setListener(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.popup_follow_order_trader_sort;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();

    }

    /**
     * Needs the popup layout to be inflated, because rv_trader_sort is looked up here.
     */
    public void initView() {
        mRvTraderSort = findViewById(R.id.rv_trader_sort);

        initRecyclerView();
    }

    private void initRecyclerView() {
        // Vertical and not reversed, so items appear in list order from the top.
        mLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mLinearLayoutManager.setSmoothScrollbarEnabled(false);
        mRvTraderSort.setLayoutManager(mLinearLayoutManager);

        mFollowOrderTraderSortAdapter = new FollowOrderTraderSortAdapter();
        mRvTraderSort.setAdapter(mFollowOrderTraderSortAdapter);
    }

    public void initEvent() {

    }

    public void initViewModel() {

    }

    public void addListener() {
        // Requires initRecyclerView to have created the adapter first; onCreate keeps that order.
        mFollowOrderTraderSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });

    }

    public void loadData() {
        // Set before setNewData so that rows are bound with the right selection.
        mFollowOrderTraderSortAdapter.setCheckPosition(checkPosition);
        mFollowOrderTraderSortAdapter.setNewData(mData);
    }


    @Override
    public void onCreate() {
        super.onCreate();

        initView();

        initEvent();

        initViewModel();

        addListener();

        loadData();
    }
}
