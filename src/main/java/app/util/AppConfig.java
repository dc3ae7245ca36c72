package app.util;

/**
 * Shared constants for the image endpoint, nonce and ad identifiers.
 */
public final class AppConfig {
    // The server's host: the JVM system property server.host, 203.0.113.10 when unset.
    public static final String serverHost = System.getProperty("server.host", "203.0.113.10");
    public static final String imageBaseUrl = "http://" + serverHost + ":1101/groupchat/image/get/";
    public static final String nonce = "NONC";
    public static final String adMobAppId = "ca-app-pub-0000000000000000~0000000000";
    public static final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
}
