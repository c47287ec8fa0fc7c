/*
 * Comments screen for Super Zena news that keeps the base comments view and changes two things:
 * rows come from the Super Zena comments adapter built from the same params, and the toolbar uses
 * the black color resource.
 */
package cubes.b92.screens.news_websites.super_zena.view.comments;

import android.view.LayoutInflater;

import androidx.core.content.ContextCompat;

import cubes.b92.R;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.CommentsViewImpl;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentsRvAdapter;
import cubes.b92.screens.news_websites.super_zena.view.comments.rv.SuperZenaCommentsRvAdapter;

public class SuperZenaCommentsView extends CommentsViewImpl {
  public SuperZenaCommentsView(LayoutInflater layoutInflater,
                               CommentsParams commentsParams) {
    super(layoutInflater, commentsParams);
  }

  @Override
  protected BaseCommentsRvAdapter getAdapter(CommentsParams commentsParams) {
    return new SuperZenaCommentsRvAdapter(commentsParams);
  }

  @Override
  public int getToolbarColor() {
    return ContextCompat.getColor(getContext(),R.color.black);
  }
}
