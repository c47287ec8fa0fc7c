/*
 * Builds the search layout, shows results in a vertical list, and forwards taps, keyboard search
 * actions and near-end scrolling to the registered listener. It keeps one adapter for its whole
 * life. The state methods toggle the progress bar, refresh button and no-results message, and pass
 * items or the footer loader to that adapter. The text field's content is passed on unchecked, so
 * validation is left to the listener.
 */
package cubes.b92.screens.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.LayoutSearchBinding;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.screens.common.rv.RvListener;
import cubes.b92.screens.common.views.BaseObservableView;

import java.util.Collections;
import java.util.List;

public class SearchViewImpl extends BaseObservableView<SearchView.Listener> implements SearchView, RvListener {

    private LayoutSearchBinding mBinding;

    /**
     * Created with this view as its RvListener, so item taps come back to onNewsClick below.
     */
    private final RvAdapterSearchResultsNewsList mRvAdapter = new RvAdapterSearchResultsNewsList(this);

    public SearchViewImpl(LayoutInflater layoutInflater) {
        mBinding = LayoutSearchBinding.inflate(layoutInflater);
        setRootView(mBinding.getRoot());

        ///// RV ///////
        RecyclerView recyclerView = mBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mRvAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The check passes when the last visible position is within four rows of the end:
                // 20 items with position 16 visible gives 20 >= 20. With no rows, the position is
                // -1 and 3 >= 0 also passes. It fires on each scroll callback past that point, so
                // the listener must ignore repeats.
                int items = layoutManager.getItemCount();
                int visible = layoutManager.findLastVisibleItemPosition() + 4; // load new Page few items before end

                if (visible >= items) {
                    getListener().loadNewPage();
                }
            }
        });

        mBinding.refresh.setOnClickListener(view -> getListener().onRefreshClick());
        mBinding.search.setOnClickListener(view -> onSearchClick());
        mBinding.close.setOnClickListener(view -> getListener().onCloseClick());
        mBinding.logo.setOnClickListener(view -> getListener().onLogoClick());

        // The keyboard search key acts the same as the search button. Returning true consumes that
        // action, while other actions fall through to default handling.
        mBinding.editText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearchClick();
                return true;
            }
            return false;
        });

    }

    private void onSearchClick() {
        getListener().onSearchClick(mBinding.editText.getText().toString());
    }


    @Override
    public void bindNews(List<NewsListItem> news) {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.noResultsMsg.setVisibility(View.GONE);

        // The adapter diffs these items against the rows it already shows rather than rebuilding
        // the list.
        mRvAdapter.setData(news);
    }

    @Override
    public void showNoResultsState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.noResultsMsg.setVisibility(View.VISIBLE);

        // Passing an empty list clears any previous results under the message.
        mRvAdapter.setData(Collections.emptyList());
    }

    @Override
    public void showLoadingState() {
        mBinding.progressBar.setVisibility(View.VISIBLE);
        mBinding.refresh.setVisibility(View.GONE);
        mBinding.noResultsMsg.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLoadingState() {
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.VISIBLE);
        mBinding.noResultsMsg.setVisibility(View.GONE);
    }

    @Override
    public void bindNewPageNews(List<NewsListItem> newNewsPage) {
        // Only progress and refresh are hidden here; the no-results message is left as it is.
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.refresh.setVisibility(View.GONE);

        mRvAdapter.addNewPage(newNewsPage);
    }

    @Override
    public void showLoadingNewPage() {
        mRvAdapter.showLoadingNewPage();
    }

    @Override
    public void hideLoadingNewPage() {
        mRvAdapter.hideLoadingNewPage();
    }

    @Override
    public void clearBinding() {
        // Releases the layout references; the controller calls this in onStop right after
        // unregistering itself.
        mBinding = null;
    }

    @Override
    public void onNewsClick(NewsListItem newsItem) {
        getListener().onNewsClick(newsItem);
    }

    @Override
    public void showErrorToastMessage() {
        // Shown when the listener rejects a term shorter than three characters.
        Tools.showMessage(getContext(), "Morate da unesete minimum 3 karaktera za pretragu.");
    }
}
