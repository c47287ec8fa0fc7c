/*
 * Binds one news entry to a slider card: the title with its live marker, the square image, the
 * category text and colour, the comment count and the live icon. The two click listeners are set
 * once in the constructor and read mData only when a click happens. Because of that, bind must run
 * before the first click, and a recycled card always reports the entry it was last bound to.
 */
package cubes.b92.screens.common.rv.common_items;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.view.View;

import cubes.b92.databinding.RvNewsSliderItemBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;

public class NewsSliderItemView extends BaseRvItemView<RvNewsSliderItemBinding, RvListener>
	implements RvItemView<RvNewsSliderItemBinding, RvListener> {

	private NewsListItem mData;

	public NewsSliderItemView(RvNewsSliderItemBinding viewBinding) {
		super(viewBinding);

		// The lambdas read the field at click time rather than capturing a value now, because the
		// constructor runs before any data is bound.
		viewBinding.getRoot().setOnClickListener(v -> getListener().onNewsClick(mData));
		viewBinding.commentsCount.setOnClickListener(v -> getListener().onCommentIconClick(mData));
	}

	@Override
	public void bind(NewsListItem data) {
		mData = data;
		RvNewsSliderItemBinding binding = getViewBinding();

		ViewUtils.setLiveTitleText(binding.title, mData.title(), mData.isLive());
		ViewUtils.loadImage(binding.image, mData.imageSquare());
		binding.category.setText(mData.categoryTitle());
		binding.category.setTextColor(mData.categoryColor());
		binding.commentsCount.setText(String.valueOf(mData.commentsCount()));
		// The icon shows only for live entries, but the animation on the next line is started for
		// every bind.
		binding.liveIcon.setVisibility(mData.isLive() ? View.VISIBLE : View.GONE);
		((AnimatedVectorDrawable)binding.liveIcon.getDrawable()).start();
		// Hiding the count does not remove its click listener; it only stops the count being seen
		// or tapped.
		binding.commentsCount.setVisibility(!mData.commentsEnabled() ? View.GONE : View.VISIBLE);
	}
}
