/*
 * Shows each NationalNew in a country row. The name comes from localizedCountryName and the area
 * code gets a "+" prefix, so areaCode 86 displays "+86".
 */
package io.orange.exchange.mvp.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.NationalNew

class CountryListAdapter:BaseQuickAdapter<NationalNew, BaseViewHolder>(R.layout.item_kyc_country){
    override fun convert(helper: BaseViewHolder, item: NationalNew) {
        helper.setText(R.id.tv_country_name, item.localizedCountryName())
        helper.setText(R.id.tv_country_code, "+"+item.areaCode)
    }
}
