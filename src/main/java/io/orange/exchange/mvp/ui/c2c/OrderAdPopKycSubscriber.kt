/*
 * Decides from the server's per-level KYC settings whether the user's passed KYC level allows OTC.
 * If it does, the publish-advert screen opens; if not, an OtcDetailVo event is posted on the
 * default RxBus. This is the last step of the publish-advert chain started from the menu popup,
 * and it receives the KYC status captured there. The shared menu popup is dismissed before the
 * decision, whichever way it goes.
 */
package io.orange.exchange.mvp.ui.c2c

import com.blankj.rxbus.RxBus

import io.orange.exchange.mvp.entity.response.KYCRealNameStatus
import io.orange.exchange.mvp.entity.response.KycAllInfo
import io.orange.exchange.mvp.entity.response.OtcDetailVo
import io.orange.exchange.mvp.ui.otc.OtcPubAdvActivity

import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber

class OrderAdPopKycSubscriber(
    private val fragment: OtcTradeFragment,
    private val status: KYCRealNameStatus,
    rxErrorHandler: RxErrorHandler?
) : ErrorHandleSubscriber<KycAllInfo>(rxErrorHandler) {

    override fun onNext(kycArr: KycAllInfo) {
        // One flag array per level: index 0 is withdraw, 1 is contract and 2 is otc. Only index 2
        // is read below.
        val kyc0Arr = Array(3) { false }
        val kyc1Arr = Array(3) { false }
        val kyc2Arr = Array(3) { false }
        val kyc3Arr = Array(3) { false }

        // Flags are only ever set to true, so duplicate entries for one level are OR-ed together.
        // Unknown setting types are ignored, and an empty list leaves every flag false, which
        // makes the check below fail.
        kycArr.list.forEach { value ->
            when (value.kycSettingType) {
                "KYC_LEVEL_1" -> {
                    if (value.withdraw == 1) {
                        kyc1Arr[0] = true
                    }
                    if (value.contract == 1) {
                        kyc1Arr[1] = true
                    }
                    if (value.otc == 1) {
                        kyc1Arr[2] = true
                    }
                }
                "KYC_LEVEL_2" -> {
                    if (value.withdraw == 1) {
                        kyc2Arr[0] = true
                    }
                    if (value.contract == 1) {
                        kyc2Arr[1] = true
                    }
                    if (value.otc == 1) {
                        kyc2Arr[2] = true
                    }
                }
                "KYC_LEVEL_3" -> {
                    if (value.withdraw == 1) {
                        kyc3Arr[0] = true
                    }
                    if (value.contract == 1) {
                        kyc3Arr[1] = true
                    }
                    if (value.otc == 1) {
                        kyc3Arr[2] = true
                    }
                }

                "KYC_LEVEL_0" -> {
                    if (value.withdraw == 1) {
                        kyc0Arr[0] = true
                    }
                    if (value.contract == 1) {
                        kyc0Arr[1] = true
                    }
                    if (value.otc == 1) {
                        kyc0Arr[2] = true
                    }
                }
            }
        }


        fragment.popup?.dismiss()

        // kyc验证通过等级
        val kycLevel = status.kycLevel
        // The passed level is one step below the reported level, except that KYC_LEVEL_3 counts
        // fully only when realNameState is 2. For example, KYC_LEVEL_3 with realNameState 1 gives
        // KYC_LEVEL_2, so kyc2Arr[2] decides. KYC_LEVEL_1, or any other value, gives KYC_LEVEL_0.
        var passedKycLevel = when (kycLevel) {
            "KYC_LEVEL_1" -> {
                "KYC_LEVEL_0"
            }

            "KYC_LEVEL_2" -> {
                "KYC_LEVEL_1"
            }

            "KYC_LEVEL_3" -> {
                if (status.realNameState == 2) {
                    "KYC_LEVEL_3"
                } else {
                    "KYC_LEVEL_2"
                }
            }

            else -> {
                "KYC_LEVEL_0"
            }
        }


        // When OTC is not enabled for the passed level, the event is posted and the method returns
        // before the screen can open.
        if (passedKycLevel == "KYC_LEVEL_0" ) {
            if (!kyc0Arr[2]) {
                RxBus.getDefault().post(OtcDetailVo(""))
                return
            }
        } else if (passedKycLevel == "KYC_LEVEL_1" ) {
            if (!kyc1Arr[2]) {
                RxBus.getDefault().post(OtcDetailVo(""))
                return
            }
        } else if (passedKycLevel == "KYC_LEVEL_2" ) {
            if (!kyc2Arr[2]) {
                RxBus.getDefault().post(OtcDetailVo(""))
                return
            }
        } else if (passedKycLevel == "KYC_LEVEL_3" ) {
            if (!kyc3Arr[2]) {
                RxBus.getDefault().post(OtcDetailVo(""))
                return
            }
        }

         // Reached only when the passed level has its OTC flag set.
         OtcPubAdvActivity.start(fragment.requireActivity(),"")

    }

}
