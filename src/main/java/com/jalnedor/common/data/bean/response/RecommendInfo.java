/*
 * Three string fields: two nicknames and followDate, which is kept as text rather than as a date
 * type.
 */
package com.jalnedor.common.data.bean.response;

public class RecommendInfo {
    public String customerNickname;
    public String followDate;
    public String traderNickname;
}
