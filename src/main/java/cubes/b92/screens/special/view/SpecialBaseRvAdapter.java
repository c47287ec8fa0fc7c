/*
 * Base RecyclerView adapter for special pages: a subclass builds mList in setData, and this class
 * turns each row into a view. View types carry three kinds of meaning. An AdRvItem maps to its
 * AdPosition ordinal, a WebViewRvItem maps to its web view id, and every other row maps to its
 * layout. onCreateViewHolder reads the type back the same way. Ads are loaded and web content is
 * set when the holder is created, not when it is bound. List changes are applied through DiffUtil,
 * using the rows' own sameItem and sameContent.
 */
package cubes.b92.screens.special.view;

import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cubes.b92.R;
import cubes.b92.databinding.RvAdItemBinding;
import cubes.b92.screens.ads.AdPosition;
import cubes.b92.screens.ads.AdTargetingParams;
import cubes.b92.screens.ads.GoogleAdsManager;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.rv.base_items.RvItem;
import cubes.b92.screens.common.rv.base_items.RvItemView;
import cubes.b92.screens.common.rv.common_items.AdItemView;
import cubes.b92.screens.common.rv.common_items.AdRvItem;
import cubes.b92.screens.special.domain.model.ContentSpecialItem;
import cubes.b92.screens.special.domain.model.EmbedSpecialItem;
import cubes.b92.screens.special.domain.model.SpecialData;
import cubes.b92.screens.special.domain.model.base.SpecialItem;
import cubes.b92.screens.special.view.rv_items.SpecialRvItemViews;
import cubes.b92.screens.special.view.rv_items.WebViewItemView;
import cubes.b92.screens.special.view.rv_items.WebViewRvItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SpecialBaseRvAdapter extends RecyclerView.Adapter<SpecialBaseRvAdapter.ViewHolder> {

    protected final RvListener mListener;
    private final GoogleAdsManager mGoogleAdsManager;
    private final WebChromeClient mWebChromeClient;
    /**
     * Maps each web view id to the section it was built from. onCreateViewHolder reads it to know
     * what to load.
     */
    protected final Map<Integer, SpecialItem> mWebViewItems = new HashMap<>();

    protected AdTargetingParams adTargetingParams;

    /**
     * Replaced as a whole by the subclass and read by the count, view type and bind methods.
     */
    protected List<RvItem<RvListener>> mList = new ArrayList<>();

    public SpecialBaseRvAdapter(
            RvListener rvListener,
            GoogleAdsManager googleAdsManager,
            WebChromeClient webChromeClient
    ) {
        this.mListener = rvListener;
        this.mGoogleAdsManager = googleAdsManager;
        this.mWebChromeClient = webChromeClient;
    }

    public abstract void setData(SpecialData data);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Ordinals run from 0 to values().length - 1, so any view type in that range is an ad
        // slot. This check comes before the web view lookup.
        if (viewType < AdPosition.values().length) {
            RvItemView view = SpecialRvItemViews.getRvItemView(R.layout.rv_ad_item, parent, mWebChromeClient);
            view.registerListener(mListener);
            AdPosition adPosition = AdPosition.values()[viewType];
            if (view instanceof AdItemView) {
                AdItemView adItemView = (AdItemView) view;
                // The ad is loaded once, when the holder is created, using the targeting params
                // set at that moment. Binding does not reload it.
                mGoogleAdsManager.loadAd(((RvAdItemBinding) adItemView.getViewBinding()).adContainer, adPosition, null, adTargetingParams);
            }
            return new ViewHolder(view);
        }

        // Types not in the ad range are then tried as web view ids.
        SpecialItem item = mWebViewItems.get(viewType);
        if (item != null) {
            RvItemView view = SpecialRvItemViews.getRvItemView(R.layout.rv_special_webview, parent, mWebChromeClient);
            view.registerListener(mListener);
            // Content is set here rather than in bind. Because each web view section has its own
            // view type, each holder of that type serves one section.
            if (view instanceof WebViewItemView) {
                if (item instanceof EmbedSpecialItem) {
                    view.bindEmbed(((EmbedSpecialItem) item).embed);
                }
                if (item instanceof ContentSpecialItem) {
                    view.loadWebViewUrl(((ContentSpecialItem) item).webViewUrl);
                }
            }
            return new ViewHolder(view);
        }

        // All other types are layouts, inflated by SpecialRvItemViews.
        RvItemView view = SpecialRvItemViews.getRvItemView(viewType, parent, mWebChromeClient);
        view.registerListener(mListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding is left to the row object at that position.
        mList.get(position).bind(holder.mView);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        RvItem<RvListener> item = mList.get(position);
        if (item instanceof AdRvItem) {
            return ((AdRvItem) item).adPosition.ordinal();
        }
        if (item instanceof WebViewRvItem) {
            return ((WebViewRvItem) item).webViewId;
        }
        return item.getLayout();
    }

    protected DiffUtil.DiffResult calculateDiff(
            final List<RvItem<RvListener>> oldRvList,
            final List<RvItem<RvListener>> newRvList
    ) {
        // Row identity and content equality come from the rows' own sameItem and sameContent
        // methods.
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
                return oldRvList.get(oldItemPosition).sameItem(newRvList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldRvList.get(oldItemPosition).sameContent(newRvList.get(newItemPosition));
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept so that onBindViewHolder can hand the row view to RvItem.bind.
         */
        private final RvItemView<? extends ViewBinding, RvListener> mView;

        public ViewHolder(@NonNull RvItemView<? extends ViewBinding, RvListener> itemView) {
            // The RecyclerView holder wraps the row view's root.
            super(itemView.getRootView());
            this.mView = itemView;
        }
    }
}
