/*
 * Concrete view for this screen. It builds on the shared website news view, paints a light grey
 * background on the root, and supplies this screen's own list adapter. Destination clicks are
 * relayed to the registered listener. The adapter receives this view as its RvListener.
 */
package cubes.b92.screens.news_websites.putovanja.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsViewImpl;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;
import cubes.b92.screens.news_websites.putovanja.domain.PutovanjaNews;

public class PutovanjaViewImpl extends WebsiteNewsViewImpl<PutovanjaNews, PutovanjaView.Listener>
        implements PutovanjaView {

    public PutovanjaViewImpl(LayoutInflater layoutInflater, ViewGroup parent, GoogleAdsManager googleAdsManager) {
        super(layoutInflater, parent, googleAdsManager);
        getRootView().setBackgroundColor(Color.parseColor("#f5f5f5"));
    }

    @Override
    protected RvAdapterWebsiteNews<PutovanjaNews> getRvAdapter() {
        // Builds a new adapter on each call, passing this view as its listener and the shared ads
        // manager.
        return new RvAdapterPutovanjaNews(this, mGoogleAdsManager);
    }

    @Override
    public void onDestinationClick(DestinationItem d) {
        // Forwards the clicked destination unchanged to whatever listener the base view holds.
        getListener().onDestinationClick(d);
    }
}
