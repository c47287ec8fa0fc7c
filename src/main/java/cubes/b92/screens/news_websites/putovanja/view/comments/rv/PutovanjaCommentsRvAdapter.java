/*
 * Rebuilds the whole row list on each setData: a title row from the params first, then one row per
 * comment in the given order. The old and new lists are diffed so only changed rows are redrawn,
 * and an empty comment list leaves just the title row.
 */
package cubes.b92.screens.news_websites.putovanja.view.comments.rv;

import androidx.recyclerview.widget.DiffUtil;

import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentsRvAdapter;
import cubes.b92.screens.news_websites.putovanja.view.comments.rv.items.PutovanjaCommentRvItem;
import cubes.b92.screens.news_websites.putovanja.view.comments.rv.items.PutovanjaCommentsTitleRvItem;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PutovanjaCommentsRvAdapter extends BaseCommentsRvAdapter {

    public PutovanjaCommentsRvAdapter(CommentsParams commentsParams) {
        super(commentsParams);
    }

    @Override
    public void setData(List<Comment> list) {
        List newItems = new ArrayList<>();

        newItems.add(
                new PutovanjaCommentsTitleRvItem(
                        mCommentsParams
                )
        );

        List<PutovanjaCommentRvItem> collect = list
                .stream()
                .map(PutovanjaCommentRvItem::new)
                .collect(Collectors.toList());

        newItems.addAll(collect);

        // The diff must be taken while mList still holds the old rows. It is dispatched only after
        // mList holds the new rows, so rebinding reads the new data.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, newItems);

        mList = newItems;

        diffResult.dispatchUpdatesTo(this);
    }
}
