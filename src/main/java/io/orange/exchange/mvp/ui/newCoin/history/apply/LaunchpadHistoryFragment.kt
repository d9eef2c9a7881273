/*
 * Shows the apply and lottery history pages in a two-page pager, switched by two tab buttons.
 * initView binds the layout, and initData then wires the pager and selects the first tab, so the
 * binding must exist before initData runs. The search button opens the date dialog of whichever
 * child page is showing, chosen by pager index.
 */
package io.orange.exchange.mvp.ui.newCoin.history.apply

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

class LaunchpadHistoryFragment : BoxExFragment<IPresenter>() {
    private var binding: FragmentLaunchpadHistoryBinding? = null
    private var appComponent: AppComponent? = null
    /**
     * Both children are created once with this fragment and shared by the pager and the search
     * handler.
     */
    private val applyFragment = LaunchpadApplyHistoryFragment()
    private val lotteryFragment = LaunchpadLotteryHistoryFragment()

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_launchpad_history, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        setupPager()
        showDefaultTab()
    }

    private fun setupPager() {
        val fragments = arrayListOf<Fragment>(applyFragment, lotteryFragment)
        binding?.viewPager?.adapter = FragmentAdapter(childFragmentManager, fragments)
        // With two pages this gives a limit of 1, so the hidden page is kept alive.
        binding?.viewPager?.offscreenPageLimit = fragments.size - 1

        // 搜索按钮
        binding?.ivSearch?.setOnFastClickListener {
            // Index 1 is the lottery page because the list order is apply, lottery; any other
            // index goes to apply.
            if (binding?.viewPager?.currentItem == 1) {
                lotteryFragment.showDateDialog()
            } else {
                applyFragment.showDateDialog()
            }
        }

        // 申购Tab
        binding?.btnApply?.setOnFastClickListener {
            selectTab(0)
        }

        // 抽签Tab
        binding?.btnLottery?.setOnFastClickListener {
            selectTab(1)
        }
    }

    private fun showDefaultTab() {
        selectTab(0)
    }

    /**
     * For example, selectTab(1) deselects apply, selects lottery and pages to lottery.
     */
    private fun selectTab(index: Int) {
        binding?.btnApply?.isSelected = index == 0
        binding?.btnLottery?.isSelected = index == 1
        binding?.viewPager?.currentItem = index
    }
}
