/*
 * Binds a followed trader's summary card: avatar, name, resume, total followed amount, total
 * profit and days followed. Taps on btnFollow go to the item-child click listener. The profit is
 * coloured by its sign, and the green-up preference decides which of the two colours means gain.
 */
package io.orange.exchange.mvp.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.FollowRecordNew
import io.orange.exchange.utils.ImageViewUtil
import io.orange.exchange.utils.TextFontUtil

class FollowerManageAdapter : BaseQuickAdapter<FollowRecordNew, BaseViewHolder>(R.layout.item_follow_manage) {

    override fun convert(helper: BaseViewHolder, item: FollowRecordNew) {
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvTotalMoney),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvTotalEarning),mContext)
        TextFontUtil.applyFont(helper.getView<TextView>(R.id.tvFollowTimes),mContext)
        helper.addOnClickListener(R.id.btnFollow)
        val ivTeacher = helper.getView<ImageView>(R.id.ivTeacher)
        // A null icon is passed to the loader as an empty url, so the image view is still
        // refreshed for a reused holder.
        if(item.icon==null){
            ImageViewUtil.loadImageUrl(mContext,ivTeacher,"")
        }else{
            ImageViewUtil.loadImageUrl(mContext,ivTeacher,item.icon!!)
        }
        helper.setText(com.mix.app.R.id.tvTeacherName, item.nickName)
        helper.setText(com.mix.app.R.id.tvTeacherDesc, item.resume)
        helper.setText(R.id.tvTotalMoney, MoneyUtils.splitMoney4(item.followAmount))
        // Zero and positive profit get a "+" prefix. Negative values get no added prefix, so any
        // minus sign comes from the formatter.
        helper.setText(R.id.tvTotalEarning, "${if(item.followPnl>=0) "+" else ""}${MoneyUtils.splitMoney4(item.followPnl)}")
        // Green-up on gives non-negative profit risenew and negative profit fallnew. Green-up off
        // swaps them, so a loss shows in risenew.
        if (SmartSpUtil.getKlineColorGreenUp()){
            if (item.followPnl>=0){
                helper.setTextColor(R.id.tvTotalEarning,mContext.resources.getColor(R.color.risenew))
            }else{
                helper.setTextColor(R.id.tvTotalEarning,mContext.resources.getColor(R.color.fallnew))
            }
        } else{
            if (item.followPnl>=0){
                helper.setTextColor(R.id.tvTotalEarning,mContext.resources.getColor(R.color.fallnew))
            }else{
                helper.setTextColor(R.id.tvTotalEarning,mContext.resources.getColor(R.color.risenew))
            }
        }
        helper.setText(R.id.tvFollowTimes, item.followDays.toString())
    }
}
