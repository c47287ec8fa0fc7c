/*
 * Lokal screen view, built on the shared website-news view, which it completes with a
 * Lokal-specific list adapter and by relaying title clicks from list rows to the screen listener.
 */
package cubes.b92.screens.news_websites.lokal.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.domain.model.Category;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsViewImpl;
import cubes.b92.screens.news_websites.lokal.domain.LokalNews;

public class LokalNewsViewImpl extends WebsiteNewsViewImpl<LokalNews, LokalNewsView.Listener> implements LokalNewsView {

    public LokalNewsViewImpl(LayoutInflater layoutInflater, ViewGroup container, GoogleAdsManager googleAdsManager) {
        super(layoutInflater, container, googleAdsManager);
    }

    @Override
    protected RvAdapterWebsiteNews<LokalNews> getRvAdapter() {
        // Passes itself as the adapter's row listener, which is how title taps inside rows reach
        // onCategoryTitleClick below.
        return new RvAdapterLokalNews(this, mGoogleAdsManager);
    }

    @Override
    public void onCategoryTitleClick(int categoryId, Category.Type categoryType) {
        // Forwards to the listener registered on this view; the view adds no handling of its own.
        this.getListener().onCategoryTitleClick(categoryId, categoryType);
    }
}
