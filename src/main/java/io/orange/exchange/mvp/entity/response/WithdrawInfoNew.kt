package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

import com.jalnedor.common.data.persistence.database.user.UserInfo

import java.util.ArrayList

/**
 *描述:提币界面实体
 **/
@Keep
data class WithdrawInfoNew(
    val list: ArrayList<KycInfo>,
    val userBasicInfoRespVO: UserInfo,
    val userKycInfoRespVO: KYCRealNameStatus,
    val userTagRespVO: WithdrawFaceCheck
)
