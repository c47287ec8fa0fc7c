/*
 * Backs a RecyclerView with a list of RvItem rows. Most rows use their layout id as view type and
 * bind themselves into the view built for it. Ad rows use their AdPosition ordinal instead, get
 * the ad layout, and have their ad loaded once when the holder is created. Paging helpers append
 * rows and notify only the range that changed.
 */
package cubes.b92.screens.common.rv;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.common.rv.common_items.AdItemView;
import cubes.b92.screens.common.rv.common_items.AdRvItem;
import cubes.b92.screens.common.rv.common_items.LoadingRvItem;
import cubes.b92.screens.common.rv.common_items.NewsRightImageRvItem;
import cubes.b92.screens.main.video.common.VideoHomeTwoVerticalRvItem;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class BaseRvAdapter extends RecyclerView.Adapter<BaseRvAdapter.ViewHolder> {
    /**
     * Rows in display order; every change here needs the matching notify call.
     */
    protected List<RvItem<RvListener>> mList = new ArrayList<>();
    protected RvListener mListener;
    /**
     * Latest ad view created for each position; a later holder for the same position replaces the
     * entry.
     */
    private final Map<AdPosition, AdItemView> mAdItemViews = new HashMap<>();
    private GoogleAdsManager mGoogleAdsManager;
    /**
     * Read at each ad load, so a subclass must set it before ad holders are created for it to
     * apply.
     */
    protected AdTargetingParams adTargetingParams;

    public BaseRvAdapter(RvListener listener) {
        mListener = listener;
    }

    public BaseRvAdapter(RvListener listener, GoogleAdsManager googleAdsManager) {
        mListener = listener;
        this.mGoogleAdsManager = googleAdsManager;

    }

    /**
     * Example: with three positions, view type 1 builds the ad layout and loads the ad for
     * values()[1]. Each position has its own view type, so RecyclerView reuses an ad holder only
     * for the same slot, and the ad loaded here stays matched to it.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types below the number of ad positions are ad slots, identified by the position ordinal
        if (viewType < AdPosition.values().length) {
            RvItemView rvItemView = RvItemViews.getRvItemView(R.layout.rv_ad_item, parent);
            rvItemView.registerListener(mListener);
            AdPosition adPosition = AdPosition.values()[viewType];
            // Only an AdItemView gets an ad request; any other view is returned without one.
            if (rvItemView instanceof AdItemView adItemView) {
                mAdItemViews.put(adPosition, adItemView);
                mGoogleAdsManager.loadAd(adItemView.getViewBinding().adContainer, adPosition, null, adTargetingParams);
            }
            return new ViewHolder(rvItemView);
        } else {
            RvItemView rvItemView = RvItemViews.getRvItemView(viewType, parent);
            rvItemView.registerListener(mListener);
            return new ViewHolder(rvItemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item chooses which bind overload of the view to call, so its layout and its data
        // must match.
        RvItem<RvListener> rvItem = mList.get(position);
        rvItem.bind(holder.mView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must mirror onCreateViewHolder: ordinals for ads and layout ids for all other rows, and
        // no layout id may fall below the count of ad positions.
        RvItem<RvListener> rvItem = mList.get(position);
        if (rvItem instanceof AdRvItem adRvItem)
            return adRvItem.adPosition.ordinal();
        return rvItem.getLayout();
    }

    public void showLoadingNewPage() {
        mList.add(new LoadingRvItem());
        notifyItemInserted(mList.size() - 1);
    }

    /**
     * Removes whatever row is last, so call it after showLoadingNewPage and before adding a page;
     * on an empty list remove(-1) throws IndexOutOfBoundsException.
     */
    public void hideLoadingNewPage() {
        int lastPosition = mList.size() - 1;
        mList.remove(lastPosition);
        notifyItemRemoved(lastPosition);
    }

    /**
     * Example: with 10 rows and a page of 4, positions 10 to 13 are reported as inserted; an empty
     * page reports a zero-length range.
     */
    public void addNewPage(List<NewsListItem> mostReadSection) {
        List<NewsRightImageRvItem> collect = mostReadSection.stream().map(NewsRightImageRvItem::new).collect(Collectors.toList());
        int positionStart = mList.size();
        mList.addAll(collect);
        notifyItemRangeInserted(positionStart, collect.size());
    }

    /**
     * Pairs videos in input order. Example: five videos give rows (0,1), (2,3) and (4,null), so
     * three rows are inserted.
     */
    public void addNewVideoPage(List<VideoNewsItem> videoNewsList) {
        List<VideoHomeTwoVerticalRvItem> videoNewsForRv = new ArrayList<>();
        for (int i = 0; i < videoNewsList.size(); i = i + 2) {
            VideoNewsItem leftItem = videoNewsList.get(i);
            VideoNewsItem rightItem = null;
            if (i + 1 < videoNewsList.size())
                rightItem = videoNewsList.get(i + 1);
            videoNewsForRv.add(new VideoHomeTwoVerticalRvItem(leftItem, rightItem));
        }
        int positionStart = mList.size();
        mList.addAll(videoNewsForRv);
        notifyItemRangeInserted(positionStart, videoNewsForRv.size());
    }

    /**
     * Uses sameItem for identity and sameContent for rebinding; the result is only returned, and
     * mList is not changed here.
     */
    protected DiffUtil.DiffResult calculateDiff(final List<RvItem<RvListener>> oldRvList, final List<RvItem<RvListener>> newRvList) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldRvList.size();
            }

            @Override
            public int getNewListSize() {
                return newRvList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                RvItem<RvListener> oldRvItem = oldRvList.get(oldItemPosition);
                RvItem<RvListener> newRvItem = newRvList.get(newItemPosition);
                return oldRvItem.sameItem(newRvItem);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                RvItem<RvListener> oldRvItem = oldRvList.get(oldItemPosition);
                RvItem<RvListener> newRvItem = newRvList.get(newItemPosition);
                return oldRvItem.sameContent(newRvItem);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final RvItemView<? extends ViewBinding, RvListener> mView;

        public ViewHolder(RvItemView<? extends ViewBinding, RvListener> myRvItemView) {
            super(myRvItemView.getRootView());
            mView = myRvItemView;
        }
    }
}
