/*
 * Row model for the video slider section: it binds its list of videos to the section view, names
 * the section layout, and treats the content as changed when any video differs.
 */
package cubes.b92.screens.news_websites.super_zena.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public class SuperZenaVideoSectionRvItem implements RvItem<RvListener> {

    private final List<VideoNewsItem> mData;

    public SuperZenaVideoSectionRvItem(List<VideoNewsItem> data) {
        mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> view) {
        view.bindVideos(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Any other video section row is the same item, whatever videos it holds; differences are
        // judged by sameContent.
        return other instanceof SuperZenaVideoSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        // Equal only when both lists hold equal videos in the same order.
        if (other instanceof SuperZenaVideoSectionRvItem item) {
            // compare
            if (mData.size() != item.mData.size()) {
                // A size mismatch returns early and keeps get(i) in range for both lists; for
                // example, three videos against two fail here.
                return false;
            }
            for (int i = 0; i < mData.size(); i++) {
                var videoNewsItem = mData.get(i);
                var otherVideoNewsItem = item.mData.get(i);
                if (!videoNewsItem.equals(otherVideoNewsItem)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_superzena_video_section;
    }

}
