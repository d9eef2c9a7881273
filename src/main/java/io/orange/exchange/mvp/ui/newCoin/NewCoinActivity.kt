/*
 * Hosts three pages in a pager: launchpad, pre-market trading and the user's order history. The
 * pages can be chosen by three buttons or by bus events. Every switch goes through selectTab,
 * which keeps the status bar style, the button highlight and the pager page in step. onCreate
 * builds the fragments before wiring the buttons, so the first selectTab(0) acts on a pager that
 * already has an adapter.
 */
package io.orange.exchange.mvp.ui.newCoin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.jess.arms.di.component.AppComponent
import io.orange.exchange.R
import io.orange.exchange.app.BaseModelActivity
import io.orange.exchange.databinding.ActivityNewCoinBinding
import io.orange.exchange.manager.RxBusUtils
import io.orange.exchange.module.main.FragmentAdapter
import io.orange.exchange.mvp.ui.newCoin.history.TranOrderHistoryFragment
import io.orange.exchange.mvp.ui.newCoin.launchpad.LaunchpadFragment
import io.orange.exchange.mvp.ui.newCoin.preMarketTran.PreMarketTranFragment
import io.orange.exchange.mvp.utils.view.setOnFastClickListener

class NewCoinActivity : BaseModelActivity<ActivityNewCoinBinding>() {

    private fun setupFragments() {
        val fragments = arrayListOf<Fragment>(LaunchpadFragment(), PreMarketTranFragment(), TranOrderHistoryFragment())
        val adapter = FragmentAdapter(supportFragmentManager, fragments)
        mBinding.viewPager.adapter = adapter

        // With three pages, a limit equal to the page count keeps every fragment alive, so
        // switching tabs does not rebuild any page.
        mBinding.viewPager.offscreenPageLimit = fragments.size
    }
    private fun selectTab(position: Int){
        val barColor = R.color.transparent
        // The second argument is false only for the pre-market page (index 1) and true for the
        // other two.
        this.setStatusBarColor(barColor, position != 1)
        mBinding.launchpadButton.setCbvSelected(position == 0)
        mBinding.tranButton.setCbvSelected(position == 1)
        mBinding.historyButton.setCbvSelected(position == 2)

        // Passing false jumps straight to the page without the smooth-scroll animation, even
        // between pages 0 and 2.
        mBinding.viewPager.setCurrentItem(position, false)
    }
    private fun initData() {
        // The pager page, tab selection and status bar are all updated here through selectTab.
        RxBusUtils.instance.bindEvent(this){
            // Actions other than these two strings are ignored, so other events on the bus leave
            // the current tab unchanged.
            when(it.action){
                "switch_new_coin_apply_list" -> {
                    selectTab(2)
                }
                "switch_new_coin_home" -> {
                    selectTab(0)
                }
                else -> {}
            }
        }
    }

    private fun initView() {
        mBinding.launchpadButton.setOnFastClickListener {
            selectTab(0)
        }
        mBinding.tranButton.setOnFastClickListener {
            selectTab(1)
        }
        mBinding.historyButton.setOnFastClickListener {
            selectTab(2)
        }
        selectTab(0)
    }

    override fun initContentViewId(): Int {
        return R.layout.activity_new_coin
    }

    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val barColor = R.color.transparent
        this.setStatusBarColor(barColor, true)
        setupFragments()
        initView()
        initData()
    }

    companion object{
        fun start(context: Context?) {
            // A null context returns here without creating an Intent or starting anything.
            val intent = Intent(context ?: return, NewCoinActivity::class.java)
            context?.startActivity(intent)
        }
    }
}
