package io.orange.exchange.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import io.orange.exchange.R
import io.orange.exchange.mvp.entity.response.RealNameInfos

/**
 * Opens the customer-service chat. The vendor chat SDK (Udesk) is not part of this build, so this
 * is a plain stand-in: it opens a simple "Online support" dialog naming the customer the chat
 * would be opened for (real name, or the user id a caller passes; nothing for guests), and sends
 * nothing anywhere.
 */
object UdeskUtilUtil {
    fun openCustomerChat(context: Context, customer: Any?) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val who = when (customer) {
            is RealNameInfos -> listOfNotNull(customer.surName, customer.realName)
                .filter { it.isNotBlank() }.joinToString(" ")
            null -> ""
            else -> customer.toString()
        }
        AlertDialog.Builder(context)
            .setTitle(R.string.online_service)
            .setMessage(who)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
