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
        Screens.search(main, "Tel", "Telescope");
        main.findViewById(R.id.recents_but).performClick();
        recent_act recents = Screens.follow(main, recent_act.class);
        assertEquals("RECENTS", Screens.text(recents, R.id.toolbar));
        ListView list = (ListView) recents.findViewById(R.id.subsor);
        Screens.waitForList(list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Telescope", ((TextView) row.findViewById(R.id.word)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.date)).getText().toString().matches("Date :\\d+-\\d+-\\d+"));
        assertTrue(((TextView) row.findViewById(R.id.time)).getText().toString().matches("Time :\\d+:\\d+"));

        row.findViewById(R.id.list_continar).performClick();
        recent_full word = Screens.follow(recents, recent_full.class);
        assertEquals("Telescope", Screens.text(word, R.id.engword));
        assertEquals("njhiyNehf;fp", Screens.text(word, R.id.tamilword));
        assertEquals("Astronomy", Screens.text(word, R.id.titt));
        word.findViewById(R.id.speech).performClick();
        assertEquals("Telescope", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }
}
