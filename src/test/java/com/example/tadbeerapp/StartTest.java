/*
 * Checks that exactly one of the app's activities answers the MAIN/LAUNCHER intent and builds that
 * activity with the same intent. It then taps the profile tab and expects LoginActivity to be
 * started, with no login set up by the test.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.example.tadbeerapp.Activities.Login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeAndProfileTabLeadsLoggedOutUserToLogin() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher is looked up from the manifest instead of being named, so the test follows
        // whichever activity is declared there.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity home = Robolectric.buildActivity(launcher, new Intent(main).setClassName(RuntimeEnvironment.getApplication(), launcher.getName())).setup().get();
        AppTestSupport.tab(home, R.id.navigation_profile);

        assertEquals(LoginActivity.class.getName(), AppTestSupport.started(home));
    }
}
