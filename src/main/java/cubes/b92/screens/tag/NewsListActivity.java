/*
 * Shows one news list, by author, category or tag, in a NewsListFragment under a toolbar themed
 * from a Website value. start packs the title, API URL, website, analytics string and generic list
 * type into the intent. onCreate reads them back, colors the window and toolbar, then maps the
 * website and list type pair to a website-specific NewsListType before creating the fragment. The
 * fragment is added only when the activity is first created.
 */
package cubes.b92.screens.tag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import cubes.b92.databinding.LayoutTagBinding;
import cubes.b92.domain.model.Website;
import cubes.b92.screens.common.ActivityUtils;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_list.NewsListType;

public class NewsListActivity extends BaseActivity {

    public static void start(Activity activity, String title, String apiUrl, Website website, String analytics, NewsListType newsListType) {
        Intent intent = new Intent(activity, NewsListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("apiUrl", apiUrl);
        intent.putExtra("website", website);
        intent.putExtra("analytics", analytics);
        intent.putExtra("newsListType", newsListType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setFullScreenLayout(getWindow());
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        LayoutTagBinding binding = LayoutTagBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        String title = getIntent().getStringExtra("title");
        String apiUrl = getIntent().getStringExtra("apiUrl");
        String analytics = getIntent().getStringExtra("analytics");
        Website website = (Website) getIntent().getSerializableExtra("website");
        NewsListType newsListType = (NewsListType) getIntent().getSerializableExtra("newsListType");

        // One flag drives the status bar theme, back arrow and title color: black on a white
        // background, white on any other.
        ActivityUtils.setStatusBarTheme(getWindow(), website.isWhiteColorBg());

        binding.toolbar.back.setOnClickListener(v -> onBackPressed());
        binding.toolbar.back.setColorFilter(website.isWhiteColorBg() ? Color.BLACK : Color.WHITE);
        binding.toolbar.title.setTextColor(website.isWhiteColorBg() ? Color.BLACK : Color.WHITE);
        binding.toolbar.title.setText(title);
        binding.toolbar.getRoot().setBackground(website.colorDrawable);

        // Each listed website has its own Author, Category and Tag variant, and Tag or any other
        // incoming value falls to the Tag variant. For example, Sport with Category gives
        // SportCategory, but Putovanja with Tag gives the generic Tag. Websites not listed use
        // DefaultAuthor, Category and Tag.
        NewsListType type;

        switch (website) {
            case Sport:
                // newsListType must not be null, since switching on a null enum throws
                // NullPointerException.
                switch (newsListType) {
                    case Author:
                        type = NewsListType.SportAuthor;
                        break;
                    case Category:
                        type = NewsListType.SportCategory;
                        break;
                    case Tag:
                    default:
                        type = NewsListType.SportTag;
                }
                break;
            case Superzena:
                switch (newsListType) {
                    case Author:
                        type = NewsListType.SuperZenaAuthor;
                        break;
                    case Category:
                        type = NewsListType.SuperZenaCategory;
                        break;
                    case Tag:
                    default:
                        type = NewsListType.SuperZenaTag;
                }
                break;
            case Putovanja:
                switch (newsListType) {
                    case Author:
                        type = NewsListType.PutovanjaAuthor;
                        break;
                    case Category:
                        type = NewsListType.PutovanjaCategory;
                        break;
                    case Tag:
                    default:
                        type = NewsListType.Tag;
                }
                break;
            default:
                switch (newsListType) {
                    case Author:
                        type = NewsListType.DefaultAuthor;
                        break;
                    case Category:
                        type = NewsListType.Category;
                        break;
                    case Tag:
                    default:
                        type = NewsListType.Tag;
                }
                break;
        }

        // A tag list titles itself with a description, which this screen is not given: an empty one hides it.
        NewsListFragment fragment = NewsListFragment.newInstanceNewsList(analytics, title, apiUrl, type, "");
        // The fragment is built every time but committed only on first creation. After recreation
        // the fragment manager restores the earlier fragment, and this instance is dropped, so it
        // is not added twice.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(binding.fragmentContainer.getId(), fragment)
                    .commit();
        }
    }
}
