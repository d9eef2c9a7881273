/*
 * Holds the current user's profile fields as a plain bean with one getter and setter per field and
 * no logic. Every flag except gestureEnable is a wrapper Boolean, so it stays null until set. A
 * caller that unboxes one of them must handle that case.
 */
package com.jalnedor.common.data.persistence.database.user;

/**
 * The logged-in user's basic information (MineApi.getUserBasicInfoByToken), kept in RxCache "UserInfo".
 */
public class UserInfo {

    private String userId;
    private String userCode;
    private String areaCode;
    private String mobile;
    private String email;
    /**
     * Null here means unknown, which is not the same as false; for example if
     * (info.getMobileAuth()) throws NullPointerException when the field was never set.
     */
    private Boolean mobileAuth;
    private Boolean mailAuth;
    private Boolean googleSecretAuth;
    private Boolean withdrawGoogleAuthIsOpen;
    private Boolean transPassState;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean gestureEnable;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getMobileAuth() {
        return mobileAuth;
    }

    public void setMobileAuth(Boolean mobileAuth) {
        this.mobileAuth = mobileAuth;
    }

    public Boolean getMailAuth() {
        return mailAuth;
    }

    public void setMailAuth(Boolean mailAuth) {
        this.mailAuth = mailAuth;
    }

    public Boolean getGoogleSecretAuth() {
        return googleSecretAuth;
    }

    public void setGoogleSecretAuth(Boolean googleSecretAuth) {
        this.googleSecretAuth = googleSecretAuth;
    }

    public Boolean getWithdrawGoogleAuthIsOpen() {
        return withdrawGoogleAuthIsOpen;
    }

    public void setWithdrawGoogleAuthIsOpen(Boolean withdrawGoogleAuthIsOpen) {
        this.withdrawGoogleAuthIsOpen = withdrawGoogleAuthIsOpen;
    }

    public Boolean getTransPassState() {
        return transPassState;
    }

    public void setTransPassState(Boolean transPassState) {
        this.transPassState = transPassState;
    }

    /**
     * The primitive flag gets an is-prefixed getter, while the wrapper flags use get-prefixed
     * getters.
     */
    public boolean isGestureEnable() {
        return gestureEnable;
    }

    public void setGestureEnable(boolean gestureEnable) {
        this.gestureEnable = gestureEnable;
    }
}
