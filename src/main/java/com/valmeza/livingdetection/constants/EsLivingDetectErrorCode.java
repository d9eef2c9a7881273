package com.valmeza.livingdetection.constants;

/** Outcome codes of a living detection, as handed to EsLivingDetectCallback.onFinish. */
public enum EsLivingDetectErrorCode {
    ELD_SUCCESS,
    ELD_FAILED,
    ELD_PARAME_ERROR,
    ELD_EXCEPTION,
    ELD_PERMISSION,
    ELD_TIMEOUT,
    ELD_CANCLE,
    ELD_EXIT
}
