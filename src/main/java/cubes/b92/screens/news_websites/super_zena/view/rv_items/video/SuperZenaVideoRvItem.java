/*
 * Row model for one video in the slider: it binds the video to the card view, names the card
 * layout, and compares rows by video id for identity and by full equality for content.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

public class SuperZenaVideoRvItem implements RvItem<RvListener> {

    private final VideoNewsItem mData;

    public SuperZenaVideoRvItem(VideoNewsItem data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // A row of any other type never matches, and two video rows match by id even when their
        // titles or images differ.
        return other instanceof SuperZenaVideoRvItem item
                && item.mData.id() == mData.id();
    }

    /**
     * Content counts as equal only when the video data are equal, so a changed row is rebound.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        return other instanceof SuperZenaVideoRvItem item && item.mData.equals(mData);
    }

    @Override
    public int getLayout() {
        return R.layout.rv_superzena_video_item;
    }

}
