/*
 * Plain data holder for message-security fields; @Keep stops code shrinkers from removing or
 * renaming it.
 */
package io.orange.exchange.data;

import androidx.annotation.Keep;

@Keep
public class MsgSecurityData {
    public String userIp;
    public String ticket;
    public String randstr;
    public String appId;
    public int msgType;
    public int bizState;
}
