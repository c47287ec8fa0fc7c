/*
 * Holds one news article: its text fields, comment info, styling colours and a set of ad slot
 * objects. Body and lead are rendered to HTML through a fresh WebDocument on each call, while the
 * article header is assembled by hand from title, dates and source. The remaining members are
 * plain getters and setters that store ad slots and theme values for other code to read.
 */
package net.b92.android.brisbane.entities;

import java.util.HashMap;
import java.util.List;

import net.b92.android.brisbane.utils.WebDocument;

public class NewsDocument
{
	public String title;
	public String body;
	public String lead;
	public String dateText;
	public String timeUpdated;
	public String time;
	public String source;
	public int comments;
	public Boolean commentsEnabled;
	public String fullUrl;
	/**
	 * These three are final and initialised here, so they keep these values in every instance.
	 */
	public final String categoryName = null;
	public final String sectionName = null;
	public final String ad = "";
	/**
	 * The private fields below are reached only through the accessor methods further down.
	 */
	private DfpAd dfpAd = null;
	private String headerBgImage, headerBgColor, navBg, navColor, navActiveBg, navActiveColor, mainColor, secondaryColor;
	private HashMap<String, List<String>> keys;

	/**
	 * Renders the body: it is added as raw HTML to a new WebDocument, and that document's output
	 * for the given width and scale is returned, with the third argument fixed to true.
	 */
	public String getHTML(int screenWidth, int displayScale, int defaultBg, String link)
	{
		WebDocument webDoc = new WebDocument();
		webDoc.addRawHTML(body);
		return webDoc.getHTML(screenWidth, displayScale, true);
	}

	/**
	 * Same rendering as getHTML, applied to the lead instead of the body.
	 */
	public String getHTMLLead(int screenWidth, int displayScale)
	{
		WebDocument webDoc = new WebDocument();
		webDoc.addRawHTML(lead);
		return webDoc.getHTML(screenWidth, displayScale, true);
	}

	/**
	 * Builds the header markup: the title in an h1, then a date div. For example, dateText
	 * "Monday", time "10:15", timeUpdated "11:30" and source "X" with reporter "Author" yield
	 * "Monday | 10:15 → <b>11:30</b> | Author: X". time and source must be non-null, since equals
	 * and length are called on them.
	 */
	public String getArticleHeaderHTML(String reporter)
	{
		// The initial capacity of 1024 only presizes the buffer; longer headers still grow it.
		StringBuilder result = new StringBuilder(1024);
		result.append("<h1>");
		result.append(title);
		result.append("</h1>");

		result.append("<div class='date'>");
		result.append(dateText);
		result.append(" | ");
		result.append(time);
		// The update arrow appears only when the update time differs from the publish time.
		if(!time.equals(timeUpdated))
		{
			result.append(" \u2192 <b>");
			result.append(timeUpdated);
			result.append("</b>");
		}
		// An empty source omits the whole reporter segment, including its separator.
		if(source.length() > 0)
		{
			result.append(" | ");
			result.append(reporter);
			result.append(": ");
			result.append(source);
		}

		result.append("</div>");

		return result.toString();
	}

	private DfpAd dfpArticleTopAd;
	private DfpAd dfpArticleMiddleAd;
	private DfpAd dfpArticleBottomAd;
	private DfpAd dfpArticleCommentsAd;
	private String dfpInterstitialAd;
	private DfpAd dfpStickyAd;
	private FbAd fbArticleTopAd;
	private FbAd fbArticleMiddleAd;
	private FbAd fbArticleBottomAd;

	public DfpAd getDfpAd()
	{
		return dfpAd;
	}

	public void setDfpAd(DfpAd dfpAd)
	{
		this.dfpAd = dfpAd;
	}

	public DfpAd getDfpArticleTopAd()
	{
		return dfpArticleTopAd;
	}

	public void setDfpArticleTopAd(DfpAd dfpArticleTopAd)
	{
		this.dfpArticleTopAd = dfpArticleTopAd;
	}

	public DfpAd getDfpArticleMiddleAd()
	{
		return dfpArticleMiddleAd;
	}

	public void setDfpArticleMiddleAd(DfpAd dfpArticleMiddleAd)
	{
		this.dfpArticleMiddleAd = dfpArticleMiddleAd;
	}

	public DfpAd getDfpArticleBottomAd()
	{
		return dfpArticleBottomAd;
	}

	public void setDfpArticleBottomAd(DfpAd dfpArticleBottomAd)
	{
		this.dfpArticleBottomAd = dfpArticleBottomAd;
	}

	public String getDfpInterstitialAd()
	{
		return dfpInterstitialAd;
	}

	public void setDfpInterstitialAd(String dfpInterstitialAd)
	{
		this.dfpInterstitialAd = dfpInterstitialAd;
	}

	public DfpAd getDfpArticleCommentsAd()
	{
		return dfpArticleCommentsAd;
	}

	public void setDfpArticleCommentsAd(DfpAd dfpArticleCommentsAd)
	{
		this.dfpArticleCommentsAd = dfpArticleCommentsAd;
	}

	public FbAd getFbArticleTopAd()
	{
		return fbArticleTopAd;
	}

	public void setFbArticleTopAd(FbAd fbArticleTopAd)
	{
		this.fbArticleTopAd = fbArticleTopAd;
	}

	public FbAd getFbArticleMiddleAd()
	{
		return fbArticleMiddleAd;
	}

	public void setFbArticleMiddleAd(FbAd fbArticleMiddleAd)
	{
		this.fbArticleMiddleAd = fbArticleMiddleAd;
	}

	public FbAd getFbArticleBottomAd()
	{
		return fbArticleBottomAd;
	}

	public void setFbArticleBottomAd(FbAd fbArticleBottomAd)
	{
		this.fbArticleBottomAd = fbArticleBottomAd;
	}

	/**
	 * Returns the stored map itself, so changes the caller makes show up in this document.
	 */
	public HashMap<String, List<String>> getDfpKeys()
	{
		return keys;
	}

	public DfpAd getDfpStickyAd()
	{
		return dfpStickyAd;
	}

	public void setDfpStickyAd(DfpAd dfpStickyAd)
	{
		this.dfpStickyAd = dfpStickyAd;
	}

	public String getHeaderBgImage() {
		return headerBgImage;
	}

	public void setHeaderBgImage(String headerBgImage) {
		this.headerBgImage = headerBgImage;
	}

	public String getHeaderBgColor() {
		return headerBgColor;
	}

	public void setHeaderBgColor(String headerBgColor) {
		this.headerBgColor = headerBgColor;
	}

	public String getNavBg() {
		return navBg;
	}

	public void setNavBg(String navBg) {
		this.navBg = navBg;
	}

	public String getNavColor() {
		return navColor;
	}

	public void setNavColor(String navColor) {
		this.navColor = navColor;
	}

	public String getNavActiveBg() {
		return navActiveBg;
	}

	public void setNavActiveBg(String navActiveBg) {
		this.navActiveBg = navActiveBg;
	}

	public String getNavActiveColor() {
		return navActiveColor;
	}

	public void setNavActiveColor(String navActiveColor) {
		this.navActiveColor = navActiveColor;
	}

	public String getMainColor() {
		return mainColor;
	}

	public void setMainColor(String mainColor) {
		this.mainColor = mainColor;
	}

	public String getSecondaryColor() {
		return secondaryColor;
	}

	public void setSecondaryColor(String secondaryColor) {
		this.secondaryColor = secondaryColor;
	}
}
