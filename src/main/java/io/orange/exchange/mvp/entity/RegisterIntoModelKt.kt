@file:JvmName("RegisterIntoModelKt")

package io.orange.exchange.mvp.entity

import android.content.Context
import io.orange.exchange.R
import io.orange.exchange.utils.LanguageEnum
import io.orange.exchange.utils.LanguageUtils

/**
 * Maps a server-side VIP level name to its localized text, optionally
 * adding the localized "member" suffix in the order the current language uses.
 */
fun getLevelDes(context: Context,vipName:String?,isNeedSuffix:Boolean=true):String{
    // Only these exact server names are localized; any other name passes through unchanged, and
    // null becomes an empty string.
    val name = when(vipName){
        "普通会员"->context.getString(R.string.ordinary_member)
        "黄金会员"->context.getString(R.string.gold_member)
        "钻石会员"->context.getString(R.string.diamond_member)
        "白银会员"->context.getString(R.string.silver_member)
        "青铜会员"->context.getString(R.string.bronze_member)
        "铂金会员"->context.getString(R.string.platinum_member)
        else->vipName?:""
    }
    // Word order depends on language: with suffix M and name N, Vietnamese gives "M N", English "N
    // M", others "NM" with no space.
    if (isNeedSuffix){
        return  when(LanguageUtils.getCurrentLanguage()){
            LanguageEnum.VIETNAMESE->"${context.getString(R.string.member)} $name"
            LanguageEnum.ENGLISH->"$name ${context.getString(R.string.member)}"
            else->"$name${context.getString(R.string.member)}"
        }
    }else{
        // Without the suffix the result may be empty when vipName was null.
        return  name
    }
}
