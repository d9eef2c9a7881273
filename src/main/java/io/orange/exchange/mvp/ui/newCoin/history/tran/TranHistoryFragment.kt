/*
 * Shows two trade-history lists, current and history, in a view pager with two buttons acting as
 * its tabs. initView inflates and binds the layout; initData then wires the pager, buttons and
 * search icon and selects the first page. Every view access goes through the nullable binding, so
 * calls made while it is null do nothing. The search icon opens the filter of the list on the
 * pager's current page.
 */
package io.orange.exchange.mvp.ui.newCoin.history.tran

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentLaunchpadHistoryBinding
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

/**
 * 交易历史
 */
class TranHistoryFragment : BoxExFragment<IPresenter>() {

    private var binding: FragmentLaunchpadHistoryBinding? = null

    private var appComponent: AppComponent? = null

    /**
     * Both lists are created once and reused by the adapter and the search handler; index 0 is
     * CURRENT and index 1 is HISTORY, matching the positions in updateTabState.
     */
    private val currentListFragment = TranHistoryListFragment(TranHistoryListFragment.PageType.CURRENT)
    private val historyListFragment = TranHistoryListFragment(TranHistoryListFragment.PageType.HISTORY)

    private fun initPagerAndTabs() {
        val fragments = arrayListOf<Fragment>(currentListFragment, historyListFragment)
        val adapter = FragmentAdapter(childFragmentManager, fragments)

        binding?.viewPager?.adapter = adapter
        // With two pages this gives a limit of 1, so the off-screen list stays alive.
        binding?.viewPager?.offscreenPageLimit = fragments.size - 1

        // 根据当前页打开对应列表的筛选
        binding?.ivSearch?.setOnFastClickListener {
            // A null binding makes this comparison false, so the current list's filter opens.
            val isHistory = binding?.viewPager?.currentItem == 1
            if (isHistory) historyListFragment.showFilter() else currentListFragment.showFilter()
        }

        binding?.btnApply?.setOnFastClickListener { updateTabState(0) }
        binding?.btnLottery?.setOnFastClickListener { updateTabState(1) }

        binding?.btnApply?.text = getString(R.string.current_order)
        binding?.btnLottery?.text = getString(R.string.history_order)
    }

    private fun initDefaultTab() {
        updateTabState(0)
    }

    /**
     * pos 0 selects the first button and page, pos 1 the second; any other value deselects both
     * buttons.
     */
    private fun updateTabState(pos: Int) {
        binding?.btnApply?.isSelected = pos == 0
        binding?.btnLottery?.isSelected = pos == 1
        binding?.viewPager?.currentItem = pos
    }

    override fun initData(savedInstanceState: Bundle?) {
        initPagerAndTabs()
        initDefaultTab()
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_launchpad_history, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

}
