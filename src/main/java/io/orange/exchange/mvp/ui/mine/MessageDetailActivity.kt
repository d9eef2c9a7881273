/*
 * Shows a single message's title, time and body, which arrive as intent extras written by the
 * companion start method. The time and body are lightly reformatted before display.
 */
package io.orange.exchange.mvp.ui.mine

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity
import io.orange.exchange.utils.TextViewUtils

class MessageDetailActivity : BoxExActivity<IPresenter>(), IView {
    override fun setupActivityComponent(appComponent: AppComponent) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.actvitivy_messagedetails
    }

    override fun initData(savedInstanceState: Bundle?) {
        val tvTitle: TextView = findViewById(R.id.tvTitle)
        // The string template hands trimDelimiter a non-null String, and the double-quote
        // character is passed as the delimiter to trim.
        tvTitle.text = TextViewUtils.trimDelimiter(
            "${intent.getStringExtra("title")}",
            "\""
        )
        val tvtimes: TextView = findViewById(R.id.tvtimes)
        // Every hyphen becomes a slash, so "x-y-z" shows as "x/y/z". A missing extra leaves the
        // text null through the safe call.
        tvtimes.text = intent.getStringExtra("time")?.replace("-", "/")
        val tvcontents: TextView = findViewById(R.id.tvcontents)
        // Removes every double-quote character anywhere in the body, not only at the ends.
        tvcontents.text = intent.getStringExtra("content")?.replace("\"", "")
    }

    companion object {
        fun start(
            activity: FragmentActivity?,
            title: String?,
            time: String?,
            content: String?
        ) {
            val intent = Intent(activity, MessageDetailActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("time", time)
            intent.putExtra("content", content)
            // The Intent is built even for a null activity, but nothing is started in that case.
            activity?.startActivity(intent)
        }
    }
}
