/*
 * Shows two fixed price-mode rows, marks the one matching the incoming "type" extra, and returns
 * the tapped row's label to the caller. `start` launches it for a result with request code 1.
 * `initData` reads the extra, toggles the two markers, and wires each row to finish with a
 * "floatway" result.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView

import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.CoinsAdapter
import io.orange.exchange.mvp.model.api.OtcApi

import kotlinx.android.synthetic.main.activity_money_priceold.*

@SuppressLint("CheckResult")
class ChoosePriceActivity : BoxExActivity<IPresenter>(), IView {
    // Set from the "type" extra; 0 marks the first row and any other value marks the second.
    var priceType = 0
    override fun hasTitleBar(): Boolean {
        return true
    }

    private lateinit var appComponent: AppComponent
    private lateinit var otcApi: OtcApi
    private var adapter: CoinsAdapter? = null
    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        otcApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_money_priceold
    }

    companion object {
        const val requestCode = 1
        /**
         * Returns without launching when activity is null; request code 1 separates this result
         * from ChooseCoinActivity's 0.
         */
        fun start(activity: FragmentActivity? ,type:Int ) {
            val intent = Intent(activity ?: return, ChoosePriceActivity::class.java).apply {
                putExtra("type",type)
            }
            activity?.startActivityForResult(intent, requestCode)
        }
    }



    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra falls back to 0, so the first row is marked by default.
        priceType = intent.getIntExtra("type",0)
        if(priceType==0){
            iv1.visibility=View.VISIBLE
            iv2.visibility=View.GONE
        }else{
            iv1.visibility=View.GONE
            iv2.visibility=View.VISIBLE
        }

        // Each row returns its displayed label text under "floatway", not the numeric priceType,
        // so the caller gets whatever text the layout shows.
        rl1.setOnClickListener {
            val intent = Intent().apply {
                putExtra("floatway",tvprice1.text.toString())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        rl2.setOnClickListener {
            val intent = Intent().apply {
                putExtra("floatway",tvprice2.text.toString())
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

}
