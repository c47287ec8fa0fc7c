/*
 * View contract for this screen. It renders PutovanjaNews through the shared website news view and
 * adds a listener callback for taps on a destination item.
 */
package cubes.b92.screens.news_websites.putovanja.view;

import cubes.b92.screens.news_websites.common.view.WebsiteNewsView;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;
import cubes.b92.screens.news_websites.putovanja.domain.PutovanjaNews;

public interface PutovanjaView extends WebsiteNewsView<PutovanjaNews, PutovanjaView.Listener> {

    interface Listener extends WebsiteNewsView.Listener {
        void onDestinationClick(DestinationItem d);
    }

}
