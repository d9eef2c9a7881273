package io.orange.exchange.mvp.entity.newCoin

import com.google.gson.annotations.SerializedName

/**
 * 项目当前状态
 */
enum class NewCoinStatusEnum {
    /**
     * 申购前
     */
    @SerializedName("WAIT")
    WAIT,

    /**
     * 申购中
     */
    @SerializedName("IN_PROGRESS")
    IN_PROGRESS,


    /***
     *  待解冻  -- 申购阶段已结束，资金还未解冻
     */
    @SerializedName("WAIT_STOP")
    WAIT_STOP,

    /***
     *  解冻中  -- 申购阶段已结束，资金正在解冻中（此时无法进行任何操作：分享/申购/解冻）
     */
    @SerializedName("IN_PROGRESS_STOP")
    IN_PROGRESS_STOP,

    /**
     * 已结束
     */
    @SerializedName("END")
    END,


}
