/*
 * Binds each transfer record to a row of item_trans_record. convert sets the date and a USDT
 * amount, turns the record's logType into a pair of account labels, and then hands off to
 * bindStatus, which shows or hides the status view based on the status code. Rows are recycled, so
 * each bind has to set every view it relies on. Order also matters: bindStatus runs last and
 * decides whether rlStatus is visible.
 */
package io.orange.exchange.mvp.adapter

import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalnedor.common.data.persistence.sp.SmartSpUtil
import com.jalnedor.common.utils.MoneyUtils
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.TransRecord
import io.orange.exchange.utils.TextFontUtil
import java.util.ArrayList

class TransRecordAdapter(data: ArrayList<TransRecord>): BaseQuickAdapter<TransRecord, BaseViewHolder>(R.layout.item_trans_record, data){

    /**
     * Called for every bound row, so the amount and date fonts are applied again on each bind
     * rather than once per view holder.
     */
    override fun convert(helper: BaseViewHolder, item: TransRecord) {
        TextFontUtil.applyAmountFont(helper.getView(R.id.tvTransAmount),mContext)
        TextFontUtil.applyDateFont(helper.getView(R.id.tvTransDate),mContext)
        helper.setText(R.id.tvTransDate,item.createTime)
        // The decimal precision is read from SmartSpUtil at bind time, so a changed precision only
        // shows once a row is bound again. A null operateAmount is passed as null to
        // splitMoneyByPrecise, and " USDT" is always appended to the result.
        helper.setText(R.id.tvTransAmount,MoneyUtils.splitMoneyByPrecise(item.operateAmount?.toDouble(), SmartSpUtil.getUsdtPrecise())+" USDT")
        // tvRight comes from the com.mix.app module's resources
        when(item.logType){
            "CFD_TRANSFER_COIN_TO_CFD"->{
                // Each listed logType sets both tvLeft and tvRight. A logType that is not listed
                // sets neither label, so a recycled row keeps the text it showed for its previous
                // item.
                helper.setText(R.id.tvLeft,mContext.getString(R.string.trans_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.contract_account))
            }
            "CFD_TRANSFER_COIN_TO_CRAZY_CFD"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.trans_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.string_crazy_contract_account))
            }
            "CFD_TRANSFER_CRAZY_CFD_TO_COIN"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.string_crazy_contract_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.trans_account))
            }
            "CFD_TRANSFER_COIN_TO_CFD_FOLLOW"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.trans_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.string_full_follow_account))
            }
            "CFD_TRANSFER_CFD_TO_COIN"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.contract_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.trans_account))
            }
            "TRANSFER_OTC_TO_COIN"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.legal_tender_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.trans_account))
                // This gone state does not survive the bind. bindStatus runs afterwards and makes
                // rlStatus visible for a non-empty status, or hides it otherwise.
                helper.setGone(R.id.rlStatus,true)
            }
            "TRANSFER_COIN_TO_OTC" ->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.trans_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.legal_tender_account))
                helper.setGone(R.id.rlStatus,true)
            }
            "CFD_TRANSFER_CFD_FOLLOW_TO_COIN"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.string_full_follow_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.trans_account))
            }
            "TRANSFER_COIN_TO_SPOT"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.spot_goods_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.trans_account))
            }
            "SPOT_TRANSFER_SPOT_ACCOUNT"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.trans_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.spot_goods_account))
            }
            "CFD_TRANSFER_COIN_TO_CFD_FIXED"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.trans_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.string_isolate_position_account))
            }
            "CFD_TRANSFER_CFD_FIXED_TO_COIN"->{
                helper.setText(R.id.tvLeft,mContext.getString(R.string.string_isolate_position_account))
                helper.setText(com.mix.app.R.id.tvRight,mContext.getString(R.string.trans_account))
            }
        }
        bindStatus(item , helper)
    }

    /**
     * A null or empty status hides rlStatus. Any other status shows it and picks its text; for
     * example, "1" shows the reviewing string and "3" shows the refusal string.
     */
    private fun bindStatus(data:TransRecord, helper: BaseViewHolder){
        if (ObjectUtils.isNotEmpty(data.status)){
            helper.setVisible(R.id.rlStatus ,true)
            // A non-empty status not listed here shows rlStatus with its text cleared, so a
            // recycled row does not keep the previous item's status text.
            when(data.status){
                "0"->{
                    helper.setText(R.id.rlStatus , mContext.getString(R.string.success))
                }
                "1"->{
                    helper.setText(R.id.rlStatus , mContext.getString(R.string.reviewing))
                }
                "2"->{
                    // Codes "0" and "2" both show the success string, so the row looks the same
                    // for either code.
                    helper.setText(R.id.rlStatus , mContext.getString(R.string.success))
                }
                "3"->{
                    helper.setText(R.id.rlStatus , mContext.getString(R.string.review_refuse))
                }
                else->{
                    helper.setText(R.id.rlStatus , "")
                }
            }
        }else{
            // Hiding the view here, in every branch of the check, keeps a recycled row from
            // showing a status left over from an earlier item.
            helper.setVisible(R.id.rlStatus , false)
        }
    }

}
