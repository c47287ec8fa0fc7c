/*
 * Biz view built on the shared website-news view implementation. It supplies the Biz list adapter
 * and forwards each social-network click to the registered listener. The adapter gets this view as
 * its RvListener, so clicks from list rows arrive here first and are then passed on.
 */
package cubes.b92.screens.news_websites.biz.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.news_websites.biz.domain.BizNews;
import cubes.b92.screens.news_websites.common.view.RvAdapterWebsiteNews;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsViewImpl;

public class BizNewsViewImpl extends WebsiteNewsViewImpl<BizNews, BizNewsView.Listener> implements BizNewsView {

    public BizNewsViewImpl(LayoutInflater layoutInflater, ViewGroup rootViewContainer, GoogleAdsManager googleAdsManager) {
        super(layoutInflater, rootViewContainer, googleAdsManager);
    }

    @Override
    protected RvAdapterWebsiteNews<BizNews> getRvAdapter() {
        // Builds a new adapter on each call and passes the ads manager on, so the adapter can add
        // ad rows.
        return new RvAdapterBizNews(this, mGoogleAdsManager);
    }

    @Override
    public void onInstagramClick() {
        getListener().onInstagramClick();
    }

    @Override
    public void onFacebookClick() {
        getListener().onFacebookClick();
    }

    @Override
    public void onTwitterClick() {
        getListener().onTwitterClick();
    }
}
