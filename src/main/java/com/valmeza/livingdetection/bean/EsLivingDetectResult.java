/*
 * Carries one detection outcome. Code, msg and data are set together by initWithCode, while token
 * and a replacement data are set separately through their setters.
 */
package com.valmeza.livingdetection.bean;

import com.valmeza.livingdetection.constants.EsLivingDetectErrorCode;

/** A detection outcome: code, message, the detection data and the token it was started with. */
public class EsLivingDetectResult {
    private EsLivingDetectErrorCode code;
    private String msg;
    private String data;
    /**
     * Not touched by initWithCode, so it stays null until setToken is called.
     */
    private String token;

    public EsLivingDetectResult() {
    }

    public EsLivingDetectResult(EsLivingDetectErrorCode code, String msg, String data) {
        // Same as the no-argument constructor followed by initWithCode.
        initWithCode(code, msg, data);
    }

    public void initWithCode(EsLivingDetectErrorCode code, String msg, String data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public EsLivingDetectErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
