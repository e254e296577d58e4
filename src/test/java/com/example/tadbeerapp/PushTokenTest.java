/*
 * Finds the messaging service the app registers for the MESSAGING_EVENT action, builds it under
 * Robolectric and hands it a new-token intent. The test then expects the exact line "Refreshed
 * token: token-42" in the log under the tag InstanceIdService.
 */
package com.example.tadbeerapp;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 51: a new push token handed to the app's messaging service is logged. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void newTokenIsLogged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.createFirebaseProvider();
        ResolveInfo registered = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        // The class comes from the manifest match rather than being named, so the test follows
        // whichever service the app registers. asSubclass throws if that class is not a Service.
        Class<? extends Service> type = Class.forName(registered.serviceInfo.name).asSubclass(Service.class);
        FirebaseMessagingService service = (FirebaseMessagingService) Robolectric.buildService(type).create().get();

        // what Firebase Messaging hands the service when the token changes
        service.handleIntent(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-42"));
        // Only an exact match passes: the fixed prefix followed by the token.
        assertTrue(ShadowLog.getLogsForTag("InstanceIdService").stream().anyMatch(l -> l.msg.equals("Refreshed token: token-42")));
    }
}
