/*
 * Hosts a website news screen as a fragment and passes its lifecycle on to a controller.
 * newInstance picks the fragment subclass for the website and stores the website and API URL as
 * arguments. onCreate reads them back to get the controller from the composition root.
 * onCreateView builds the matching view and binds it to the controller, which starts once the view
 * exists and stops when the view is destroyed.
 */
package cubes.b92.screens.news_websites.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cubes.b92.domain.model.Website;
import cubes.b92.screens.common.BaseFragment;
import cubes.b92.screens.news_websites.biz.BizNewsFragment;
import cubes.b92.screens.news_websites.common.view.WebsiteNewsView;
import cubes.b92.screens.news_websites.lokal.LokalNewsFragment;
import cubes.b92.screens.news_websites.putovanja.PutovanjaNewsFragment;
import cubes.b92.screens.news_websites.sport.SportNewsFragment;
import cubes.b92.screens.news_websites.super_zena.SuperZenaNewsFragment;

public abstract class WebsiteNewsFragment<WebsiteData, ViewListener extends WebsiteNewsView.Listener, NewsView extends WebsiteNewsView<WebsiteData, ViewListener>, Controller extends WebsiteNewsController<WebsiteData, ViewListener, NewsView>> extends BaseFragment {

    private Controller mController;
    private Website mWebsite;

    public static WebsiteNewsFragment newInstance(Website website, String apiUrl) {
        WebsiteNewsFragment fragment = getWebsiteNewsFragment(website);

        // Fragment arguments are restored when Android recreates the fragment, so onCreate reads
        // the website and URL from here rather than from fields.
        Bundle args = new Bundle();
        args.putSerializable("website", website);
        args.putString("api_url", apiUrl);
        fragment.setArguments(args);

        return fragment;
    }

    private static WebsiteNewsFragment getWebsiteNewsFragment(Website website) {
        WebsiteNewsFragment fragment;
        // Each listed website maps to its own subclass. Any other enum value throws
        // IllegalArgumentException, and a null website fails the switch with NullPointerException.
        switch (website) {
            case Biz:
                fragment = new BizNewsFragment();
                break;
            case Superzena:
                fragment = new SuperZenaNewsFragment();
                break;
            case Sport:
                fragment = new SportNewsFragment();
                break;
            case Putovanja:
                fragment = new PutovanjaNewsFragment();
                break;
            case Lokal:
                fragment = new LokalNewsFragment();
                break;
            default:
                throw new IllegalArgumentException("Not implemented!");
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWebsite = (Website) requireArguments().getSerializable("website");
        String apiUrl = requireArguments().getString("api_url");

        mController = getCompositionRoot().getWebsiteController(mWebsite, apiUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebsiteNewsView websiteNewsView = getCompositionRoot().getViewMvcFactory().getWebsiteNewsView(mWebsite, container, getCompositionRoot().getGoogleAdsManager());
        // The cast to NewsView is unchecked; it depends on the factory returning the view type
        // that this website's controller expects.
        mController.bindView((NewsView) websiteNewsView);
        return websiteNewsView.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starting here ties the controller's registrations and news request to the view's
        // lifetime, which matches onDestroyView calling onStop to clear the view binding.
        mController.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mController.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        mController.onResume();
    }
}
