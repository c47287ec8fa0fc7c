/*
 * Wraps a single Comment as a list item and tells the adapter to inflate the sport comment row
 * layout for it.
 */
package cubes.b92.screens.news_websites.sport.view.comments.rv.items;

import cubes.b92.R;
import cubes.b92.domain.model.Comment;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentRvItem;

public class SportCommentRvItem extends BaseCommentRvItem {


    public SportCommentRvItem(Comment comment) {
        super(comment);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_comment_item;
    }
}
