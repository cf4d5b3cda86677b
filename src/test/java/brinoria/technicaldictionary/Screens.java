package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/**
 * Walks the app as a user does: from MainActivity1, through the screens each one starts.
 */
final class Screens {
    private Screens() {
    }

    static MainActivity1 start() {
        return Robolectric.buildActivity(MainActivity1.class).setup().get();
    }

    /** Opens the screen that from has just started, with the intent it started it with. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Runs the main looper until done, for screens that load on a worker thread. */
    static void waitUntil(Callable<Boolean> done) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    static void waitForList(final ListView list) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null;
            }
        });
    }

    /** Types into the search box and opens the result named word on the word screen. */
    static HomeFragment search(MainActivity1 main, String typed, String word) {
        MainActivity1.mSearchView.setText(typed);
        ListView results = (ListView) main.findViewById(R.id.search_list);
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            if (word.equals(results.getAdapter().getItem(i))) {
                results.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
            }
        }
        throw new AssertionError(word + " not listed for " + typed);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static SQLiteDatabase myDB(Context context) {
        return context.openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
    }
}
