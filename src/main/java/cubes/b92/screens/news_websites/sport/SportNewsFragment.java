/*
 * Binds the shared website-news fragment to the sport model, listener, view and controller types
 * without adding members.
 */
package cubes.b92.screens.news_websites.sport;

import cubes.b92.screens.news_websites.common.WebsiteNewsFragment;
import cubes.b92.screens.news_websites.sport.domain.SportNews;
import cubes.b92.screens.news_websites.sport.view.SportNewsView;

public class SportNewsFragment extends WebsiteNewsFragment<SportNews, SportNewsView.Listener, SportNewsView, SportNewsController> {
}
