/*
 * Fills a row of two video cards from a pair of videos, where the second may be null. Both cards
 * are filled by one private helper that sets image, category and title. The first card's tap
 * handler is set once in the constructor, while the second's is attached or cleared on each bind
 * because that card may be absent.
 */
package cubes.b92.screens.news_home.view.rv_items.video;

import android.view.View;

import cubes.b92.databinding.RvHomeVideoTwoItemBinding;
import cubes.b92.databinding.RvHomeVideoTwoSectionItemBinding;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.BaseRvItemView;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class HomeVideoTwoVideosItemView extends BaseRvItemView<RvHomeVideoTwoSectionItemBinding, RvListener> implements RvItemView<RvHomeVideoTwoSectionItemBinding, RvListener> {

    private VideoNewsItem mData1, mData2;

    public HomeVideoTwoVideosItemView(RvHomeVideoTwoSectionItemBinding binding) {
        super(binding);

        binding.video1.getRoot().setOnClickListener(v -> getListener().onVideoNewsClick(mData1));
    }

    @Override
    public void bind(VideoNewsItem data1, VideoNewsItem data2) {
        mData1 = data1;
        mData2 = data2;

        final var b = getViewBinding();

        bind(b.video1, mData1);
        // A missing second video hides its card with INVISIBLE rather than GONE, so the card still
        // occupies its space in the layout; its listener is removed so the blank area reports no
        // taps.
        if(mData2 == null){
            b.video2.getRoot().setOnClickListener(null);
            b.video2.getRoot().setVisibility(View.INVISIBLE);
        }else{
            b.video2.getRoot().setVisibility(View.VISIBLE);
            b.video2.getRoot().setOnClickListener(v -> getListener().onVideoNewsClick(mData2));
            bind(b.video2, mData2);
        }
    }

    private void bind(RvHomeVideoTwoItemBinding b,  VideoNewsItem data) {
        ViewUtils.loadImage(b.image, data.image());
        b.category.setText(data.category().name());
        b.title.setText(data.title());
    }

}
