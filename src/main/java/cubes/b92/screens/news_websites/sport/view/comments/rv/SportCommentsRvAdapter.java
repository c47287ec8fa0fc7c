/*
 * Adapter for the sport comment list. Each setData call rebuilds the whole item list and applies
 * only the differences to the RecyclerView.
 */
package cubes.b92.screens.news_websites.sport.view.comments.rv;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentsRvAdapter;
import cubes.b92.screens.news_websites.sport.view.comments.rv.items.SportCommentRvItem;
import cubes.b92.screens.news_websites.sport.view.comments.rv.items.SportCommentsRvItemTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SportCommentsRvAdapter extends BaseCommentsRvAdapter {

    public SportCommentsRvAdapter(CommentsParams params) {
        super(params);
    }

    @Override
    public void setData(List<Comment> comments) {
        // The list always starts with one title item built from the stored params. Comment i then
        // sits at position i + 1. An empty comment list leaves only the title.
        List commentsItemsList = new ArrayList<>();
        commentsItemsList.add(new SportCommentsRvItemTitle(mCommentsParams));
        commentsItemsList.addAll(comments.stream().map(SportCommentRvItem::new).collect(Collectors.toList()));
        final DiffUtil.DiffResult diffResults = calculateDiff(mList, commentsItemsList);
        // mList is replaced before the updates are dispatched, so any bind triggered by the
        // dispatch reads the new items.
        mList = commentsItemsList;
        diffResults.dispatchUpdatesTo(this);
    }
}
