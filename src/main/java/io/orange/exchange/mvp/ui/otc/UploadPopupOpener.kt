/*
 * Shows a full-screen popup that leaves the status and navigation bars uncovered, with a layout
 * that contains a ComposeView. That view is filled with PaymentPagerOverlay. The popup is shown
 * before its content is set, and the overlay's back action dismisses the same popup instance.
 */
package io.orange.exchange.mvp.ui.otc

import androidx.compose.ui.platform.ComposeView

import io.orange.exchange.R
import io.orange.exchange.router.setContentInPopEx

import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig

class UploadPopupOpener(private val activity: OtcOrderDetailUserActivity) : () -> Unit {
    override fun invoke() {
        val popup = QuickPopupBuilder.with(activity)
            .contentView(R.layout.layout_compose_wrap_height)
            .config(
                QuickPopupConfig()
                    .fullScreen(true)
                    .overlayStatusbar(false)
                    .overlayNavigationBar(false)
            )
            .show()

        // If the popup's content view or its composeView is absent, the popup stays open with no
        // Compose content.
        popup.contentView
            ?.findViewById<ComposeView>(R.id.composeView)
            ?.let { composeView ->
                composeView.setContentInPopEx {
                    // onBack captures the popup so the overlay can close it.
                    PaymentPagerOverlay(
                        onBack = {
                            popup.dismiss()
                        }
                    )
                }
            }
    }
}
