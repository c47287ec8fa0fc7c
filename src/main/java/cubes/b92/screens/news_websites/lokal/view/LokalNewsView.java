/*
 * View contract for the Lokal screen, adding to the shared website-news listener a callback for
 * tapping a section's category title.
 */
package cubes.b92.screens.news_websites.lokal.view;

import cubes.b92.domain.model.Category;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsView;
import cubes.b92.screens.news_websites.lokal.domain.LokalNews;

public interface LokalNewsView extends WebsiteNewsView<LokalNews, LokalNewsView.Listener> {

    interface Listener extends WebsiteNewsView.Listener {

        /**
         * Carries the id together with its category type, so the receiver knows how to interpret
         * the id.
         */
        void onCategoryTitleClick(int categoryId, Category.Type categoryType);
    }
}
