/*
 * Subscription request whose event defaults to "addChannel"; from and to start null.
 */
package io.orange.exchange.websocket.request;

public class WebSocketReq {

    public String event = "addChannel";
    public String channel;

    public String token;
    public String coinName;
    public String kLineTime;

    public String from = null;
    public String to = null;
}
