/*
 * Mutable value holder with plain getters and setters. The constructor fills content, number, code
 * and the StringBuffer, while flag, label and pingTime keep their defaults (false and null) until
 * a setter changes them.
 */
package io.orange.exchange.utils;

public class PingNetEntity {

    /**
     * Defaults to false and changes only through setFlag.
     */
    private boolean flag;
    private int code;

    private String label;
    private String content;

    private int number;

    /**
     * Kept by reference, so text appended through getBuffer() is seen by whoever passed the buffer
     * to the constructor or to setBuffer.
     */
    private StringBuffer buffer;

    // The round-trip time PingNet measured, as text such as "23ms"; null until a ping ran.
    private String pingTime;

    public PingNetEntity(String content, int number, int code, StringBuffer buffer) {

        this.content = content;
        this.code = code;
        this.number = number;
        this.buffer = buffer;
    }

    public String getContent() {

        return content;
    }

    public int getNumber() {

        return number;
    }

    public String getLabel() {

        return label;
    }

    public int getCode() {

        return code;
    }

    public StringBuffer getBuffer() {

        return buffer;
    }

    public boolean isFlag() {

        return flag;
    }

    public void setContent(String content) {

        this.content = content;
    }

    public void setNumber(int number) {

        this.number = number;
    }

    public void setLabel(String label) {

        this.label = label;
    }

    public void setCode(int code) {

        this.code = code;
    }

    public void setFlag(boolean flag) {

        this.flag = flag;
    }

    public void setBuffer(StringBuffer buffer) {

        this.buffer = buffer;
    }

    public String getPingTime() {

        return pingTime;
    }

    public void setPingTime(String pingTime) {

        this.pingTime = pingTime;
    }

}
