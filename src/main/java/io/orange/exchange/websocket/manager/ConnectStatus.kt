/*
 * Lifecycle states of the websocket connection: idle, handshake in progress, open.
 */
package io.orange.exchange.websocket.manager

enum class ConnectStatus {
    INIT,
    CONNECTING,
    CONNECTED;
}
