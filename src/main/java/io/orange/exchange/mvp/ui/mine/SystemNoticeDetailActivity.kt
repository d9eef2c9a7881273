/*
 * Shows one Articles item that arrives through an Intent extra. start packs the item under the key
 * "data", and initData reads it back and fills the title, body, publish time and an optional cover
 * image through data binding.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.databinding.ActivitySystemNoticeDetailBinding
import io.orange.exchange.mvp.entity.response.Articles
import io.orange.exchange.utils.ImageViewUtil

class SystemNoticeDetailActivity : BoxExActivity<IPresenter>(), IView {
    private var binding: ActivitySystemNoticeDetailBinding? = null
    override fun setupActivityComponent(appComponent: AppComponent) {}
    override fun initView(savedInstanceState: Bundle?): Int {
        return 0
    }
    /**
     * The layout is set through DataBindingUtil here, ahead of super.onCreate, while initView
     * returns 0 in place of a layout id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_system_notice_detail
        )
        super.onCreate(savedInstanceState)
    }
    /**
     * If the extra is missing or is not an Articles, every view stays blank. Null content is shown
     * as empty text, and the image loader runs only when the cover image string is non-empty.
     */
    override fun initData(savedInstanceState: Bundle?) {
        val data = intent.getSerializableExtra("data")
        if (data is Articles) {
            binding?.tvTitle?.text = data.getTitle()
            binding?.tvContents?.text = if (data.getContent() == null) "" else data.getContent()
            binding?.tvTime?.text = data.getPublishTime()
            if (!TextUtils.isEmpty(data.getCoverImg())) {
                ImageViewUtil.loadImageIfNotEmpty(this, binding?.ivImage!!, data.getCoverImg())
            }
        }
    }

    companion object {
        fun start(context: Context?, data: Articles) {
            val starter = Intent(context ?: return, SystemNoticeDetailActivity::class.java)
            // Articles travels as a Serializable extra. A null context starts nothing.
            starter.putExtra("data", data)
            context?.startActivity(starter)
        }
    }
}
