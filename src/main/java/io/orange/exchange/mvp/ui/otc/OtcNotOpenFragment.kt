/*
 * Shows the fixed fragment_otc_notopen layout and nothing else: it loads no data, ignores setData
 * and takes nothing from the app component. The companion create() builds a new instance and
 * passes it no arguments.
 */
package io.orange.exchange.mvp.ui.otc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment

class OtcNotOpenFragment : BoxExFragment<IPresenter>() {

    companion object {
        /**
         * Gives every caller a new instance with no arguments.
         */
        fun create(): OtcNotOpenFragment = OtcNotOpenFragment()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_otc_notopen, container, false)
    }

    override fun setData(data: Any?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }
}
