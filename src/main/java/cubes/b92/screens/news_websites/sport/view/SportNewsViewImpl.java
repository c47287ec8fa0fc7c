/*
 * Sport variant of the shared website-news view. It sets a fixed background colour, supplies
 * RvAdapterSportNews as the list adapter, and relays the adapter's title clicks to the listener's
 * sport-specific callbacks. Because the adapter receives this view as its RvListener, those clicks
 * arrive at the two overrides below.
 */
package cubes.b92.screens.news_websites.sport.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.domain.model.Category;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsViewImpl;
import cubes.b92.screens.news_websites.sport.domain.SportNews;

public class SportNewsViewImpl extends WebsiteNewsViewImpl<SportNews, SportNewsView.Listener> implements SportNewsView {

    public SportNewsViewImpl(LayoutInflater inflater, ViewGroup parent, GoogleAdsManager googleAdsManager) {
        super(inflater, parent, googleAdsManager);
        getRootView().setBackgroundColor(Color.parseColor("#F3F3F3"));
    }

    @Override
    protected RvAdapterWebsiteNews<SportNews> getRvAdapter() {
        return new RvAdapterSportNews(this, mGoogleAdsManager);
    }

    @Override
    public void onTitleSeeAllClick(String title, String apiUrl, Category.Type type) {
        // Title, url and type are passed through unprefixed.
        getListener().onCategorySeeAllClick(title, apiUrl, type);
    }

    @Override
    public void onCategoryTitleClick(int id, Category.Type type) {
        // Id-based title clicks are routed to onSpecialSeeAllClick.
        getListener().onSpecialSeeAllClick(id, type);
    }
}
