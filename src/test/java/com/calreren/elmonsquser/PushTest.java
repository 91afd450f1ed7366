/*
 * Tests how push messages are handled, under Robolectric. Each test puts a data map into a
 * RemoteMessage and hands it to a newly set-up FirebaseMessageService, then reads the
 * notifications that the shadow NotificationManager collected. The tap intent of a notification is
 * either inspected directly or replayed into SplashActivity and then MainActivity. That checks the
 * routing extras, the count stored by Badges and the sound started through MediaPlayer. The open
 * and screenOpenedFrom helpers depend on call order: the splash must be built before its next
 * started activity is read.
 */
package com.calreren.elmonsquser;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.calreren.elmonsquser.notification.FanniNotificationManager;
import com.calreren.elmonsquser.notification.FirebaseMessageService;
import com.calreren.elmonsquser.views.ui.activities.MainActivity;
import com.calreren.elmonsquser.views.ui.activities.SplashActivity;
import com.calreren.elmonsquser.views.ui.fragments.ChatFragment;
import com.calreren.elmonsquser.views.ui.fragments.NotificationFragment;
import com.github.arturogutierrez.Badges;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * The application of the running test; its notification manager and SharedPreferences receive
     * what the service posts and what Badges stores.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Always fills all four keys, so an empty string, never a missing key, means no text or no
     * link; data("chat", "", "", "2") yields four entries, two of them empty.
     */
    private static Map<String, String> data(String type, String message, String link, String badge) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("message", message);
        data.put("link", link);
        data.put("badge", badge);
        return data;
    }

    /** Delivers the message to the real service; returns the notifications then posted. */
    private List<Notification> deliver(RemoteMessage message) {
        // A new service instance is created and started on each call, then given the message
        // directly rather than through the messaging library.
        Robolectric.setupService(FirebaseMessageService.class).onMessageReceived(message);
        // Returns every notification the shadow manager holds at this point in the test, not only
        // the one this call posted.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent tapIntent(Notification notification) {
        // The shadow PendingIntent keeps the Intent it was built from, which is what tapping the
        // notification would launch.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void aDataMessagePostsItsNotificationSetsTheBadgeAndPlaysTheSound() {
        // Registers media info for the raw sound2 URI so that the shadow player accepts it as a
        // data source when the service sets it.
        DataSource sound = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.sound2);
        ShadowMediaPlayer.addMediaInfo(sound, new ShadowMediaPlayer.MediaInfo());
        // A one-slot array lets the lambda, which can only capture effectively final locals, hand
        // back the shadow of the player the service creates.
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = shadow);

        List<Notification> posted = deliver(new RemoteMessage(data("request", "You have a new offer", "https://example.com/o/7", "3")));

        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel id must match FanniNotificationManager's, and the next check confirms that
        // the channel was actually created on the manager.
        assertEquals(FanniNotificationManager.getMainNotificationId(), n.getChannelId());
        assertNotNull(nm.getNotificationChannel(n.getChannelId()));
        assertEquals(app.getString(R.string.app_name), n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("You have a new offer", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A tap goes through SplashActivity rather than straight to the main screen, carrying the
        // type, the link, a notification flag and the badge.
        Intent open = tapIntent(n);
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        Bundle extras = open.getExtras();
        assertEquals("request", extras.getString(SplashActivity.TYPE_HOLDER));
        assertEquals("https://example.com/o/7", extras.getString(SplashActivity.LINK_HOLDER));
        assertTrue(extras.getBoolean(SplashActivity.NOTIFICATION_FRAGMENT_HOLDER));
        // The badge travels as the original string "3"; only Badges holds it as a number.
        assertEquals("3", extras.getString(SplashActivity.BADGE_PLACE_HOLDER));

        // "3" parsed into an int and saved by Badges in its preferences.
        assertEquals(3, Badges.getBadgeCount(app));
        assertNotNull("no MediaPlayer was created", player[0]);
        assertEquals(sound, player[0].getDataSource());
        // STARTED shows that start() was called on the player, not just that the data source was
        // set.
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    @Test
    public void messagesWithoutTextOrWithABadBadgeStillNotify() {
        // data only and no text at all: a bare notification with the app name that opens the splash plainly
        Map<String, String> noText = data("chat", "", "", "2");
        Notification bare = deliver(new RemoteMessage(noText)).get(0);
        assertEquals(app.getString(R.string.app_name), bare.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A null extras bundle means that, with no text and no push title, not even the type or
        // badge is attached.
        assertNull(tapIntent(bare).getExtras());

        // no text: the push's own notification title is shown
        Notification titled = deliver(new RemoteMessage(noText, "New chat message")).get(0);
        assertEquals("New chat message", titled.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("chat", tapIntent(titled).getStringExtra(SplashActivity.TYPE_HOLDER));

        // a badge that is no number is skipped, the notification stays
        Notification badBadge = deliver(new RemoteMessage(data("request", "Hello", "", "many"))).get(0);
        assertEquals("Hello", badBadge.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("request", tapIntent(badBadge).getStringExtra(SplashActivity.TYPE_HOLDER));
        // Still 2 from the first delivery in this test: the unparsable badge neither clears nor
        // changes the count.
        assertEquals(2, Badges.getBadgeCount(app));
    }

    /** Delivers the message by hand, opens its notification's intent and returns the splash. */
    private Activity open(Map<String, String> data) throws Exception {
        // Delivering for real means the splash gets exactly the extras the service attached.
        Intent tap = tapIntent(deliver(new RemoteMessage(data)).get(0));
        // Clearing the badge after delivery means any count seen later can only come from the
        // splash applying the badge extra.
        Badges.removeBadge(app);
        // setup() drives the splash through create, start and resume, where it decides what to
        // launch next.
        return Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
    }

    private Class<?> screenOpenedFrom(Activity splash) {
        // getNextStartedActivity consumes the intent, so each splash can be checked this way only
        // once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The class of the fragment in main_container identifies which screen the main activity
        // opened.
        return main.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass();
    }

    @Test
    public void openingTheNotificationRoutesByTypeAndLinkAndAppliesTheBadge() throws Exception {
        // Signs in first, so the splash finds a stored user and English as the language when it
        // routes.
        TestBackend.signIn();

        Activity splash = open(data("request", "Offer received", "", "4"));
        assertEquals(NotificationFragment.class, screenOpenedFrom(splash));
        // 4 again after open() removed the badge, so the splash reapplied it from the tap intent.
        assertEquals(4, Badges.getBadgeCount(app));

        assertEquals(ChatFragment.class, screenOpenedFrom(open(data("chat", "New message", "", "1"))));

        splash = open(data("request", "See the offer", "https://example.com/offer/9", "1"));
        Intent view = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/offer/9"), view.getData());
        // A non-empty link opens a VIEW intent for that URI and nothing else is started after it.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The type "offer" starts nothing; the splash stays open and shows its start button.
        splash = open(data("offer", "Something else", "", "1"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.findViewById(R.id.btn_start_now).isShown());
    }
}
