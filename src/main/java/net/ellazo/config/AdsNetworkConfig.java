/*
 * Decides which ad network fills a banner slot and which full-screen ad, if any, comes before
 * moving to another screen. It reads its switches from AdsNetworkAPI and checks ProVersion first.
 * showBanner chooses among an AdMob banner, a StartApp banner and a banner built by hand from a
 * random server packet held in CodeData, and falls back to StartApp when that list is empty.
 * config must run first for the AdMob interstitial to be requested; the three onInteral methods
 * then show it if it has loaded, and start the target only after it closes or fails. Local and
 * StartApp full-screen ads are rationed by the static TIME_SHOW_ADS counter, and onResumeAds,
 * onPauseAds and onDestroyAds forward lifecycle events to the newest AdMob banner.
 */
package net.ellazo.config;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

public class AdsNetworkConfig {

    /**
     * Activity used to build every view, read the ad settings and launch StartApp and local
     * full-screen ads; target screens are started from the act argument instead, except the local
     * full-screen ad, which starts through this one.
     */
    private Activity mContext = null;
    private String TAG = "AdsNetworkConfig";
    /**
     * Counts navigations since the last rationed full-screen ad; being static it is shared by
     * every instance and survives screen changes. With getTimeShowAds at 2, two calls move it
     * 0→1→2 without an ad, and the third call finds 2 >= 2, resets it to 0 and shows the ad, so an
     * ad appears on every third call, or on every call when the threshold is 0.
     */
    public static int TIME_SHOW_ADS = 0; // số bị tự tăng lên - STARTAPP AND INTERAL LOCAL
    public AdsNetworkConfig(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * Null until loadAdmobInteral runs its Admob branch; while null, the onInteral methods take
     * their fallback paths.
     */
    private InterstitialAd interstitialAd;
    /**
     * Holds the last AdView made by loadAdMobBanner; each call replaces it, so the lifecycle
     * methods reach only the newest banner.
     */
    public AdView adView;

    /**
     * Only the AdMob interstitial is requested here; any exception is printed and dropped so setup
     * never stops the calling activity.
     */
    public void config() {
        try {
            loadAdmobInteral();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * All three gates must pass, in this order: no active pro version, a working connection, and
     * the show-ads switch; if any fails, the container is left as it was. The network name is
     * matched ignoring case, so "ADMOB" also selects AdMob, and any name not listed gets the local
     * banner. Exceptions from any branch are printed and swallowed.
     */
    public void showBanner(LinearLayout layoutAddBanner) {
        try {
            if (!ProVersion.isActivePro(mContext)) { // free version only
                if (NetworkAPI.checkInternet(mContext)) { // network available
                    if (AdsNetworkAPI.getShowAds(mContext)) {
                        String networkBanner = AdsNetworkAPI.getNetworkBanner(mContext);
                        Log.e(TAG, "m\u1ea1ng banner hi\u1ec3n th\u1ecb: " + networkBanner);

                        if (networkBanner.equalsIgnoreCase("Admob")) {
                            loadAdMobBanner(layoutAddBanner);
                        } else if (networkBanner.equalsIgnoreCase("Startapp")) {
                            loadStartAppBanner(layoutAddBanner);
                        } else if (networkBanner.equalsIgnoreCase("Local")) {
                            loadBannerLocal(layoutAddBanner);
                        } else { // default is Local
                            loadBannerLocal(layoutAddBanner);
                        }
                    }
                } else {
                    Log.e(TAG, "KH\u00d4NG C\u00d3 INTERNET");
                }
            } else {
                Log.e(TAG, "B\u1ea3n Pro Version");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a banner from one random server packet: a row the height of a smart banner, split by
     * weights 2, 5.5 and 2.5 out of 10 into icon, title and description column, and install
     * button, that is 20%, 55% and 25% of the width. When CodeData holds no packets, a StartApp
     * banner is shown instead.
     */
    private void loadBannerLocal(final LinearLayout layoutAddBanner) {
        try {
            final ArrayList<ObjectAdsSever> arrAdsData = CodeData.getArrAdsData();
            if (arrAdsData.size() > 0) {
                Log.e(TAG, "C\u00f3 " + arrAdsData.size() + " packet Local");

                // pick a random local ad packet
                final ObjectAdsSever obAds = arrAdsData.get(new Random().nextInt(arrAdsData.size()));

                // Using the smart-banner height makes the local banner take the same space an
                // AdMob banner would on this screen.
                int heightPixels = AdSize.SMART_BANNER.getHeightInPixels(mContext);
                Log.e(TAG, "heightPixels: " + heightPixels);

                LinearLayout mainLayout = new LinearLayout(mContext);
                mainLayout.removeAllViews();
                mainLayout.setGravity(Gravity.CENTER);
                mainLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPixels, 10.0f));

                // Clearing first means a banner shown earlier in this container is replaced rather
                // than stacked next to the new one.
                layoutAddBanner.removeAllViews();
                layoutAddBanner.addView(mainLayout);

                RelativeLayout layoutIcon = new RelativeLayout(mContext);
                layoutIcon.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 2f));
                mainLayout.addView(layoutIcon);

                final ImageView imgApp = new ImageView(mContext);
                imgApp.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layoutIcon.addView(imgApp);
                Log.e(TAG, "Logo: "+ obAds.getLogoapp());
                // Picasso loads the logo asynchronously, so the icon may appear after the text of
                // the banner is already visible.
                Picasso.get()
                        .load(obAds.getLogoapp())
                        .into(imgApp);

                // "ads" label at the bottom-left of the icon
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                TextView txtAds = new TextView(mContext);
                txtAds.setLayoutParams(lp);
                txtAds.setText("ads");
                txtAds.setBackgroundColor(0xFF282928);
                txtAds.setTypeface(null, Typeface.ITALIC);
                txtAds.setTextColor(0xFFF0F5FA);
                txtAds.setMaxLines(1);
                layoutIcon.addView(txtAds);
                // Because this label has its own click listener, a tap on it is consumed here and
                // shows the toast; it never reaches the container's listener, so no ad click is
                // reported.
                txtAds.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(mContext, "Ads by Application Deverloper!", Toast.LENGTH_SHORT).show();
                    }
                });

                LinearLayout layoutCenter = new LinearLayout(mContext);
                layoutCenter.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                layoutCenter.removeAllViews();
                layoutCenter.setOrientation(LinearLayout.VERTICAL);
                // A width of 0 with a weight lets the row divide its whole width by the weights
                // alone.
                layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 5.5f));
                mainLayout.addView(layoutCenter);

                TextView txtTitle = new TextView(mContext);
                txtTitle.setText(obAds.getTitle());
                txtTitle.setTypeface(null, Typeface.BOLD);
                txtTitle.setTextColor(0xFF000000);
                // One line each for title and description keeps long text from wrapping past the
                // fixed row height.
                txtTitle.setMaxLines(1);
                layoutCenter.addView(txtTitle);

                TextView txtDesc = new TextView(mContext);
                txtDesc.setText(obAds.getDesapp());
                txtDesc.setTypeface(null, Typeface.NORMAL);
                txtDesc.setTextColor(0xFF7A807D);
                txtDesc.setMaxLines(1);
                layoutCenter.addView(txtDesc);


                final TextView txtInstall = new TextView(mContext);
                txtInstall.setGravity(Gravity.CENTER);
                txtInstall.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2.5f));
                mainLayout.addView(txtInstall);
                // The padding is in raw pixels, so the button looks thinner on denser screens.
                txtInstall.setPadding(0, 15, 0, 15);
                txtInstall.setText("Install Now!");
                txtInstall.setTypeface(null, Typeface.BOLD);
                txtInstall.setTextColor(Color.WHITE);
                txtInstall.setBackgroundColor(0xFF05EB70);

                // The listener is on the outer container, so a tap anywhere on the banner except
                // the "ads" label passes the chosen packet's id and package, with the placement
                // "Banner", to EventOpenClickAds.startEvent.
                layoutAddBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventOpenClickAds.startEvent(mContext, obAds.getId(), obAds.getPacketapp(), "Banner");
                    }
                });
            } else {
                Log.e(TAG, "Kh\u00f4ng c\u00f3 packet Local n\u00e0o hi\u1ec3n th\u1ecb - Load Banenr Start App");
                // An empty packet list is the only case that switches networks inside this method.
                layoutAddBanner.removeAllViews();
                loadStartAppBanner(layoutAddBanner);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No unit id or request is set here; the StartApp Banner view is only created and added,
     * centred at its wrapped size, after the container is cleared.
     */
    private void loadStartAppBanner(LinearLayout layoutAddBanner) {
        try {
            Log.e(TAG, "loadStartAppBanner called");
            Banner startAppBanner = new Banner(mContext);
            LinearLayout.LayoutParams bannerParameters = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutAddBanner.setGravity(Gravity.CENTER);
            layoutAddBanner.removeAllViews();
            layoutAddBanner.addView(startAppBanner, bannerParameters);
            Log.e(TAG, "loadStartAppBanner done!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadAdMobBanner(final LinearLayout layoutAddBanner) {
        try {
            int heightPixels = AdSize.SMART_BANNER.getHeightInPixels(mContext);
            Log.e(TAG, "heightPixels: " + heightPixels);

            layoutAddBanner.removeAllViews();

            LinearLayout layoutMain = new LinearLayout(mContext);
            // The wrapper row is fixed at smart-banner height plus 4 pixels, e.g. 150 + 4 = 154
            // where a smart banner is 150 pixels tall, and centres the AdView inside it.
            layoutMain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPixels + 4));
            layoutMain.setGravity(Gravity.CENTER);
            layoutAddBanner.addView(layoutMain);

            adView = new AdView(mContext);
            // The unit id is read from the settings on every call, so a changed id takes effect on
            // the next banner.
            adView.setAdUnitId(AdsNetworkAPI.getAdsBanner(mContext)); // unit id
            adView.setAdSize(AdSize.SMART_BANNER);
            LinearLayout.LayoutParams adParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adView.setLayoutParams(adParams);
            layoutMain.addView(adView);


            // The builder registers one device as a test device, so that device receives test ads
            // rather than live ones.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("050003495C6AF8760587E282226B5D5F")
                    .build();
            adView.loadAd(adRequest);

            // On a failed load the local banner replaces the AdView only when the local-ads flag
            // is exactly 1; for any other value the empty AdView stays in the container. If
            // CodeData then has no packets, loadBannerLocal moves on to StartApp.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // fall back to the local banner
                    if (AdsNetworkAPI.getIsShowAdsLocal(mContext) == 1) {
                        loadBannerLocal(layoutAddBanner);
                    }
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the interstitial only when ads are on and the interstitial network is Admob; it is
     * shown later by the onInteral methods, which check isLoaded first. Each call creates a new
     * InterstitialAd and drops the earlier one.
     */
    private void loadAdmobInteral() {
        try {
            if (AdsNetworkAPI.getShowAds(mContext) && AdsNetworkAPI.getNetworkInteral(mContext).equalsIgnoreCase("Admob")) {
                Log.e(TAG, "loadAdmobInteral call!");

                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("050003495C6AF8760587E282226B5D5F")
                        .build();
                interstitialAd = new InterstitialAd(mContext);
                interstitialAd.setAdUnitId(AdsNetworkAPI.getAdsInteralInapp(mContext));
                interstitialAd.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The lifecycle forwarders act only while the show-ads switch is on and an AdMob banner
     * exists; StartApp and local banners get no lifecycle calls from this class.
     */
    public void onResumeAds() {
        Log.e(TAG, "irc " + " onResumeAds...!");
        try {
            if (AdsNetworkAPI.getShowAds(mContext)) {
                if (adView != null) {
                    adView.resume();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same two checks as onResumeAds.
     */
    public void onPauseAds() {
        Log.e(TAG, "irc " + " onPauseAds...!");
        try {
            if (AdsNetworkAPI.getShowAds(mContext)) {
                if (adView != null) {
                    adView.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDestroyAds() {
        Log.e(TAG, "irc " + " onDestroyAds...!");
        try {
            if (AdsNetworkAPI.getShowAds(mContext)) {
                if (adView != null) {
                    adView.destroy();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //INTENT FOR INTERAL
    public void onInteralAdsAdmob(final Activity act, final Class c, final ArrayList<ObjectIntent> arrIntent) {
        // Routes one navigation to c through at most one full-screen ad. Pro users, no connection,
        // ads switched off, appnext and unknown network names all start c at once. Admob shows a
        // loaded interstitial and starts c when it closes, or hands over to showInteralLocalAds.
        // Startapp starts c and then a rationed StartApp ad, and Local goes straight to
        // showInteralLocalAds.
        if (ProVersion.isActivePro(mContext)) {
            Log.e(TAG, "B\u1ea3n Proverion");
            intentActivity(act, c, arrIntent);
        } else {
            if (NetworkAPI.checkInternet(mContext)) {
                if (AdsNetworkAPI.getShowAds(mContext)) {

                    Log.e(TAG, " hi\u1ec3n th\u1ecb net :" + AdsNetworkAPI.getNetworkInteral(mContext));
                    if (AdsNetworkAPI.getNetworkInteral(mContext).equalsIgnoreCase("Admob")) {
                        // An interstitial that has not finished loading is not waited for; the
                        // local path runs at once.
                        if (interstitialAd != null && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                            // The listener is attached after show(), and c starts only from
                            // onAdClosed, so the target appears once the ad is dismissed. Unlike
                            // the for-result and search variants, this path requests no new
                            // interstitial on close.
                            interstitialAd.setAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    // On failure the fallback path takes over and is responsible
                                    // for starting c.
                                    showInteralLocalAds(act, c, arrIntent);
                                }

                                @Override
                                public void onAdOpened() {

                                }

                                @Override
                                public void onAdLeftApplication() {

                                }

                                @Override
                                public void onAdClosed() {
                                    Log.e(TAG, " Admob " + " onAdClosed call");
                                    intentActivity(act, c, arrIntent);
                                }
                            });
                        } else {
                            Log.e(TAG, "kh\u00f4ng t\u1ea3i \u0111\u01b0\u1ee3c m\u1ea1ng admob " + " chu\u1ec3n show ads LOCAL");

                            showInteralLocalAds(act, c, arrIntent);
                        }
                    } else if (AdsNetworkAPI.getNetworkInteral(mContext).equalsIgnoreCase("appnext")) {
                        Log.e(TAG, "Interal appnext");
                        intentActivity(act, c, arrIntent);
                    } else if (AdsNetworkAPI.getNetworkInteral(mContext).equalsIgnoreCase("Startapp")) {
                        //Interal Startapp
                        Log.e(TAG, "showInteral Startapp" + " - hi\u1ec7n Interal Startapp sau: " + TIME_SHOW_ADS + "/" + AdsNetworkAPI.getTimeShowAds(mContext));

                        // c starts before the StartApp ad is considered, so navigation never waits
                        // on it.
                        intentActivity(act, c, arrIntent);
                        // The same rationing as in showInteralLocalAds applies: the ad appears
                        // only once the counter has reached the configured threshold.
                        if (TIME_SHOW_ADS >= AdsNetworkAPI.getTimeShowAds(mContext)) {
                            //reset tile show ads
                            TIME_SHOW_ADS = 0;
                            Log.e(TAG, "SHOW STARTALL FULL SCREEN");
                            //Startapp FullScreen
                            StartAppAd.showAd(mContext);
                        } else {
                            TIME_SHOW_ADS++;
                        }

                    } else if (AdsNetworkAPI.getNetworkInteral(mContext).equalsIgnoreCase("Local")) {
                        Log.e(TAG, "Interal Local");
                        showInteralLocalAds(act, c, arrIntent);
                    } else {
                        Log.e(TAG, "Kh\u00f4ng Hi\u1ec3n TH\u1eca INTERAL N\u00c0O");
                        intentActivity(act, c, arrIntent);
                    }
                } else {
                    Log.e(TAG, "Interal PRO VERSION not show");
                    intentActivity(act, c, arrIntent);
                }
            } else {
                Log.e(TAG, "KH\u00d4NG K\u1ebeT N\u1ed0I M\u1ea0NG");
                intentActivity(act, c, arrIntent);
            }

        }
    }


    //- STARTAPP AND INTERAL LOCAL
    private void showInteralLocalAds(Activity act, Class c, ArrayList<ObjectIntent> arrIntent) {
        // local ads enabled?
        if (AdsNetworkAPI.getIsShowAdsLocal(mContext) == 1) {
            // Picks the fallback from two flags that must each equal exactly 1. With both set and
            // packets in CodeData, the rationed local full-screen ad runs; otherwise a rationed
            // StartApp ad does. Every branch advances or resets TIME_SHOW_ADS, and every StartApp
            // branch starts c before the ad.
            if (AdsNetworkAPI.getIsShowAdsLocalInteral(mContext) == 1) {
                // local packets available: show the full screen local ad
                if (CodeData.getArrAdsData().size() > 0) {
                    Log.e(TAG, "showInteralLocalAds : start show ads LOCAL" + " sau: " + TIME_SHOW_ADS + "/" + AdsNetworkAPI.getTimeShowAds(mContext));

                    if (TIME_SHOW_ADS >= AdsNetworkAPI.getTimeShowAds(mContext)) {
                        //reset tile show ads
                        TIME_SHOW_ADS = 0;
                        // c and its extras are handed to MainAdsFullScreen through its static
                        // fields before it starts, because on this branch only the ad screen is
                        // launched and c is not started here.
                        MainAdsFullScreen.classIntent = c;
                        MainAdsFullScreen.arrIntent = arrIntent;
                        // The intent is built from act but started through mContext.
                        mContext.startActivity(new Intent(act, MainAdsFullScreen.class));
                    } else {
                        TIME_SHOW_ADS++;
                        // Below the threshold the counter advances and c opens with no ad.
                        intentActivity(act, c, arrIntent);
                    }

                } else {
                    // no local packet: fall back to StartApp
                    Log.e(TAG, "showInteralLocalAds : Kh\u00f4ng c\u00f3 packet \u0111\u1ec3 qc " + "-> STATRAPP ");
                    // With the local interstitial enabled but no packets, this behaves like the
                    // Startapp network: c first, then the rationed StartApp ad.
                    intentActivity(act, c, arrIntent);


                    if (TIME_SHOW_ADS >= AdsNetworkAPI.getTimeShowAds(mContext)) {
                        //reset tile show ads
                        TIME_SHOW_ADS = 0;
                        Log.e(TAG, "SHOW STARTALL FULL SCREEN");
                        //Startapp FullScreen
                        StartAppAd.showAd(mContext);
                    } else {
                        TIME_SHOW_ADS++;
                    }

                }

            } else {
                // show StartApp interstitial
                Log.e(TAG, "showInteralLocalAds :" + "KH\u00d4NG HI\u1ec2N TH\u1eca INTERAL LOCAL - hi\u1ec7n Interal Startapp sau: " + TIME_SHOW_ADS + "/" + AdsNetworkAPI.getTimeShowAds(mContext));
                // With the local interstitial switched off, the same StartApp rationing as in the
                // no-packet case applies.
                intentActivity(act, c, arrIntent);


                if (TIME_SHOW_ADS >= AdsNetworkAPI.getTimeShowAds(mContext)) {
                    //reset tile show ads
                    TIME_SHOW_ADS = 0;
                    Log.e(TAG, "SHOW STARTALL FULL SCREEN");
                    StartAppAd.showAd(mContext);
                } else {
                    TIME_SHOW_ADS++;
                }
            }
        } else {

            // show StartApp interstitial
            Log.e(TAG, "showInteralLocalAds :" + " Kh\u00f4ng HI\u1ec2N TH\u1eca LOCAL - hi\u1ec7n Interal Startapp sau: " + TIME_SHOW_ADS + "/" + AdsNetworkAPI.getTimeShowAds(mContext));
            // With local ads switched off altogether, the same StartApp rationing applies.
            intentActivity(act, c, arrIntent);

            if (TIME_SHOW_ADS >= AdsNetworkAPI.getTimeShowAds(mContext)) {
                //reset tile show ads
                TIME_SHOW_ADS = 0;
                Log.e(TAG, "SHOW STARTALL FULL SCREEN");
                StartAppAd.showAd(mContext);
            } else {
                TIME_SHOW_ADS++;
            }

        }
    }

    /**
     * Copies every key and value into the extras in list order, so a repeated key keeps its last
     * value; a null list starts c with no extras.
     */
    private void intentActivity(Activity act, Class c, ArrayList<ObjectIntent> arrIntent) {
        Intent intent = new Intent(act, c);
        if (arrIntent != null) {
            for (int i = 0; i < arrIntent.size(); i++) {
                intent.putExtra(arrIntent.get(i).getKey(), arrIntent.get(i).getValue());
            }
        }
        act.startActivity(intent);
    }


    //INTENT FOR INTERAL
    public void onInteralAdsAdmobForResult(final Activity act, final Class c, final ArrayList<ObjectIntent> arrIntent, final int requestCode) {
        // Unlike onInteralAdsAdmob, there is no pro-version or connectivity check. requestCode is
        // passed unchanged to startActivityForResult.
        if (AdsNetworkAPI.getShowAds(mContext)) {
            Log.e(TAG, " hi\u1ec3n th\u1ecb net :" + AdsNetworkAPI.getNetworkInteral(mContext));
            if (AdsNetworkAPI.getNetworkInteral(mContext).equalsIgnoreCase("Admob")) {
                // Here there is no local or StartApp fallback: every branch other than a loaded
                // AdMob interstitial starts c for a result at once.
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            // A failure starts c for a result directly, with no fallback ad.
                            intentActivityForResult(act, c, arrIntent, requestCode);
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdClosed() {
                            Log.e(TAG, " Admob " + " onAdClosed call");

                            // load the next ad
                            AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                            // Requests the next interstitial on close, so the following call can
                            // show one again. This request lists no test device. Its listener only
                            // waits, so a failed load starts nothing a second time.
                            interstitialAd.setAdListener(new AdListener() {});
                            interstitialAd.loadAd(adRequest);

                            // c is started only after the next interstitial has been requested, so
                            // the new load overlaps the target screen.
                            intentActivityForResult(act, c, arrIntent, requestCode);
                        }
                    });
                } else {
                    Log.e(TAG, "kh\u00f4ng t\u1ea3i \u0111\u01b0\u1ee3c m\u1ea1ng admob appnext" + " Interal appnext");

                    intentActivityForResult(act, c, arrIntent, requestCode);
                }
            } else if (AdsNetworkAPI.getNetworkInteral(mContext).equalsIgnoreCase("appnext")) {
                Log.e(TAG, "appnext" + " Interal appnext");
                intentActivityForResult(act, c, arrIntent, requestCode);
            } else {
                intentActivityForResult(act, c, arrIntent, requestCode);
            }
        } else {
            Log.e(TAG, "Interal PRO VERSION not show");
            intentActivityForResult(act, c, arrIntent, requestCode);
        }
    }

    //intent activity result
    private void intentActivityForResult(Activity act, Class c, ArrayList<ObjectIntent> arrIntent, int requestCode) {
        // The request code returned to act.onActivityResult is whatever the caller passed.
        Intent intent = new Intent(act, c);
        if (arrIntent != null) {
            for (int i = 0; i < arrIntent.size(); i++) {
                intent.putExtra(arrIntent.get(i).getKey(), arrIntent.get(i).getValue());
            }
        }
        act.startActivityForResult(intent, requestCode);
    }


    //intent search
    public void onInteralAdsAdmobSearch(final Activity act, final String searchText) {
        // Opens a web search for searchText, after the AdMob interstitial closes if one is
        // loaded.
        if (AdsNetworkAPI.getShowAds(mContext)) {
            Log.e(TAG, " hi\u1ec3n th\u1ecb net :" + AdsNetworkAPI.getNetworkInteral(mContext));
            // As in the for-result variant, only a loaded AdMob interstitial delays the search;
            // every other branch opens it at once.
            if (AdsNetworkAPI.getNetworkInteral(mContext).equalsIgnoreCase("Admob")) {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            intentActivitySearch(act, searchText);
                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdClosed() {
                            Log.e(TAG, " Admob " + " onAdClosed call");

                            // load the next ad
                            AdRequest adRequest = new AdRequest.Builder()
                                    .build();
                            // Swapping in an empty listener before reloading keeps this search
                            // listener from firing on the new ad, which would open the search a
                            // second time.
                            interstitialAd.setAdListener(new AdListener() {});
                            interstitialAd.loadAd(adRequest);

                            // The search opens after the next interstitial has been requested.
                            intentActivitySearch(act, searchText);
                        }
                    });
                } else {
                    Log.e(TAG, "kh\u00f4ng t\u1ea3i \u0111\u01b0\u1ee3c m\u1ea1ng admob appnext" + " Interal appnext");

                    intentActivitySearch(act, searchText);
                }
            } else if (AdsNetworkAPI.getNetworkInteral(mContext).equalsIgnoreCase("appnext")) {
                Log.e(TAG, "appnext" + " Interal appnext");
                intentActivitySearch(act, searchText);
            } else {
                intentActivitySearch(act, searchText);
            }
        } else {
            Log.e(TAG, "Interal PRO VERSION not show");
            intentActivitySearch(act, searchText);
        }
    }

    // intent search
    private void intentActivitySearch(Activity act, String searchText) {
        Uri uri;
        try {
            // UTF-8 URL encoding keeps spaces and '&' from breaking the query, e.g. "a b&c"
            // becomes "a+b%26c". A null searchText, or no app able to open the URL, ends in the
            // catch block and shows the toast.
            uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(searchText, "UTF-8"));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            act.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The toast includes the exception text, e.g. the missing-activity error when no app
            // can open the URL.
            Toast.makeText(act, "Error Search: " + e, Toast.LENGTH_LONG).show();
        }
    }
}
