/*
 * Robolectric tests that build single rows of two list adapters and check the text and background
 * each row gets.
 */
package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * A fully set-up ver_details only serves as the context for inflating rows; JUnit builds a new
     * one for each test.
     */
    private final Activity activity = Robolectric.buildActivity(ver_details.class).setup().get();

    @Test
    public void notifyAdapterTintsReadRows() {
        // Flags 1 and 0 mark the first row read and the second unread; the read row gets the
        // #B2DFDB colour and the unread row no background.
        notify_adapter adapter = new notify_adapter(activity, new int[]{1, 0}, new String[]{"Read", "Unread"});
        assertEquals(2, adapter.getCount());
        View read = adapter.getView(0, null, null);
        assertEquals("Read", ((TextView) read.findViewById(R.id.textView1)).getText().toString());
        assertEquals(Color.parseColor("#B2DFDB"), ((ColorDrawable) read.getBackground()).getColor());
        assertNull(adapter.getView(1, null, null).getBackground());
    }

    @Test
    public void favitemsAdapterShowsTitleDateAndTime() {
        ArrayList<favitems> items = new ArrayList<favitems>();
        items.add(new favitems("Computer", "1-1-2026", "9:5"));
        // getView with a null convertView and parent inflates a fresh row, so this tests the
        // adapter alone, with no list around it.
        View row = new favitemsListAdapter(activity, items).getView(0, null, null);
        assertEquals("Computer", ((TextView) row.findViewById(R.id.word)).getText().toString());
        assertEquals("1-1-2026", ((TextView) row.findViewById(R.id.date)).getText().toString());
        assertEquals("9:5", ((TextView) row.findViewById(R.id.time)).getText().toString());
    }
}
