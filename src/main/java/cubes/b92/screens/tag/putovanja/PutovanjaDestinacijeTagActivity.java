/*
 * Shows the news list for one travel destination tag under a white status bar and a back button.
 * start passes the tag name, numeric id and image URL. onCreate builds a NewsListFragment of type
 * PutanjavaDestinacijeTag, whose API URL ends with the tag id and whose analytics label prefixes
 * the tag name with "Putovanja/".
 */
package cubes.b92.screens.tag.putovanja;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import cubes.b92.common.tools.Tools;
import cubes.b92.databinding.ActivityPutovanjaDestinacijeTagBinding;
import cubes.b92.screens.common.ActivityUtils;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.news_list.NewsListFragment;
import cubes.b92.screens.news_list.NewsListType;

public class PutovanjaDestinacijeTagActivity extends BaseActivity {

    public static void start(Activity activity, String tag, int tagId, String imageUrl) {
        Intent intent = new Intent(activity, PutovanjaDestinacijeTagActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("tagId", tagId);
        intent.putExtra("tagImage", imageUrl);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPutovanjaDestinacijeTagBinding binding = ActivityPutovanjaDestinacijeTagBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ActivityUtils.setStatusBarBgColor(getWindow(), Color.WHITE);
        String tag = getIntent().getStringExtra("tag");
        // A missing id reads as 0, and that 0 still goes into the request URL.
        int tagId = getIntent().getIntExtra("tagId", 0);
        String tagImage = getIntent().getStringExtra("tagImage");
        Tools.log("Tag: " +tag + ", id: " +  tagId);
        binding.back.setOnClickListener(v -> {
            onBackPressed();
        });

        // For a tag "X" with id 15, the label is "Putovanja/X" and the URL's query value is 15.
        NewsListFragment newsList = NewsListFragment.newInstance("Putovanja/" + tag, tag, "https://api.b92.net/api/tag?tag=" + tagId, NewsListType.PutanjavaDestinacijeTag, tagImage);
        // As in the other list screens, only the first creation commits; recreation reuses the
        // restored fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(binding.fragmentContainer.getId(), newsList)
                    .commit();
        }
    }
}
