package io.orange.exchange.mvp.entity.response

/**
 * 带单员的带单（合约跟带）详情
 *
 * @param accountAvatar 带单员头像
 * @param accountId 带单员accountId
 * @param accountNickName 带单员昵称
 * @param fixedAmount 固定带单金额
 * @param followAccountAvatar 该跟带用户对应的子账号头像
 * @param followAccountId 该跟带用户对应的子账号ID
 * @param followAccountNickName 该跟带用户对应的子账户昵称
 * @param userId 跟带用户ID
 * @param id 跟带ID
 * @param createTime 创建时间
 * @param modifyTime 修改时间
 * @param followStatus 跟带状态
 * @param strategy 跟带策略
 * @param followProfit 跟带收益
 * @param followCostMoney 跟带成本
 * @param followDuration 跟带时长
 */
data class TeacherFollower(
    val accountAvatar: String,
    val accountId: String,
    val accountNickName: String,
    val createTime: String,
    val fixedAmount: Int,
    val followAccountAvatar: String,
    val followAccountId: String,
    val followAccountNickName: String?,
    val followCostMoney: String?,
    val followDuration: Any,
    val followProfit: String?,
    val followStatus: Int,
    val id: Int,
    val modifyTime: String,
    val note: Any,
    val strategy: Int,
    val userId: String
)
