/*
 * Factory that maps a layout resource id, used as the RecyclerView view type, to its generated
 * view binding and item view class. The row is inflated from that id first and then bound with the
 * binding generated for the same layout, so each case pairs a layout with its own binding. Title
 * and comment layouts exist for the general comments screen and the sport, superzena and putovanja
 * sections. Item classes must return one of these ids from getLayout.
 */
package cubes.b92.screens.news_websites.common.view.comments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvCommentsItemBinding;
import cubes.b92.databinding.RvCommentsTitleBinding;
import cubes.b92.databinding.RvPutovanjaCommentItemBinding;
import cubes.b92.databinding.RvPutovanjaCommentTitleBinding;
import cubes.b92.databinding.RvSportCommentItemBinding;
import cubes.b92.databinding.RvSportCommentsTitleBinding;
import cubes.b92.databinding.RvSuperzenaCommentsItemBinding;
import cubes.b92.databinding.RvSuperzenaCommentsTitleBinding;
import cubes.b92.screens.comments.view.rv.CommentListener;
import cubes.b92.screens.comments.view.rv.CommentsRvItemView;
import cubes.b92.screens.comments.view.rv.items.CommentRvItemView;
import cubes.b92.screens.comments.view.rv.items.CommentsRvItemViewTitle;
import cubes.b92.screens.news_websites.putovanja.view.comments.rv.items.PutovanjaCommentItemView;
import cubes.b92.screens.news_websites.putovanja.view.comments.rv.items.PutovanjaCommentsTitleItemView;
import cubes.b92.screens.news_websites.sport.view.comments.rv.items.SportCommentRvItemView;
import cubes.b92.screens.news_websites.sport.view.comments.rv.items.SportCommentsRvItemViewTitle;
import cubes.b92.screens.news_websites.super_zena.view.comments.rv.items.SuperZenaCommentRvItemView;
import cubes.b92.screens.news_websites.super_zena.view.comments.rv.items.SuperZenaCommentsRvItemViewTitle;

public class CommentsRvItemViews {

    public static CommentsRvItemView<? extends ViewBinding, CommentListener> getRvItemView(int layout, final ViewGroup viewGroup) {

        // Inflated with the parent but attachToRoot set to false. The root's layout params are
        // then resolved against the RecyclerView, which adds the view itself later.
        final View view = LayoutInflater.from((viewGroup.getContext())).inflate(layout, viewGroup, false);
        final ViewBinding viewBinding;

        CommentsRvItemView<? extends ViewBinding,CommentListener> itemView;

        // A new comment row type needs a case here; any other id ends in the exception at the
        // bottom.
        switch (layout) {
            case R.layout.rv_sport_comment_item:
                viewBinding = RvSportCommentItemBinding.bind(view);
                // The cast matches the binding created on the line above, which was generated from
                // the layout this case handles.
                itemView = new SportCommentRvItemView((RvSportCommentItemBinding) viewBinding);
                break;

            case R.layout.rv_sport_comments_title:
                viewBinding = RvSportCommentsTitleBinding.bind(view);
                itemView = new SportCommentsRvItemViewTitle((RvSportCommentsTitleBinding) viewBinding);
                break;

            case R.layout.rv_comments_item:
                viewBinding = RvCommentsItemBinding.bind(view);
                itemView = new CommentRvItemView((RvCommentsItemBinding) viewBinding);
                break;

            case R.layout.rv_comments_title:
                viewBinding = RvCommentsTitleBinding.bind(view);
                itemView = new CommentsRvItemViewTitle((RvCommentsTitleBinding) viewBinding);
                break;

            case R.layout.rv_superzena_comments_title:
                viewBinding = RvSuperzenaCommentsTitleBinding.bind(view);
                itemView = new SuperZenaCommentsRvItemViewTitle((RvSuperzenaCommentsTitleBinding) viewBinding);
                break;
            // Superzena title and comment rows are separate view types, so one list can hold both.
            case R.layout.rv_superzena_comments_item:
                viewBinding = RvSuperzenaCommentsItemBinding.bind(view);
                itemView = new SuperZenaCommentRvItemView((RvSuperzenaCommentsItemBinding) viewBinding);
                break;

            case R.layout.rv_putovanja_comment_title:
                viewBinding = RvPutovanjaCommentTitleBinding.bind(view);
                itemView = new PutovanjaCommentsTitleItemView((RvPutovanjaCommentTitleBinding) viewBinding);
                break;
            case R.layout.rv_putovanja_comment_item:
                viewBinding = RvPutovanjaCommentItemBinding.bind(view);
                itemView = new PutovanjaCommentItemView((RvPutovanjaCommentItemBinding) viewBinding);
                break;

            default:
                // Inflation comes before the switch, so this is reached only for an id that is a
                // valid layout but has no case. An invalid resource id fails earlier, inside
                // inflate.
                throw new IllegalArgumentException("No matching layout!");
        }

        return itemView;
    }
}
