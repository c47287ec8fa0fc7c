/*
 * Holds a tag title and description for one list row and passes both to the tag title view when
 * bound; rows are matched by exact title only.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.tag_title;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvSportTagTitleItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class SportTagTitleRvItem implements RvItem<RvListener> {

    private final String mTitle, mTagDescription;

    public SportTagTitleRvItem(String title, String description) {
        this.mTitle = title;
        this.mTagDescription = description;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        ((RvItemView<RvSportTagTitleItemBinding, RvListener>)rvItemView).bind(mTitle, mTagDescription);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> another) {
        if(another instanceof SportTagTitleRvItem) {
            // The match is case-sensitive, so "Fudbal" and "fudbal" count as different items;
            // mTitle must not be null because equals is called on it.
            return mTitle.equals(((SportTagTitleRvItem) another).mTitle);
        } else {
            return false;
        }
    }

    @Override
    public boolean sameContent(RvItem<RvListener> another) {
        // True for any argument, so a changed description alone never marks the content as
        // different.
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_tag_title_item;
    }
}
