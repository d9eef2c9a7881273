/*
 * A bottom popup, as wide as the screen, that lists five spot-trading shortcuts in a four-column
 * grid. The `collected` flag decides whether the last entry is drawn as "add" or "remove". Tapping
 * that entry reports the opposite of `collected` through `collectCallback`. The popup's own flag
 * changes only when the owner calls `setCollected`, which then redraws the list. Other entries
 * start activities directly, and the trading-rules entry does nothing.
 */
package io.orange.exchange.mvp.dialog.popup

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lxj.xpopup.core.BottomPopupView
import io.orange.exchange.R
import io.orange.exchange.databinding.AdapterFunctionsMenuBinding
import io.orange.exchange.mvp.adapter.adapter.BaseAdapter
import io.orange.exchange.mvp.entity.HomeMenuEnum
import io.orange.exchange.mvp.ui.mine.ChargeCoinActivity
import io.orange.exchange.mvp.ui.mine.SettingActivity
import io.orange.exchange.mvp.ui.mine.TransAssetActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class SpotGoodsCommonFunctionsPopup(context: Context, private val collectCallback: (Boolean) -> Unit) :
    BottomPopupView(context) {
    private var menuList: RecyclerView? = null
    private val menuAdapter = getMenuAdapter()
    /**
     * Read by the adapter while binding, and by the click handler to decide which value the
     * callback receives.
     */
    private var collected = false
    /**
     * The order here is the grid order, so with four columns the fifth entry sits alone on a
     * second row.
     */
    private val menuItems = mutableListOf(
        HomeMenuEnum.SPOT_CHARGE_COIN,
        HomeMenuEnum.SPOT_ASSET_TRANS,
        HomeMenuEnum.SPOT_PREFERENCES_SETTING,
        HomeMenuEnum.SPOT_TRADING_RULES,
        HomeMenuEnum.SPOT_ADD_SELF
    )

    private fun getMenuAdapter() =
        object : BaseAdapter<HomeMenuEnum, AdapterFunctionsMenuBinding>(R.layout.adapter_functions_menu) {
            override fun bindItem(binding: AdapterFunctionsMenuBinding, item: HomeMenuEnum, position: Int) {
                // Only the SPOT_ADD_SELF entry changes with `collected`. Every other entry uses
                // the icon and title stored on its enum value.
                if (item == HomeMenuEnum.SPOT_ADD_SELF && collected) {
                    binding.icon.setImageResource(R.drawable.ic_spot_menu_remove_self)
                    binding.title.text = binding.title.context.getString(R.string.treaty_delete_self)
                } else {
                    binding.icon.setImageResource(item.rawId)
                    binding.title.text = binding.title.context.getString(item.titleRawId)
                }
            }
        }

    private fun initView() {
        menuList = findViewById(R.id.rlvMenuList)
        findViewById<View>(R.id.ivClose).setOnFastClickListener { dismiss() }
        menuList?.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
        menuList?.adapter = menuAdapter
        // The adapter is given this same mutable list.
        menuAdapter.setNewData(menuItems)
        menuAdapter.setOnItemClickListener { adapter, view, position ->
            onMenuItemClick(adapter, view, position)
        }
    }

    private fun onMenuItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // SPOT_TRADING_RULES goes to the empty branch, so tapping it has no effect.
        when (menuAdapter.getItem(position)) {
            HomeMenuEnum.SPOT_CHARGE_COIN -> ChargeCoinActivity.start(context)
            HomeMenuEnum.SPOT_ASSET_TRANS -> TransAssetActivity.start(context, 6)
            HomeMenuEnum.SPOT_PREFERENCES_SETTING -> SettingActivity.start(context)
            // `collected` is left unchanged here. The popup shows the new state only after the
            // owner calls `setCollected`.
            HomeMenuEnum.SPOT_ADD_SELF -> collectCallback.invoke(!collected)
            else -> {}
        }
    }

    /**
     * Redraws every row, because the adapter reads `collected` for each binding.
     */
    fun setCollected(collected: Boolean) {
        this.collected = collected;
        menuAdapter.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    override fun getImplLayoutId(): Int = R.layout.layout_spot_goods_common_functions

    override fun getPopupWidth(): Int = ScreenUtils.getScreenWidth()

}
