/*
 * Robolectric tests of DataBaseHelper on a fresh app data folder: the first createDataBase copies
 * the bundled file, and a later call leaves the copy and the rows written into it in place.
 */
package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SQLiteDatabase open() throws Exception {
        DataBaseHelper helper = new DataBaseHelper(context);
        helper.createDataBase();
        helper.openDataBase();
        return helper.getWritableDatabase();
    }

    @Test
    public void firstCreateCopiesTheBundledDictionary() throws Exception {
        // Each test starts with no database file, so the copy happens inside open().
        assertFalse(context.getDatabasePath(DataBaseHelper.DB_NAME).exists());
        SQLiteDatabase db = open();
        assertTrue(context.getDatabasePath(DataBaseHelper.DB_NAME).exists());
        // Every subject table must hold at least three rows, with ids running 1, 2, 3 in order
        // without gaps and a uniquename equal to its own code aa1 to aa31, the value the
        // launcher's search passes on as the table code.
        StringBuilder union = new StringBuilder();
        for (int i = 1; i <= 31; i++) {
            String table = HomeFragment.tabnamepad("aa" + i);
            Cursor rows = db.rawQuery("SELECT id, uniquename FROM " + table + " ORDER BY id", null);
            assertTrue(table, rows.getCount() >= 3);
            while (rows.moveToNext()) {
                assertEquals(table, rows.getPosition() + 1, rows.getInt(0));
                assertEquals("aa" + i, rows.getString(1));
            }
            rows.close();
            union.append(i == 1 ? "" : " UNION ALL ").append("SELECT uniqueid FROM ").append(table);
        }
        // Across all 31 tables uniqueid has no duplicate: the row count equals the distinct count.
        Cursor ids = db.rawQuery("SELECT COUNT(*), COUNT(DISTINCT uniqueid) FROM (" + union + ")", null);
        ids.moveToFirst();
        assertEquals(ids.getInt(0), ids.getInt(1));
        ids.close();
    }

    @Test
    public void laterCreateKeepsTheCopyAndWhatWasWrittenToIt() throws Exception {
        // A row written through one helper must still be seen through a second one, because the
        // second createDataBase finds the file and copies nothing.
        open().execSQL("INSERT INTO bookmarktemp (wordsid,date,time,tablename) VALUES (1,'1-1-2026','9:5','aa1')");
        Cursor kept = open().rawQuery("SELECT * FROM bookmarktemp", null);
        assertEquals(1, kept.getCount());
        kept.close();
    }
}
