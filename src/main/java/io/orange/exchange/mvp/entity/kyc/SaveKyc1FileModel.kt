/*
 * Carries the fields of a first-level KYC submission: the two name parts, the ID number, a
 * document type code, a manual-review flag and up to three optional image paths. Every value is
 * fixed when the object is built, and only the three paths may be null. @Keep stops code shrinking
 * from removing or renaming the class and its members.
 */
package io.orange.exchange.mvp.entity.kyc

import androidx.annotation.Keep

@Keep
class SaveKyc1FileModel(
    nationalId: String,
    realName: String,
    surName: String,
    idCardNo: String,
    idCardType: String,
    isManualCheck: String,
    filesPath1: String?,
    filesPath2: String?,
    filesPath3: String?
) {
    val nationalId: String

    /**
     * 名字
     */
    val realName: String

    /**
     * 姓氏
     */
    val surName: String

    /**
     * 证件号码
     */
    val idCardNo: String

    /**
     * 证件类型，护照: PASSPORT("1"), 身份证: ID_CARD("2"), 驾照(汽车): LICENCE("3");
     */
    val idCardType: String

    /**
     * 是否人工审核  0 暂不需要人工审核  1 需要人工审核
     */
    val isManualCheck: String

    /**
     * 证件正面
     */
    val filesPath1: String?

    /**
     * 证件反面
     */
    val filesPath2: String?

    /**
     * 手持证件照
     */
    val filesPath3: String?

    init {
        // The init block copies each constructor parameter into the read-only property of the same
        // name, so no value is changed or checked on the way in.
        this.nationalId = nationalId
        this.realName = realName
        this.surName = surName
        this.idCardNo = idCardNo
        this.idCardType = idCardType
        this.isManualCheck = isManualCheck
        this.filesPath1 = filesPath1
        this.filesPath2 = filesPath2
        this.filesPath3 = filesPath3
    }

}
