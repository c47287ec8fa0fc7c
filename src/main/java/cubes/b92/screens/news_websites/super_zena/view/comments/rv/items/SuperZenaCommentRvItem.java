/*
 * Comment row item that reuses the base comment item and only selects the Super Zena comment row
 * layout.
 */
package cubes.b92.screens.news_websites.super_zena.view.comments.rv.items;

import cubes.b92.R;
import cubes.b92.domain.model.Comment;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentRvItem;

public class SuperZenaCommentRvItem extends BaseCommentRvItem {
  public SuperZenaCommentRvItem(Comment comment) {
    super(comment);
  }

  @Override
  public int getLayout() {
    return R.layout.rv_superzena_comments_item;
  }
}
