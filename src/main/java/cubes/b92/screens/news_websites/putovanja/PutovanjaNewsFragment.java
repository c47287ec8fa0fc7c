/*
 * Putovanja screen fragment that only fixes the shared fragment's data, listener, view and
 * controller types.
 */
package cubes.b92.screens.news_websites.putovanja;

import cubes.b92.screens.news_websites.common.WebsiteNewsFragment;
import cubes.b92.screens.news_websites.putovanja.domain.PutovanjaNews;
import cubes.b92.screens.news_websites.putovanja.view.PutovanjaView;

public class PutovanjaNewsFragment extends WebsiteNewsFragment<PutovanjaNews, PutovanjaView.Listener, PutovanjaView, PutovanjaNewsController> {
}
