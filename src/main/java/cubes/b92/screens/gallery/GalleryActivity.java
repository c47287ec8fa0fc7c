/*
 * Full-screen image gallery. It is started with a link and an analytics name as extras, asks a
 * gallery use case for the images, and shows a progress bar until they arrive. The pager is then
 * fed a list that holds every image twice. Page swipes and the previous and next buttons both
 * update mCurrentPosition, and setCurrentImagePosition folds that index back into the real image
 * count for the "n/total" label. An analytics event is logged on each resume, and the activity
 * unregisters from the use case when destroyed.
 */
package cubes.b92.screens.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import cubes.b92.common.analytics.AnalyticsEvent;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.common.tools.Tools;
import cubes.b92.data.source.remote.networking.model.GalleryImage;
import cubes.b92.databinding.ActivityGalleryBinding;
import cubes.b92.domain.GetGalleryUseCase;
import cubes.b92.screens.common.BaseActivity;
import cubes.b92.screens.common.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity implements GetGalleryUseCase.Listener {

    private ActivityGalleryBinding mBinding;
    private ViewPager2 mGalleryPager;
    private RvAdapterGallery mRvAdapter;
    private GetGalleryUseCase mGetGalleryUseCase;
    /**
     * Holds the images as loaded, not the doubled list given to the adapter, so its size is the
     * real image count used in the label; it stays empty until onGalleryLoaded.
     */
    private List<GalleryImage> mData = new ArrayList<>();
    /**
     * Index into the doubled adapter list, so it ranges up to twice the image count minus one.
     */
    private int mCurrentPosition = 0;

    private AnalyticsManager mAnalyticsManager;
    private String mAnalyticsName;

    /**
     * The extra keys written here must match the ones read back in onCreate.
     */
    public static void start(Activity activity, String link, String analyticsName) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        intent.putExtra("url",link);
        intent.putExtra("analytics_name",analyticsName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().setNavigationBarColor(Color.BLACK);
        ViewUtils.setNavigationBarPadding(mBinding.viewPager2);
        ViewUtils.setStatusBarPadding(mBinding.getRoot());
        String link = getIntent().getStringExtra("url");
        mAnalyticsName = getIntent().getStringExtra("analytics_name");
        mRvAdapter = new RvAdapterGallery();
        mGalleryPager = mBinding.viewPager2;
        mGalleryPager.setAdapter(mRvAdapter);

        mAnalyticsManager = getCompositionRoot().getAnalyticsManager();

        mGetGalleryUseCase = getCompositionRoot().getGalleryUseCase(link);
        // Registering before the request makes sure the result callback reaches this activity.
        mGetGalleryUseCase.registerListener(this);
        mGetGalleryUseCase.getImagesAndNotify();

        mBinding.progressBar.setVisibility(View.VISIBLE);

        mBinding.close.setOnClickListener(v -> {
            finish();
        });

        // Keeps mCurrentPosition in step with swipes, which do not go through the button handlers.
        mBinding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mCurrentPosition = position;
                GalleryActivity.this.setCurrentImagePosition();
            }
        });

        mBinding.previous.setOnClickListener(v -> {

            // Taken from the adapter, so with 3 images the last index is 5, not 2.
            int lastIndex = mGalleryPager.getAdapter().getItemCount() - 1;
            // On the first page, previous wraps to the end of the doubled list without animation;
            // with 3 images it jumps from 0 to 5.
            if (mCurrentPosition == 0) {
                mGalleryPager.setCurrentItem(lastIndex, false);
                mCurrentPosition = lastIndex;
            } else {
                mCurrentPosition--;
                mGalleryPager.setCurrentItem(mCurrentPosition);
            }

            setCurrentImagePosition();
        });

        mBinding.next.setOnClickListener(v -> {

            int lastIndex = mGalleryPager.getAdapter().getItemCount() - 1;
            // On the last page, next wraps back to 0 without animation, mirroring the previous
            // button.
            if (mCurrentPosition == lastIndex) {
                mGalleryPager.setCurrentItem(0, false);
                mCurrentPosition = 0;
            } else {
                mCurrentPosition++;
                mGalleryPager.setCurrentItem(mCurrentPosition);
            }

            setCurrentImagePosition();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so each return to the screen counts again.
        AnalyticsEvent galleryEvent = AnalyticsEvent.gallery(mAnalyticsName);
        mAnalyticsManager.logEvent(galleryEvent);
    }

    /**
     * Turns the pager index into a 1-based label over the real images, shifting indices in the
     * second copy back by the image count. With 3 images, index 4 becomes 1 and the label reads
     * "2/3".
     */
    private void setCurrentImagePosition() {

        int currentIndex;
        if (mCurrentPosition < mData.size()) {
            currentIndex = mCurrentPosition;
        } else {
            currentIndex = mCurrentPosition - mData.size();
        }

        currentIndex++;

        String imagePositionText = currentIndex + "/" + mData.size();
        mBinding.currentImagePosition.setText(imagePositionText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches so the use case no longer calls back into a destroyed activity.
        mGetGalleryUseCase.unregisterListener(this);
    }

    @Override
    public void onFail() {
        // Shows an error message and closes the screen, since there is nothing to display.
        Tools.showMessage(getBaseContext(), "Došlo je do greške, pokušajte ponovo.");
        finish();
    }

    @Override
    public void onGalleryLoaded(List<GalleryImage> images) {
        mData = images;
        // Every image is added twice, so the adapter holds double the loaded count while mData
        // keeps the single copy.
        List<GalleryImage> extendedList = new ArrayList<>();
        extendedList.addAll(images);
        extendedList.addAll(images);
        mBinding.progressBar.setVisibility(View.GONE);
        mRvAdapter.setData(extendedList);
        // Sets the label for the current position now that the real image count is known.
        setCurrentImagePosition();
    }
}
