/*
 * Covers the recents flow. A word seen through search is listed in recent_act, and opening its row
 * shows it in recent_full with speech and bookmark toggles. A second test seeds recenttable
 * directly and checks the order. Screens.follow builds each screen from the intent the previous
 * one started. Screens.waitForList polls the main looper because the list's adapter is only set
 * after loading finishes.
 */
package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class RecentsTest {
    @Test
    public void seenWordIsListedAndOpensOnTheWordScreen() throws Exception {
        MainActivity1 main = Screens.start();
        // The activity is fresh, so Telescope is the only recent word.
        Screens.search(main, "Tel", "Telescope");
        main.findViewById(R.id.recents_but).performClick();
        recent_act recents = Screens.follow(main, recent_act.class);
        assertEquals("RECENTS", Screens.text(recents, R.id.toolbar));
        ListView list = (ListView) recents.findViewById(R.id.subsor);
        Screens.waitForList(list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Telescope", ((TextView) row.findViewById(R.id.word)).getText().toString());
        // Both fields carry a label prefix and unpadded numbers, so only their shape is checked.
        assertTrue(((TextView) row.findViewById(R.id.date)).getText().toString().matches("Date :\\d+-\\d+-\\d+"));
        assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().matches("Time :\\d+:\\d+"));

        // The click goes to the row's list_continar view, not through the ListView's item click.
        row.findViewById(R.id.list_continar).performClick();
        recent_full word = Screens.follow(recents, recent_full.class);
        assertEquals("Telescope", Screens.text(word, R.id.engword));
        assertEquals("njhiyNehf;fp", Screens.text(word, R.id.tamilword));
        assertEquals("Astronomy", Screens.text(word, R.id.titt));
        word.findViewById(R.id.speech).performClick();
        // recent_full speaks through its own TextToSpeech, so the latest instance is read rather
        // than MainActivity1.tts.
        assertEquals("Telescope", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Adding, removing and adding again keeps the word and its subject, and removes no other
        // subject's bookmark; the same after a step.
        Screens.myDB(word).execSQL("INSERT INTO bookmarktable (wordid,date,time,tablename) VALUES (15,'1-1-2026','9:5','aa1'), (14,'1-1-2026','9:5','aa1')");
        // Three clicks leave the word bookmarked, with speech between them to show the toggles
        // don't change the word. Telescope is id 15 in aa4, and the aa1 row with the same id is
        // left alone.
        View bookmark = word.findViewById(R.id.bookmark);
        bookmark.performClick();
        bookmark.performClick();
        word.findViewById(R.id.speech).performClick();
        assertEquals("Telescope", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        bookmark.performClick();
        assertEquals(1, Screens.myDB(word).rawQuery("SELECT * FROM bookmarktable WHERE wordid=15 AND tablename='aa4'", null).getCount());
        // Stepping back reaches id 14, which aa1 also has. Toggling twice there still leaves both
        // aa1 rows.
        word.findViewById(R.id.prev_but).performClick();
        bookmark.performClick();
        bookmark.performClick();
        assertEquals(2, Screens.myDB(word).rawQuery("SELECT * FROM bookmarktable WHERE tablename='aa1'", null).getCount());
    }

    @Test
    public void recentsAreListedNewestFirst() throws Exception {
        MainActivity1 main = Screens.start();
        // These dates and times are chosen so that comparing them as text would give a different
        // order: "9-1" sorts after "10-1", and "9:5" after "10:7". The expected order is ids 14,
        // 13, 12.
        Screens.myDB(main).execSQL("INSERT INTO recenttable (wordid,date,time,tablename) VALUES (12,'9-1-2026','10:7','aa4'), (13,'10-1-2026','9:5','aa4'), (14,'10-1-2026','10:7','aa4')");
        main.findViewById(R.id.recents_but).performClick();
        ListView list = (ListView) Screens.follow(main, recent_act.class).findViewById(R.id.subsor);
        Screens.waitForList(list);
        String[] newestFirst = {"Star", "Planet", "Orbit"};
        for (int i = 0; i < newestFirst.length; i++) {
            assertEquals(newestFirst[i], ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.word)).getText().toString());
        }
    }
}
