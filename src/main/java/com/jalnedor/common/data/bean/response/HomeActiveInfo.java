package com.jalnedor.common.data.bean.response;

public class HomeActiveInfo {

    /**
     * id : f6442546dcfe4257aed46e2667932aba
     * activityName : 活动2
     * internationalType : EN_US
     * imageUrl :
     * startTime : 1602604800000
     * startDate : 2020-10-14
     * endTime : 1605196800000
     * endDate : 2020-11-12
     * createTime : 1602571401000
     * updateTime : 1603251840000
     * enable : WAITING
     * disableHours : 64557.32471944
     * disableTime : 232406
     * htmlUrl :
     * activityCount : 4
     */

    public String id = "";
    public String activityName = "";
    public String internationalType = "";
    public String imageUrl = "";
    public String startTime = "";
    public String startDate = "";
    public String endTime = "";
    public String endDate = "";
    public String createTime = "";
    public String updateTime = "";
    public String enable = "";
    public double disableHours = 0;
    public long disableTime = 0;
    public String htmlUrl = "";
    public String activityCount = "";
}
