/*
 * Calls each NotificationHelper posting method and reads the result back from the shadow
 * NotificationManager by id. posted() requires the PRIMARY_CHANNEL. assertOpens unwraps the
 * content PendingIntent's saved intent and checks that it targets the given activity with title,
 * message, the id as "idd" and Noti_add set to 1. The tests pin down which argument each variant
 * uses as its title and what it opens.
 */
package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new instance per test, so each test gets its own helper on the application
     * context.
     */
    private final NotificationHelper helper = new NotificationHelper(context);

    private Notification posted(int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A null result for an id that was never posted fails at getChannelId.
        Notification notification = shadowOf(manager).getNotification(id);
        assertEquals(NotificationHelper.PRIMARY_CHANNEL, notification.getChannelId());
        return notification;
    }

    private void assertOpens(Notification notification, String title, String message, int id) {
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ver_details.class.getName(), open.getComponent().getClassName());
        assertEquals(title, open.getStringExtra("title"));
        assertEquals(message, open.getStringExtra("message"));
        // The default of 0 never equals the ids 1 to 5 used here, so a missing extra fails the
        // check.
        assertEquals(id, open.getIntExtra("idd", 0));
        assertEquals(1, open.getIntExtra("Noti_add", 0));
    }

    @Test
    public void normalAndBookmarkNotificationsOpenTheActivity() {
        // In Notification_normal the shown title is the second argument. In Notification_bm it is
        // the seventh, and that argument also becomes the intent's title.
        helper.Notification_normal(1, "Word of the day", "Computer", "", "bt", "Summary", 0, ver_details.class);
        Notification normal = posted(1);
        assertEquals("Word of the day", normal.extras.getString(Notification.EXTRA_TITLE));
        assertOpens(normal, "Word of the day", "Computer", 1);

        helper.Notification_bm(2, "Bookmark", "Engine", "", "pic", "Your bookmark", 0, ver_details.class);
        Notification bookmark = posted(2);
        assertEquals("Your bookmark", bookmark.extras.getString(Notification.EXTRA_TITLE));
        assertOpens(bookmark, "Your bookmark", "Engine", 2);
    }

    @Test
    public void notification1OpensTheActivityForBtAndTheLinkOtherwise() {
        // With the fifth argument "bt", the activity opens with the seventh argument as its title.
        // With "link", the seventh argument becomes the URL of a VIEW intent.
        helper.Notification1(3, "News", "Body", "", "bt", "Heading", 0, ver_details.class);
        assertOpens(posted(3), "Heading", "Body", 3);

        helper.Notification1(4, "News", "Body", "", "link", "https://example.org/news", 0, ver_details.class);
        Intent link = shadowOf(posted(4).contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.org/news", link.getDataString());
    }

    @Test
    public void customNotificationUsesTheAppLayoutAndOpensTheActivity() {
        helper.Notification_custom(5, "Custom", "Body", "", "pic", "Heading", 0, ver_details.class);
        Notification custom = posted(5);
        // The custom variant sets separate collapsed and expanded layouts.
        assertEquals(R.layout.notification_shown_st, custom.contentView.getLayoutId());
        assertEquals(R.layout.notification_shown_bi, custom.bigContentView.getLayoutId());
        assertOpens(custom, "Heading", "Body", 5);
    }
}
