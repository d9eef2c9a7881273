/*
 * Shows one points history entry per row: a signed, coloured score, a label chosen from the entry
 * type and the creation time. The three text views get the app's number font on every bind, before
 * any text is set.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.PointsRes
import io.orange.exchange.utils.TextFontUtil

class PointsDetailAdapter : BaseQuickAdapter<PointsRes, BaseViewHolder>(R.layout.item_earnpdetails){

    override fun convert(helper: BaseViewHolder, item: PointsRes) {
        TextFontUtil.setTextFont(helper.getView<TextView>(R.id.tvamouts),mContext)
        TextFontUtil.setTextFont(helper.getView<TextView>(R.id.tvpointdh),mContext)
        TextFontUtil.setTextFont(helper.getView<TextView>(com.mix.app.R.id.tvtimes),mContext)


        // A score containing a minus sign anywhere is shown unchanged in the enable_text colour,
        // as with "-5". Any other score gets a leading plus and the orange colour, so "5" shows as
        // "+5".
        if(item.score!=null&&item.score.contains("-")){
            helper.getView<TextView>(R.id.tvamouts).setTextColor(mContext.resources.getColor(R.color.enable_text))
            helper.getView<TextView>(R.id.tvamouts).text = item.score
        }else{
            helper.getView<TextView>(R.id.tvamouts).setTextColor(mContext.resources.getColor(R.color.orange_8500))
            helper.getView<TextView>(R.id.tvamouts).text = "+"+item.score
        }

        // An unlisted type clears tvpointdh so a recycled row shows no earlier text.
        when (item.type) {
            "TRANSACTION_FEE" -> {
                // Type matching is exact and case-sensitive, so "sign_in" in lower case falls to
                // the else branch.
                helper.getView<TextView>(R.id.tvpointdh).text = "${mContext.getString(R.string.str_tradessss_fee)}"
            }
            "EXCHANGE" -> {
                helper.getView<TextView>(R.id.tvpointdh).text = "${mContext.getString(R.string.str_pointsget)}"
            }
            "SIGN_IN" -> {
                helper.getView<TextView>(R.id.tvpointdh).text = "${mContext.getString(R.string.str_signits)}"
            }
            "FIRST_DAILY_DEAL" -> {
                helper.getView<TextView>(R.id.tvpointdh).text = "${mContext.getString(R.string.str_firsttrade)}"
            }
            "INVITE_SIGN_UP" -> {
                helper.getView<TextView>(R.id.tvpointdh).text = "${mContext.getString(R.string.str_invitessfriend)}"
            }
            "EXPIRE" -> {
                helper.getView<TextView>(R.id.tvpointdh).text = "${mContext.getString(R.string.str_pointsexpired)}"
            }
            "SCORE_BACK" -> {
                helper.getView<TextView>(R.id.tvpointdh).text = "${mContext.getString(R.string.str_backeds)}"
            }
            else -> {
                helper.getView<TextView>(R.id.tvpointdh).text = ""
            }
        }

        // createTime is shown exactly as received, with no reformatting.
        helper.getView<TextView>(com.mix.app.R.id.tvtimes).text = item.createTime


    }
}
