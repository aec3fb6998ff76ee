/*
 * Opens an ad target and reports the click to a remote endpoint. startEvent checks connectivity
 * through NetworkAPI, decides whether packet is a web link or a package name, and opens it with an
 * ACTION_VIEW intent. It then gathers the device id, build details and country code and posts them
 * as a form from a background AsyncTask. convertInputStreamToString turns the reply into a string
 * for JSON parsing. Nothing is returned to the caller, and every failure ends in a log entry or a
 * stack trace.
 */
package net.ellazo.config;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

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

public class EventOpenClickAds {
    private static String TAG = "EventOpenClickAds";


    public static void startEvent(final Context mContext, final String id, final String packet , final String eventClick){
        try {
            // When NetworkAPI reports no connection, nothing is opened and nothing is sent; only a
            // log line is written.
            if (NetworkAPI.checkInternet(mContext)) {
                boolean isUrl = false;

                if (packet != null){
                    String scheme = Uri.parse(packet).getScheme();
                    // packet counts as a link only when its parsed scheme is http or https. A null
                    // packet or any other string is treated as a package name.
                    isUrl = packet.length() >= 4 && packet.contains("http")
                            && ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
                    if (isUrl) {
                        Log.e(TAG, "là url: " + packet);
                    }
                }

                // A link opens in whatever app handles it. A package name is first tried as a
                // market: URI, which needs a store app; if no activity takes it, the same id goes
                // to the Play Store web page.
                if (isUrl){
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packet)));
                }else {
                    try {
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packet)));
                    } catch (ActivityNotFoundException anfe) {
                        // If this second launch also throws, the exception reaches the outer catch
                        // and the click report below is never sent.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packet)));
                    }
                }

                // Read on the calling thread and held as final so the background task can use it.
                final String android_id = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

                final String manufacturer = Build.MANUFACTURER;
                final String model = Build.MODEL;
                final int version = Build.VERSION.SDK_INT;
                final String versionRelease = Build.VERSION.RELEASE;
                // Joins maker, model and SDK level into one string, e.g. "manufacturer: X --
                // model: Y -- version: 30".
                String finalVersion = "manufacturer: "+ manufacturer + " -- model: "+model + " -- version: " + version;

                String locale;
                // getLocales() exists from API 24 (N); older releases read the single locale
                // field. Either way only the country code of the first locale is kept, and it can
                // be empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    locale  = mContext.getResources().getConfiguration().getLocales().get(0).getCountry();
                }else {
                    locale = mContext.getResources().getConfiguration().locale.getCountry();
                }


                Log.e(TAG, "locale: "+locale);
                Log.e(TAG, "android_id: "+android_id);
                Log.e(TAG, "finalVersion: "+finalVersion);


                // The HTTP call runs off the main thread; the target has already been opened, so
                // the report does not delay it.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void[] params) {
                        // packet travels only in the query string, URL-encoded; the other fields go
                        // in the form body.
                        String urlLink = "https://ads-api.example/api_ads.php?packet=" + Uri.encode(packet);
                        Log.e(TAG, "urlLink: " + urlLink);
                        try {
                            HttpClient httpClient = new DefaultHttpClient();
                            HttpPost httpPost = new HttpPost(urlLink);

                            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);

                            nameValuePairs.add(new BasicNameValuePair("id", id));
                            // packetname is the host app's own package, unlike the packet query
                            // parameter, which is the advertised target.
                            nameValuePairs.add(new BasicNameValuePair("packetname", mContext.getPackageName()));
                            nameValuePairs.add(new BasicNameValuePair("android_id", android_id));
                            nameValuePairs.add(new BasicNameValuePair("finalVersion", finalVersion));
                            nameValuePairs.add(new BasicNameValuePair("locale", locale));
                            nameValuePairs.add(new BasicNameValuePair("eventClick", eventClick));

                            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                            httpPost.addHeader("Content-Type", "application/x-www-form-urlencoded");

                            // Blocking call; any network or protocol error jumps to the catch
                            // below and is only logged.
                            HttpResponse response = httpClient.execute(httpPost);

                            //if the response is 200, everything is okay
                            if (response.getStatusLine().getStatusCode() == 200) {
                                Log.e(TAG, "statusLine 200");

                                // Only a 200 reply is read; every other status is logged as
                                // "statusLine 500" whatever its real code.
                                InputStream is = response.getEntity().getContent();

                                Log.e(TAG, is.toString());
                                if (is != null) {
                                    String result = convertInputStreamToString(is);
                                    // The reply must be a JSON array whose first object holds
                                    // "code" as a numeric string, e.g. [{"code":"1"}] gives 1; any
                                    // other shape throws into the catch. The value is only logged.
                                    int requestCode = Integer.parseInt(new JSONArray(result).getJSONObject(0).getString("code"));
                                    Log.e("TAG", "requestCode: " + requestCode);

                                } else {
                                    Log.e(TAG, "statusLine Is NULL");
                                }
                            } else {
                                Log.e(TAG, "statusLine 500");
                            }
                            httpClient.getConnectionManager().shutdown();
                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                        }

                        return null;
                    }
                }.execute();

            } else {
                Log.e(TAG, "No Internet Connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, so "a\nb" becomes "ab".
     * The stream is closed on both paths, and null is returned when reading fails.
     */
    private static String convertInputStreamToString(InputStream inputStream)throws IOException {
        try {
            BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
            String line = "";
            String result = "";
            while ((line = bufferedReader.readLine()) != null)
                result += line;

            inputStream.close();
            return result;
        }catch (Exception e){
            e.printStackTrace();
            inputStream.close();
        }
        return null;
    }
}
