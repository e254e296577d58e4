package com.example.tadbeerapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.Models.Responses.LoginResponse;
import com.google.firebase.auth.FirebaseAuth;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import apiserver.ApiServer;

/**
 * Starts the backend stand-in on the app's base_url port for each test, and gives the tests the
 * host's part: the ContentProviders Android would create, fresh app singletons, waiting for
 * network callbacks, and starting the activity another one asked for.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    protected static final String SEED_PHONE = "36000001";
    protected static final String SEED_PASSWORD = "pass1234";

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start(8080);
        Robolectric.setupContentProvider(PicassoProvider.class);
        // one process per test here: the app's singletons must not keep the last test's context
        setStatic(SharedPreferencesManager.class, "mInstance", null);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        setField(auth, "currentUser", null);
        ((List<?>) getField(auth, "listeners")).clear();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs main-looper tasks until the condition holds, letting network threads finish. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets pending calls answer when there is nothing on screen to wait for. */
    protected static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** Starts the activity that {@code from} asked for, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, intent != null);
        assertTrue("started " + intent.getComponent().getClassName(),
                intent.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + a.getResources().getResourceEntryName(id), v != null);
        assertTrue(v.performClick());
    }

    /** Logs the seed user in through the app's API and stores it as LoginActivity does. */
    protected static void loggedIn() throws Exception {
        User user = new User();
        user.setPhone(SEED_PHONE);
        user.setPassword(SEED_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        LoginResponse login = RetrofitClient.getClient(context).create(API.class).loginUser(user).execute().body();
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance(context);
        User stored = login.getData().getUser();
        stored.setPassword(SEED_PASSWORD);
        prefs.setUser(stored);
        prefs.setIsLoggedIn(true);
        prefs.set_user_token(login.getData().getToken());
    }

    /** The SMS code the sign-in stand-in "sent", read from the log. */
    protected static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuthStub");
        Matcher m = Pattern.compile("code (\\d{6})").matcher(logs.get(logs.size() - 1).msg);
        assertTrue(m.find());
        return m.group(1);
    }

    static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    static void setField(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    static Object getField(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }
}
