package com.valmeza.livingdetection.biz;

import com.valmeza.livingdetection.bean.EsLivingDetectResult;

/** Receives the one result of a detection. */
public interface EsLivingDetectCallback {
    void onFinish(EsLivingDetectResult result);
}
