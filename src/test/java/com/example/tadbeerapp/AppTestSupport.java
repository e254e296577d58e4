package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tadbeerapp.Models.Network.API;
import com.example.tadbeerapp.Models.Network.RetrofitClient;
import com.example.tadbeerapp.Models.Network.SharedPreferencesManager;
import com.example.tadbeerapp.Models.Objects.User;
import com.example.tadbeerapp.Models.Responses.LoginResponse;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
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

    /** Waits until the activity starts another one. */
    static void waitForNext(Activity a) throws Exception {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
    }

    /** The class name of the next activity {@code a} asked to start. */
    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** A click on views[i] starts screens[i], for each i. */
    static void opens(Activity a, int[] views, Class<?>... screens) {
        for (int i = 0; i < views.length; i++) {
            click(a, views[i]);
            assertEquals(screens[i].getName(), started(a));
        }
    }

    /** Taps a bottom-bar tab. */
    static void tab(Activity a, int id) {
        a.findViewById(R.id.bottom_nav_view).findViewById(id).performClick();
    }

    /** Picks a side-drawer item. */
    static void drawerItem(Activity a, int id) {
        assertTrue(((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0));
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertTrue("no view " + a.getResources().getResourceEntryName(id), v != null);
        assertTrue(v.performClick());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The list's rows once it has an adapter with items, laid out tall enough to bind every row. */
    static List<View> rows(RecyclerView rv) throws Exception {
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    static List<View> rows(Activity a, int list) throws Exception {
        return rows((RecyclerView) a.findViewById(list));
    }

    static List<String> rowTexts(Activity a, int list, int textId) throws Exception {
        List<String> texts = new ArrayList<>();
        for (View r : rows(a, list)) texts.add(((TextView) r.findViewById(textId)).getText().toString());
        return texts;
    }

    /** The row of the list that shows {@code text}. */
    static View row(Activity a, int list, String text) throws Exception {
        for (View r : rows(a, list)) if (shows(r, text)) return r;
        fail("no row " + text);
        return null;
    }

    /** Taps the view {@code id} inside the row showing {@code text}. */
    static void tapIn(Activity a, int list, String text, int id) throws Exception {
        assertTrue(row(a, list, text).findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The spinner once it has its items (look-ups arrive later). */
    static Spinner spinner(Activity a, int id) throws Exception {
        Spinner s = a.findViewById(id);
        waitFor(() -> s.getAdapter() != null);
        return s;
    }

    /** Picks a spinner position once the spinner has its items, and lets its listener run. */
    static void select(Activity a, int id, int position) throws Exception {
        spinner(a, id).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void toastIs(int message) {
        assertEquals(RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
    }

    /** Waits for the app's message popup (congratulations layout) and returns its text. */
    static String popupText() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt1)).getText().toString();
    }

    static SharedPreferencesManager prefs() {
        return SharedPreferencesManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Robolectric creates no ContentProviders: the host's part for code that touches Firebase. */
    static void createFirebaseProvider() {
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
    }

    /**
     * A stand-in map for the code in onMapReady (getMapAsync never calls back here), also set as
     * CameraUpdateFactory's delegate. Each call to the map, its parts and the factory is recorded
     * by method name with its arguments (wrapped ones unwrapped); camera updates are the text
     * "method argument".
     */
    static GoogleMap standInMap(Map<String, Object[]> calls) {
        CameraUpdateFactory.zza(standIn(ICameraUpdateFactoryDelegate.class, calls));
        return new GoogleMap(standIn(IGoogleMapDelegate.class, calls));
    }

    @SuppressWarnings("unchecked")
    private static <T> T standIn(Class<T> type, Map<String, Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            Object[] a = args == null ? new Object[0] : args.clone();
            for (int i = 0; i < a.length; i++) if (a[i] instanceof ObjectWrapper) a[i] = ObjectWrapper.unwrap((IObjectWrapper) a[i]);
            calls.put(m.getName(), a);
            Class<?> r = m.getReturnType();
            if (r == IObjectWrapper.class) {
                StringBuilder update = new StringBuilder(m.getName());
                for (Object arg : a) update.append(' ').append(arg);
                return ObjectWrapper.wrap(update.toString());
            }
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == float.class) return 0f;
            if (r == double.class) return 0d;
            if (r == long.class) return 0L;
            return r.isInterface() ? standIn(r, calls) : null;
        });
    }

    /** Logs the seed user in through the app's API and stores it as LoginActivity does. */
    protected static void loggedIn() throws Exception {
        User user = new User();
        user.setPhone(SEED_PHONE);
        user.setPassword(SEED_PASSWORD);
        Context context = RuntimeEnvironment.getApplication();
        LoginResponse login = RetrofitClient.getClient(context).create(API.class).loginUser(user).execute().body();
        SharedPreferencesManager prefs = prefs();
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
