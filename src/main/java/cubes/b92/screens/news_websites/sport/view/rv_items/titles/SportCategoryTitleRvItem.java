/*
 * Carries a category title and its API URL into a category header row; items are matched by title
 * ignoring case, while content compares title and URL exactly.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.titles;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import cubes.b92.R;
import cubes.b92.databinding.RvSportCategoryTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportCategoryTitleRvItem implements RvItem<RvListener> {

    private final String mTitle, mApiUrl;

    public SportCategoryTitleRvItem(String title, String apiUrl) {
        this.mTitle = title;
        this.mApiUrl = apiUrl;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        ((RvItemView<RvSportCategoryTitleItemBinding, RvListener>)rvItemView).bind(mTitle, mApiUrl);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> another) {
        if(another instanceof SportCategoryTitleRvItem) {
            // The other item's title is the receiver of equalsIgnoreCase, so it must be non-null;
            // "Tenis" and "TENIS" count as the same item.
            return ((SportCategoryTitleRvItem) another).mTitle.equalsIgnoreCase(mTitle);
        } else {
            return false;
        }
    }

    @Override
    public boolean sameContent(RvItem<RvListener> another) {
        // Title and API URL are both compared, so a changed API URL is reported as new content.
        if(another instanceof SportCategoryTitleRvItem) {
            SportCategoryTitleRvItem other = (SportCategoryTitleRvItem) another;
            // Objects.equals tolerates null fields, and this title check is case-sensitive, so
            // "Tenis" against "TENIS" is the same item with different content.
            return Objects.equals(other.mTitle, mTitle) && Objects.equals(other.mApiUrl, mApiUrl);
        } else {
            return false;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_category_title_item;
    }
}
