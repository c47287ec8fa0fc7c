/*
 * Header row for the tag list, holding a title and a description that are passed to its view's
 * two-string bind, with rv_tag_title_item as its layout.
 */
package cubes.b92.screens.tag.rv;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class TagTitleRvItem implements RvItem<RvListener> {

    private final String mTitle;
    private final String mDescription;


    public TagTitleRvItem(String title, String description) {
        mTitle = title;
        mDescription = description;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mTitle, mDescription);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> item) {
        // Two headers are the same item only when their titles are equal; mTitle must not be null
        // for equals to run.
        if (item instanceof TagTitleRvItem) {
            TagTitleRvItem titleItem = (TagTitleRvItem) item;
            return mTitle.equals(titleItem.mTitle);
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_tag_title_item;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> item) {
        // Content always compares equal, so a changed description is not part of the check.
        return true;
    }
}
