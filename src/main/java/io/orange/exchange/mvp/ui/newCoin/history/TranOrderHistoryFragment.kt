/*
 * Shows a screen with two tabbed history pages, the launchpad list and the pre-market list, each
 * its own child fragment. initView binds the layout and initData builds the pager and tabs. The
 * views exist only from initView on, which is why the binding is nullable and read with safe
 * calls.
 */
package io.orange.exchange.mvp.ui.newCoin.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter

import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentTranOrderHistoryBinding
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.mvp.model.api.ContractApi
import io.orange.exchange.mvp.ui.newCoin.history.apply.LaunchpadHistoryFragment
import io.orange.exchange.mvp.ui.newCoin.history.tran.TranHistoryFragment

class TranOrderHistoryFragment : BoxExFragment<IPresenter>() {

    private lateinit var appComponent: AppComponent
    private lateinit var contractApi: ContractApi
    private var binding: FragmentTranOrderHistoryBinding? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        contractApi = appComponent.repositoryManager().obtainRetrofitService(ContractApi::class.java)
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tran_order_history, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun initData(savedInstanceState: Bundle?) {
        adjustTopMargin(binding?.rootView)
        setupViewPager()
    }

    private fun setupViewPager() {
        val titles = arrayListOf(
            getString(R.string.launchpad),
            getString(R.string.pre_market_tran)
        )
        // Keep this order in line with titles: index 0 is the launchpad page and index 1 the
        // pre-market page, so tab n shows fragment n.
        val fragments = arrayListOf<BoxExFragment<*>>(LaunchpadHistoryFragment(), TranHistoryFragment())
        // The adapter uses the child fragment manager, so both pages belong to this fragment and
        // not to its activity.
        FragmentAdapter(childFragmentManager, fragments as List<Fragment>).apply {
            setTitles(titles)
            binding?.viewPager?.adapter = this@apply
            // With two pages this is 1, so the page that is not on screen stays alive and keeps
            // its state while the user switches tabs.
            binding?.viewPager?.offscreenPageLimit = fragments.size - 1
        }
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        // Switch pages without the scroll animation when a tab is picked
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(binding?.viewPager) {
            // super is not called, so this listener only makes the instant, unanimated page
            // switch.
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding?.viewPager?.setCurrentItem(tab.position, false)
            }
        })
    }
}
