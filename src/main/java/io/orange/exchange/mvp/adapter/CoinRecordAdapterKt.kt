/*
 * Sets a record's status label and color from its status and type strings. Success uses
 * enable_text, in-progress states use warning_text, and refusals and failures use fall.
 */
package io.orange.exchange.mvp.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import io.orange.exchange.R

fun updateStatusView(status: String?, type: String, tvStatus: TextView){
    val context = tvStatus.context
    // A null or unlisted status matches no branch. The TextView then keeps its previous text and
    // color, which on a recycled row may belong to an earlier item.
    when (status) {
        "SUCCESS" -> {
            // Type "1" picks the charge wording; every other type picks the withdraw wording.
            tvStatus.text = context.getString(
                if (type == "1") R.string.charge_coin_success else R.string.withdraw_coin_success)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.enable_text))
        }

        "IN_DEAL" -> {
            // Both type branches pick the same string here, and likewise for the next two states.
            tvStatus.text = context.getString(if (type == "1") R.string.transing else R.string.transing)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.warning_text))
        }

        "IN_CONFIRM", "IN_BLOCK" -> {
            tvStatus.text = context.getString(if (type == "1") R.string.block_sure else R.string.block_sure)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.warning_text))
        }

        "WAITING_AUDIT" -> {
            tvStatus.text = context.getString(if (type == "1") R.string.un_review else R.string.un_review)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.warning_text))
        }

        "IN_AUDIT_LEVEL_2" -> {
            tvStatus.text = context.getString(R.string.reviewing)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.warning_text))
        }
        "IN_AUDIT_LEVEL_3" -> {
            tvStatus.text = context.getString(R.string.reviewing)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.warning_text))
        }
        "NOT_PASS" -> {
            tvStatus.text = context.getString(R.string.review_refuse)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.fall))
        }

        "FAILED" -> {
            tvStatus.text = context.getString(
                if (type == "1") R.string.charge_coin_fail else R.string.withdraw_coin_fail)
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.fall))
        }
    }
}
