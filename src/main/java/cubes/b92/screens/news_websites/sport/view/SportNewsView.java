/*
 * Declares the sport view contract: a website-news view over SportNews whose listener adds two
 * see-all callbacks, one keyed by title and api url, the other by a special section's numeric id.
 */
package cubes.b92.screens.news_websites.sport.view;

import cubes.b92.domain.model.Category;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsView;
import cubes.b92.screens.news_websites.sport.domain.SportNews;

public interface SportNewsView extends WebsiteNewsView<SportNews, SportNewsView.Listener> {
    interface Listener extends WebsiteNewsView.Listener {
        /**
         * title arrives unprefixed; the controller adds "Sport/" for non-Special types.
         */
        void onCategorySeeAllClick(String title, String apiUrl, Category.Type type);

        void onSpecialSeeAllClick(int id, Category.Type type);
    }
}
