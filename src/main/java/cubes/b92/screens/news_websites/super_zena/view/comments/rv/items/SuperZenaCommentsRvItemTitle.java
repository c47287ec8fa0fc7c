/*
 * Title row item for the Super Zena comments list; it keeps the base title item's params and only
 * switches the row to the Super Zena title layout.
 */
package cubes.b92.screens.news_websites.super_zena.view.comments.rv.items;

import cubes.b92.R;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.items.CommentsRvItemTitle;

public class SuperZenaCommentsRvItemTitle extends CommentsRvItemTitle {
  public SuperZenaCommentsRvItemTitle(CommentsParams commentsParams) {
    super(commentsParams);
  }

  @Override
  public int getLayout() {
    return R.layout.rv_superzena_comments_title;
  }
}
