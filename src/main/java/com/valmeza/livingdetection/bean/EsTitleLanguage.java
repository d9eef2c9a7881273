package com.valmeza.livingdetection.bean;

/** Language of the detection screen's titles (EsLivingDetectionManager.verifyInit sets the locale from it). */
public enum EsTitleLanguage {
    CN,
    EN,
    JP,
    KR
}
