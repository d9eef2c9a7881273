/*
 * Request whose event defaults to "req", with channel and from/to strings.
 */
package io.orange.exchange.websocket.request;

public class WebSocketKlineHistoryReq {

    public String event = "req";
    public String channel;

    public String from;
    public String to;
}
