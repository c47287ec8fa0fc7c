/*
 * Holds one news section's state: its title, its public list of news items, how many items to
 * preview, whether it is special, its navigation colours, its category and section names, and ad
 * settings for inline, sticky and interstitial ads plus a map of ad targeting keys. Every member
 * is either a public field or a plain getter and setter pair with no checks, so values are stored
 * and returned exactly as given, nulls included.
 */
package net.b92.android.brisbane.NewsSection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.b92.android.brisbane.entities.DfpAd;

@SuppressWarnings("ALL")
class NewsSection {
    private int previewItems;
    public String title, ad;
    public ArrayList<NewsSectionNews> news;

    /**
     * Ad targeting values, each key mapped to a list of strings; nothing in this class assigns it,
     * so getDfpKeys hands back whatever it holds, possibly null.
     */
    private HashMap<String, List<String>> keys;
    private DfpAd dfpAd;
    private boolean special;
    private DfpAd dfpStickyAd;
    /**
     * Unlike the inline and sticky ads, which are DfpAd objects, the interstitial ad is kept as a
     * bare string.
     */
    private String dfpInterstitialAd;
    private String categoryName;
    private String sectionName;
    private String navBg;
    private String navColor;


    public DfpAd getDfpAd() {
        return dfpAd;
    }

    public void setDfpAd(DfpAd ad) {
        dfpAd = ad;
    }

    public String getDfpInterstitialAd() {
        return dfpInterstitialAd;
    }

    public void setDfpInterstitialAd(String ad) {
        dfpInterstitialAd = ad;
    }

    public DfpAd getDfpStickyAd() {
        return dfpStickyAd;
    }

    public void setDfpStickyAd(DfpAd ad) {
        dfpStickyAd = ad;
    }

    public HashMap<String, List<String>> getDfpKeys() {
        return keys;
    }

    public int getPreviewItems() {
        return previewItems;
    }

    public void setPreviewItems(int items){
        previewItems = items;
    }

    public boolean getSpecial(){
        return special;
    }

    public void setSpecial(boolean val){
        special = val;
    }
    public String getNavBg() {
        return navBg;
    }
    public String getNavColor() {
        return navColor;
    }

    public void setNavBg(String navBg) {
        this.navBg = navBg;
    }

    public void setNavColor(String navColor) {
        this.navColor = navColor;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSectionName(){return sectionName;}
    public void setSectionName(String sectionName){this.sectionName = sectionName;}
}
