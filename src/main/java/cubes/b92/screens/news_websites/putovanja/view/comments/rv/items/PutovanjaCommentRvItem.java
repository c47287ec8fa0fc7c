/*
 * Wraps one Comment as a list row and tells the adapter to inflate this section's comment layout
 * for it.
 */
package cubes.b92.screens.news_websites.putovanja.view.comments.rv.items;

import cubes.b92.R;
import cubes.b92.domain.model.Comment;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentRvItem;

public class PutovanjaCommentRvItem extends BaseCommentRvItem {

    public PutovanjaCommentRvItem(Comment comment) {
        super(comment);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_comment_item;
    }

}
