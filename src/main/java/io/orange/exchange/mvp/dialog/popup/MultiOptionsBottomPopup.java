/*
 * A bottom sheet listing string options in a vertical RecyclerView with a cancel button. Callers
 * pass the options, an optional checked position and an item listener before showing it. onCreate
 * binds the views, builds the adapter, attaches listeners and then hands the options and checked
 * position to the adapter. Tapping an item dismisses the sheet and reports its position; cancel
 * only dismisses.
 */
package io.orange.exchange.mvp.dialog.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import io.orange.exchange.R;
import io.orange.exchange.mvp.adapter.MultiOptionsAdapter;

import java.util.List;

/**
 * @desc 弹窗位置 简单弹窗 布局
 */
public class MultiOptionsBottomPopup extends BottomPopupView
        implements View.OnClickListener {

    private MultiOptionsAdapter optionsAdapter;
    private TextView cancelView;
    private RecyclerView recyclerView;
    private MultiOptionsBottomPopup.OnItemClickListener itemClickListener;
    private Context context;
    private List<String> options;
    /**
     * -1 is the default and goes to the adapter unchanged; what it shows for it is left to
     * MultiOptionsAdapter.
     */
    private int checkPosition = -1;

    public MultiOptionsBottomPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * A fresh adapter is created here, so addListener and loadData must run after initView or they
     * hit a null adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager managerUp = new LinearLayoutManager(context, RecyclerView.VERTICAL,
                false);
        managerUp.setSmoothScrollbarEnabled(true);
        managerUp.isAutoMeasureEnabled();
        recyclerView.setLayoutManager(managerUp);
        optionsAdapter = new MultiOptionsAdapter();
        recyclerView.setAdapter(optionsAdapter);
    }

    /**
     * This is read only in loadData during onCreate, so later calls have no effect on a sheet
     * already shown.
     */
    public MultiOptionsBottomPopup setCheckPosition(int position) {
        checkPosition = position;
        return this;
    }

    public MultiOptionsBottomPopup setOptions(List<String> options) {
        this.options = options;
        return this;
    }

    public void addListener() {
        cancelView.setOnClickListener(this);
        // On an item tap the sheet is dismissed first, then the listener gets the tapped view and
        // its adapter position.
        optionsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dismiss();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, position);
                }
            }
        });
    }

    public MultiOptionsBottomPopup setItemClickListener(MultiOptionsBottomPopup.OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_bottom_multi_options;
    }

    public void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        recyclerView = findViewById(R.id.rv_multi_options);
        initRecyclerView();
    }

    /**
     * The checked position is set before the data, so the adapter already knows it when the new
     * list is bound.
     */
    public void loadData() {
        optionsAdapter.setCheckPosition(checkPosition);
        optionsAdapter.setNewData(options);
    }

    @Override
    public void onClick(View v) {
        // Cancel gives no callback; the listener hears only about item taps.
        if (v == cancelView) {
            dismiss();
        }
    }

    /**
     * The order matters: initView creates the adapter, addListener attaches the item listener to
     * it, and loadData fills it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initEvent();
        initViewModel();
        addListener();
        loadData();
    }

    public void initEvent() {}

    public void initViewModel() {}

    // 按钮点击事件
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
