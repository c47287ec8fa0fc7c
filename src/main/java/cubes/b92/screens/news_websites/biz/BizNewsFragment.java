/*
 * Binds the generic website-news fragment to the Biz data, view and controller types, with no
 * behaviour of its own.
 */
package cubes.b92.screens.news_websites.biz;

import cubes.b92.screens.news_websites.biz.domain.BizNews;
import cubes.b92.screens.news_websites.biz.view.BizNewsView;
import cubes.b92.screens.news_websites.common.WebsiteNewsFragment;

public class BizNewsFragment extends WebsiteNewsFragment<BizNews, BizNewsView.Listener, BizNewsView, BizNewsController> {
}
