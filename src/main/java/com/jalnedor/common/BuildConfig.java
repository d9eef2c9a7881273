package com.jalnedor.common;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.jalnedor.common";
  public static final String BUILD_TYPE = "release";
  // Fields from build type: release
  public static final String APP_DOMAIN = "https://website.app.example/";
  public static final String APP_DOMAIN_WEB_VIEW = "https://website.app.example/";
  public static final String Web_SOCKET = "wss://websocket.app.example/";
  public static final String DOMAIN_OSS_URL = "https://oss.dns.example/dns/line-pro.json";
}
