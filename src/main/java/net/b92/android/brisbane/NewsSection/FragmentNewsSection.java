package net.b92.android.brisbane.NewsSection;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.b92.android.brisbane.BuildConfig;
import net.b92.android.brisbane.R;
import net.b92.android.brisbane.ViewNewsActivity;
import net.b92.android.brisbane.entities.DfpAd;
import net.b92.android.brisbane.utils.AppTracker;
import net.b92.android.brisbane.utils.Category;
import net.b92.android.brisbane.utils.Constants;
import net.b92.android.brisbane.utils.DfpAdUtils;
import net.b92.android.brisbane.utils.FirebaseAppTracker;
import net.b92.android.brisbane.utils.GemiusTracker;
import net.b92.android.brisbane.workers.Downloader;

/**
 * One page of a section pager: the news list of a section, or of one subsection of a special,
 * downloaded from the section API (SectionGet4) and shown through AdapterNewsSection in a ListView
 * under pull-to-refresh, with the section's sticky ad at the bottom.
 *
 * Arguments: "section" and "subsection" ids (the request is q=section,subsection), "title" (the
 * page title, passed on to the article screen), and "checkIfSpecial" / "isSpecial": with
 * checkIfSpecial the downloaded section says whether it is a special, otherwise isSpecial does. A
 * special is drawn in its own colours and its last digest gets the button that opens the whole
 * special.
 *
 * The fragment is retained, so the downloaded section and the scroll position outlive a rotation.
 */
public class FragmentNewsSection extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "FragmentNewsSection";
    private static final String URL_SECTION = "https://api.news.example/http/index.php?n=news&m=" +
            BuildConfig.SECTION_MODEL + "&c=~WORLD&f=json&q=";

    /**
     * Implemented by the activity. Called when a section header in the list is tapped, with the
     * header's id and subsection id; each host picks the one it pages by.
     */
    public interface OnFragmentInteractionListener {
        void onSectionClick(int id, int subsectionId);
    }

    private int sectionId;
    private int subsectionId;
    private String title;
    private boolean checkIfSpecial;
    private boolean isSpecial;

    private OnFragmentInteractionListener listener;
    private Downloader downloader;
    private AppTracker appTracker;
    private FirebaseAppTracker firebaseAppTracker;
    private GemiusTracker gemiusTracker;

    private NewsSection newsSection;
    private AdapterNewsSection adapter;
    private boolean loading = false;
    private boolean pageViewPending = false;
    private int scrollPosition = 0;
    private int scrollOffset = 0;

    private SwipeRefreshLayout swipeLayout;
    private ListView listView;
    private ProgressBar progressBar;
    private TextView message;
    private FrameLayout stickyAdHolder;
    private PublisherAdView stickyAdView;
    private PublisherInterstitialAd interstitialAd;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public FragmentNewsSection() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            Log.w(TAG, context + " does not listen to section clicks");
        }
        downloader = Downloader.getInstance(context);
        appTracker = new AppTracker(Category.NEWS, context);
        firebaseAppTracker = new FirebaseAppTracker(Category.NEWS, context);
        gemiusTracker = new GemiusTracker(Category.NEWS, context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            sectionId = args.getInt("section");
            subsectionId = args.getInt("subsection");
            title = args.getString("title", "");
            checkIfSpecial = args.getBoolean("checkIfSpecial", true);
            isSpecial = args.getBoolean("isSpecial", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        FrameLayout root = new FrameLayout(context);

        swipeLayout = new SwipeRefreshLayout(context);
        swipeLayout.setOnRefreshListener(this);
        listView = new ListView(context);
        int theme = context.getSharedPreferences("themeSettings", 0).getInt("themeSelected", 0);
        listView.setBackgroundColor(ContextCompat.getColor(context,
                theme == Constants.THEME_DARK ? R.color.list_view_item_dark_background : R.color.list_view_item_background));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onNewsClick(position);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    hideStickyAdWithDelay();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        swipeLayout.addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(swipeLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setVisibility(View.GONE);
        root.addView(message, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        root.addView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        stickyAdHolder = new FrameLayout(context);
        stickyAdHolder.setBackgroundResource(theme == Constants.THEME_DARK ? R.color.ads_background_transparent_dark : R.color.ads_background_transparent);
        stickyAdHolder.setVisibility(View.GONE);
        root.addView(stickyAdHolder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        if (newsSection != null) {
            showSection();
        } else {
            loadSection();
        }
        return root;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adapter != null) {
            adapter.orientionChange();
        }
    }

    @Override
    public void onDestroyView() {
        saveScrollState();
        handler.removeCallbacksAndMessages(null);
        destroyStickyAd();
        swipeLayout = null;
        listView = null;
        progressBar = null;
        message = null;
        stickyAdHolder = null;
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (downloader != null) {
            downloader.getRequestQueue().cancelAll(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * The pager moved to this page: the page view is tracked now, or as soon as the section has
     * downloaded.
     */
    public void pageSelected(Boolean enter) {
        if (newsSection != null) {
            trackPageView();
        } else {
            pageViewPending = true;
        }
    }

    /**
     * Shows the section's interstitial, when it has one, as soon as it loads. Needs the page to be
     * attached and its section downloaded.
     */
    public void showDfpInterstitialBanner() {
        if (getActivity() == null || newsSection == null || TextUtils.isEmpty(newsSection.getDfpInterstitialAd())) {
            return;
        }
        interstitialAd = new PublisherInterstitialAd(getActivity());
        interstitialAd.setAdUnitId(newsSection.getDfpInterstitialAd());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (interstitialAd != null && interstitialAd.isLoaded() && isResumed()) {
                    interstitialAd.show();
                }
            }
        });
        interstitialAd.loadAd(buildAdRequest());
    }

    /**
     * Pull-to-refresh, and the refresh button of the host: downloads the section again. A page
     * that is not attached yet loads when it is.
     */
    @Override
    public void onRefresh() {
        if (getActivity() == null) {
            return;
        }
        if (swipeLayout != null && newsSection != null) {
            swipeLayout.setRefreshing(true);
        }
        loadSection();
    }

    /**
     * Remembers the first visible row and its offset, so the list comes back where it was.
     */
    public void saveScrollState() {
        if (listView == null || adapter == null) {
            return;
        }
        scrollPosition = listView.getFirstVisiblePosition();
        View first = listView.getChildAt(0);
        scrollOffset = first == null ? 0 : first.getTop() - listView.getPaddingTop();
    }

    private void loadSection() {
        if (loading || downloader == null) {
            return;
        }
        loading = true;
        if (newsSection == null && progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
        }
        String url = URL_SECTION + sectionId + "%2C" + subsectionId;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading = false;
                parseSection(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading = false;
                Log.e(TAG, "error downloading section " + sectionId + "/" + subsectionId + ": " + error);
                showError();
            }
        });
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setTag(this);
        downloader.addString(request);
    }

    /**
     * A section without news can't be shown (the adapter needs at least one row), so it counts as
     * an error; the list already on screen then stays.
     */
    private void parseSection(String json) {
        NewsSection parsed;
        try {
            parsed = new Gson().fromJson(json, NewsSection.class);
        } catch (Exception e) {
            Log.e(TAG, "json error: " + e);
            parsed = null;
        }
        if (parsed == null || parsed.news == null || parsed.news.isEmpty()) {
            showError();
            return;
        }
        saveScrollState();
        newsSection = parsed;
        showSection();
        if (pageViewPending) {
            pageViewPending = false;
            trackPageView();
        }
    }

    private void showSection() {
        if (listView == null) {
            return;
        }
        newsSection.setSpecial(checkIfSpecial ? newsSection.getSpecial() : isSpecial);
        adapter = new AdapterNewsSection(getActivity(), newsSection.news);
        adapter.setSpecialSection(newsSection);
        adapter.setAdKeys(newsSection.getDfpKeys());
        listView.setAdapter(adapter);
        listView.setSelectionFromTop(scrollPosition, scrollOffset);

        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        loadStickyAd();
    }

    private void showError() {
        if (listView == null) {
            return;
        }
        swipeLayout.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (newsSection == null) {
            message.setText(R.string.error_loading);
            message.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A section header pages to its section; another row with an id opens its article, and one
     * with only a link opens the link. Ads, web rows and the footer are not clickable.
     */
    private void onNewsClick(int position) {
        if (adapter == null || position < 0 || position >= newsSection.news.size()) {
            return;
        }
        NewsSectionNews item = newsSection.news.get(position);
        switch (item.type) {
            case 100:
                if (listener != null && (item.id > 0 || item.getSubsectionId() > 0)) {
                    listener.onSectionClick(item.id, item.getSubsectionId());
                }
                break;
            case -1:
            case 80: case 81: case 82: case 83: case 84: case 85:
            case 91: case 92: case 93: case 94: case 95:
            case 150:
            case 151:
                break;
            default:
                if (item.id > 0) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), ViewNewsActivity.class);
                    intent.putExtra("id", item.id);
                    intent.putExtra("title", title);
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(item.url)) {
                    adapter.loadExternalDocument(item.url);
                }
                break;
        }
    }

    private void trackPageView() {
        String page = !TextUtils.isEmpty(newsSection.getSectionName()) ? newsSection.getSectionName() : title;
        appTracker.track(page, "", "");
        gemiusTracker.pageViewEvent(page, "", "");
        firebaseAppTracker.pageViewEvent(page, "", "");
    }

    /**
     * The sticky ad follows the article screen's rule: delay 0 disables it, and it shows as soon
     * as it loads.
     */
    private void loadStickyAd() {
        destroyStickyAd();
        stickyAdHolder.removeAllViews();
        stickyAdHolder.setVisibility(View.GONE);
        DfpAd stickyAd = newsSection.getDfpStickyAd();
        if (stickyAd == null || stickyAd.getDelay() == 0 || TextUtils.isEmpty(stickyAd.getAdUnitId())) {
            return;
        }
        PublisherAdView adView = new PublisherAdView(getActivity());
        adView.setAdUnitId(stickyAd.getAdUnitId());
        adView.setAdSizes(DfpAdUtils.getAdSizes(stickyAd.getAdSizes()));
        stickyAdHolder.addView(adView);
        stickyAdView = adView;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (stickyAdHolder != null) {
                    stickyAdHolder.setVisibility(View.VISIBLE);
                }
            }
        });
        adView.loadAd(buildAdRequest());
    }

    /**
     * Once the reader scrolls, the sticky ad hides after its delay: -1 never, a positive value in
     * seconds, anything else after one second.
     */
    private void hideStickyAdWithDelay() {
        if (stickyAdHolder == null || stickyAdHolder.getVisibility() != View.VISIBLE || newsSection == null
                || newsSection.getDfpStickyAd() == null || newsSection.getDfpStickyAd().getDelay() == -1) {
            return;
        }
        int delay = newsSection.getDfpStickyAd().getDelay() > 0 ? newsSection.getDfpStickyAd().getDelay() * 1000 : 1000;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (stickyAdHolder != null) {
                    stickyAdHolder.setVisibility(View.GONE);
                }
            }
        }, delay);
    }

    private void destroyStickyAd() {
        if (stickyAdView != null) {
            stickyAdView.destroy();
            stickyAdView = null;
        }
    }

    private PublisherAdRequest buildAdRequest() {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        HashMap<String, List<String>> dfpKeys = newsSection.getDfpKeys();
        if (dfpKeys != null) {
            for (Map.Entry<String, List<String>> entry : dfpKeys.entrySet()) {
                builder.addCustomTargeting(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }
}
