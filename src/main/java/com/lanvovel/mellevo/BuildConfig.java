package com.lanvovel.mellevo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lanvovel.mellevo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodGms";
  public static final int VERSION_CODE = 427;
  public static final String VERSION_NAME = "1.22.0.11";
  public static final String USER_AGENT = "FuelApp Android";
  public static final String CACHE_CONTROL_HEADER = "Cache-Control: max-age=86400, public";
  public static final String API_BASE_URL = "https://api.fuelapp.example:9043";
  public static final String API_BASE_SOCKET_URL = "wss://api.fuelapp.example:9043/ws/";
  public static final int CACHETIME = 60*60*24*5;
  public static final int API_BASE_PORT = 9043;
  public static final int LIMIT = 1000;
  public static final String CLARITY_PROJECT_ID = "YOUR_CLARITY_PROJECT_ID";
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_services = "gms";
}
