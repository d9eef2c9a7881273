/*
 * Deprecated popup that lists ticker entries in a vertical RecyclerView with divider lines. It is
 * as wide as the screen and as tall as the screen minus 78dp. Callers pass the list and an
 * item-click listener through chained setters before display. onCreate builds the RecyclerView and
 * adapter, attaches click forwarding, then gives the list to the adapter. Item clicks pass the
 * clicked view and position to the listener when one is set.
 */
package io.orange.exchange.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.PositionPopupView;
import com.jalnedor.common.data.bean.response.SocketCoinInfo;
import com.jalnedor.common.data.persistence.sp.SmartSpUtil;

import io.orange.exchange.R;
import io.orange.exchange.mvp.adapter.AllContractAdapter;
import io.orange.exchange.utils.MyDividerItemDecoration;

import java.util.List;

@Deprecated
public class CoinListPopup extends PositionPopupView {
    private RecyclerView coinRecyclerView;
    private AllContractAdapter adapter;
    private List<SocketCoinInfo.TickerBean> coinList;
    private Listener listener;
    private Context popupContext;

    public CoinListPopup(@NonNull Context context) {
        super(context);
        this.popupContext = context;
    }

    /**
     * Read only by loadData during onCreate, so replacing the list afterwards does not update the
     * adapter.
     */
    public CoinListPopup setCoinList(List<SocketCoinInfo.TickerBean> coinlist){
        this.coinList = coinlist;
        return this;
    }

    public CoinListPopup setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void addListener(){
        // The cast picks the click-listener type as the lambda's target.
        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // For a non-collection object, isNotEmpty acts as a null check, so clicks are ignored
            // when no listener is set.
            if(ObjectUtils.isNotEmpty(getListener(CoinListPopup.this))){
                getListener(CoinListPopup.this).onItemClick(view, position);
            }
        });
    }

    public interface Listener {
        void onItemClick(View view, int position);
    }
    public static Listener getListener(CoinListPopup coinListPopup) {
        return coinListPopup.listener;
    }

    @Override
    public int getPopupHeight() {
        // For example, a 2340px screen at density 3 gives 2340 - 234 = 2106px.
        return ScreenUtils.getScreenHeight()- SizeUtils.dp2px(78f);
    }
    @Override
    public int getPopupWidth() {
        return ScreenUtils.getScreenWidth();
    }
    @Override
    public void initPopupContent() {
        super.initPopupContent();
    }

    public void initEvent() {

    }

    public void initView() {
        coinRecyclerView = findViewById(R.id.rvAllCoin);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(popupContext,RecyclerView.VERTICAL,false);
        MyDividerItemDecoration decoration=  new MyDividerItemDecoration(popupContext,RecyclerView.VERTICAL,false);
        // The divider follows the stored night-theme flag and is applied only when the drawable is
        // found.
        Drawable divider = ContextCompat.getDrawable(popupContext,SmartSpUtil.isNightTheme()?R.drawable.divider_contractdiv_night:R.drawable.divider_contractdiv);
        if(ObjectUtils.isNotEmpty(divider)){
            decoration.setDrawable(divider);
        }
        coinRecyclerView.addItemDecoration(decoration);
        // The adapter must exist before addListener and loadData run, since both use it.
        adapter = new AllContractAdapter();

        coinRecyclerView.setLayoutManager(mLayoutManager);
        coinRecyclerView.setAdapter(adapter);


    }

    public void initViewModel() {
    }

    public void loadData() {
        adapter.setNewData(coinList);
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

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_all_contract;
    }
}
