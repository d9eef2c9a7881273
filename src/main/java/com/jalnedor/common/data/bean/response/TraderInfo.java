/*
 * Holds one trader's profile and performance figures and lets it travel between Android components
 * as a Parcelable. writeToParcel writes all nineteen fields in a fixed sequence. The Parcel
 * constructor, which CREATOR uses, and readFromParcel both read them back in that same sequence.
 * Adding, removing or reordering a field therefore means changing all three places together, or
 * every later value lands in the wrong field. The fields are public and mutable and have no
 * validation.
 */
package com.jalnedor.common.data.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 带单员信息
 */
public class TraderInfo implements Parcelable {
    public double capability;
    public int followCount;
    public boolean followStatus;
    public String icon;
    /**
     * 邀请返佣率
     */
    public String inviteRate;
    /**
     * 最大回撤
     */
    public double maxRetreatRate;
    public String nickName;
    /**
     * 近期累积盈亏率
     */
    public double pnlRatio;
    /**
     * 近期收益率
     */
    public double recentPnlRatio;
    /**
     * 返佣率
     */
    public double rebateRate;
    public String resume;
    public String teacherId;
    /**
     * 交易次数
     */
    public int tradeCount;
    /**
     * 交易日
     */
    public int tradeDuration;
    /**
     * 历史胜率
     */
    public double winRatio;
    /**
     * 持仓中的订单数
     */
    public int position;
    public double pnl;
    public double followAmount;
    public double followPnl;

    /**
     * Leaves every field at its Java default: zeros, false and null Strings.
     */
    public TraderInfo() {

    }

    /**
     * Arguments are positional and follow the field order, which is also the parcel order. Many
     * neighbours share a type, such as pnlRatio, recentPnlRatio and rebateRate, so passing two of
     * them in swapped order still compiles and silently stores wrong values.
     */
    public TraderInfo(double capability, int followCount, boolean followStatus, String icon, String inviteRate, double maxRetreatRate, String nickName, double pnlRatio, double recentPnlRatio, double rebateRate, String resume, String teacherId, int tradeCount, int tradeDuration, double winRatio, int position, double pnl, double followAmount, double followPnl) {
        this.capability = capability;
        this.followCount = followCount;
        this.followStatus = followStatus;
        this.icon = icon;
        this.inviteRate = inviteRate;
        this.maxRetreatRate = maxRetreatRate;
        this.nickName = nickName;
        this.pnlRatio = pnlRatio;
        this.recentPnlRatio = recentPnlRatio;
        this.rebateRate = rebateRate;
        this.resume = resume;
        this.teacherId = teacherId;
        this.tradeCount = tradeCount;
        this.tradeDuration = tradeDuration;
        this.winRatio = winRatio;
        this.position = position;
        this.pnl = pnl;
        this.followAmount = followAmount;
        this.followPnl = followPnl;
    }

    /**
     * Returns 0 because the marshalled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fills an existing instance from a parcel using the same read sequence as the Parcel
     * constructor. It must stay in step with writeToParcel: if pnlRatio and recentPnlRatio were
     * swapped here only, both being doubles, the two values would just trade places with no error.
     */
    public void readFromParcel(android.os.Parcel source) {
        this.capability = source.readDouble();
        this.followCount = source.readInt();
        // Decodes the single byte written for followStatus: 1 gives true, 0 gives false, and any
        // other nonzero byte also counts as true.
        this.followStatus = source.readByte() != 0;
        this.icon = source.readString();
        this.inviteRate = source.readString();
        this.maxRetreatRate = source.readDouble();
        this.nickName = source.readString();
        this.pnlRatio = source.readDouble();
        this.recentPnlRatio = source.readDouble();
        this.rebateRate = source.readDouble();
        this.resume = source.readString();
        this.teacherId = source.readString();
        this.tradeCount = source.readInt();
        this.tradeDuration = source.readInt();
        this.winRatio = source.readDouble();
        this.position = source.readInt();
        this.pnl = source.readDouble();
        this.followAmount = source.readDouble();
        this.followPnl = source.readDouble();
    }

    /**
     * Writes the fields in the exact order that both readers expect. Strings may be null, because
     * Parcel.writeString records null and readString returns it.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeDouble(this.capability);
        dest.writeInt(this.followCount);
        // Parcel has no boolean writer used here, so true becomes byte 1 and false becomes byte 0.
        dest.writeByte(this.followStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.icon);
        dest.writeString(this.inviteRate);
        dest.writeDouble(this.maxRetreatRate);
        dest.writeString(this.nickName);
        dest.writeDouble(this.pnlRatio);
        dest.writeDouble(this.recentPnlRatio);
        dest.writeDouble(this.rebateRate);
        dest.writeString(this.resume);
        dest.writeString(this.teacherId);
        dest.writeInt(this.tradeCount);
        dest.writeInt(this.tradeDuration);
        dest.writeDouble(this.winRatio);
        dest.writeInt(this.position);
        dest.writeDouble(this.pnl);
        dest.writeDouble(this.followAmount);
        dest.writeDouble(this.followPnl);
    }

    /**
     * Used by CREATOR. It reads each field in writeToParcel's order, mirroring readFromParcel.
     */
    public TraderInfo(android.os.Parcel in) {
        this.capability = in.readDouble();
        this.followCount = in.readInt();
        this.followStatus = in.readByte() != 0;
        this.icon = in.readString();
        this.inviteRate = in.readString();
        this.maxRetreatRate = in.readDouble();
        this.nickName = in.readString();
        this.pnlRatio = in.readDouble();
        this.recentPnlRatio = in.readDouble();
        this.rebateRate = in.readDouble();
        this.resume = in.readString();
        this.teacherId = in.readString();
        this.tradeCount = in.readInt();
        this.tradeDuration = in.readInt();
        this.winRatio = in.readDouble();
        this.position = in.readInt();
        this.pnl = in.readDouble();
        this.followAmount = in.readDouble();
        this.followPnl = in.readDouble();
    }

    /**
     * Lets the framework rebuild a TraderInfo from a parcel and allocate arrays of them.
     */
    public static final Parcelable.Creator<TraderInfo> CREATOR = new Parcelable.Creator<TraderInfo>() {
        @Override
        public TraderInfo createFromParcel(android.os.Parcel source) {
            return new TraderInfo(source);
        }

        @Override
        public TraderInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size; the framework fills the slots
            // later.
            return new TraderInfo[size];
        }
    };
}
