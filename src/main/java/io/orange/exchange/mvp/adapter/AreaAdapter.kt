/*
 * Lists countries for area-code selection. Each row shows the localized country name and the
 * dialling code with a "+" prefix, so an areaCode of 86 appears as +86.
 */
package io.orange.exchange.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.NationalNew

class AreaAdapter(private var areaType: Int, private var selectable: Boolean) :
    BaseQuickAdapter<NationalNew, BaseViewHolder>(R.layout.item_area) {

    override fun convert(helper: BaseViewHolder, item: NationalNew) {
        helper.setText(R.id.tvCountryName, item.localizedCountryName())
        helper.setText(R.id.tvCountryCode, "+${item.areaCode}")
    }
}
