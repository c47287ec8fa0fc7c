/*
 * Builds the Super Zena comments list rows: a title row made from the article params, followed by
 * one row per comment in the given order. It then applies the change through a diff against the
 * current rows.
 */
package cubes.b92.screens.news_websites.super_zena.view.comments.rv;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItem;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentsRvAdapter;
import cubes.b92.screens.news_websites.super_zena.view.comments.rv.items.SuperZenaCommentRvItem;
import cubes.b92.screens.news_websites.super_zena.view.comments.rv.items.SuperZenaCommentsRvItemTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SuperZenaCommentsRvAdapter extends BaseCommentsRvAdapter {
  public SuperZenaCommentsRvAdapter(CommentsParams commentsParams) {
    super(commentsParams);
  }
  @Override
  public void setData(List<Comment> comments) {
    List<CommentsRvItem<CommentListener>> rvItems = new ArrayList<>();
    // The title row is always added, so an empty comment list still shows the header with its
    // leave-comment and sort controls.
    rvItems.add(new SuperZenaCommentsRvItemTitle(mCommentsParams));
    rvItems.addAll(comments.stream().map(SuperZenaCommentRvItem::new).collect(Collectors.toList()));

    // Diffs against the old mList before replacing it, so dispatchUpdatesTo sends only the rows
    // that changed.
    DiffUtil.DiffResult diffResult = calculateDiff(mList, rvItems);
    mList          = rvItems;
    diffResult.dispatchUpdatesTo(this);
  }
}
