/*
 * Drives MainActivity1 under Robolectric through its search box, the word screen (HomeFragment),
 * the bookmark and recent tables, speech, the share dialog and the menu buttons. It checks views,
 * toasts, started intents and rows in the app's SQLite database "myDB". Each test gets a fresh
 * activity from start(). Most reach the word screen through Screens.search, which types into the
 * static MainActivity1.mSearchView, clicks the named result, idles the main looper and returns the
 * fragment in R.id.container. The counts and word ids asserted here (two matches for "com", 29
 * subjects, subject aa9 starting at id 31) are values of the dictionary data these tests run
 * against.
 */
package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {
    /**
     * Replaced before every test by start(), and read by the helpers onScreen, click and
     * sharedIntent.
     */
    MainActivity1 main;

    @Before
    public void start() {
        main = Screens.start();
    }

    /**
     * getView() is non-null only once the fragment is attached, which Screens.search ensures by
     * idling the main looper before it returns the fragment.
     */
    private String onScreen(HomeFragment word, int id) {
        return ((TextView) word.getView().findViewById(id)).getText().toString();
    }

    private void click(HomeFragment word, int id) {
        word.getView().findViewById(id).performClick();
    }

    /**
     * A share is expected to start a chooser that wraps the real intent, so this checks the outer
     * action and unwraps EXTRA_INTENT. Each call consumes the next started activity, so it must
     * follow the click that started it.
     */
    private Intent sharedIntent() {
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void searchListsTheWordsThatBeginWithTheTextAndOpensOne() {
        // Setting the text alone is expected to refill R.id.search_list; no submit step is
        // involved.
        MainActivity1.mSearchView.setText("com");
        ListView results = (ListView) main.findViewById(R.id.search_list);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Lowercase "com" is expected to match capitalised words. Row 1 is Computer, with the word
        // in text1 and its subject in text2.
        assertEquals(2, results.getAdapter().getCount());
        View row = results.getAdapter().getView(1, null, results);
        assertEquals("Computer", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Engineering and Technology", ((TextView) row.findViewById(android.R.id.text2)).getText().toString());

        // Screens.search types the prefix again and clicks Computer; once the word screen opens,
        // the result list is expected to be hidden.
        HomeFragment word = Screens.search(main, "com", "Computer");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals("Computer", onScreen(word, R.id.engword));
        assertEquals("fzpdp", onScreen(word, R.id.tamilword));
        assertEquals("Engineering and Technology", onScreen(word, R.id.titt));

        // Back pops the word screen; idling the looper lets the fragment transaction run before
        // findFragmentById reads the container.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof mainFragment);
        // The subject list is back with the same 29 rows that StartTest checks.
        assertEquals(29, ((ListView) main.findViewById(R.id.list_mainlay)).getAdapter().getCount());
    }

    @Test
    public void emptyOrUnmatchedSearchListsNothing() {
        ListView results = (ListView) main.findViewById(R.id.search_list);
        // An unmatched prefix leaves the adapter empty and hides the list.
        MainActivity1.mSearchView.setText("xyz");
        assertEquals(0, results.getAdapter().getCount());
        assertEquals(View.GONE, results.getVisibility());
        // Typing "C" fills the list first, so the empty-text check below shows that clearing the
        // box empties a filled list, not only the initial state.
        MainActivity1.mSearchView.setText("C");
        MainActivity1.mSearchView.setText("");
        assertEquals(0, results.getAdapter().getCount());
    }

    @Test
    public void wordScreenStepsByIdWithinTheSubjectAndRecordsEachWord() {
        // Computer has the lowest id in aa9, so stepping back shows a toast and the screen keeps
        // Computer.
        HomeFragment word = Screens.search(main, "Comp", "Computer");
        click(word, R.id.prev_but);
        assertEquals("Previous word not found", ShadowToast.getTextOfLatestToast());
        assertEquals("Computer", onScreen(word, R.id.engword));

        // Stepping forward goes to the next id in the same subject: Engine, one more word, then
        // Software, which is last. One more step fails the same way as at the start.
        click(word, R.id.nxt_but);
        assertEquals("Engine", onScreen(word, R.id.engword));
        assertEquals("nghwp", onScreen(word, R.id.tamilword));
        // Each step is expected to clear the search box.
        assertEquals("", MainActivity1.mSearchView.getText().toString());
        click(word, R.id.nxt_but);
        click(word, R.id.nxt_but);
        assertEquals("Software", onScreen(word, R.id.engword));
        click(word, R.id.nxt_but);
        assertEquals("Next word not found", ShadowToast.getTextOfLatestToast());
        assertEquals("Software", onScreen(word, R.id.engword));

        // There is one recent row per word shown, so four words give four rows. A step that fails
        // and keeps Software on screen adds no row. The lowest id, 31, is Computer.
        Cursor recent = Screens.myDB(main).rawQuery("SELECT wordid FROM recenttable WHERE tablename='aa9' ORDER BY wordid", null);
        assertEquals(4, recent.getCount());
        recent.moveToFirst();
        assertEquals(31, recent.getInt(0));
    }

    @Test
    public void bookmarkToggleAddsWithDateAndTimeThenRemoves() {
        // Bookmarks saved under the same word ids from another subject stay through the toggles.
        Screens.myDB(main).execSQL("INSERT INTO bookmarktable (wordid,date,time,tablename) VALUES (31,'1-1-2026','9:5','aa1'), (32,'1-1-2026','9:5','aa1')");
        // Computer (31) and the word after it (32) share ids with the aa1 rows inserted above.
        HomeFragment word = Screens.search(main, "Comp", "Computer");
        View bookmark = word.getView().findViewById(R.id.bookmark);
        // getCreatedFromResId reports which drawable resource the background was loaded from, so
        // the icon state is checked by resource id.
        assertEquals(R.drawable.unbookmark, shadowOf(bookmark.getBackground()).getCreatedFromResId());

        bookmark.performClick();
        assertEquals(R.drawable.bookmark, shadowOf(bookmark.getBackground()).getCreatedFromResId());
        // Adding saves one row under aa9 with id 31. The date is day-month-year with no zero
        // padding and a month counted from 1, because Calendar.MONTH is zero-based: the fifth day
        // of the third month gives "5-3-" followed by the year.
        Cursor saved = Screens.myDB(main).rawQuery("SELECT * FROM bookmarktable WHERE tablename='aa9'", null);
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        assertEquals(31, saved.getInt(saved.getColumnIndex("wordid")));
        assertEquals("aa9", saved.getString(saved.getColumnIndex("tablename")));
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.DAY_OF_MONTH) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.YEAR),
                saved.getString(saved.getColumnIndex("date")));
        // Only the shape of the time is checked. Minutes are not padded, and the clock can move
        // between the click and this check.
        assertTrue(saved.getString(saved.getColumnIndex("time")).matches("\\d+:\\d+"));

        // The second click removes the bookmark. The word after it is then added and removed,
        // leaving no aa9 rows. Both aa1 rows with the same ids remain, so removal must match the
        // subject as well as the id.
        bookmark.performClick();
        assertEquals(R.drawable.unbookmark, shadowOf(bookmark.getBackground()).getCreatedFromResId());
        click(word, R.id.nxt_but);
        bookmark.performClick();
        bookmark.performClick();
        assertEquals(0, Screens.myDB(main).rawQuery("SELECT * FROM bookmarktable WHERE tablename='aa9'", null).getCount());
        assertEquals(2, Screens.myDB(main).rawQuery("SELECT * FROM bookmarktable WHERE tablename='aa1'", null).getCount());
    }

    @Test
    public void speakSaysTheEnglishWordOnScreen() {
        HomeFragment word = Screens.search(main, "Comp", "Computer");
        click(word, R.id.speech);
        // After a step, speech says the new word, so it reads what is on screen rather than the
        // word first opened.
        assertEquals("Computer", shadowOf(MainActivity1.tts).getLastSpokenText());
        click(word, R.id.nxt_but);
        click(word, R.id.speech);
        assertEquals("Engine", shadowOf(MainActivity1.tts).getLastSpokenText());
    }

    @Test
    public void shareSendsTheEnglishWordWithTheTamilInUnicode() {
        // The text starts with the word, "-", a blank line, the Tamil form as escaped characters
        // and a newline; startsWith allows more text to follow.
        HomeFragment word = Screens.search(main, "Soft", "Software");
        click(word, R.id.share);
        Intent send = sharedIntent();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Software-\n\n\u0bae\u0bc6\u0ba9\u0bcd\u0baa\u0bca\u0bb0\u0bc1\u0bb3\u0bcd\n"));
    }

    @Test
    public void shareDialogAsksToInstallAMissingAppAndSharesThroughAnInstalledOne() {
        // sharefun opens the choice dialog directly. A button for an app that is not installed
        // shows a toast and dismisses the dialog.
        HomeFragment word = Screens.search(main, "Comp", "Computer");
        word.sharefun();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_watsapp).performClick();
        assertEquals("Please install Whats app from play store", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(dialog).hasBeenDismissed());
        dialog.findViewById(R.id.btnGmail).performClick();
        assertEquals("Please install gmail from play store", ShadowToast.getTextOfLatestToast());

        // A PackageInfo with only a package name is enough for the shadow package manager to
        // report that app as installed.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(main.getPackageManager()).installPackage(whatsapp);
        word.sharefun();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_watsapp).performClick();
        Intent send = sharedIntent();
        // With the app present, the send intent targets its package. Its text puts the Tamil form
        // right after "Word-", with no blank line, unlike the plain share.
        assertEquals("com.whatsapp", send.getPackage());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Computer-\u0b95\u0ba3\u0bbf\u0ba9\u0bbf\n"));

        ShadowDialog.getLatestDialog().findViewById(R.id.moreappbut).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void remoteConfigBlockIsHiddenUntilSetThenLinksToMoreApps() {
        ListView subjects = (ListView) main.findViewById(R.id.list_mainlay);
        // Only row 2 of the first ten rows carries more_apps; its parent's visibility is checked,
        // not the button's own.
        View more = subjects.getAdapter().getView(2, null, subjects).findViewById(R.id.more_apps);
        assertEquals(View.GONE, ((View) more.getParent()).getVisibility());

        MainActivity1.sp.putInt(main, "remoteConfig", 1);
        // The row is built again because visibility is decided when getView builds it, after
        // remoteConfig is set to 1.
        more = subjects.getAdapter().getView(2, null, subjects).findViewById(R.id.more_apps);
        assertEquals(View.VISIBLE, ((View) more.getParent()).getVisibility());
        more.performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/developer"));
    }

    @Test
    public void buttonsOpenBookmarksRecentsAndVersionDetails() {
        main.findViewById(R.id.bookmarks_but).performClick();
        // Only the class of each started activity is checked, not its extras.
        assertEquals(bookmark_act.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.recents_but).performClick();
        assertEquals(recent_act.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.version_but).performClick();
        // Screens.follow builds ver_details from the intent the button started, so its texts show
        // the app's version code 1 and name 1.0.
        ver_details version = Screens.follow(main, ver_details.class);
        assertEquals("Ver.code:1", Screens.text(version, R.id.ver_code));
        assertEquals("Ver.name:1.0", Screens.text(version, R.id.ver_name));
    }
}
