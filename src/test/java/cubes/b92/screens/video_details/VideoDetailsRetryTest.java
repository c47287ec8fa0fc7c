package cubes.b92.screens.video_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cubes.b92.R;
import cubes.b92.common.analytics.AnalyticsManager;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.screens.common.screen_navigator.ScreenNavigator;
import cubes.b92.screens.main.VideoPlatform;
import cubes.b92.screens.video_details.domain.GetVideoDetailsUseCase;
import cubes.b92.screens.video_details.view.VideoDetailsViewImpl;
import cubes.b92.testing.LoopbackServer;

/** A video whose details fail to load offers retry, and retry asks for them again. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsRetryTest {
    private LoopbackServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = new LoopbackServer();
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoadsTheDetails() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoDetailsViewImpl view = new VideoDetailsViewImpl(LayoutInflater.from(activity), new WebChromeClientCustom(activity));
        VideoDetailsController controller = new VideoDetailsController(
                new GetVideoDetailsUseCase(new RemoteDataSource(mServer.newsApi()), 13001, VideoPlatform.B92),
                new ScreenNavigator(activity), new AnalyticsManager(), details -> { });
        controller.bindView(view);
        View refresh = view.getRootView().findViewById(R.id.refresh);
        TextView title = view.getRootView().findViewById(R.id.title);

        mServer.code = 500;
        controller.onStart();
        LoopbackServer.await(() -> refresh.getVisibility() == View.VISIBLE);
        assertEquals("/api/videodetails?id=13001", mServer.lastPath);

        mServer.code = 200;
        mServer.body = "{\"status\":1,\"message\":\"ok\",\"data\":{\"id\":13001,\"url\":\"https://www.newsportal.example/video/13001\","
                + "\"title\":\"Snimak sa probe\",\"description\":\"Opis\",\"publish_at\":\"17.12.2025.\",\"category\":{\"id\":71,\"name\":\"Vesti\"}}}";
        mServer.lastPath = null;
        assertTrue(refresh.performClick());
        assertEquals(View.GONE, refresh.getVisibility());
        LoopbackServer.await(() -> "Snimak sa probe".contentEquals(title.getText()));
        assertEquals("/api/videodetails?id=13001", mServer.lastPath);
    }
}
