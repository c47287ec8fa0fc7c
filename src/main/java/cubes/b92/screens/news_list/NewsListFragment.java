/*
 * Hosts a news list screen for a category, tag, author or similar listing chosen by NewsListType.
 * The factory methods pack the name, API URL, type, analytics key and at most one extra (tag
 * description, image or special) into the arguments bundle, and onCreate reads them back and asks
 * the composition root for a controller. A new view is built in each onCreateView and bound to
 * that controller, whose onStart and onStop follow view creation and destruction, so the
 * controller outlives a view rebuild. Each resume logs a screen analytics event chosen by the list
 * type.
 */
package cubes.b92.screens.news_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.common.tools.Tools;
import cubes.b92.domain.model.Special;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.news_list.view.NewsListView;

public class NewsListFragment extends BaseFragment {

    private NewsListController mController;
    private NewsListType mType;
    private String mAnalytics;
    private String mName;
    private String mImage;
    private String mDescription;
    private Special mSpecial;
    private AnalyticsManager mAnalyticsManager;

    /**
     * Basic listing with no extra; the image, special and tag description keys stay unset and read
     * back as null.
     */
    public static NewsListFragment newInstance(String analytics, String name, String apiUrl, NewsListType type) {
        final var args = new Bundle();
        args.putString("name", name);
        args.putString("api_url", apiUrl);
        args.putSerializable("type", type);
        args.putString("analytics", analytics);

        final var f = new NewsListFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Needs its own name because, with the same parameter types, it would clash with the image
     * overload below.
     */
    public static NewsListFragment newInstanceNewsList(String analytics, String name, String apiUrl, NewsListType type, String tagDescription) {
        final var args = new Bundle();
        args.putString("name", name);
        args.putString("api_url", apiUrl);
        args.putSerializable("type", type);
        args.putString("analytics", analytics);
        args.putString("tag_description", tagDescription);

        final var f = new NewsListFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * The image is passed on to the view factory in onCreateView.
     */
    public static NewsListFragment newInstance(String analytics, String name, String apiUrl, NewsListType type, String image) {
        final var args = new Bundle();
        args.putString("name", name);
        args.putString("api_url", apiUrl);
        args.putString("image", image);
        args.putSerializable("type", type);
        args.putString("analytics", analytics);

        final var f = new NewsListFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * The special is carried only into the analytics events logged on resume.
     */
    public static NewsListFragment newInstance(String analytics, String name, String apiUrl, NewsListType type, Special special) {
        final var args = new Bundle();
        args.putString("name", name);
        args.putString("api_url", apiUrl);
        args.putSerializable("type", type);
        args.putString("analytics", analytics);
        args.putSerializable("special", special);

        final var f = new NewsListFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keys the chosen factory did not set come back as null and are passed on as they are.
        mImage = requireArguments().getString("image");
        mName = requireArguments().getString("name");
        final var apiUrl = requireArguments().getString("api_url");
        mType = (NewsListType) requireArguments().getSerializable("type");
        mAnalytics  = requireArguments().getString("analytics");
        mSpecial = (Special) requireArguments().getSerializable("special");
        mDescription = requireArguments().getString("tag_description");

        // The controller gets only the name and URL; the type matters only for the view and the
        // analytics event.
        mController = getCompositionRoot().getNewsListController(mName, apiUrl);

        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();

        Tools.log("DAJ OVO: " + mType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final var view = getCompositionRoot()
                .getViewMvcFactory()
                .getCategoryNewsListView(container, mType, getCompositionRoot().getGoogleAdsManager(), mName, mImage, mDescription);
        mController.bindView(view);
        return view.getRootView();
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);

        // Started here rather than in onStart, so paging resets and page 1 loads each time the
        // view is rebuilt, with the view already bound in onCreateView.
        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with onViewCreated: the controller unregisters and clears its view binding as the
        // view goes away.
        mController.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tag types log a tag event and the listed author types an author event; every other type,
        // Author included, falls to the section event.
        switch (mType) {
            case Tag:
            case BizTag:
            case SuperZenaTag:
            case SportTag:
                mAnalyticsManager.logEvent(AnalyticsEvent.tag(mAnalytics, mSpecial));
                break;
            case DefaultAuthor:
            case PutovanjaAuthor:
            case SuperZenaAuthor:
            case SportAuthor:
                mAnalyticsManager.logEvent(AnalyticsEvent.author(mAnalytics, mSpecial));
                break;
            default:
                mAnalyticsManager.logEvent(AnalyticsEvent.section(mAnalytics, mSpecial));
                break;
        }
    }

}
