/*
 * Shows one image full screen. start puts the image address into the launching Intent under the
 * "url" key, and onCreate reads it back and hands it to ViewUtils.loadImage for the photo view,
 * with black system bars around it.
 */
package cubes.b92.screens.news_details;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import cubes.b92.databinding.ActivityImageFullscreenBinding;
import cubes.b92.screens.common.ViewUtils;

public class ImageFullscreenActivity extends AppCompatActivity {

    public static void start(Activity context, String url) {
        Intent intent = new Intent(context, ImageFullscreenActivity.class);
        // The "url" key written here must match the key read back in onCreate.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityImageFullscreenBinding binding = ActivityImageFullscreenBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // set black status bar and navigation bar
        Window window = getWindow();
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);

        // This is null when the activity is launched without the extra, which happens when it is
        // started other than through start.
        String url = getIntent().getStringExtra("url");

        ViewUtils.loadImage(binding.photoView, url);
    }

}
