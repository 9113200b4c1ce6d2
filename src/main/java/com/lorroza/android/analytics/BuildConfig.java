package com.lorroza.android.analytics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lorroza.android.analytics";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1902070001;

  public static final String VERSION_NAME = "2.7.0";

  public static final String ENVIRONMENT = "PRODUCTION";

  public static final String OAUTH_CLIENT_ID_RELEASE = "YOUR_OAUTH_CLIENT_ID_RELEASE";

  public static final String OAUTH_CLIENT_ID_STAGE = "YOUR_OAUTH_CLIENT_ID_STAGE";

  public static final String OAUTH_CLIENT_ID_LOCAL = "YOUR_OAUTH_CLIENT_ID_LOCAL";

  public static final String OAUTH_REDIRECT_SCHEMA = "squarespace-analytics";

  public static final boolean ALL_TIME_RANGE_ENABLED = false;

  public static final String ZENDESK_URL = "https://mobile-apps.zendesk.com/hc/en-us/";

  public static final String ZENDESK_APP_ID = "YOUR_ZENDESK_APP_ID";

  public static final String ZENDESK_OAUTH_CLIENT_ID = "YOUR_ZENDESK_OAUTH_CLIENT_ID";

  public static final String ZENDESK_APP_TAG = "analytics-app-android";

  public static final String ZENDESK_FEEDBACK_TAG = "sup_i_analyticsapp_feedback_app";

  public static final boolean GOOGLE_SEARCH_KEYWORDS_CONNECT_VISIBLE = true;

  public static final boolean ANOMALY_DETECTION_ENABLED = true;
}
