package io.orange.exchange.mvp.enums

/**
 * idType equals each constant's ordinal: 0, 1, 2.
 */
enum class IdCardType(val idType:Int) {
    ID_CARD(0),//身份证
    PASSPORT(1),//护照
    OTHER_CARD(2)//其他

}
