package brinoria.technicaldictionary;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The dictionary database: the 31 subject tables with bookmarktemp and recenttemp, shipped in
 * assets. createDataBase() copies it into the app's database folder the first time; after that the
 * copy, with whatever the screens wrote into it, is kept.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "technicaldictionary.db";
    private final Context myContext;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    public void createDataBase() throws IOException {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        if (dbFile.exists()) {
            return;
        }
        dbFile.getParentFile().mkdirs();
        InputStream in = myContext.getAssets().open(DB_NAME);
        OutputStream out = new FileOutputStream(dbFile);
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } finally {
            out.close();
            in.close();
        }
    }

    public void openDataBase() throws SQLException {
        getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come with the copied file.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
