/*
 * Moves the user between screens of one FragmentActivity. Top-level sections (home, latest, sport,
 * video, menu) replace a given container after emptying the back stack. Detail screens are added
 * on top in R.id.fragmentContainer and pushed onto the back stack, and the fragment they cover is
 * capped at STARTED. Several calls only forward to the activity, or sometimes to a fragment, when
 * it implements a listener interface, and they do nothing otherwise. Links, shares, galleries,
 * images and web views leave the fragment stack through intents, Custom Tabs or their own
 * activities.
 */
package cubes.b92.screens.common.screen_navigator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import cubes.b92.R;
import cubes.b92.common.tools.Tools;
import cubes.b92.domain.model.Category;
import cubes.b92.domain.model.HoroscopeItem;
import cubes.b92.domain.model.NewsListItem;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.comments.CommentsFragment;
import cubes.b92.screens.comments.CommentsParams;
import cubes.b92.screens.common.Constants;
import cubes.b92.screens.gallery.GalleryActivity;
import cubes.b92.screens.horoscope.HoroscopeFragment;
import cubes.b92.screens.horoscope.HoroscopeListItem;
import cubes.b92.screens.leave_comment.LeaveCommentFragment;
import cubes.b92.screens.main.ShowCategoryListener;
import cubes.b92.screens.main.ShowHomeListener;
import cubes.b92.screens.main.ShowLatestListener;
import cubes.b92.screens.main.ShowSportListener;
import cubes.b92.screens.main.ShowVideoListener;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.main.home.HomeFragment;
import cubes.b92.screens.main.home.ShowMoreListener;
import cubes.b92.screens.main.latest.LatestNewsFragment;
import cubes.b92.screens.main.menu.MenuFragment;
import cubes.b92.screens.main.sport.ShowSportCategoryListener;
import cubes.b92.screens.main.sport.SportFragment;
import cubes.b92.screens.main.video.VideoFragment;
import cubes.b92.screens.main.video.domain.model.VideoNewsItem;
import cubes.b92.screens.news_details.ImageFullscreenActivity;
import cubes.b92.screens.news_details.NewsDetailsParams;
import cubes.b92.screens.news_details.SingleNewsSwipeFragment;
import cubes.b92.screens.news_list.NewsListType;
import cubes.b92.screens.news_websites.putovanja.domain.DestinationItem;
import cubes.b92.screens.search.SearchFragment;
import cubes.b92.screens.subcategories.SubcategoriesFragment;
import cubes.b92.screens.tag.NewsListContainerFragment;
import cubes.b92.screens.tag.putovanja.PutovanjaDestinacijeTagFragment;
import cubes.b92.screens.video_details.VideoDetailsParams;
import cubes.b92.screens.video_details.VideoDetailsSwipeFragment;
import cubes.b92.screens.webview.WebViewActivity;

import java.util.List;
import java.util.stream.Collectors;

public class ScreenNavigator {
	/**
	 * Supplies the fragment manager, the context for intents and the views looked up by id.
	 */
	private final FragmentActivity mActivity;

	public ScreenNavigator(FragmentActivity activity) {
		mActivity = activity;
	}

	/**
	 * Each fragment becomes "Name - STATE", joined by commas, for example "HomeFragment - RESUMED,
	 * SearchFragment - STARTED".
	 */
	private void logFragments(List<Fragment> list) {
		String text = list.stream()
			.map(f -> f.getClass().getSimpleName() + " - " + f.getLifecycle().getCurrentState())
			.collect(Collectors.joining(", "));
		Tools.log(text);
	}

	public void showHome(View view, int homeId, Category.Type type) {
		replaceFragment(HomeFragment.newInstance(homeId, type), view);
	}

	public void showHome() {
		if(mActivity instanceof ShowHomeListener)
			((ShowHomeListener) mActivity).showHome();
	}

	private void replaceFragment(Fragment target, View view) {
		FragmentManager fm = getSupportFragmentManager();
		// Popping up to and including the first entry clears the whole stack; with three added
		// screens, all three are removed before the new section goes in.
		if(fm.getBackStackEntryCount() > 0) {
			fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
		}

		// The target goes into the container whose id is view.getId(), so the view must have an id
		// that exists in the activity's layout.
		fm.beginTransaction()
			.replace(view.getId(), target)
			.setReorderingAllowed(true)
			.commit();
	}

	private FragmentManager getSupportFragmentManager() {
		return mActivity.getSupportFragmentManager();
	}

	private void addFragment(Fragment target, View view) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

		List<Fragment> fragments = getSupportFragmentManager().getFragments();

		logFragments(fragments);

		// The last element of getFragments() is taken as the fragment being covered. If it is
		// RESUMED, capping it at STARTED leaves only the new screen resumed.
		if(!fragments.isEmpty()) {
			Fragment lastFragment = fragments.get(fragments.size() - 1);

			Lifecycle.State state = lastFragment.getLifecycle().getCurrentState();
			if(state.isAtLeast(Lifecycle.State.RESUMED))
				transaction.setMaxLifecycle(lastFragment, Lifecycle.State.STARTED);
		}

		// The null back stack name lets a back press undo this add, while replaceFragment can
		// still clear every entry by position.
		transaction
			.add(view.getId(), target)
			.addToBackStack(null)
			.commit();
	}

	/**
	 * If no installed app can handle the URI, the user sees a short message and nothing is thrown.
	 */
	public void openUrl(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			mActivity.startActivity(intent);
		} catch(android.content.ActivityNotFoundException e) {
			Tools.showMessage(mActivity, "Nije prona\u0111en pretra\u017eiva\u010d za otvaranje ovog sadr\u017eaja.");
		}
	}

	public void share(String text) {
		Intent intentShare = new Intent(android.content.Intent.ACTION_SEND);
		intentShare.putExtra(android.content.Intent.EXTRA_TEXT, text);
		intentShare.setType("text/plain");
		try {
			// The chooser has an empty title, and a failure only prints the exception and shows a
			// message.
			mActivity.startActivity(Intent.createChooser(intentShare, ""));
		} catch(android.content.ActivityNotFoundException e) {
			e.printStackTrace();
			Tools.showMessage(mActivity, "Share failed."); // TODO izmestiti na stringove
		}
	}

	public void showLatest(FrameLayout frameLayout) {
		replaceFragment(new LatestNewsFragment(), frameLayout);
	}

	public void showVideoPlatform(VideoPlatform videoPlatform) {
		if(mActivity instanceof ShowVideoListener)
			((ShowVideoListener) mActivity).showVideoPlatform(videoPlatform);
	}

	public void showLatest() {
		if(mActivity instanceof ShowLatestListener)
			((ShowLatestListener) mActivity).showLatest();
	}

	public void showSport() {
		if(mActivity instanceof ShowSportListener)
			((ShowSportListener) mActivity).showSport();
	}

	public void showSport(FrameLayout frameLayout) {
		replaceFragment(new SportFragment(), frameLayout);
	}

	public void showSportCategory(String title, Category.Type type, String api) {
		if(mActivity instanceof ShowSportListener)
			((ShowSportListener) mActivity).showSportCategory(title, type, api);
	}

	public void showSportCategory(String title, String apiUrl, Category.Type type, FrameLayout frameLayout) {
		replaceFragment(SportFragment.newInstance(title, apiUrl, type), frameLayout);
	}

	public void showMenu(FrameLayout frameLayout) {
		replaceFragment(new MenuFragment(), frameLayout);
	}

	public void onBackClick() {
		// Back goes through the activity's own handling, which pops screens added by addFragment
		// one at a time.
		mActivity.onBackPressed();
	}

	public void openTag(String title, int tagId, Website website, String tagDescription) {
		// The API path is TagApi plus the numeric id, so id 42 gives TagApi followed by "42". The
		// title is passed both as the title and in the slot where openCategoryNews passes its
		// slug.
		NewsListContainerFragment fragment = NewsListContainerFragment.newInstance(
			title,
			Constants.TagApi + tagId,
			website,
			title,
			NewsListType.Tag,
			tagDescription
		);

		addFragment(fragment, getFragmentContainer());
	}

	private View getFragmentContainer() {
		// Every screen added with addFragment lands in this one container.
		return mActivity.findViewById(R.id.fragmentContainer);
	}

	public void showCategory(Category category) {
		if(mActivity instanceof ShowCategoryListener)
			((ShowCategoryListener) mActivity).showCategory(category);
	}

	public void openWebView(String title, String url) {
		WebViewActivity.start(mActivity, title, url);
	}

	public void openSubcategory(Category category, Category.Subcategory subcategory) {
		addFragment(SubcategoriesFragment.newInstance(category, subcategory), getFragmentContainer());
	}

	public void openComments(CommentsParams params) {
		addFragment(CommentsFragment.newInstance(params), getFragmentContainer());
	}

	public void openLeaveCommentScreen(CommentsParams params, int commentId) {
		addFragment(LeaveCommentFragment.newInstance(commentId, params), getFragmentContainer());
	}

	public void openImage(String url) {
		ImageFullscreenActivity.start(mActivity, url);
	}

	public void openDetails(NewsListItem data, List<NewsListItem> newsList) {
		// Only InApp and InAppBrowser are handled separately; every other click type opens
		// externalLink in an outside app.
		switch(data.clickType()) {
			case InApp:
				// The pager gets only InApp entries, so a list [a InApp, b external, c InApp] with
				// c clicked yields items [a, c] and starts at c's id.
				List<NewsDetailsParams.NewsItem> items = newsList.stream()
					.filter(newsItem -> newsItem.clickType() == NewsListItem.ClickType.InApp)
					.map(newsItem -> new NewsDetailsParams.NewsItem(
						newsItem.id(),
						newsItem.website(),
						newsItem.ui()
					))
					.collect(Collectors.toList());

				NewsDetailsParams params = new NewsDetailsParams(data.id(), items);
				addFragment(SingleNewsSwipeFragment.newInstance(params), getFragmentContainer());
				break;
			case InAppBrowser:
				CustomTabColorSchemeParams tabParams = new CustomTabColorSchemeParams.Builder()
					.setToolbarColor(ResourcesCompat.getColor(mActivity.getResources(), R.color.black, null))
					.build();

				CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
					.setDefaultColorSchemeParams(tabParams)
					.build();

				// If no app supports Custom Tabs, the same URL falls back to a plain ACTION_VIEW
				// intent.
				try {
					customTabsIntent.launchUrl(mActivity, Uri.parse(data.url()));
				} catch(ActivityNotFoundException e) {
					openUrl(data.url());
				}
				break;
			default:
				openUrl(data.externalLink());
				break;
		}
	}

	public void showVideo(FrameLayout frameLayout, VideoPlatform videoPlatform) {
		replaceFragment(VideoFragment.newInstance(videoPlatform), frameLayout);
	}

	public void showCategorySport(String categorySlug, String title, Category.Type type, String api) {
		// This requires at least one attached fragment, because get(size - 1) on an empty list
		// throws. The top fragment is asked first, and the activity is asked only if that fragment
		// does not handle sport categories.
		List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
		Fragment lastFragment = fragmentList.get(fragmentList.size() - 1);
		if(lastFragment instanceof ShowSportCategoryListener)
			((ShowSportCategoryListener) lastFragment).showSportCategory(categorySlug, title, type, api);
		else if(mActivity instanceof ShowSportListener)
			((ShowSportListener) mActivity).showSportCategory(title, type, api);
	}

	public void openGallery(String galleryUrl, String analyticsName) {
		GalleryActivity.start(mActivity, galleryUrl, analyticsName);
	}

	public void openSearch() {
		addFragment(new SearchFragment(), getFragmentContainer());
	}

	public void openVideoDetails(VideoNewsItem data, List<VideoNewsItem> videoList) {
		// Unlike openDetails, no entry is filtered out, and the platform logo comes from the
		// clicked item.
		List<VideoDetailsParams.VideoItem> items = videoList.stream()
			.map(videoItem -> new VideoDetailsParams.VideoItem(
				videoItem.id(),
				videoItem.videoPlatform()
			))
			.collect(Collectors.toList());

		VideoDetailsParams params = new VideoDetailsParams(data.id(), data.videoPlatform().logo, items);
		addFragment(VideoDetailsSwipeFragment.newInstance(params), getFragmentContainer());
	}

	public void showMore(int id, Category.Type type) {
		// The activity takes priority; otherwise the first fragment implementing ShowMoreListener
		// gets the call, and nothing happens if there is none.
		if(mActivity instanceof ShowMoreListener)
			((ShowMoreListener) mActivity).showMore(id, type);
		else {
			getSupportFragmentManager().getFragments().stream()
				.filter(fragment -> fragment instanceof ShowMoreListener)
				.findFirst()
				.ifPresent(fragment -> ((ShowMoreListener)fragment).showMore(id, type));
		}
	}

	public void openHoroscopeDetails(HoroscopeItem data, List<HoroscopeItem> horoscopeList) {
		// The whole list goes along with the clicked id, so the horoscope screen can show its
		// neighbours.
		HoroscopeListItem params = new HoroscopeListItem(horoscopeList);
		addFragment(HoroscopeFragment.newInstance(data.id(), params), getFragmentContainer());
	}

	public void openPutovanjaTag(DestinationItem item) {
		addFragment(PutovanjaDestinacijeTagFragment.newInstance(item.title(), item.id(), item.bgImage()), getFragmentContainer());
	}

	public void openAuthorNews(String title, int authorId, Website website) {
		NewsListContainerFragment fragment = NewsListContainerFragment.newInstance(
			title,
			Constants.AuthorApi + authorId,
			website,
			title,
			NewsListType.Author,
			""
		);

		addFragment(fragment, getFragmentContainer());
	}

	public void openCategoryNews(String title, int categoryId, Website website, String categorySeoName) {
		String categorySlug = categorySeoName;
		// Only B92 categories use the bare SEO name; any other website is prefixed with the
		// website's string form and a slash, for example "X/sport" for a website X.
		if(website != Website.B92)
			categorySlug = website + "/" + categorySeoName;

		NewsListContainerFragment fragment = NewsListContainerFragment.newInstance(
			title,
			Constants.CategoryApi + categoryId,
			website,
			categorySlug,
			NewsListType.Category,
			""
		);

		addFragment(fragment, getFragmentContainer());
	}
}
