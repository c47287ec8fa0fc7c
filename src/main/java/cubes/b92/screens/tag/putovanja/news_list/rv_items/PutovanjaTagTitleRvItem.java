/*
 * Header row for the travel tag list, holding a title and an image URL and handing both to its
 * item view's two-string bind, with rv_putovanja_tag_title_item as its layout.
 */
package cubes.b92.screens.tag.putovanja.news_list.rv_items;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class PutovanjaTagTitleRvItem implements RvItem<RvListener> {

    private final String mTitle;
    private final String mImageUrl;


    public PutovanjaTagTitleRvItem(String title, String imageUrl) {
        mTitle = title;
        mImageUrl = imageUrl;

    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mTitle, mImageUrl);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> item) {
        // This matches any other header of this type, whatever its title or image.
        return item instanceof PutovanjaTagTitleRvItem;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_tag_title_item;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> item) {
        // Every comparison reports equal content, so the field values never enter the check.
        return true;
    }
}
