/*
 * Carries the list of videos for the carousel row, and bind passes the whole list to the row
 * view's bindVideos. Any two section entries count as the same item, and their content is compared
 * element by element.
 */
package cubes.b92.screens.news_websites.putovanja.view.rv_items.video;

import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.List;

public class PutovanjaVideoSectionRvItem implements RvItem<RvListener> {

    /**
     * The list is stored by reference here, not copied, so later changes to the list that was
     * passed in also change what bind and sameContent see.
     */
    private final List<VideoNewsItem> mData;

    public PutovanjaVideoSectionRvItem(List<VideoNewsItem> data) {
        mData = data;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_putovanja_video_section;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> rvItemView) {
        rvItemView.bindVideos(mData);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> other) {
        // Every section entry matches every other one, so a new set of videos updates this row in
        // place rather than replacing it.
        return other instanceof PutovanjaVideoSectionRvItem;
    }

    /**
     * Equal only when both video lists are equal; a change rebinds and resets the carousel.
     */
    @Override
    public boolean sameContent(RvItem<RvListener> other) {
        boolean sameContent = false;

        if(other instanceof PutovanjaVideoSectionRvItem) {
            PutovanjaVideoSectionRvItem otherItem = (PutovanjaVideoSectionRvItem)other;

            sameContent = true;
            // A size difference ends the check at once; equal sizes go on to the pairwise loop.
            // Example: [a, b] against [a, c] passes the size check, then stops at index 1 because
            // b does not equal c.
            if(mData.size() != otherItem.mData.size()) {
                sameContent = false;
            } else {
                for (int i = 0; i < mData.size(); i++) {
                    VideoNewsItem thisItem = mData.get(i);
                    VideoNewsItem otherNewsItem = otherItem.mData.get(i);

                    if(!thisItem.equals(otherNewsItem)) {
                        sameContent = false;
                        break;
                    }
                }
            }
        }

        return sameContent;
    }
}
