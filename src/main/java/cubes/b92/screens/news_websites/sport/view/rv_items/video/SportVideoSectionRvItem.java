/*
 * Wraps the full list of sport videos as one section row and passes it to the section view through
 * bindVideos; any two section items count as the same item.
 */
package cubes.b92.screens.news_websites.sport.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvSportVideoSectionItemBinding;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

/**
 * List item for the whole video section, compared by its videos.
 */
public class SportVideoSectionRvItem implements RvItem<RvListener> {

    private final List<VideoNewsItem> mData;

    public SportVideoSectionRvItem(List<VideoNewsItem> data) {
        this.mData = data;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        ((RvItemView<RvSportVideoSectionItemBinding, RvListener>)rvItemView).bindVideos(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> another) {
        // True for any other section item whatever its videos, so a new list is told apart only by
        // sameContent.
        return another instanceof SportVideoSectionRvItem;
    }

    @Override
    public boolean sameContent(RvItem<RvListener> another) {
        // Content is equal only when both lists hold equal videos in the same order.
        if(another instanceof SportVideoSectionRvItem) {
            SportVideoSectionRvItem anotherItem = (SportVideoSectionRvItem) another;
            // Checking sizes first keeps get(i) in range for the other list; [a, b] against [a, b,
            // c] fails here, and [a, b] against [b, a] fails at i = 0.
            if(mData.size() != anotherItem.mData.size()) {
                return false;
            }
            for(int i=0; i<mData.size(); i++) {
                VideoNewsItem thisData = mData.get(i);
                VideoNewsItem anotherData = anotherItem.mData.get(i);

                if(!thisData.equals(anotherData)) {
                    return false;
                }

            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.rv_sport_video_section_item;
    }
}
