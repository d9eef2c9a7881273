/*
 * Fragment that only inflates the frament_empty layout; it loads no data, receives none and sets
 * up no components.
 */
package io.orange.exchange.mvp.ui.c2c

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import io.orange.exchange.R
import io.orange.exchange.app.BoxExFragment

class EmptyFragment : BoxExFragment<IPresenter>() {

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.frament_empty, container, false)
    }

    /**
     * Nothing to load, so the page stays exactly as inflated.
     */
    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setData(data: Any?) {

    }

    override fun setupFragmentComponent(appComponent: AppComponent) {

    }

}
