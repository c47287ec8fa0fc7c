/*
 * Contract for the Biz screen view: the shared website-news view, plus a listener that also
 * receives Facebook, Instagram and Twitter clicks.
 */
package cubes.b92.screens.news_websites.biz.view;

import cubes.b92.screens.news_websites.biz.domain.BizNews;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsView;

public interface BizNewsView extends WebsiteNewsView<BizNews, BizNewsView.Listener> {

    interface Listener extends WebsiteNewsView.Listener {
        void onFacebookClick();

        void onInstagramClick();

        void onTwitterClick();
    }
}
