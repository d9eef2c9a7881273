/*
 * Stores the tapped slot as a one-based image index, then opens the file picker.
 */
package io.orange.exchange.mvp.ui.otc

class UploadImageClickListener(private val activity: OtcOrderDetailUserActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        activity.currentImageIndex = index + 1
        activity.pickUploadFile()
    }
}
