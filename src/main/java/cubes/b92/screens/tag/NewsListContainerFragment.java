/*
 * Shows a news list under a toolbar styled for one website, with a NewsListFragment hosted as a
 * child. newInstance stores the title, URL, website, analytics event, tag description and a
 * generic list type under fixed argument keys, which onViewCreated reads back. There the generic
 * type is combined with the website to pick a website-specific list type, so callers only pass
 * Author, Category or a tag-like value. The website read in onViewCreated is reused in onResume to
 * theme the status bar.
 */
package cubes.b92.screens.tag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cubes.b92.databinding.LayoutTagBinding;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.common.ViewUtils;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_list.NewsListType;

public class NewsListContainerFragment extends BaseFragment {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private LayoutTagBinding mBinding;
    /**
     * Set in onViewCreated, which runs before onResume, so onResume can rely on it.
     */
    private Website mWebsite;

    public static NewsListContainerFragment newInstance(String title, String url, Website website, String analyticsEvent, NewsListType newsListType, String tagDescription) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("apiUrl", url);
        args.putSerializable("website", website);
        args.putString("analytics", analyticsEvent);
        args.putString("tag_description", tagDescription);
        args.putSerializable("newsListType", newsListType);

        NewsListContainerFragment fragment = new NewsListContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mBinding = LayoutTagBinding.inflate(inflater, container, false);
        ViewUtils.setStatusBarPadding(mBinding.toolbar.getRoot());

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = requireArguments().getString("title");
        String apiUrl = requireArguments().getString("apiUrl");
        String analyticsEvent = requireArguments().getString("analytics");
        String tagDescription = requireArguments().getString("tag_description");
        mWebsite = (Website) requireArguments().getSerializable("website");
        NewsListType orijinal = (NewsListType) requireArguments().getSerializable("newsListType");
        NewsListType newsListType;

        mBinding.toolbar.back.setOnClickListener(v -> requireActivity().onBackPressed());
        // Websites with a white background get a black back icon and title; all others get white.
        mBinding.toolbar.back.setColorFilter(mWebsite.isWhiteColorBg() ? Color.BLACK : Color.WHITE);
        mBinding.toolbar.title.setTextColor(mWebsite.isWhiteColorBg() ? Color.BLACK : Color.WHITE);
        mBinding.toolbar.title.setText(title);
        mBinding.toolbar.getRoot().setBackground(mWebsite.colorDrawable);

        // Each website maps Author and Category to its own types and anything else to a tag type;
        // for example, Sport with Author gives SportAuthor and Sport with Tag gives SportTag.
        // Putovanja and the default branch both fall back to the shared Tag type for input that is
        // neither Author nor Category.
        switch (mWebsite) {
            case Superzena:
                switch (orijinal) {
                    case Author:
                        newsListType = NewsListType.SuperZenaAuthor;
                        break;
                    case Category:
                        newsListType = NewsListType.SuperZenaCategory;
                        break;
                    default:
                        newsListType = NewsListType.SuperZenaTag;
                }
                break;
            case Sport:
                switch (orijinal) {
                    case Author:
                        newsListType = NewsListType.SportAuthor;
                        break;
                    case Category:
                        newsListType = NewsListType.SportCategory;
                        break;
                    default:
                        newsListType = NewsListType.SportTag;
                }
                break;
            case Putovanja:
                switch (orijinal) {
                    case Author:
                        newsListType = NewsListType.PutovanjaAuthor;
                        break;
                    case Category:
                        newsListType = NewsListType.PutovanjaCategory;
                        break;
                    default:
                        newsListType = NewsListType.Tag;
                }
                break;
            default:
                switch (orijinal) {
                    case Author:
                        newsListType = NewsListType.DefaultAuthor;
                        break;
                    case Category:
                        newsListType = NewsListType.Category;
                        break;
                    default:
                        newsListType = NewsListType.Tag;
                }
        }

        // Built on every call, but only attached when there is no saved state.
        Fragment fragment = NewsListFragment.newInstanceNewsList(analyticsEvent, title, apiUrl, newsListType, tagDescription);

        // After recreation the child fragment manager restores the earlier child itself, and
        // replacing it again would throw away that restored list.
        if (savedInstanceState == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(mBinding.fragmentContainer.getId(), fragment)
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, so the status bar matches this website again after the user
        // returns from another screen.
        ViewUtils.setStatusBarTheme(requireActivity().getWindow(), mWebsite.isWhiteColorBg());
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped to release the old view hierarchy.
        mBinding = null;
        super.onDestroyView();
    }
}
