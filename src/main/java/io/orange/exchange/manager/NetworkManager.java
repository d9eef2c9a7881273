/*
 * Turns NetworkUtils connectivity callbacks into NetworkChangeEvent posts on the default RxBus.
 * startNetworkMonitoring registers the one static listener, and stopNetworkMonitoring unregisters
 * that same instance.
 */
package io.orange.exchange.manager;

import com.blankj.rxbus.RxBus;
import com.blankj.utilcode.util.NetworkUtils;
import com.jalnedor.common.data.event.NetworkChangeEvent;

public class NetworkManager {

    public static NetworkUtils.OnNetworkStatusChangedListener networkStatusListener = new NetworkUtils.OnNetworkStatusChangedListener() {
        @Override
        public void onDisconnected() {

        }

        @Override
        public void onConnected(NetworkUtils.NetworkType networkType) {
            // A disconnect posts nothing, and a connect reported with type NETWORK_NO is dropped
            // as well, so only connects of another type reach RxBus subscribers.
            if (!NetworkUtils.NetworkType.NETWORK_NO.equals(networkType)) {
                RxBus.getDefault().post(new NetworkChangeEvent());
            }
        }
    };


    public static void stopNetworkMonitoring() {
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusListener);
    }

    public static void startNetworkMonitoring() {
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusListener);
    }
}
