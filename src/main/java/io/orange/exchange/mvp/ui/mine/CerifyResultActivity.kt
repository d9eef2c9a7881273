/*
 * Shows the outcome of a robot review, using the status extra that start puts into the Intent.
 * initData reads that extra back and sets either the failure or the success text, color and image.
 * The confirm button closes the screen, and start does nothing when given a null caller.
 */
package io.orange.exchange.mvp.ui.mine

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import com.jess.arms.mvp.IView
import io.orange.exchange.R
import io.orange.exchange.app.BoxExActivity

class CerifyResultActivity : BoxExActivity<IPresenter>(), IView {
    private lateinit var appComponent: AppComponent

    @SuppressLint("CheckResult")
    override fun initData(bundle: Bundle?) {
        findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.robot_review)
        // Only a status of 0 counts as failure; any other value, including the default -1 used
        // when the extra is missing, shows success.
        if (intent.getIntExtra("status", -1) == 0) {
            findViewById<TextView>(R.id.tvStatus).text = getString(R.string.review_fail)
            findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#fff55764"))
            findViewById<TextView>(R.id.tvSubtitle).text = getString(R.string.vertify_fail_remind)
            findViewById<ImageView>(R.id.ivLabel).setImageResource(R.mipmap.robot_certifycation_fail)
        } else {
            findViewById<TextView>(R.id.tvStatus).text = getString(R.string.review_success)
            findViewById<TextView>(R.id.tvStatus).setTextColor(Color.parseColor("#ff30c77e"))
            findViewById<TextView>(R.id.tvSubtitle).text = getString(R.string.success)
            findViewById<ImageView>(R.id.ivLabel).setImageResource(R.mipmap.robot_certifycation_success)
        }
        // Confirming only finishes this activity, returning to the screen that launched it.
        findViewById<Button>(R.id.btnSure).setOnClickListener { finish() }

    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        this.appComponent = appComponent
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_cerifycation_result
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    companion object {

        fun start(activity: FragmentActivity?, status: Int) {
            val intent = Intent(activity ?: return, CerifyResultActivity::class.java)
            // The "status" key must match the one initData reads, or the screen falls back to
            // showing success.
            intent.putExtra("status", status)
            activity?.startActivity(intent)
        }
    }
}
