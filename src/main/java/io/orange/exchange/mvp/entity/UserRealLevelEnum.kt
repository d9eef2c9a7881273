/*
 * Four KYC levels; each key equals its constant name and value is dotted, e.g. KYC_LEVEL_2 has
 * "KYC.2".
 */
package io.orange.exchange.mvp.entity

enum class UserRealLevelEnum(val key:String,val value:String) {
    KYC_LEVEL_0(key = "KYC_LEVEL_0", value = "KYC.0"),
    KYC_LEVEL_1(key = "KYC_LEVEL_1", value = "KYC.1"),
    KYC_LEVEL_2(key = "KYC_LEVEL_2", value = "KYC.2"),
    KYC_LEVEL_3(key = "KYC_LEVEL_3", value = "KYC.3");

}
