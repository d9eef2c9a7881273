/*
 * Collects an appeal for an OTC order, made of required text and picked images, and posts it as
 * one multipart request. The order number and appeal type come from the intent that start builds.
 * Picked images go into two lists: bitmaps feeds the grid and ends with an add-image tile, and
 * files holds what gets uploaded. A throttled submit click checks the text, builds the parts and
 * sends them. On success it shows the server's message, asks listeners on RxBus to refresh the
 * order detail, and closes.
 */
package io.orange.exchange.mvp.ui.otc

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.ApiFunc
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.mvp.adapter.otc.OtcAppealImageAdapter
import io.orange.exchange.mvp.entity.RefreshOrderDetail
import io.orange.exchange.mvp.model.api.OtcApi
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.RxUtils
import kotlinx.android.synthetic.main.activity_appeal.*
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.concurrent.TimeUnit

class OtcAppealActivity : BoxExActivity<IPresenter>(), IView {
    private lateinit var requestApi: OtcApi
    private lateinit var mOtcAppealImageAdapter: OtcAppealImageAdapter
    private lateinit var appComponent: AppComponent
    /**
     * Either value may be null if the launching intent lacks the extra.
     */
    private var appealType: String? = ""
    private var orderNum: String? = ""
    /**
     * Thumbnails for the grid. The last entry is always the add-image placeholder, so this list
     * holds one more entry than the number of picked images.
     */
    private val bitmaps = ArrayList<Bitmap>()
    /**
     * New files are appended while their bitmaps are inserted at the front, so the two lists run
     * in opposite order.
     */
    private val files = ArrayList<File>() // 申诉图片文件集合



    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent

        this.requestApi = appComponent.repositoryManager().obtainRetrofitService(OtcApi::class.java)
    }

    override fun initView(savedInstanceState: Bundle?): Int = R.layout.activity_appeal

    @SuppressLint("CheckResult")
    override fun initData(savedInstanceState: Bundle?) {
        readIntentExtras()
        initSubmit()
        initImageList()
    }

    private fun readIntentExtras() {
        orderNum = intent.getStringExtra("ORDER_NUM")
        appealType = intent.getStringExtra("APPEAL_TYPE")
    }

    private fun initImageList() {
        // The placeholder is added first; later picks are inserted before it so it stays last.
        bitmaps.add(ImageUtils.getBitmap(R.mipmap.appeal_select_image))
        mRecyclerView.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        mOtcAppealImageAdapter = OtcAppealImageAdapter().apply {
            onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                // the last item is the add-image placeholder
                if (position == bitmaps.size - 1) {
                    // Three picks plus the placeholder give a size of 4, so tapping the tile then
                    // shows the limit message instead of opening the album.
                    if (bitmaps.size >= 4) {
                        showMessage(getString(R.string.atmost_3pic))
                    } else {
                        pickImage()
                    }
                }
            }
        }
        mRecyclerView?.adapter = mOtcAppealImageAdapter
        mOtcAppealImageAdapter.setNewData(bitmaps)
    }

    @SuppressLint("CheckResult")
    private fun initSubmit() {
        // Within 500 ms only the first click submits, so a double tap sends one appeal.
        tvSubmit.clicks()
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe {
                    submitAppeal()
                }
    }

    private fun pickImage() {
        ImageViewUtil.selectImageFromAlbum(this, appComponent) { photoPath ->
            val file = File(photoPath)
            val bitmap = ImageUtils.getBitmap(file)
            // Inserting at 0 keeps the placeholder at the end, where the click handler expects it.
            bitmaps.add(0, bitmap)
            files.add(file)
            mOtcAppealImageAdapter.notifyDataSetChanged()
        }
    }

    private fun submitAppeal() {
        val fileList = ArrayList<MultipartBody.Part>()

        // 发送申诉文本
        val appeal = etAppeal.text.toString()
        // An empty text stops the submit before any request is built, even if images were picked.
        if (appeal.isEmpty()) {
            showMessage(getString(R.string.input_appealre))
            return
        }

        // 发送申诉图片
        files.forEachIndexed { index, file ->
            val body: RequestBody = RequestBody.create("image/png".toMediaTypeOrNull(), file)
            // Every image goes under the same form field name "files", typed as PNG whatever the
            // file's real format.
            val filePart = MultipartBody.Part.createFormData("files", file.name, body)
            fileList.add(filePart)
        }
        // 订单号
        val content = RequestBody.create(null, orderNum.toString())

        // 留言
        val liuyan = RequestBody.create(null, appeal)

        // A missing appeal type is passed as a null part instead of an empty one.
        requestApi.sendAppeal(content, liuyan, appealType?.let { RequestBody.create(null, it) }, fileList)
                .compose(RxUtils.applySchedulers(this))
                .map(ApiFunc())
                .subscribe(object : ErrorHandleSubscriber<String>(appComponent.rxErrorHandler()) {
                    override fun onNext(t: String) {
                        showMessage(t)
                        // Posted before finish, so a screen listening for RefreshOrderDetail can
                        // reload the order.
                        RxBus.getDefault().post(RefreshOrderDetail(""))
                        finish()
                    }
                })

    }

    companion object {

        fun start(context: FragmentActivity?, orderNum: String?, appealType: String?) {
            // A null context returns without launching anything.
            val starter = Intent(context ?: return, OtcAppealActivity::class.java)
            starter.putExtra("ORDER_NUM", orderNum)
            starter.putExtra("APPEAL_TYPE", appealType)
            context?.startActivity(starter)
        }
    }
}
