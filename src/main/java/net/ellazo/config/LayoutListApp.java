/*
 * Builds, in code, the full-screen list of promoted apps: a coloured title bar holding a title and
 * a close button, a thin border line, and a two-column grid fed from CodeData through
 * AdapterGridApp. The class extends Activity but is used as a plain builder: construct it with a
 * context, set the close button width, then call init once for the root view. Sizes come from the
 * screen width and from the close button width. The close button closes the ads only when the
 * context is a MainAdsFullScreen.
 */
package net.ellazo.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LayoutListApp extends Activity {
    /**
     * Context used to create every view and reach resources; the close button also casts it to
     * Activity.
     */
    private Context context;
    private String textTitle = "(ADS - Adsvanter) TOP APPS";
    private TextView btnClose;
    /**
     * Height of the border line in pixels, not dp.
     */
    private int BORDER_HEIGHT = 2;
    private GridView gridView;
    /**
     * Close button width in pixels; it stays zero until setCloseButtonWidth runs, which gives a
     * zero-width button and no padding.
     */
    private int closeButtonWidth;


    /**
     * Only stores the context; no view exists until init is called.
     */
    public LayoutListApp(Context context) {
        this.context = context;
    }

    /**
     * setCloseButtonWidth must be called first, because the close button width, its paddings and
     * the title inset all derive from it. With closeButtonWidth 120, the button is 120 px wide, its
     * container padding is 12, its own padding is 6 and the title is inset 40.
     */
    public LinearLayout init(){
        final LinearLayout mViewRoot = new LinearLayout(context);
        mViewRoot.setOrientation(LinearLayout.VERTICAL);

        mViewRoot.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mViewRoot.setBackgroundColor(0xffedeef0);


        // A RelativeLayout lets the title fill the bar while the close button is pinned to its
        // right edge over it.
        RelativeLayout mViewTitleBar = new RelativeLayout(context);
        mViewTitleBar.setLayoutParams(new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewTitleBar.setBackgroundColor(0xff38b6e6);
        mViewRoot.addView(mViewTitleBar);


        // A view BORDER_HEIGHT (2) pixels high under the title bar serves as a border line.
        TextView mViewBorderTitleBar = new TextView(context);
        LinearLayout.LayoutParams paramsBorderTitlB = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                BORDER_HEIGHT);
        mViewBorderTitleBar.setBackgroundColor(0xff1ca8db);
        mViewBorderTitleBar.setLayoutParams(paramsBorderTitlB);
        mViewRoot.addView(mViewBorderTitleBar);

        btnClose = new TextView(context);


        final RelativeLayout.LayoutParams paramsBtnClose = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        paramsBtnClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        LinearLayout linearLayoutBtnClose = new LinearLayout(context);
        linearLayoutBtnClose.setLayoutParams(paramsBtnClose);


        int padding = getCloseButtonWidth()/10;
        LinearLayout.LayoutParams paramsApp = new LinearLayout.LayoutParams(
                getCloseButtonWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT);


        linearLayoutBtnClose.setPadding(padding,padding,padding,padding);
        btnClose.setPadding(padding/2,padding/2,padding/2,padding/2);

        btnClose.setLayoutParams(paramsApp);
        btnClose.setText("X");
        btnClose.setGravity(Gravity.CENTER);
        btnClose.setTextColor(0xffffffff);


        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setBounds(1,1,1,1);
        gradientDrawable.setColor(0xff1e98e3);
        gradientDrawable.setCornerRadius(-1.4576448E7f);
        gradientDrawable.setStroke(2, 0xff2194c0);
        btnClose.setBackgroundDrawable(gradientDrawable);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs an Activity context; for an Activity other than MainAdsFullScreen
                // the click does nothing.
                Activity activity = (Activity) context;
                if (activity instanceof MainAdsFullScreen){
                    ((MainAdsFullScreen)activity).closeAds();
                }
            }
        });

        TextView txtTitle = new TextView(context);
        txtTitle.setText(textTitle);

        final RelativeLayout.LayoutParams paramsTxtTitle = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Centres the title vertically; its gravity keeps the text at the left, after the inset.
        paramsTxtTitle.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        txtTitle.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        txtTitle.setPadding(getCloseButtonWidth()/3,0,0,0);
        txtTitle.setLayoutParams(paramsTxtTitle);
        txtTitle.setTextColor(0xffffffff);
        mViewTitleBar.addView(txtTitle);

        // Added after the title, so the close button is drawn on top where the two overlap.
        mViewTitleBar.addView(linearLayoutBtnClose);

        linearLayoutBtnClose.addView(btnClose);


        // body gridview
        RelativeLayout bodyGridView = new RelativeLayout(context);
        RelativeLayout.LayoutParams mparamGrid = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bodyGridView.setLayoutParams(mparamGrid);
        mViewRoot.addView(bodyGridView);


        gridView = new GridView(context);
        gridView.setLayoutParams(mparamGrid);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalScrollBarEnabled(false);

        // gap is 8 dp converted to pixels.
        float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        // Two columns leave three gaps: left, middle and right. On a 1080 px screen at density 3,
        // 8 dp is 24 px, so each column is (1080 - 72) / 2 = 504 px.
        int columnWidth = (int) ((getScreenWidth(context) - 3*gap)/2);

        gridView.setNumColumns(2);
        gridView.setColumnWidth(columnWidth);
        // NO_STRETCH keeps each column at exactly columnWidth, so the computed gaps are preserved.
        gridView.setStretchMode(GridView.NO_STRETCH);
        // Left padding is half a gap, right is zero, top and bottom a full gap; with a 24 px gap
        // that is 12, 0, 24, 24.
        gridView.setPadding((int)gap/2, (int)gap, 0, (int)gap);
        gridView.setHorizontalSpacing((int)gap);
        gridView.setVerticalSpacing((int)gap);

        bodyGridView.addView(gridView);

        // The adapter gets the same column width, and its items are CodeData's list at the moment
        // init runs.
        AdapterGridApp adapterApp = new AdapterGridApp(context,columnWidth);
        adapterApp.addAll(CodeData.getArrAdsData());
        gridView.setAdapter(adapterApp);

        TextView adsByDeveloper = new TextView(context);
        adsByDeveloper.setText("Ads by Deverloper");
        adsByDeveloper.setBackgroundColor(0xff2f2f2e);

        RelativeLayout.LayoutParams paramsAdsBy = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom of the body, and drawn over the grid because it is added after it.
        paramsAdsBy.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adsByDeveloper.setLayoutParams(paramsAdsBy);
        adsByDeveloper.setPadding(padding,0,padding,0);
        bodyGridView.addView(adsByDeveloper);
        adsByDeveloper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        return mViewRoot;
    }

    /**
     * Returns the default display width in pixels. If getSize is missing on the running platform
     * (NoSuchMethodError), the older getWidth is used. Only the width is returned.
     */
    public static int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        Point point = new Point();
        try
        {
            display.getSize(point);
        }
        catch (NoSuchMethodError ignore)
        {
            point.x = display.getWidth();
            point.y = display.getHeight();
        }
        return point.x;
    }

    public int getCloseButtonWidth() {
        return closeButtonWidth;
    }

    public void setCloseButtonWidth(int closeButtonWidth) {
        this.closeButtonWidth = closeButtonWidth;
    }


}
