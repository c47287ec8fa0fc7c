/*
 * Title row item for this section's comments list. It carries the params for the header and points
 * the adapter at this section's title layout.
 */
package cubes.b92.screens.news_websites.putovanja.view.comments.rv.items;

import cubes.b92.R;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.items.CommentsRvItemTitle;

public class PutovanjaCommentsTitleRvItem extends CommentsRvItemTitle {

    public PutovanjaCommentsTitleRvItem(CommentsParams commentsParams) {
        super(commentsParams);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_comment_title;
    }
}
