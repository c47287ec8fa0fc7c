/*
 * Checks ApiUtils' callbacks, and the requests built through NewsApi and BBCApi, against a
 * LoopbackServer. Each test sets the server's response code and body, and lastPath records the
 * path of the last request. Calls complete asynchronously, so each test waits with
 * LoopbackServer.await until a callback has stored a result. The cases are: a status-1 response
 * with data, each failure route ending in onFail with its message, plain callApi success and
 * failure, and how a title is encoded in the p query parameter.
 */
package cubes.b92.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cubes.b92.data.source.remote.networking.ApiUtils;
import cubes.b92.data.source.remote.networking.bbc.BBCApi;
import cubes.b92.data.source.remote.networking.bbc.BBCParams;
import cubes.b92.data.source.remote.networking.bbc.BBCRemoteDataSource;
import cubes.b92.data.source.remote.networking.NewsApi;
import cubes.b92.data.source.remote.networking.response.ResponseUpdateInfo;
import cubes.b92.testing.LoopbackServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ApiUtilsTest {
    private LoopbackServer mServer;
    private NewsApi mApi;
    /**
     * Written by whichever thread runs the callbacks and read by the test thread, hence atomic.
     * null means no callback has run yet.
     */
    private final AtomicReference<Object> mResult = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        mServer = new LoopbackServer();
        mApi = mServer.newsApi();
    }

    @After
    public void tearDown() {
        mServer.close();
    }

    private Object call() {
        // Cleared first because await stops as soon as the value is non-null. A result left from
        // the previous call would end the wait at once.
        mResult.set(null);
        // The explicit type arguments fix the response and data types, so the success callback
        // gets an UpdateInfoDataApi, which the first test casts to.
        ApiUtils.<ResponseUpdateInfo, ResponseUpdateInfo.UpdateInfoDataApi>callApiData(mApi.getUpdateInfo(),
                data -> mResult.set(data), message -> mResult.set("fail:" + message));
        LoopbackServer.await(() -> mResult.get() != null);
        return mResult.get();
    }

    @Test
    public void statusOneWithDataSucceeds() {
        mServer.body = "{\"status\":1,\"message\":\"ok\",\"data\":{\"versionCode\":4301}}";
        ResponseUpdateInfo.UpdateInfoDataApi data = (ResponseUpdateInfo.UpdateInfoDataApi) call();
        assertEquals(4301, data.versionCode);
        assertEquals("/update_info_android.json", mServer.lastPath);
    }

    @Test
    public void everyFailureEndsInOnFailWithItsMessage() {
        // Four failure routes must each reach onFail with a message: a status-0 body gives its own
        // message, status 1 without data gives "no data", and HTTP 500 gives the response body.
        mServer.body = "{\"status\":0,\"message\":\"bad id\"}";
        assertEquals("fail:bad id", call());

        mServer.body = "{\"status\":1,\"message\":\"ok\"}";
        assertEquals("fail:no data", call());

        mServer.code = 500;
        mServer.body = "server down";
        assertEquals("fail:server down", call());

        // Once the server is closed no response can arrive. The message then comes from the
        // network error, so only its type and the "fail:" prefix are checked.
        mServer.close();
        Object result = call();
        assertEquals(String.class, result.getClass());
        assertEquals(true, ((String) result).startsWith("fail:"));
    }

    @Test
    public void plainCallReportsSuccessAndFailure() {
        AtomicReference<String> outcome = new AtomicReference<>();
        mServer.body = "{\"status\":1,\"message\":\"ok\"}";
        ApiUtils.callApi(mApi.voteComment(1, "plus"), () -> outcome.set("ok"), () -> outcome.set("fail"));
        LoopbackServer.await(() -> outcome.get() != null);
        assertEquals("ok", outcome.get());
        // The vote goes out as a query string carrying id and vote.
        assertEquals("/api/commentvote?id=1&vote=plus", mServer.lastPath);

        outcome.set(null);
        // The one-argument onFail is used here. The assertion expects it to receive null, which
        // matches a body that has no message field.
        mServer.body = "{\"status\":0}";
        AtomicReference<String> message = new AtomicReference<>("unset");
        ApiUtils.callApi(mApi.voteComment(1, "plus"), () -> outcome.set("ok"), m -> { message.set(m); outcome.set("fail"); });
        LoopbackServer.await(() -> outcome.get() != null);
        assertEquals("fail", outcome.get());
        assertNull(message.get());
    }

    /** A BBC article's hit names the page by its title, which the server reads back as written. */
    @Test
    public void bbcHitCarriesTheTitleAsWritten() {
        // The title contains characters that must be escaped in a query: &, %, ?, spaces and
        // non-ASCII letters. Any wrong encoding would change what decodes back.
        String title = "Srbija: čist vazduh & 100% obnovljiva energija?";
        BBCApi api = new Retrofit.Builder().baseUrl(mServer.baseUrl()).build().create(BBCApi.class);
        new BBCRemoteDataSource(api).sendBBCAnalytics(new BBCParams(title, "client-1"));
        LoopbackServer.await(() -> mServer.lastPath != null);
        // Takes the raw query so the escapes survive, finds the p= pair and strips its prefix.
        // Decoding that value as UTF-8 must give back the title exactly.
        String p = Arrays.stream(URI.create(mServer.lastPath).getRawQuery().split("&"))
                .filter(pair -> pair.startsWith("p=")).findFirst().orElseThrow().substring(2);
        assertEquals(title, URLDecoder.decode(p, StandardCharsets.UTF_8));
    }
}
