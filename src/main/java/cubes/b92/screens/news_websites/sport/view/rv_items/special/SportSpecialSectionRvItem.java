/*
 * Immutable list entry wrapping a whole special section; bind passes the Section to the holder's
 * Section overload. Every section entry counts as the same row, so changes are detected by
 * sameContent, which compares articles pairwise before comparing the whole sections.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.special;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Section;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

import java.util.List;

public class SportSpecialSectionRvItem
    implements RvItem<RvListener>
{
    private final Section mSection;

    public SportSpecialSectionRvItem(Section section) {
        mSection = section;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> holder) {
        holder.bind(mSection);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_special_section;
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any two section entries match here whatever their ids, so list diffing rebinds rather
        // than moves them whenever sameContent returns false.
        return other instanceof SportSpecialSectionRvItem;
    }

    /**
     * Content matches when the articles, in order, and then the whole section are equal.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        if (other instanceof SportSpecialSectionRvItem) {
            SportSpecialSectionRvItem anotherItem = (SportSpecialSectionRvItem) other;

            List<NewsListItem> news = mSection.news();
            List<NewsListItem> anotherNews = anotherItem.mSection.news();

            // Sizes are checked first: 5 articles against 4 is changed content without any article
            // being compared.
            if (news.size() != anotherNews.size()) {
                return false;
            } else {

                // With equal sizes, the first index whose articles differ returns false;
                // mSection.equals is reached only when every pair is equal.
                for (int i = 0; i < news.size(); i++) {
                    NewsListItem newsItem = news.get(i);
                    NewsListItem anotherNewsItem = anotherItem.mSection.news().get(i);

                    if (!newsItem.equals(anotherNewsItem)) {
                        return false;
                    }
                }

                return mSection.equals(anotherItem.mSection);
            }


        } else {
            return false;
        }
    }

}
