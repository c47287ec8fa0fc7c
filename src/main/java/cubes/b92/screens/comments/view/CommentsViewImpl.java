/*
 * Builds the comments screen from a layout binding, styling the toolbar from CommentsParams and
 * wiring back and swipe-to-refresh actions. A list adapter reports comment events back to this
 * view, which relays each one unchanged to the registered screen listener. The state methods
 * toggle the refresh spinner and the refresh control and pass comment lists to the adapter.
 */
package cubes.b92.screens.comments.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cubes.b92.R;
import cubes.b92.databinding.LayoutCommentsBinding;
import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvAdapter;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.views.BaseObservableView;
import cubes.b92.screens.news_websites.common.view.comments.BaseCommentsRvAdapter;

import java.util.List;

public class CommentsViewImpl extends BaseObservableView<CommentsView.Listener> implements CommentsView,
        CommentListener {

    private final LayoutCommentsBinding mBinding;
    private final BaseCommentsRvAdapter mAdapter;

    public CommentsViewImpl(LayoutInflater inflater, CommentsParams params) {
        mBinding = LayoutCommentsBinding.inflate(inflater);
        setRootView(mBinding.getRoot());
        ViewUtils.setStatusBarPadding(mBinding.toolbar.getRoot());

        // The title starts with the count passed in params, and showData later replaces it with
        // the loaded list's size.
        setToolbarTitleCommentsCount(params.commentsCount());

        // An empty bgColor keeps the primary color, and Color.parseColor throws on any non-empty
        // value it cannot parse.
        int color = getToolbarColor();
        if (!params.bgColor().isEmpty())
            color = Color.parseColor(params.bgColor());
        mBinding.toolbar.getRoot().setBackgroundColor(color);
        mBinding.toolbar.back.setOnClickListener(v -> getListener().onBackClick());

        // A white toolbar would hide the default title and back icon, so both turn black and the
        // list gets a light gray background for contrast.
        if (color == Color.WHITE) {
            mBinding.toolbar.title.setTextColor(Color.BLACK);
            mBinding.toolbar.back.setColorFilter(Color.BLACK);
            mBinding.recyclerView.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }

        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // getAdapter runs inside this constructor, so a subclass override runs before the
        // subclass's own fields are initialised.
        mAdapter = getAdapter(params);
        mAdapter.setListener(this);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        mBinding.swipeRefresh.setOnRefreshListener(() -> getListener().onRefreshClick());
    }

    public int getToolbarColor() {
        return ContextCompat.getColor(getContext(), R.color.colorPrimary);
    }

    /**
     * Factory hook for subclasses that need a different adapter.
     */
    protected BaseCommentsRvAdapter getAdapter(CommentsParams params) {
        return new CommentsRvAdapter(params);
    }

    private void setToolbarTitleCommentsCount(int size) {
        mBinding.toolbar.title.setText(getContext().getResources().getString(R.string.news_details_comments_count, size));
    }

    @Override
    public void showData(List<Comment> data) {
        mBinding.swipeRefresh.setRefreshing(false);
        mBinding.refresh.setVisibility(View.GONE);
        // For example, a list of 12 comments sets the title count to 12, whatever count the params
        // carried.
        setToolbarTitleCommentsCount(data.size());
        mAdapter.setData(data);
    }

    @Override
    public void showLoadingState() {
        mBinding.swipeRefresh.setRefreshing(true);
        mBinding.refresh.setVisibility(View.GONE);
    }

    @Override
    public void showErrorState() {
        mBinding.refresh.setVisibility(View.VISIBLE);
        mBinding.swipeRefresh.setRefreshing(false);
    }

    /**
     * Unlike showData, this leaves the spinner, the refresh control and the title count untouched.
     */
    @Override
    public void updateComments(List<Comment> data) {
        mAdapter.setData(data);
    }

    /**
     * The adapter's items call these methods on this view, and each call is forwarded to the
     * screen listener.
     */
    @Override
    public void onLikeCommentClick(Comment comment) {
        getListener().onLikeCommentClick(comment);
    }

    @Override
    public void onDislikeCommentClick(Comment comment) {
        getListener().onDislikeCommentClick(comment);
    }

    @Override
    public void onReplyToCommentClick(Comment replayTo) {
        getListener().onReplyToCommentClick(replayTo);
    }

    @Override
    public void onLeaveCommentClick() {
        getListener().onLeaveCommentClick();
    }

    @Override
    public void onSortByDislikesClick() {
        getListener().onSortByDislikesClick();
    }

    @Override
    public void onSortByLikesClick() {
        getListener().onSortByLikesClick();
    }

    @Override
    public void onSortByTimeClick() {
        getListener().onSortByTimeClick();
    }
}
