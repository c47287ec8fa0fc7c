/*
 * Super žena view built on the common website view: it supplies this site's adapter and forwards
 * horoscope taps from the rows to its registered listener.
 */
package cubes.b92.screens.news_websites.super_zena.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsViewImpl;
import cubes.b92.screens.news_websites.super_zena.domain.SuperZenaNews;

public class SuperZenaNewsViewImpl extends WebsiteNewsViewImpl<SuperZenaNews, SuperZenaNewsView.Listener> implements SuperZenaNewsView {
    public SuperZenaNewsViewImpl(LayoutInflater layoutInflater, ViewGroup parent, GoogleAdsManager googleAdsManager) {
        super(layoutInflater, parent, googleAdsManager);
    }

    @Override
    protected RvAdapterWebsiteNews<SuperZenaNews> getRvAdapter() {
        // This view is passed as the adapter's row listener, which is how horoscope taps reach
        // onHoroscopeClick below.
        return new RvAdapterSuperZenaNews(this, mGoogleAdsManager);
    }

    @Override
    public void onHoroscopeClick(HoroscopeItem horoscopeItem) {
        // This only relays the tap; navigation is decided by the listener.
        getListener().onHoroscopeClick(horoscopeItem);
    }

}
