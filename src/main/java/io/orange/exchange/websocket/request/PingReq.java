/*
 * Holds one ping string, set only by the constructor, with no getter.
 */
package io.orange.exchange.websocket.request;

public class PingReq {

    private String ping;

    public PingReq(String ping) {
        this.ping = ping;
    }
}
