/*
 * View contract for the Super žena screen, extending the common website view with a listener
 * callback for horoscope taps.
 */
package cubes.b92.screens.news_websites.super_zena.view;

import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsView;
import cubes.b92.screens.news_websites.super_zena.domain.SuperZenaNews;

public interface SuperZenaNewsView extends WebsiteNewsView<SuperZenaNews, SuperZenaNewsView.Listener> {

    interface Listener extends WebsiteNewsView.Listener {
        void onHoroscopeClick(HoroscopeItem horoscopeItem);
    }
}
