package com.galbedex.wallet.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {

    public static final boolean DEBUG = Boolean.parseBoolean("true");

    public static final String LIBRARY_PACKAGE_NAME = "com.galbedex.wallet.sdk";

    public static final String BUILD_TYPE = "debug";

    public static final String CONNECT_API_END_POINT = "https://connect-api.example/";

}
