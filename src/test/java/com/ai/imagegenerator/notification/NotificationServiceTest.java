/*
 * Checks that the push-message service is registered for the messaging event, and that a message
 * posts a notification, or posts nothing when the body is missing. Each test builds the service
 * through Robolectric and passes it a RemoteMessage assembled from a Bundle. It then reads back
 * what the shadow NotificationManager recorded.
 */
package com.ai.imagegenerator.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.ai.imagegenerator.scences.splash.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A push message as it arrives: a notification part with the given title and body. */
    private static RemoteMessage message(String title, String body) {
        // The RemoteMessage is built directly from a Bundle of notification keys, so no messaging
        // backend takes part. The given title and body become the notification's title and text,
        // and a null body is stored as null under its key.
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        return new RemoteMessage(bundle);
    }

    /**
     * Reads the list again from the shadow on every call, so it reflects each notification posted
     * up to that moment.
     */
    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void messagePostsANotificationThatOpensTheSplashScreen() {
        // Resolving the messaging-event intent within the app's own package shows that the
        // manifest routes messages to this service. If nothing matched, registered is null and the
        // next line throws.
        ResolveInfo registered = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(NotificationService.class.getName(), registered.serviceInfo.name);
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();

        service.onMessageReceived(message("New styles", "Try them now"));

        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("loenardoai_9999", notification.getChannelId());
        assertEquals("New styles", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try them now", notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved Intent inside the content PendingIntent is what a tap would launch, and its
        // component must be the splash screen.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void messageWithoutBodyPostsNothing() {
        NotificationService service = Robolectric.buildService(NotificationService.class).create().get();

        // The title is kept but the body is null, and with that message the service must post no
        // notification at all.
        service.onMessageReceived(message("New styles", null));

        assertTrue(posted().isEmpty());
    }
}
