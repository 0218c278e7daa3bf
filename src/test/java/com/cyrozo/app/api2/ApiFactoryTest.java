/*
 * Robolectric tests that drive ApiFactory-built Api instances against a local MockWebServer. They
 * check when the server address is read, which headers go out, that calls fail without
 * connectivity, and how wrapped replies are parsed. Before each test, setUp points Preferences at
 * the mock server and resumes an activity, which App tracks and whose ConnectivityManager the
 * connectivity test uses. callUser queues one reply, makes the call and returns the request the
 * server received.
 */
package com.cyrozo.app.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyrozo.app.App;
import com.cyrozo.app.api2.model.User;
import com.cyrozo.app.pref.Preferences;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;

import retrofit.RetrofitError;

@RunWith(RobolectricTestRunner.class)
public class ApiFactoryTest {

    private final MockWebServer server = new MockWebServer();
    private ActivityController<Activity> activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Must happen before ApiFactory.newInstance, because the address is read when the Api is
        // built.
        Preferences.getInstance().setApiServer(server.url("/").toString());
        // setup runs the activity through create, start and resume, so App records it as current.
        activity = Robolectric.buildActivity(Activity.class).setup();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RecordedRequest callUser(Api api) throws Exception {
        // Queued before the call because MockWebServer answers in queue order; takeRequest then
        // returns the request it saw.
        server.enqueue(new MockResponse().setBody("{\"data\": {\"user\": {\"id\": \"1\"}}}"));
        api.getUser();
        return server.takeRequest();
    }

    @Test
    public void appStartsFromManifestAndTracksResumedActivity() {
        assertSame(RuntimeEnvironment.getApplication(), App.getApp());
        assertSame(activity.get(), App.getApp().getCurrentActivity());
        // Pausing the only resumed activity clears the tracked activity, as App.onActivityPaused
        // does.
        activity.pause();
        assertNull(App.getApp().getCurrentActivity());
    }

    @Test
    public void serverIsReadWhenTheApiIsCreated() throws Exception {
        // first is built while Preferences names server, and second is built after the switch to
        // other.
        Api first = ApiFactory.newInstance();
        MockWebServer other = new MockWebServer();
        other.start();
        Preferences.getInstance().setApiServer(other.url("/").toString());
        Api second = ApiFactory.newInstance();

        // first still reaches the original server after Preferences changes, so each server sees
        // exactly one request.
        assertEquals("/user", callUser(first).getPath());
        other.enqueue(new MockResponse().setBody("{\"data\": {\"user\": {}}}"));
        second.getUser();
        assertEquals(1, other.getRequestCount());
        assertEquals(1, server.getRequestCount());
        other.shutdown();
    }

    @Test
    public void headersCarryVersionAndTokenReadOnEachRequest() throws Exception {
        // With an empty stored token, the Authorization header falls back to ApiConstants.TOKEN.
        TokenStorage.getInstance().setToken("");
        Api api = ApiFactory.newInstance();

        RecordedRequest request = callUser(api);
        assertEquals("application/vnd.appcent.api+json;version=2", request.getHeader("Accept"));
        assertEquals("Bearer " + ApiConstants.TOKEN, request.getHeader("Authorization"));

        // The token changes after the Api was built, yet the header follows it, so the token is
        // read on each request, unlike the server address.
        TokenStorage.getInstance().setToken("stored-token");
        assertEquals("Bearer stored-token", callUser(api).getHeader("Authorization"));
    }

    @Test
    public void noConnectivitySendsNothing() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) activity.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        Api api = ApiFactory.newInstance();
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        // Both a missing network (null) and a DISCONNECTED one must make the call fail with a
        // NoConnectivityException wrapped in a RetrofitError.
        for (NetworkInfo network : Arrays.asList(null, disconnected)) {
            shadowOf(cm).setActiveNetworkInfo(network);
            try {
                api.getUser();
                fail("call went through without a network");
            } catch (RetrofitError e) {
                assertTrue(e.getCause() instanceof ApiFactory.NoConnectivityException);
            }
        }
        // Zero requests shows that the check runs before anything is sent.
        assertEquals(0, server.getRequestCount());

        // A CONNECTING network is accepted, so the check passes while a connection is still being
        // set up and not only once it is fully established.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        callUser(api);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void responsesAreUnwrappedFromData() {
        // Two replies are queued in order: the first answers getUser and the second answers
        // getCountries.
        server.enqueue(new MockResponse().setBody("{\"data\": {\"user\": {\"id\": \"7\", \"vk_id\": \"vk\","
                + " \"fb_id\": \"fb\", \"gp_id\": \"gp\", \"currentLevel\": {\"installCount\": 30},"
                + " \"nextLevel\": {\"installLeftCount\": 20}, \"account\": {\"balanceOut\": 5}}}}"));
        server.enqueue(new MockResponse().setBody("{\"data\": {\"US\": \"United States\", \"DE\": \"Germany\"}}"));
        Api api = ApiFactory.newInstance();

        User user = api.getUser().getUser();
        assertEquals("7", user.getId());
        assertEquals(Arrays.asList("vk", "fb", "gp"), Arrays.asList(user.getVkId(), user.getFbId(), user.getGpId()));
        // 30 installs done and 20 left gives 30 / (30 + 20) = 60 percent.
        assertEquals(60, user.getCompletedPercent());
        assertEquals(5, user.getBalanceOut());
        // Only the country codes survive, in the server's order.
        assertEquals(Arrays.asList("US", "DE"), api.getCountries());
    }
}
