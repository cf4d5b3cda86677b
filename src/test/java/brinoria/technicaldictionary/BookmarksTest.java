/*
 * Robolectric tests of the bookmark list reached from the launcher's bookmarks button. Each test
 * starts the launcher through Screens and writes bookmarks, either by tapping a word screen's
 * bookmark button or by inserting rows into myDB's bookmarktable, then opens bookmark_act and
 * reads its rows. They check what a row shows, that a tap opens recent_bookmark and Back returns
 * to the list, that the empty view appears, and that adding or removing a bookmark touches only
 * the row with that word id in that subject table.
 */
package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    /**
     * Taps the launcher's button, takes the bookmark_act it started and waits for its list, so
     * callers can read the rows at once.
     */
    private bookmark_act openBookmarks(MainActivity1 main) throws Exception {
        main.findViewById(R.id.bookmarks_but).performClick();
        bookmark_act bookmarks = Screens.follow(main, bookmark_act.class);
        Screens.waitForList((ListView) bookmarks.findViewById(R.id.subsor));
        return bookmarks;
    }

    private String word(ListView list, int position) {
        // Builds a fresh row view for the position, so it reflects the adapter's current order
        // after the list has changed.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.word)).getText().toString();
    }

    @Test
    public void bookmarkedWordIsListedAndOpensWithBackToTheList() throws Exception {
        MainActivity1 main = Screens.start();
        // Searching Comp and tapping Computer opens HomeFragment; its bookmark button stores the
        // first bookmark.
        Screens.search(main, "Comp", "Computer").getView().findViewById(R.id.bookmark).performClick();
        bookmark_act bookmarks = openBookmarks(main);
        ListView list = (ListView) bookmarks.findViewById(R.id.subsor);
        assertEquals("BOOKMARKS", Screens.text(bookmarks, R.id.toolbar));
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Computer", ((TextView) row.findViewById(R.id.word)).getText().toString());
        Calendar today = Calendar.getInstance();
        // Date is day-month-year with no zero padding and the month taken as Calendar's MONTH plus
        // one; time is hour and minute, also unpadded.
        assertEquals("Date :" + today.get(Calendar.DAY_OF_MONTH) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.YEAR),
                ((TextView) row.findViewById(R.id.date)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().matches("Time :\\d+:\\d+"));

        row.findViewById(R.id.list_continar).performClick();
        assertTrue(bookmarks.isFinishing());
        recent_bookmark word = Screens.follow(bookmarks, recent_bookmark.class);
        assertEquals("Computer", Screens.text(word, R.id.engword));
        // The Tamil field shows the Bamini text as stored in the dictionary, unconverted.
        assertEquals("fzpdp", Screens.text(word, R.id.tamilword));
        // The filled bookmark drawable marks a word that is already bookmarked.
        assertEquals(R.drawable.bookmark, shadowOf(word.findViewById(R.id.bookmark).getBackground()).getCreatedFromResId());
        word.findViewById(R.id.speech).performClick();
        assertEquals("Computer", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Removing and adding again keeps the word and its subject, and removes no other
        // subject's bookmark; the same after a step.
        Screens.myDB(word).execSQL("INSERT INTO bookmarktable (wordid,date,time,tablename) VALUES (31,'1-1-2026','9:5','aa1'), (32,'1-1-2026','9:5','aa1')");
        // Computer is word 31 of aa9; the inserted rows give aa1 the ids 31 and 32, and those must
        // survive.
        View bookmark = word.findViewById(R.id.bookmark);
        // The first tap removes the bookmark and the second adds it back; speech in between still
        // says Computer, so removing does not change the word shown.
        bookmark.performClick();
        word.findViewById(R.id.speech).performClick();
        assertEquals("Computer", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        bookmark.performClick();
        // Exactly one row for 31 in aa9: the re-added bookmark carries its own subject code and
        // leaves no duplicate.
        assertEquals(1, Screens.myDB(word).rawQuery("SELECT * FROM bookmarktable WHERE wordid=31 AND tablename='aa9'", null).getCount());
        // The next word is Engine, 32 in aa9; adding then removing it must leave aa1's row for 32.
        word.findViewById(R.id.nxt_but).performClick();
        bookmark.performClick();
        bookmark.performClick();
        assertEquals(2, Screens.myDB(word).rawQuery("SELECT * FROM bookmarktable WHERE tablename='aa1'", null).getCount());

        word.findViewById(R.id.back).performClick();
        // Back finishes the word screen and starts bookmark_act again.
        assertTrue(word.isFinishing());
        Screens.follow(word, bookmark_act.class);
    }

    @Test
    public void noBookmarksShowsTheEmptyView() throws Exception {
        // A fresh launch has an empty bookmarktable.
        bookmark_act bookmarks = openBookmarks(Screens.start());
        assertEquals(0, ((ListView) bookmarks.findViewById(R.id.subsor)).getAdapter().getCount());
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.txtNoNotification).getVisibility());
    }

    @Test
    public void removeButtonRemovesTheWordOfItsOwnRow() throws Exception {
        MainActivity1 main = Screens.start();
        // Computer saved on 9-1 at 10:7, Engine on 10-1 at 9:5: the list shows the newest, Engine,
        // first. Removing Engine leaves the bookmark of another subject under the same word id.
        Screens.myDB(main).execSQL("INSERT INTO bookmarktable (wordid,date,time,tablename) VALUES (31,'9-1-2026','10:7','aa9'), (32,'10-1-2026','9:5','aa9'), (32,'1-1-2026','9:5','aa1')");
        // Compared as text, the 10-… date sorts before the 9-… one, so a descending text sort
        // would put Computer first; Engine first shows the list follows the calendar date and
        // time.
        bookmark_act bookmarks = openBookmarks(main);
        ListView list = (ListView) bookmarks.findViewById(R.id.subsor);
        assertEquals("Engine", word(list, 0));

        // The remove button on row 0 deletes only Engine's aa9 row; aa1's row with the same id 32
        // stays, and the list refreshes so Computer moves to the top.
        list.getAdapter().getView(0, null, list).findViewById(R.id.bookmark_fav).performClick();
        Cursor left = Screens.myDB(main).rawQuery("SELECT wordid FROM bookmarktable WHERE tablename='aa9'", null);
        left.moveToFirst();
        assertEquals(1, left.getCount());
        assertEquals(31, left.getInt(0));
        assertEquals(1, Screens.myDB(main).rawQuery("SELECT * FROM bookmarktable WHERE tablename='aa1'", null).getCount());
        assertEquals("Computer", word(list, 0));

        list.getAdapter().getView(0, null, list).findViewById(R.id.bookmark_fav).performClick();
        assertEquals(0, Screens.myDB(main).rawQuery("SELECT wordid FROM bookmarktable WHERE tablename='aa9'", null).getCount());
        // After the second removal the empty view is shown.
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.txtNoNotification).getVisibility());
    }
}
