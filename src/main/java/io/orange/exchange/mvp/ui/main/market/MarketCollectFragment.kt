/*
 * Collection screen with two tabbed MarketCollectListFragment pages, perpetual contract and spot,
 * plus an edit icon. initView inflates and binds the layout, and initData then builds the pages
 * and wires the tabs, the edit launch and an RxBus listener. The edit icon opens
 * EditCollectActivity for the visible page's type and is shown or hidden by IsExistCollect events
 * until onDestroy unregisters.
 */
package io.orange.exchange.mvp.ui.main.market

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
import io.orange.exchange.databinding.FragmentMarketCollectBinding
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.mvp.entity.IsExistCollect
import io.orange.exchange.mvp.utils.view.setOnFastClickListener
import io.reactivex.android.schedulers.AndroidSchedulers

class MarketCollectFragment : BoxExFragment<IPresenter>() {

    private var binding: FragmentMarketCollectBinding? = null

    private lateinit var appComponent: AppComponent

    @SuppressLint("CheckResult")
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val parent = inflater.inflate(R.layout.fragment_market_collect, container, false)
        // Every later access goes through this nullable binding with safe calls.
        binding = DataBindingUtil.bind(parent)
        return parent
    }

    private fun getCollectType() : CollectType {
        // A null binding or unknown index falls to PERPETUAL_CONTRACT; for example, page 1 gives
        // SPOT_GOODS.
        return when (binding?.viewPager?.currentItem) {
            0 -> CollectType.PERPETUAL_CONTRACT
            1 -> CollectType.SPOT_GOODS
            2 -> CollectType.SPOT_GOODS
            else -> CollectType.PERPETUAL_CONTRACT
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val fragmentList = arrayListOf<Fragment>()
        // Page order must match the titles below and the index mapping in getCollectType.
        fragmentList.add(MarketCollectListFragment(CollectType.PERPETUAL_CONTRACT))
        fragmentList.add(MarketCollectListFragment(CollectType.SPOT_GOODS))

        val titles = arrayListOf<String>()
        titles.add(getString(R.string.string_forever_contract))
        titles.add(getString(R.string.spot_goods))
        val adapter = FragmentAdapter(childFragmentManager, fragmentList)
        adapter.setTitles(titles)
        binding?.viewPager?.adapter = adapter
        // With two pages this is 1, so the other page stays alive when switching.
        binding?.viewPager?.offscreenPageLimit = fragmentList.size - 1
        binding?.tabLayout?.setupWithViewPager(binding?.viewPager)
        // Tab taps switch pages with smoothScroll false, so there is no slide animation.
        binding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.ViewPagerOnTabSelectedListener(binding?.viewPager) {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding?.viewPager?.setCurrentItem(tab.position, false)
            }
        });

        binding?.ivEditCollect?.setOnFastClickListener {
            EditCollectActivity.start(mContext, getCollectType())
        }

        binding?.viewPager?.setCurrentItem(0, false)
        // Events arrive on the main thread; a null event or isExist other than true hides the edit
        // icon.
        RxBus.getDefault().subscribe(this, AndroidSchedulers.mainThread(), object : RxBus.Callback<IsExistCollect>() {
            override fun onEvent(result: IsExistCollect?) {
                binding?.ivEditCollect?.visibility = if (result?.isExist == true) View.VISIBLE else View.GONE
            }
        })
    }

    override fun onDestroy() {
        // Removes the subscription made in initData, so later events no longer reach the binding.
        RxBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Kept in a lateinit field, so reading it before this call throws
        // UninitializedPropertyAccessException.
        this.appComponent = appComponent
    }
}
