package io.orange.exchange.mvp.entity.response

import androidx.annotation.Keep

@Keep
data class MycardsVo(
    val cardPath: String,//*	string	picture url
    val cardNum: Int,	//number	number
    val cardName: String,	//*	string	cardname
    val cardId: String, //*	string	cardid
    val content: String		//	string	cardcontent
)
