/*
 * A plain stand-in for the app's REST server and websocket, which can't be had here.
 * Endpoints of OTC / C2C: adverts (State.list("otcAds"), pushed on market.usdt_cny.own_otc_list.{type}), orders, payment methods, appeals.
 */
package com.mix.app.server.routes;

import com.mix.app.server.Router;
import com.mix.app.server.Routes;

public final class OtcRoutes implements Routes {

    @Override
    public void register(Router r) {
        // r.get("path/as/in/the/interface", c -> data) / r.post(...): see StartRoutes, MarketRoutes.
    }
}
