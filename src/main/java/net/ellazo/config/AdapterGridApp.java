/*
 * Builds each cell of an app promotion grid in code. Each cell is a gray frame whose height is
 * cellWidth plus a fifth. It holds a white panel with a logo box above a one-line title, and a
 * green "Free" tag in the top-right corner. addAll replaces the whole list and asks the grid to
 * redraw. getView reads the item at the given position and loads its logo with Picasso over a
 * spinner. A tap forwards the item's id and package string only when the context is a
 * MainAdsFullScreen.
 */
package net.ellazo.config;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class AdapterGridApp extends BaseAdapter {

    private Context context;
    /**
     * Pixel width of one cell; the cell height, padding and margins are all derived from it.
     */
    private int cellWidth;
    /**
     * The adapter owns this list; addAll copies entries into it rather than keeping the caller's
     * list.
     */
    private ArrayList<ObjectAdsSever> items = new ArrayList<>();


    public AdapterGridApp(Context context, int cellWidth) {
        this.context = context;
        this.cellWidth = cellWidth;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across addAll calls.
        return position;
    }

    /**
     * Clears first, so a null list makes addAll throw after the clear. The exception is caught,
     * the adapter is left empty, and the grid is still notified.
     */
    public void addAll(ArrayList<ObjectAdsSever> list) {
        try {
            items.clear();
            items.addAll(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is never reused; a fresh view tree is built on every call.
        final ObjectAdsSever ad = items.get(position);

        final String packet = ad.getPacketapp();

        // For example, cellWidth 400 gives padding 10, a cell height of 480 and, below, a logo
        // margin of 3.
        int padding = cellWidth / 40;

        LinearLayout parentLy = new LinearLayout(context);
        parentLy.setLayoutParams(new AbsListView.LayoutParams(cellWidth, cellWidth + (cellWidth / 5)));
        parentLy.setBackgroundColor(0xffd7d7d9);
        parentLy.setPadding(padding, padding, padding, padding);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        relativeLayout.setPadding(padding, padding, padding, padding);
        parentLy.addView(relativeLayout);
        relativeLayout.setBackgroundColor(0xfffdfdfd);

        TextView textViewName = new TextView(context);
        // A generated id is needed so the logo box can be placed above the title by id.
        textViewName.setId(View.generateViewId());
        final RelativeLayout.LayoutParams layoutParamTV = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParamTV.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        textViewName.setPadding(padding, 0, padding, padding);
        textViewName.setLayoutParams(layoutParamTV);
        textViewName.setTextColor(0xff000000);
        textViewName.setMaxLines(1);
        textViewName.setEllipsize(TextUtils.TruncateAt.END);
        textViewName.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        textViewName.setText(ad.getTitle());

        RelativeLayout logoBox = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParamsImage = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        int margin = padding / 3;
        layoutParamsImage.setMargins(margin, margin, margin, margin);
        logoBox.setLayoutParams(layoutParamsImage);
        logoBox.setPadding(padding, padding, padding, padding);

        relativeLayout.addView(logoBox);
        relativeLayout.addView(textViewName);

        logoBox.setBackgroundColor(0xffd7d7d9);

        // This rule goes into the params object logoBox already holds, so it applies at layout. It
        // keeps the logo box from covering the title.
        layoutParamsImage.addRule(RelativeLayout.ABOVE, textViewName.getId());

        // Fully transparent white background
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setBackgroundColor(0x00ffffff);
        RelativeLayout.LayoutParams layoutParamsProgressBar = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParamsProgressBar.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        progressBar.setLayoutParams(layoutParamsProgressBar);
        logoBox.addView(progressBar);

        // Added after the spinner so it draws on top. Its transparent background leaves the
        // spinner visible until Picasso sets the image.
        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams layoutParamsIMG = new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        layoutParamsIMG.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        imageView.setLayoutParams(layoutParamsIMG);

        imageView.setBackgroundColor(0x00ffffff);
        logoBox.addView(imageView);
        Picasso.get().load(ad.getLogoapp()).into(imageView);

        TextView txtFree = new TextView(context);
        // Added last, so the tag draws over the logo box.
        relativeLayout.addView(txtFree);

        RelativeLayout.LayoutParams layoutParamsFree = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParamsFree.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamsFree.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        txtFree.setPadding(padding, 0, padding, 0);
        txtFree.setLayoutParams(layoutParamsFree);
        txtFree.setTextColor(0xffffffff);
        txtFree.setBackgroundColor(0xff84c000);
        txtFree.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        txtFree.setText("Free");

        parentLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When the grid is hosted by any other context, taps do nothing.
                if (context instanceof MainAdsFullScreen) {
                    ((MainAdsFullScreen) context).eventClickAds(context, ad.getId(), packet);
                }
            }
        });
        return parentLy;
    }


}
