/*
 * Shows a saved delivery address read-only. The start helper passes it as a JSON string, and
 * initData parses it into AddaddreassDetail. The recipient name, phone, region and street address
 * are then copied into four text views.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.entity.request.AddaddreassDetail
import io.orange.exchange.mvp.model.api.MineApi
import io.orange.exchange.utils.JSONUtil

class AddressDetailActivity: BoxExActivity<IPresenter>(), IView {

    private lateinit var mineApi: MineApi
    private lateinit var appComponent: AppComponent

    companion object {
        fun start(activity: FragmentActivity, addressJson: String) {
            val intent = Intent(activity, AddressDetailActivity::class.java)
            intent.putExtra("addressJson", addressJson)
            activity.startActivity(intent)
        }
    }

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        setStatusBar()
        // The "addressJson" key must match the one written by start, or no address arrives.
        var addressJson = intent.getStringExtra("addressJson").toString()

        // An empty string skips parsing and leaves every field as the layout set it.
        if (addressJson.length==0){
            return
        }
        // The parsed fields go to views in a fixed pairing: recipientName to etPhoneOrEmail,
        // recipientPhone to etphonnum, recipientRegion to ettvarea and recipientAddress to
        // etvdetailadd.
        val addaddreassDetail =
            JSONUtil.fromJson(addressJson, AddaddreassDetail::class.java) as AddaddreassDetail

        this.findViewById<TextView>(R.id.etPhoneOrEmail).setText(addaddreassDetail.recipientName)
        this.findViewById<TextView>(R.id.etphonnum).setText(addaddreassDetail.recipientPhone)
        this.findViewById<TextView>(R.id.ettvarea).setText(addaddreassDetail.recipientRegion)
        this.findViewById<TextView>(R.id.etvdetailadd).setText(addaddreassDetail.recipientAddress)
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
        this.mineApi = appComponent.repositoryManager().obtainRetrofitService(MineApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_orderaddressdetail
    }

}
