/*
 * One news entry within a section: display strings and integer type, action and id as public
 * fields, plus a private subsection id, inline ad objects and an ad-loaded flag reached through
 * getters and setters.
 */
package net.b92.android.brisbane.NewsSection;

import net.b92.android.brisbane.entities.DfpAd;
import net.b92.android.brisbane.entities.FbAd;

@SuppressWarnings("ALL")
class NewsSectionNews {
    public String timeStr, url, ad, img,  title, section, adZone, html, lead;
    public int type, action, id;

    private int subsectionId;
    private DfpAd dfpAd;
    private FbAd fbAd;

    /**
     * Boxed Boolean starting at false; setDfpAdLoaded accepts null, after which getDfpAdLoaded
     * returns null rather than false.
     */
    private Boolean dfpAdLoaded = false;


    public Boolean getDfpAdLoaded(){
        return dfpAdLoaded;
    }
    public void setDfpAdLoaded(Boolean _val){
        dfpAdLoaded = _val;
    }
    public DfpAd getDfpAd() {
        return dfpAd;
    }
    public void setDfpAd(DfpAd ad) {
        dfpAd = ad;
    }
    public FbAd getFbAd() {
        return fbAd;
    }
    public void setFbAd(FbAd ad) {
        fbAd = ad;
    }

    public int getSubsectionId() {
        return subsectionId;
    }

    public void setSubsectionId(int subsectionId) {
        this.subsectionId = subsectionId;
    }
}
