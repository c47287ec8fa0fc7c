/*
 * Title item at the top of the sport comment list. It carries the article's CommentsParams and
 * uses the sport title row layout.
 */
package cubes.b92.screens.news_websites.sport.view.comments.rv.items;

import cubes.b92.R;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.items.CommentsRvItemTitle;

public class SportCommentsRvItemTitle extends CommentsRvItemTitle {

    public SportCommentsRvItemTitle(CommentsParams params) {
        super(params);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_comments_title;
    }
}
