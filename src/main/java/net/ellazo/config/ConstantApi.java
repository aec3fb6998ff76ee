/*
 * Builds the ad server's endpoint strings from one base domain. Two end in a query parameter name,
 * so callers append the value, and the asset paths end in a slash for file names.
 */
package net.ellazo.config;

public class ConstantApi {

    private final static String mDomain = "http://adserver.example/";
    public final static String urlRequest = mDomain + "api/adsidv117";
    public final static String urlAdsTracker = mDomain + "api_ads.php" + "?packet=";
    public final static String urlConfigApp = mDomain + "webroot/Videomaker/configapp.php?value=";
    //sticker and filter
    public final static String mUrlSticker = mDomain + "webroot/Videomaker/";
    public final static String mUrlFilter = mDomain + "webroot/Videomaker/assets/filter/";
    public final static String mUrlFrames = mDomain + "webroot/Videomaker/frames/";

}
