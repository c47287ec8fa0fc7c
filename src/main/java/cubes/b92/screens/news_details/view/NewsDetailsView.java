/*
 * Contract between the news details view and its listener. The listener gets every user action:
 * tags, category, author, related items, media, links, comments and refresh. The caller drives the
 * three display states and may push comment updates.
 */
package cubes.b92.screens.news_details.view;

import cubes.b92.domain.model.Comment;
import cubes.b92.domain.model.NewsDetails;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.TagItem;
import cubes.b92.screens.common.views.ObservableViewMvc;

import java.util.List;

public interface NewsDetailsView extends ObservableViewMvc<NewsDetailsView.Listener> {

    interface Listener {
        void onTagClick(TagItem tagItem);
        void onCategoryClick(String categoryName, int id, String title);
        void onAuthorClick(String author, int authorId);
        void onRelatedNewsClick(NewsListItem newsListItem);
        void onRefreshClick();
        void openImage(String src);
        void openGallery(String src);
        void openUrl(String url);
        void onLeaveCommentClick();
        void openComments();
        void onCommentIconClick(NewsListItem newsListItem);
    }

    void showLoadingState();
    void showErrorState();
    void showData(NewsDetails data);

    /**
     * Empty defaults let an implementation override comment updates only when it renders them.
     */
    default void updateComments(List<Comment> comments){};
    default void updateComment(Comment comment){};
}
