package com.jalnedor.common.utils;

import android.net.Uri;

/**
 * Host names of the service lines and web addresses.
 */
public class UrlUtils {

    /**
     * The host of an address ("http://a.b.example/x" gives "a.b.example"); a bare host comes back as it is.
     */
    public static String getHost(String url) {
        String host = Uri.parse(url).getHost();
        return host == null ? url : host;
    }
}
