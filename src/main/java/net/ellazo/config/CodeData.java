/*
 * Keeps the server's ad packets in one static list that loadBannerLocal and showInteralLocalAds
 * read.
 */
package net.ellazo.config;

import java.util.ArrayList;

public class CodeData {

    //data ads server for build ads packet
    private static ArrayList<ObjectAdsSever> arrAdsData = new ArrayList<ObjectAdsSever>();

    public static ArrayList<ObjectAdsSever> getArrAdsData() {
        return arrAdsData;
    }

    /**
     * Refills the same list object, so holders of getArrAdsData see new data; passing that list
     * itself clears it first and leaves it empty.
     */
    public static void setArrAdsData(ArrayList<ObjectAdsSever> mArrAdsData) {
        CodeData.arrAdsData.clear();
        for (int i = 0; i < mArrAdsData.size(); i++) {
            CodeData.arrAdsData.add(mArrAdsData.get(i));
        }
    }
}
