/*
 * Shows the promoted-app list as a full-screen activity and passes control to the next screen when
 * the user leaves. onCreate measures the screen into CameraScreen, then builds the list inside
 * rootViewAds through LayoutListApp. The close button, the back key and a return after an ad click
 * each finish this activity and start classIntent with the extras in arrIntent. Both static fields
 * must therefore be set before this screen is shown.
 */
package net.ellazo.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MainAdsFullScreen extends AppCompatActivity {
    private Context context = this;
    private Activity mAct = this;
    private RelativeLayout rootViewAds;

    /**
     * Set after an ad click and reset in onCreate, so each new instance starts without it.
     */
    private boolean eventClickAds = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which loadAppSever calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        eventClickAds = false;

        rootViewAds = new RelativeLayout(context);
        loadAppSever(context, rootViewAds);

    }


    protected void loadAppSever(final Context context, RelativeLayout rootView) {

        // Must run before the size is read, since it fills CameraScreen.CAMERA_HEIGHT. The close
        // button is a twelfth of the usable height wide, e.g. (1920 - 72) / 12 = 154 px.
        getcamera();
        final int closeButtonWidth = CameraScreen.CAMERA_HEIGHT / 12;
        setContentView(rootView);

        LayoutListApp layoutListApp = new LayoutListApp(context);
        layoutListApp.setCloseButtonWidth(closeButtonWidth);
        rootView.addView(layoutListApp.init());

    }

    /**
     * Clearing the views leaves a blank transparent screen while the ad target is in front. When
     * the user comes back, onResume sees the flag and moves on to the next screen.
     */
    public void eventClickAds(Context context,String id ,String packet ){
        EventOpenClickAds.startEvent(context,id,packet,"FullScreen");
        eventClickAds = true;
        rootViewAds.removeAllViews();
        rootViewAds.setBackgroundColor(Color.TRANSPARENT);
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (eventClickAds){
                finish();
                intentActivity(mAct,classIntent,arrIntent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Each ObjectIntent becomes one string extra; a null list adds none.
     */
    private void intentActivity(Activity mActivity, Class className, ArrayList<ObjectIntent> arr) {
        Intent intent = new Intent(mActivity, className);
        if (arr != null){
            for (int i = 0; i < arr.size(); i++) {
                intent.putExtra(arr.get(i).getKey(), arr.get(i).getValue());
            }
        }

        mActivity.startActivity(intent);
    }


    public void closeAds(){
        Log.e("MainAdsLocal", "closeAds");
        finish();
        intentActivity(mAct,classIntent,arrIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("MainAdsLocal", "onBackPressed");
        finish();
        intentActivity(mAct,classIntent,arrIntent);
    }


    private void getcamera() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);
        CameraScreen.CAMERA_WIDTH = displayMetrics.widthPixels;
        CameraScreen.CAMERA_HEIGHT = displayMetrics.heightPixels - getStatusBarHeight();
    }
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status bar dimension by name; if it is not found, 0 is subtracted
        // from the height.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * The next screen and its extras are set by whoever launches this activity and are shared by
     * every instance.
     */
    public static ArrayList<ObjectIntent> arrIntent;
    public static Class classIntent;

}
