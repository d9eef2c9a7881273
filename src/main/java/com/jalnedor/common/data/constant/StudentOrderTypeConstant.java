package com.jalnedor.common.data.constant;

/**
 * 学生账户子订单类型
 */
public class StudentOrderTypeConstant {
    /**
     * 选中的类型(intent传递)
     */
    public static final String STUDENT_ORDER_TYPE_KEY = "student_order_type_key";
    /**
     * 学生单 当前持仓
     */
    public static final int STUDENT_ORDER_TYPE_KEY_CURRENT_POSITION = 1;
    /**
     * 学生单 历史持仓
     */
    public static final int STUDENT_ORDER_TYPE_KEY_HISTORY_POSITION = 2;
}
