/*
 * Hosts the market screen as a view pager of three child pages (the collected page, then perpetual
 * contract and spot lists) linked to a tab strip, plus a search icon that opens the search screen.
 * initData builds the pager and shows page 0. It relies on binding, which the inflating initView
 * override sets. Every binding access is null-safe, so calls made while binding is null do
 * nothing. selectTab lets other code switch pages afterwards.
 */
package io.orange.exchange.mvp.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.blankj.rxbus.RxBus
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment
import io.orange.exchange.databinding.FragmentMarketBinding
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.mvp.ui.main.market.CollectType
import io.orange.exchange.mvp.ui.main.market.MarketCollectFragment
import io.orange.exchange.mvp.ui.main.market.MarketListFragment
import io.orange.exchange.mvp.ui.search.SearchActivity
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class MarketFragment : BoxExFragment<IPresenter>() {

    private var binding: FragmentMarketBinding? = null
    private lateinit var appComponent: AppComponent

    companion object {
        fun newInstance(): MarketFragment {
            return MarketFragment()
        }
    }

    private fun initView() {

        // The page order here and in titles below is the tab order; position 0 is the collected
        // page that selectFirstTab shows.
        val fragments = arrayListOf<Fragment>(
            MarketCollectFragment(),
            MarketListFragment(CollectType.PERPETUAL_CONTRACT),
            MarketListFragment(CollectType.SPOT_GOODS)
        )

        val titles = arrayListOf(
            getString(R.string.collect),
            getString(R.string.string_forever_contract),
            getString(R.string.spot_goods)
        )

        val adapter = FragmentAdapter(childFragmentManager, fragments)
        adapter.setTitles(titles)
        binding?.viewPager?.adapter = adapter
        // With three pages the limit is 2, which keeps every page alive off screen, so no page is
        // rebuilt when switching tabs.
        binding?.viewPager?.offscreenPageLimit = fragments.size - 1

        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)

        // setupWithViewPager already links tabs and pager; this extra listener switches pages with
        // smooth scrolling off, so tapping a distant tab jumps straight to it.
        binding?.tabLayout?.apply {
            addOnTabSelectedListener(object :
                TabLayout.ViewPagerOnTabSelectedListener(binding?.viewPager) {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding?.viewPager?.setCurrentItem(tab.position, false)
                }
            })
        }

        binding?.ivSearch?.setOnFastClickListener { SearchActivity.start(mContext) }
    }

    private fun selectFirstTab() {
        binding?.viewPager?.setCurrentItem(0, false)
    }

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        selectFirstTab()
    }

    @SuppressLint("CheckResult")
    override fun initView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_market, container, false)
        binding = DataBindingUtil.bind(view)
        return view
    }

    override fun setData(data: Any?) {
        // none
    }

    /**
     * Example: with three pages, selectTab(2) shows the spot list and selectTab(3) or
     * selectTab(-1) changes nothing.
     */
    fun selectTab(tabPosition: Int) {
        binding?.viewPager?.let {
            // Positions outside 0 until the adapter's page count are ignored without error.
            if (tabPosition >= 0 && tabPosition < (it.adapter?.count ?: 0)) {
                it.setCurrentItem(tabPosition, false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    /**
     * 使用此方法给BaseFragment注入需求的[AppComponent]
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }
}
