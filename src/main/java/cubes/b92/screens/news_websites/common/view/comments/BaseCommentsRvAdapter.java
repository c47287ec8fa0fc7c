/*
 * RecyclerView adapter for comment lists whose rows are CommentsRvItem objects. Each item's
 * getLayout serves as its view type, CommentsRvItemViews builds the matching view, and the item
 * binds itself into it. Subclasses implement setData to turn comments into items. calculateDiff
 * compares old and new item lists through the items' own sameItem, sameContent and
 * getChangePayload. VoteStatusChanged payloads trigger a votes-only rebind instead of a full bind.
 */
package cubes.b92.screens.news_websites.common.view.comments;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cubes.b92.domain.model.Comment;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItem;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.comments.view.rv.VoteStatusChanged;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCommentsRvAdapter extends RecyclerView.Adapter<BaseCommentsRvAdapter.ViewHolder> {

    /**
     * Held for subclasses; nothing in this class reads it.
     */
    protected final CommentsParams mCommentsParams;
    protected List<CommentsRvItem<CommentListener>> mList = new ArrayList<>();
    protected CommentListener mListener;

    public BaseCommentsRvAdapter(CommentsParams commentsParams) {
        mCommentsParams = commentsParams;
    }

    @Override
    public BaseCommentsRvAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CommentsRvItemView<? extends ViewBinding, CommentListener> cmpViewBinding = CommentsRvItemViews.getRvItemView(viewType, parent);
        // The listener is attached only when a view is created, so setListener has to run before
        // rows appear. Views created earlier keep whatever listener was current then, including
        // null.
        cmpViewBinding.registerListener(mListener);
        return new ViewHolder(cmpViewBinding);
    }

    @Override
    public void onBindViewHolder(BaseCommentsRvAdapter.ViewHolder holder, int position) {
        // Reads the holder's current adapter position rather than the position argument; the two
        // can differ while updates are pending.
        mList.get(holder.getAdapterPosition()).bind(holder.view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            // With no payloads, the base RecyclerView implementation delegates to the two-argument
            // method above, which does a full rebind.
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // RecyclerView may merge several payloads for one position. Each VoteStatusChanged is
            // applied in order, so the last one decides the final state. A list holding only other
            // payload types causes no rebind at all.
            for (Object o : payloads) {
                if (o instanceof VoteStatusChanged) {
                    VoteStatusChanged voteStatusChanged = (VoteStatusChanged) o;
                    mList.get(position).voteStatusChanged(holder.view, voteStatusChanged);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id doubles as the view type, so onCreateViewHolder can pass it
        // straight to the factory for inflation.
        return mList.get(position).getLayout();
    }

    public void setListener(CommentListener listener) {
        mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final CommentsRvItemView<? extends ViewBinding, CommentListener> view;

        public ViewHolder(CommentsRvItemView<? extends ViewBinding, CommentListener> viewBinding) {
            // RecyclerView keeps the root view, while the wrapper is kept so items can bind and
            // update through it.
            super(viewBinding.getRootView());
            view = viewBinding;
        }
    }

    public abstract void setData(List<Comment> comments);

    /**
     * Computes the diff synchronously on the calling thread and does not touch mList. The caller
     * still has to swap in the new list and dispatch the result to this adapter.
     */
    protected DiffUtil.DiffResult calculateDiff(List<CommentsRvItem<CommentListener>> oldData, List<CommentsRvItem<CommentListener>> newData) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldData.size();
            }

            @Override
            public int getNewListSize() {
                return newData.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                CommentsRvItem<CommentListener> oldItem = oldData.get(oldItemPosition);
                CommentsRvItem<CommentListener> newItem = newData.get(newItemPosition);

                return oldItem.sameItem(newItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                CommentsRvItem<CommentListener> oldItem = oldData.get(oldItemPosition);
                CommentsRvItem<CommentListener> newItem = newData.get(newItemPosition);
                return oldItem.sameContent(newItem);
            }

            @Nullable
            @Override
            public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                CommentsRvItem<CommentListener> oldItem = oldData.get(oldItemPosition);
                CommentsRvItem<CommentListener> newItem = newData.get(newItemPosition);
                return oldItem.getChangePayload(newItem);
            }
        });
    }
}
