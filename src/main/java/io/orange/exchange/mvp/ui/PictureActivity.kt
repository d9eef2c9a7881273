/*
 * Shows a scrolling list of picture rows for an OTC order. The caller passes the order as JSON in
 * the "ORDER_DETAIL" extra through start. initData first decodes that JSON into orderDetail, then
 * attaches a vertical RecyclerView backed by PicAdapter. The adapter is filled with placeholder
 * items.
 */
package io.orange.exchange.mvp.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.PicAdapter
import io.orange.exchange.mvp.entity.response.OtcOrderDetail
import io.orange.exchange.utils.JSONUtil
import kotlinx.android.synthetic.main.activity_otc_pics.*

class PictureActivity : BoxExActivity<IPresenter>(), IView {

    // Stays null when the extra is absent or empty; otherwise holds the order decoded from the
    // intent JSON.
    private var orderDetail: OtcOrderDetail? = null


    override fun setupActivityComponent(appComponent: AppComponent) {
        //nothing
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_otc_pics
    }


    override fun initData(savedInstanceState: Bundle?) {
        parseOrderDetail()
        setupRecyclerView()
    }

    private fun parseOrderDetail() {
        val orderDetailJSON = intent.getStringExtra("ORDER_DETAIL")
        // A missing or empty extra returns early, so JSONUtil is never called and orderDetail
        // stays null.
        if (orderDetailJSON.isNullOrEmpty()) {
            return
        }
        // The cast to the non-null OtcOrderDetail type throws if the decoder returns null or
        // another type.
        orderDetail = JSONUtil.fromJson(orderDetailJSON, OtcOrderDetail::class.java) as OtcOrderDetail

    }


    private fun setupRecyclerView() {
        // LinearLayoutManager defaults to vertical, giving one item per row.
        gv.layoutManager = LinearLayoutManager(this)
        val adapter = PicAdapter(this)
        // fixed list of ten entries
        adapter.setNewData(arrayOf(1, 1, 1, 1, 1, 1, 1, 1, 1, 1).toList())
        gv.adapter = adapter
    }


    companion object {

        fun start(activity: FragmentActivity?, orderDetailJson: String) {
            // A null activity returns before an intent is built; the extra key must match the one
            // read in parseOrderDetail.
            val intent = Intent(activity ?: return, PictureActivity::class.java)
            intent.putExtra("ORDER_DETAIL", orderDetailJson)
            activity?.startActivity(intent)
        }
    }


}
