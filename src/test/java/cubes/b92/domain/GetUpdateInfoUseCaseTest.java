/*
 * Runs GetUpdateInfoUseCase against a local HTTP server whose reply body each test sets, using
 * real remote and local data sources over a Robolectric SharedPreferences file, and records which
 * of the three listener callbacks fires. check() wraps one update record in a status-1 envelope,
 * starts the request and blocks until a callback has set mOutcome, so each assertion reads one
 * finished round. The assertions take 4300 as the running app's version code: equal or lower codes
 * are skipped, and 4301 and up count as newer. The "update_dialog_shown" entry stored by one call
 * carries over to the next call in the same test and decides whether an optional update is shown
 * again.
 */
package cubes.b92.domain;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import cubes.b92.data.source.local.LocalDataSource;
import cubes.b92.data.source.local.SharedPrefs;
import cubes.b92.data.source.remote.RemoteDataSource;
import cubes.b92.domain.model.UpdateAppInfo;
import cubes.b92.testing.LoopbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GetUpdateInfoUseCaseTest implements GetUpdateInfoUseCase.Listener {
    private LoopbackServer mServer;
    private SharedPreferences mPrefs;
    private GetUpdateInfoUseCase mUseCase;
    /**
     * Outcome of the latest request, one of "show", "skip" or "failed", written only by the
     * listener callbacks at the bottom.
     */
    private String mOutcome;
    /**
     * Last record passed to showUpdateAppDialog; skip and failure leave it unchanged.
     */
    private UpdateAppInfo mShown;

    @Before
    public void setUp() throws Exception {
        mServer = new LoopbackServer();
        mPrefs = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE);
        mUseCase = new GetUpdateInfoUseCase(new RemoteDataSource(mServer.newsApi()),
                new LocalDataSource(new SharedPrefs(mPrefs)), new AppInfoUtils());
        // The test itself is the listener, so the callbacks below fill mOutcome and mShown.
        mUseCase.registerListener(this);
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    private String check(String data) {
        // Cleared first so the wait below ends on this request's answer, not on the one before.
        mOutcome = null;
        mServer.body = "{\"status\":1,\"message\":\"ok\",\"data\":" + data + "}";
        mUseCase.getUpdateInfo();
        LoopbackServer.await(() -> mOutcome != null);
        return mOutcome;
    }

    /**
     * Builds one update record; critical is the inside of the criticalVersions array, e.g.
     * "4100,4300", and "" gives an empty array. The fixed titles and messages let tests tell the
     * plain texts from the critical ones.
     */
    private static String info(int versionCode, boolean required, int reminderAfterDays, String critical) {
        return "{\"versionCode\":" + versionCode + ",\"required\":" + required + ",\"reminderAfterDays\":" + reminderAfterDays
                + ",\"criticalVersions\":[" + critical + "],\"title\":\"Nova verzija\",\"message\":\"m\""
                + ",\"criticalTitle\":\"Hitno\",\"criticalMessage\":\"cm\",\"button_ok\":\"Ažuriraj\",\"button_later\":\"Kasnije\""
                + ",\"googlePlayLink\":\"gp\",\"huaweiAppGalleryLink\":\"hw\"}";
    }

    @Test
    public void sameOrOlderVersionSkipsTheDialog() {
        // Even with required set and 4300 in the critical list, the same version is not offered.
        assertEquals("skip", check(info(4300, true, 0, "4300")));
        assertEquals("skip", check(info(4200, false, 0, "")));
    }

    @Test
    public void optionalUpdateShowsOnceWhenNoReminderIsSet() {
        assertEquals("show", check(info(4301, false, 0, "")));
        assertEquals(false, mShown.required());
        assertEquals("Nova verzija", mShown.title());
        // Under this setup storeLink() gives the huaweiAppGalleryLink value, not googlePlayLink.
        assertEquals("hw", mShown.storeLink());
        // With reminderAfterDays 0 the first show is remembered, so the same version is not shown
        // again.
        assertEquals("skip", check(info(4301, false, 0, "")));
        // a newer server version counts as not shown yet
        assertEquals("show", check(info(4302, false, 0, "")));
    }

    @Test
    public void optionalUpdateShowsAgainOnlyAfterTheReminderDays() {
        long threeDaysAgo = System.currentTimeMillis() - 3L * 24 * 60 * 60 * 1000;
        // Records that version 4301 was shown three days ago, with the date in epoch milliseconds.
        mPrefs.edit().putString("update_dialog_shown", "{\"version\":4301,\"date\":" + threeDaysAgo + "}").commit();
        // Three days since the dialog is under the 5-day reminder, so it is skipped.
        assertEquals("skip", check(info(4301, false, 5, "")));
        // Written again so the second case starts from the same three-day-old record, whatever the
        // first call stored.
        mPrefs.edit().putString("update_dialog_shown", "{\"version\":4301,\"date\":" + threeDaysAgo + "}").commit();
        // Three days reach the 2-day reminder, so the dialog shows.
        assertEquals("show", check(info(4301, false, 2, "")));
    }

    @Test
    public void requiredAndCriticalUpdatesAreForcedEveryTime() {
        assertEquals("show", check(info(4301, true, 0, "")));
        assertEquals(true, mShown.required());
        // A required update is shown on every call, unlike the optional one above.
        assertEquals("show", check(info(4301, true, 0, "")));

        // 4300 is in the critical list, so the update is forced although required is false, and
        // the critical title and message replace the plain ones.
        assertEquals("show", check(info(4301, false, 0, "4100,4300")));
        assertEquals(true, mShown.required());
        assertEquals("Hitno", mShown.title());
        assertEquals("cm", mShown.message());
    }

    @Test
    public void failedLoadIsReported() {
        mOutcome = null;
        // An HTTP 404 with a non-JSON body ends in loadUpdateInfoFailed.
        mServer.code = 404;
        mServer.body = "not found";
        mUseCase.getUpdateInfo();
        LoopbackServer.await(() -> mOutcome != null);
        assertEquals("failed", mOutcome);
    }

    @Override
    public void showUpdateAppDialog(UpdateAppInfo updateAppInfo) {
        mShown = updateAppInfo;
        mOutcome = "show";
    }

    @Override
    public void skipUpdateAppDialog() {
        mOutcome = "skip";
    }

    @Override
    public void loadUpdateInfoFailed() {
        mOutcome = "failed";
    }
}
