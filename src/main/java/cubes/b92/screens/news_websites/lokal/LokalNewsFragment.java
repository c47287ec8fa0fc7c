/*
 * Lokal news screen, binding the shared website news fragment to the Lokal model, view and
 * controller types.
 */
package cubes.b92.screens.news_websites.lokal;

import cubes.b92.screens.news_websites.common.WebsiteNewsFragment;
import cubes.b92.screens.news_websites.lokal.domain.LokalNews;
import cubes.b92.screens.news_websites.lokal.view.LokalNewsView;

public class LokalNewsFragment
        extends WebsiteNewsFragment<LokalNews, LokalNewsView.Listener, LokalNewsView, LokalNewsController> {
}
