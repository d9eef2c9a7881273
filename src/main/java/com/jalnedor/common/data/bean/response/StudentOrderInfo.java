/*
 * A public-field order record with no logic. Amounts, prices, rate and leverage are numbers, while
 * every time value is text, held both as createTime and unwindTime and as the Fmt-suffixed fields.
 */
package com.jalnedor.common.data.bean.response;

public class StudentOrderInfo {
    public String  nickName;
    public double  amount;
    public double  positionPrice;
    public double  unwindPrice;
    public double  rate;
    public String  baseSymbol;
    public String  cfdCurrency;
    public String  cfdApplyType; /*买（多仓）／卖（空仓）*/
    public String  unwindTime;
    public String  orderNo;
    public String  unwindTimeFmt;
    public int     leveraged;
    public String  teacherCfdOrderNo; /*老师个人订单号*/
    public String  createTimeFmt;
    public String  createTime;
    public String  icon;

}
