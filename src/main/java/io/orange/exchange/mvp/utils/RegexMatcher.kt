/*
 * Holds regular expressions for form input and the checks that test strings against them. Except
 * for acceptsPhone, each check returns false for null or empty input. isChinesePunctuation looks
 * for a match anywhere in the string, while the other checks require the whole string to match.
 */
package io.orange.exchange.mvp.utils

import android.text.TextUtils
import java.util.regex.Pattern

object RegexMatcher {
    const val fixedPhoneRegex = "^\\d{2,5}[-]?\\d{4,10}\$"
    const val mobilePhoneRegex = "^1[3456789]\\d{9}\$"
    /**
     * Matches a single character, so one ideograph or one listed full-width punctuation mark is
     * enough for find to succeed.
     */
    const val chinesePunctuationRegex =
        "[\u4e00-\u9fa5\\！\\，\\。\\（\\）\\《\\》\\“\\”\\？\\：\\；\\【\\】]"
    const val digitsOnlyRegex = "^[0-9]*\$"
    /**
     * Limits only which characters appear, so "1..2" and "." both pass isDigitsAndDots.
     */
    const val digitsAndDotRegex = "^[\\d.]*\$"
    /**
     * Needs digits on both sides of a dot: "1.5e-3" and "-2" match, but "1." and ".5" do not.
     */
    const val decimalNumberRegex = "^[+-]?(\\d+(\\.\\d+)?(e[-+]?\\d+)?)\$"
    const val idCardRegex = "^(\\d{15})|(\\d{18})|(\\d{17}[\\dXx])\$"
    /**
     * Allows 8 to 15 letters or digits that are not all digits, all lowercase or all uppercase.
     * "abcd1234" and "ABCDabcd" pass, while "abcdefgh" fails.
     */
    const val passwordRegex = "^(?![0-9]+\$)(?![a-z]+\$)(?![A-Z]+\$)[0-9a-zA-Z]{8,15}\$"
    const val alphanumericCodeRegex = "^[0-9a-zA-Z]{4,8}\$"
    const val addressRegex =
        "(?<province>[^省]+自治区|.*?省|.*?行政区|.*?市)(?<city>[^市]+自治州|.*?地区|.*?行政单位|.+盟|市辖区|.*?市|.*?县)(?<county>[^县]+县|.+区|.+市|.+旗|.+海域|.+岛)?(?<town>[^区]+区|.+街道|.+乡|.+镇)?(?<street>.*)"
    /**
     * A leading 1-9 plus 14 to 19 more digits, so 15 to 20 digits in all.
     */
    const val bankCardRegex = "^([1-9])(\\d{14,19})\$"
    const val emailRegex = "^[a-z0-9A-Z]+[-a-z0-9A-Z._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-z]{2,}\$"
    const val chineseNameRegex = "^[\\u4E00-\\u9FA5\\uf900-\\ufa2d\\w]{1,20}$"
    const val alphanumericRegex = "^[0-9a-zA-Z]*$"

    // Phone numbers are not validated; every value is accepted
    fun acceptsPhone(phone: String): Boolean {
        return true
    }

    fun isChinesePunctuation(s: String?): Boolean {
        if (TextUtils.isEmpty(s)) {
            return false
        }
        val pattern = Pattern.compile(chinesePunctuationRegex)
        val matcher = pattern.matcher(s)
        return matcher.find()
    }

    fun isDigitsAndDots(s: String?): Boolean {
        return if (TextUtils.isEmpty(s)) {
            false
        } else s!!.matches(Regex(digitsAndDotRegex))
    }

    fun isFloatNumber(str: String?): Boolean {
        return if (TextUtils.isEmpty(str)) {
            false
        } else str!!.matches(Regex(decimalNumberRegex))
    }

    fun isEmail(str: String?): Boolean {
        return if (str == null) {
            false
        } else {
            val p = Pattern.compile(emailRegex)
            val m = p.matcher(str)
            m.matches()
        }
    }


    fun isBankCard(value: String): Boolean {
        return if (TextUtils.isEmpty(value)) {
            false
        } else value.matches(Regex(bankCardRegex))
    }

    fun isAlphanumericCode(value: String): Boolean {
        return if (TextUtils.isEmpty(value)) {
            false
        } else value.matches(Regex(alphanumericCodeRegex))
    }

    fun isAlphanumeric(value: String): Boolean {
        return if (TextUtils.isEmpty(value)) {
            false
        } else value.matches(Regex(alphanumericRegex))
    }

    fun isLettersAndDigits(value: String): Boolean {
        return if (TextUtils.isEmpty(value)) {
            false
        } else value.matches(Regex(alphanumericRegex))
    }

    fun isChineseName(value: String): Boolean {
        return if (TextUtils.isEmpty(value)) {
            false
        } else value.matches(Regex(chineseNameRegex))
    }

    fun isIdCard(value: String): Boolean {
        return if (TextUtils.isEmpty(value)) {
            false
        } else value.matches(Regex(idCardRegex))
    }

    fun isValidPassword(value: String): Boolean {
        return if (TextUtils.isEmpty(value)) {
            false
        } else value.matches(Regex(passwordRegex))
    }

    fun isDigitsOnly(str: String?): Boolean {
        // Returns false for "", even though digitsOnlyRegex, with its *, would match it.
        return if (TextUtils.isEmpty(str)) {
            false
        } else str!!.matches(Regex(digitsOnlyRegex))
    }
}
