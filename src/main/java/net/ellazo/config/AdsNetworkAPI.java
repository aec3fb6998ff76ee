/*
 * Fetches ad-network settings from a remote endpoint, stores them in a private SharedPreferences
 * file, and uses the stored values to set up the StartApp SDK. The constructor reads only what is
 * already stored, so settings fetched by startRequest take effect the next time the class is
 * constructed, not during the current call. startRequest posts the package name, a request counter
 * and the platform API level on a background thread. It parses the first element of the JSON reply
 * and writes each field through the private setters. The public static getters read the same
 * preferences file, so other classes can read the settings without an instance, while the
 * notification fields live only in static memory for the life of the process.
 */
package net.ellazo.config;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every setter and getter uses the preferences file named by prefname0, so a key written by a
 * setter is read back only by the getter that uses the same key string.
 */
public class AdsNetworkAPI {

    /**
     * Endpoint that startRequest posts its form fields to.
     */
    private final String urlRequest = "https://ads-config.example/api/adsidv117";

    /**
     * Serves as the Context for every preference read and write and for the package name; the
     * background task holds it until the request finishes.
     */
    private Activity mContext;

    /**
     * Outcome of the last request: it is set to the server's "code" value after a 200 HTTP reply,
     * or to 500 on a non-200 status or any exception. It starts at 403 until a request completes.
     */
    private int REQUEST_CODE = 403;
    private final int REQUEST_ERROR_ACCESS_500 = 500;

    /**
     * Used both as the SharedPreferences file name and as the log tag.
     */
    private static final String prefname0 = "AdsNetworkAPI";

    /**
     * Set from the "notification" field of a successful reply: any non-zero value gives true. It
     * is static and not persisted, so it resets to false in each new process until startRequest
     * succeeds.
     */
    public static boolean isShowNotification;
    /**
     * Filled from "content_notifi" and "packet_notifi" on a successful reply; it stays empty until
     * then.
     */
    public static String CONTENT_NOTIFICATION = "";
    public static String PACKET_NOTIFICATION = "";

    /**
     * StartApp is initialised only when the stored ShowAds flag is true and the stored StartApp id
     * is longer than 3 characters. On a first launch both fall back to their defaults (false and
     * ""), so nothing is initialised until an earlier startRequest has saved values.
     */
    public AdsNetworkAPI(Activity mContext) {

        this.mContext = mContext;
        Log.e(prefname0, "Call API");

        Log.e(prefname0, "onPostExecute: " + getShowAds(mContext) + " haveID : " + getAdsIdStartApp(mContext));
        if (getShowAds(mContext) && getAdsIdStartApp(mContext).length() > 3) {
            // Records a consent answer of false with the current time before init is called, so
            // the SDK already has the consent state when it starts.
            StartAppSDK.setUserConsent(mContext,
                    "pas",
                    System.currentTimeMillis(),
                    false);
            // The stored int becomes true only when it is exactly 1; this flag is passed as the
            // third argument of init.
            boolean returnAd = getReturnAd_StartApp(mContext);
            StartAppSDK.init(mContext, getAdsIdStartApp(mContext), returnAd);
            // Inverts the stored disable flag: a stored 1 gives showSplashAds false, which leads
            // to StartAppAd.disableSplash being called; 0 or no value leaves the splash enabled.
            boolean showSplashAds = !getDisableSplash_StartApp(mContext);
            Log.e(prefname0, "returnAds StartApp: " + returnAd + "  - showSplashAds : " + showSplashAds );
            if (!showSplashAds) {
                StartAppAd.disableSplash();
            }

        }
    }

    /**
     * Starts a fire-and-forget AsyncTask and returns at once. Results reach callers only through
     * the preferences and static fields once the task ends, because onPostExecute does nothing
     * beyond calling super. Each call starts a separate task.
     */
    public void startRequest() {

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }

            @Override
            protected Void doInBackground(Void... params) {
                InputStream inputStream = null;
                try {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost(urlRequest);
                    // Three form fields are sent: package name, install counter and SDK level.
                    List<NameValuePair> keyValuePair = new ArrayList<NameValuePair>(3);

                    keyValuePair.add(new BasicNameValuePair("packetname", mContext.getPackageName()));
                    // The counter sent here is incremented only after a fully handled code-200
                    // reply, so the first request sends 0, the next successful one 1, and so on.
                    keyValuePair.add(new BasicNameValuePair("INSTALL", getFirstInstall(mContext) + ""));
                    keyValuePair.add(new BasicNameValuePair("API", Build.VERSION.SDK_INT + ""));
                    httpPost.setEntity(new UrlEncodedFormEntity(keyValuePair));
                    httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");

                    HttpResponse httpResponse = httpClient.execute(httpPost);

                    //Check status Line
                    if (httpResponse.getStatusLine().getStatusCode() == 200) {
                        // The body is read only for HTTP 200; any other status sets REQUEST_CODE
                        // to 500 and leaves every stored setting as it was.
                        Log.e(prefname0, "statusLine 200");
                        inputStream = httpResponse.getEntity().getContent();
                        Log.e("inputStream", inputStream.toString());
                        if (inputStream != null) {
                            String json = convertInputStreamToString(inputStream);
                            // The reply must be a JSON array whose first object holds "code", for
                            // example [{"code":"200","results":"[...]"}]. getString also returns a
                            // numeric code as text, so "200" and 200 both parse to 200.
                            JSONArray jsonRoot = new JSONArray(json);
                            JSONObject jsonObject = jsonRoot.getJSONObject(0);
                            REQUEST_CODE = Integer.parseInt(jsonObject.getString("code")); //200
                            //get request and save in sharepref
                            if (REQUEST_CODE == 200) {

                                // "results" is read as text and parsed again as an array, so it
                                // may be sent either as a nested array or as a string holding one.
                                // Only its first object is used.
                                JSONArray jsonResults = new JSONArray(jsonObject.getString("results"));
                                JSONObject jObjectQC = jsonResults.getJSONObject(0);

                                String banner = jObjectQC.getString("banner");
                                String interal = jObjectQC.getString("interal");
                                String interalinapp = jObjectQC.getString("interalinapp");
                                String reword = jObjectQC.getString("reword");
                                String id_app_startApp = jObjectQC.getString("app_id_startapp");
                                String id_unity = jObjectQC.getString("id_unity");
                                String id_irc = jObjectQC.getString("id_irc");
                                String id_tapjoy = jObjectQC.getString("id_tapjoy");
                                String id_appnext = jObjectQC.getString("id_appnext");
                                String networkBanner = jObjectQC.getString("networkBanner");
                                String networkInteral = jObjectQC.getString("networkInteral");
                                // Each int field goes through Integer.parseInt, so a missing or
                                // non-numeric value throws to the outer catch. Settings written
                                // before that point stay saved, while those after it keep their
                                // old values.
                                int showAds = Integer.parseInt(jObjectQC.getString("showAds"));
                                int notification = Integer.parseInt(jObjectQC.getString("notification"));
                                // Notification text and package are assigned to static fields
                                // here, before any of the later fields are checked.
                                CONTENT_NOTIFICATION = jObjectQC.getString("content_notifi");
                                PACKET_NOTIFICATION = jObjectQC.getString("packet_notifi");
                                int havebanneradmob = Integer.parseInt(jObjectQC.getString("havebanneradmob"));
                                setHaveAdmobBanner(mContext, havebanneradmob);
                                int haveinteraladmob = Integer.parseInt(jObjectQC.getString("haveinteraladmob"));
                                setHaveAdmobInteral(mContext, haveinteraladmob);
                                int islocal = Integer.parseInt(jObjectQC.getString("isShowAdsLocal"));
                                setIsShowAdsLocal(mContext, islocal);
                                int islocalinteral = Integer.parseInt(jObjectQC.getString("isShowAdsLocalInteral"));
                                setIsShowAdsLocalInteral(mContext, islocalinteral);
                                // The value is stored under the same key name as the JSON field;
                                // getTimeShowAds falls back to 3 when nothing has been stored.
                                int timeShowAds = Integer.parseInt(jObjectQC.getString("solanduocshowads"));
                                setTimeShowAds(mContext, timeShowAds);
                                int ReturnAd_StartApp = Integer.parseInt(jObjectQC.getString("ReturnAd_StartApp"));
                                setReturnAd_StartApp(mContext, ReturnAd_StartApp);
                                int disableSplash_StartApp = Integer.parseInt(jObjectQC.getString("disableSplash_StartApp"));
                                setDisableSplash_StartApp(mContext, disableSplash_StartApp);

                                Log.e(prefname0, "ReturnAd_StartApp: " + ReturnAd_StartApp + "  - disableSplash_StartApp : " + disableSplash_StartApp);

                                Log.e(prefname0 + " real", "isShowAdsLocal" + islocal);
                                Log.e(prefname0 + " real", "haveAdmobBanner = " + havebanneradmob);
                                Log.e(prefname0 + " real", "haveAdmobInteral = " + haveinteraladmob);
                                Log.e(prefname0 + " real", "banner" + banner);
                                Log.e(prefname0 + " real ", "interal" + interal);
                                Log.e(prefname0 + " real", "interalinapp" + interalinapp);

                                // When debug is 1, the three ad-unit settings are overwritten with
                                // fixed strings instead of the server values. Any other value
                                // stores what the server sent; the other ids are stored the same
                                // way in both cases.
                                int debug = Integer.parseInt(jObjectQC.getString("debug"));
                                Log.e(prefname0 + " debug", "debug : " + debug);
                                if (debug == 1) {
                                    setAdsBanner(mContext, "ca-app-pub-3940256099942544/6300978111");
                                    setAdsInteral(mContext, "ca-app-pub-3940256099942544/1033173712");
                                    setAdsInteralInapp(mContext, "ca-app-pub-3940256099942544/1033173712");
                                } else {
                                    setAdsBanner(mContext, banner);
                                    setAdsInteral(mContext, interal);
                                    setAdsInteralInapp(mContext, interalinapp);
                                }

                                Log.e(prefname0, "banner" + getAdsBanner(mContext));
                                Log.e(prefname0, "interal" + getAdsInteral(mContext));
                                Log.e(prefname0, "interalinapp" + getAdsInteralInapp(mContext));

                                // Reward, StartApp, Unity and the remaining ids are stored exactly
                                // as received, whatever the debug value is.
                                setAdsReword(mContext, reword);

                                setAdsIdStartApp(mContext, id_app_startApp);
                                setAdsIdUnity(mContext, id_unity);

                                // The StartApp id saved here is the value the constructor checks
                                // against its length-over-3 rule on the next construction.
                                Log.e(prefname0, "idAppStartApp" + id_app_startApp + " / " + getAdsIdStartApp(mContext));
                                Log.e(prefname0, "getAdsIdUnity" + getAdsIdUnity(mContext));

                                setAdsIrc(mContext, id_irc);
                                setAdsTapJoy(mContext, id_tapjoy);
                                setAdsAppNext(mContext, id_appnext);

                                setNetworkBanner(mContext, networkBanner);
                                setNetworkInteral(mContext, networkInteral);

                                // Any non-zero value enables ads, so 2 stores true just like 1.
                                // This is the flag the constructor reads before initialising
                                // StartApp.
                                if (showAds != 0) {
                                    setShowAds(mContext, true);
                                } else {
                                    setShowAds(mContext, false);
                                }

                                if (notification != 0) {
                                    isShowNotification = true;
                                } else {
                                    isShowNotification = false;
                                }

                                // The counter is incremented only after every preceding field has
                                // parsed, so a reply that fails part way does not advance it.
                                int durationInstall = getFirstInstall(mContext);
                                setFirstInstall(mContext, durationInstall + 1);


                                //Get Arr Data Ads
                                JSONArray jsonArrayData = new JSONArray(jObjectQC.getString("arr_data_ads"));
                                // CodeData.setArrAdsData is not called for an empty array, so an
                                // empty "arr_data_ads" does not replace whatever list was set
                                // before.
                                if (jsonArrayData.length() > 0) {
                                    ArrayList<ObjectAdsSever> arrAdsData = new ArrayList<ObjectAdsSever>();
                                    arrAdsData.clear();
                                    // Each element must carry all eight string fields. A missing
                                    // one throws a JSONException, the whole list is dropped, and
                                    // the counter increment above has already been saved.
                                    for (int i = 0; i < jsonArrayData.length(); i++) {
                                        JSONObject jObjectData = jsonArrayData.getJSONObject(i);
                                        ObjectAdsSever sever = new ObjectAdsSever();
                                        sever.setId(jObjectData.getString("id"));
                                        sever.setTitle(jObjectData.getString("title"));
                                        sever.setDesapp(jObjectData.getString("desapp"));
                                        sever.setLogoapp(jObjectData.getString("logoapp"));
                                        sever.setNameapp(jObjectData.getString("nameapp"));
                                        sever.setPacketapp(jObjectData.getString("packetapp"));
                                        sever.setSubtitle(jObjectData.getString("subtitle"));
                                        sever.setOther(jObjectData.getString("other"));

                                        arrAdsData.add(sever);
                                    }
                                    // The list is handed over only after every element has parsed,
                                    // so a partly built list is never passed on.
                                    CodeData.setArrAdsData(arrAdsData);
                                }
                            }

                        } else {
                            Log.e(prefname0, "statusLine Is NULL");
                        }

                    } else {
                        // A non-200 HTTP status is reported the same way as an exception: as 500.
                        REQUEST_CODE = REQUEST_ERROR_ACCESS_500;
                        Log.e(prefname0, "statusLine 500");
                    }

                } catch (Exception e) {
                    // Any failure, including network errors, JSON errors and number-format errors,
                    // ends up here. REQUEST_CODE becomes 500 and only the settings written before
                    // the failure stay stored.
                    REQUEST_CODE = REQUEST_ERROR_ACCESS_500;
                    Log.e("InputStream", e.toString());

                }
                return null;
            }
        }.execute();

    }

    /**
     * Joins the lines with no separators, so the line breaks in the body are dropped; JSON parses
     * the same without them. On a read error it closes the stream and returns null.
     */
    private String convertInputStreamToString(InputStream inputStream) throws IOException {
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            String result = "";
            while ((line = bufferedReader.readLine()) != null)
                result += line;
            inputStream.close();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            inputStream.close();
            return null;
        }
    }

    /**
     * Each setter uses commit(), which writes to disk before returning; these calls run on the
     * AsyncTask thread inside startRequest. FirstInstall is the counter sent as INSTALL.
     */
    private void setFirstInstall(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("FirstInstall", value);
        editor.commit();
    }

    /**
     * Returns 0 when the counter has never been written.
     */
    private int getFirstInstall(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getInt("FirstInstall", 0);
    }


    /**
     * Holds either the server banner id or the fixed debug value, depending on the "debug" field.
     */
    private void setAdsBanner(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("banner", value);
        editor.commit();
    }


    /**
     * The public getters are static and return "" for string keys that no successful request has
     * stored yet.
     */
    public static String getAdsBanner(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("banner", "");
    }

    private void setAdsInteral(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("interal", value);
        editor.commit();
    }

    public static String getAdsInteral(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("interal", "");
    }

    /**
     * Stored from "interalinapp", or from a fixed string when debug is 1.
     */
    private void setAdsInteralInapp(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("interalinapp", value);
        editor.commit();
    }

    public static String getAdsInteralInapp(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("interalinapp", "");
    }


    private void setAdsReword(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("reword", value);
        editor.commit();
    }

    public static String getAdsReword(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("reword", "");
    }


    /**
     * Read by the constructor to decide whether to initialise StartApp and which id to pass.
     */
    private void setAdsIdStartApp(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("IdStartApp", value);
        editor.commit();
    }

    public static String getAdsIdStartApp(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("IdStartApp", "");
    }

    private void setAdsIdUnity(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("idUnity", value);
        editor.commit();
    }

    public static String getAdsIdUnity(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("idUnity", "");
    }

    /**
     * The key strings differ from the JSON field names (for example "AdsIrc" for "id_irc"), so a
     * getter must use the key written here, not the field name.
     */
    private void setAdsIrc(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("AdsIrc", value);
        editor.commit();
    }

    public static String getAdsIrc(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("AdsIrc", "");
    }

    private void setAdsTapJoy(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("TapJoy", value);
        editor.commit();
    }

    public static String getAdsTapJoy(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("TapJoy", "");
    }

    private void setAdsAppNext(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("id_appnext", value);
        editor.commit();
    }

    public static String getAdsAppNext(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("id_appnext", "");
    }

    /**
     * Stores the network name text for banners exactly as sent; nothing in this class interprets
     * it.
     */
    private void setNetworkBanner(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("NetworkBanner", value);
        editor.commit();
    }

    public static String getNetworkBanner(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("NetworkBanner", "");
    }

    private void setNetworkInteral(Context context, String value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("NetworkInteral", value);
        editor.commit();
    }

    public static String getNetworkInteral(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getString("NetworkInteral", "");
    }

    /**
     * Int flags such as this one are stored as sent; the getters default to 0 when nothing is
     * stored.
     */
    private void setHaveAdmobBanner(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("HaveAdmobBanner", value);
        editor.commit();
    }

    public static int getHaveAdmobBanner(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getInt("HaveAdmobBanner", 0);
    }

    /**
     * Stored under "isShowAdsLocal", while the interstitial variant below uses a capitalised
     * "IsShowAdsLocalInteral" key.
     */
    private void setIsShowAdsLocal(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("isShowAdsLocal", value);
        editor.commit();
    }

    public static int getIsShowAdsLocal(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getInt("isShowAdsLocal", 0);
    }

    private void setIsShowAdsLocalInteral(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("IsShowAdsLocalInteral", value);
        editor.commit();
    }

    public static int getIsShowAdsLocalInteral(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getInt("IsShowAdsLocalInteral", 0);
    }

    private void setTimeShowAds(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("solanduocshowads", value);
        editor.commit();
    }

    /**
     * Defaults to 3, unlike the other int getters, which default to 0.
     */
    public static int getTimeShowAds(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getInt("solanduocshowads", 3);
    }

    private void setHaveAdmobInteral(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("HaveAdmobInteral", value);
        editor.commit();
    }

    public static int getHaveAdmobInteral(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getInt("HaveAdmobInteral", 0);
    }

    /**
     * Written as true for any non-zero "showAds" value and false for 0.
     */
    private void setShowAds(Context context, boolean value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("ShowAds", value);
        editor.commit();
    }

    /**
     * Defaults to false, which keeps the constructor from initialising StartApp until a successful
     * fetch has stored true.
     */
    public static boolean getShowAds(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        return pref.getBoolean("ShowAds", false);
    }

    /**
     * Stored as the raw int, and converted to a boolean only when it is read.
     */
    private void setReturnAd_StartApp(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("ReturnAd_StartApp", value);
        editor.commit();
    }

    /**
     * Only a stored 1 gives true; 0, 2 or no value gives false.
     */
    public static boolean getReturnAd_StartApp(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        int value = pref.getInt("ReturnAd_StartApp", 0);
        return value == 1;
    }

    /**
     * Stored as an int; a value of 1 makes the constructor disable the StartApp splash.
     */
    private void setDisableSplash_StartApp(Context context, int value) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("DisableSplash_StartApp", value);
        editor.commit();
    }

    /**
     * Only a stored 1 gives true, which makes the constructor call disableSplash; any other value
     * keeps the splash.
     */
    public static boolean getDisableSplash_StartApp(Context context) {
        SharedPreferences pref = context.getSharedPreferences(prefname0, Context.MODE_PRIVATE);
        int value = pref.getInt("DisableSplash_StartApp", 0);
        return value == 1;
    }
}
