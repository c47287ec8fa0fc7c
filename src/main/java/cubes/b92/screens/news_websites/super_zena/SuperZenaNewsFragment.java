/*
 * Super žena screen fragment whose behaviour all comes from the generic website fragment, bound by
 * type arguments to this site's data, view and controller.
 */
package cubes.b92.screens.news_websites.super_zena;

import cubes.b92.screens.news_websites.common.WebsiteNewsFragment;
import cubes.b92.screens.news_websites.super_zena.domain.SuperZenaNews;
import cubes.b92.screens.news_websites.super_zena.view.SuperZenaNewsView;

public class SuperZenaNewsFragment extends WebsiteNewsFragment<SuperZenaNews, SuperZenaNewsView.Listener, SuperZenaNewsView, SuperZenaNewsController> {

}
