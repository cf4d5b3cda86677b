/*
 * Robolectric tests of browsing one subject from the launcher: the subject list opens maincateogry
 * with its numbered words, a word opens sub_cat_class, and that screen steps through the subject,
 * writes recents, toggles bookmarks and closes on Back. Every test uses the subject at position 8,
 * Engineering and Technology, table aa9, whose first words are Computer, Engine and Hardware.
 */
package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    /** Taps Engineering and Technology on the subject list and waits for its words. */
    private maincateogry openSubject() throws Exception {
        MainActivity1 main = Screens.start();
        ((ListView) main.findViewById(R.id.list_mainlay)).performItemClick(null, 8, 8);
        maincateogry words = Screens.follow(main, maincateogry.class);
        Screens.waitForList((ListView) words.findViewById(R.id.list));
        return words;
    }

    private sub_cat_class openWord(int position) throws Exception {
        maincateogry words = openSubject();
        ((ListView) words.findViewById(R.id.list)).performItemClick(null, position, position);
        return Screens.follow(words, sub_cat_class.class);
    }

    @Test
    public void subjectListsItsWordsNumberedUnderItsTitle() throws Exception {
        maincateogry words = openSubject();
        assertEquals("Engineering and Technology", Screens.text(words, R.id.titt));
        ListView list = (ListView) words.findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        // The number column is 1-based: row 1 shows 2.
        assertEquals("2", ((TextView) row.findViewById(R.id.count_txt)).getText().toString());
        assertEquals("Engine", ((TextView) row.findViewById(R.id.tabTitleText)).getText().toString());

        list.performItemClick(null, 1, 1);
        Intent open = shadowOf(words).getNextStartedActivity();
        assertEquals(sub_cat_class.class.getName(), open.getComponent().getClassName());
        // listpos is also 1-based, so row 1 goes out as 2, together with its table code.
        assertEquals(2, open.getIntExtra("listpos", 0));
        assertEquals("aa9", open.getStringExtra("tabbuildss"));
    }

    @Test
    public void wordScreenShowsTheWordAndStepsWithinTheSubject() throws Exception {
        sub_cat_class word = openWord(1);
        assertEquals("Engine", Screens.text(word, R.id.engword));
        // The Tamil field shows the stored Bamini text, not Unicode.
        assertEquals("nghwp", Screens.text(word, R.id.tamilword));
        assertEquals("Engineering and Technology", Screens.text(word, R.id.titt));

        word.findViewById(R.id.nxt_but).performClick();
        assertEquals("Hardware", Screens.text(word, R.id.engword));
        assertEquals("td;nghUs;", Screens.text(word, R.id.tamilword));
        word.findViewById(R.id.prev_but).performClick();
        word.findViewById(R.id.prev_but).performClick();
        assertEquals("Computer", Screens.text(word, R.id.engword));
        word.findViewById(R.id.prev_but).performClick();
        // Computer is the first word, so another step back gives this toast.
        assertEquals("Previous word not found", ShadowToast.getTextOfLatestToast());
        // Engine, Hardware, Engine again and Computer were shown, and recenttable holds three aa9
        // rows.
        assertEquals(3, Screens.myDB(word).rawQuery("SELECT * FROM recenttable WHERE tablename='aa9'", null).getCount());
    }

    @Test
    public void bookmarkedWordShowsTheFilledIconWhenOpenedAgain() throws Exception {
        sub_cat_class word = openWord(1);
        View bookmark = word.findViewById(R.id.bookmark);
        bookmark.performClick();
        // The toast text ends with a space.
        assertEquals("Added to Favorite ", ShadowToast.getTextOfLatestToast());

        // A second screen built from the same intent reads the stored bookmark and shows the
        // filled icon.
        sub_cat_class again = Robolectric.buildActivity(sub_cat_class.class, word.getIntent()).setup().get();
        assertEquals(R.drawable.bookmark, shadowOf(again.findViewById(R.id.bookmark).getBackground()).getCreatedFromResId());

        // Removing takes only this subject's bookmark, here and after a step.
        Screens.myDB(word).execSQL("INSERT INTO bookmarktable (wordid,date,time,tablename) VALUES (32,'1-1-2026','9:5','aa1'), (33,'1-1-2026','9:5','aa1')");
        // The inserted aa1 rows share ids 32 and 33 with aa9 words; the taps remove Engine, step
        // to the next word, then add and remove it.
        again.findViewById(R.id.bookmark).performClick();
        again.findViewById(R.id.nxt_but).performClick();
        again.findViewById(R.id.bookmark).performClick();
        again.findViewById(R.id.bookmark).performClick();
        assertEquals(0, Screens.myDB(word).rawQuery("SELECT * FROM bookmarktable WHERE tablename='aa9'", null).getCount());
        assertEquals(2, Screens.myDB(word).rawQuery("SELECT * FROM bookmarktable WHERE tablename='aa1'", null).getCount());
    }

    @Test
    public void backClosesTheWordScreenWithNoAdLoaded() throws Exception {
        sub_cat_class word = openWord(0);
        word.findViewById(R.id.back).performClick();
        // Back finishes the word screen even though no ad has loaded.
        assertTrue(word.isFinishing());
    }
}
