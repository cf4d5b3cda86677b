/*
 * Shows the user's recently viewed dictionary words, newest first, with a banner ad and a back
 * button. On creation it opens the bundled dictionary through DataBaseHelper and a private local
 * database named myDB, and makes sure the local tables exist. A worker thread copies the local
 * recent entries into the dictionary's recenttemp table, joins them against every subject table,
 * and fills five parallel lists. A Handler on the main thread then dismisses the loading dialog
 * and binds those lists to recent_adapter. Tapping a row stores the word, its subject table and
 * its Tamil word in shared preferences and opens recent_full.
 */
package brinoria.technicaldictionary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class recent_act extends AppCompatActivity {
    /**
     * Created in dataprogress, so it stays null until onCreate calls that method; db1 and db2 are
     * taken from it only afterwards.
     */
    DataBaseHelper myDbHelper;
    SQLiteDatabase db1, db2;
    /**
     * Private database holding the bookmark, recent and notification tables; opened in onCreate
     * and closed in onDestroy.
     */
    SQLiteDatabase myDB = null;
    /**
     * Parallel result lists: index i of strtime, strdate, engWords, uniqueNames and tamilword all
     * describe the same joined row. They are filled on the worker thread and the adapter is given
     * these same list objects.
     */
    ArrayList<String> strtime = new ArrayList<String>();
    ArrayList<String> strdate = new ArrayList<String>();
    ArrayList<String> engWords = new ArrayList<String>();
    ArrayList<String> positions = new ArrayList<String>();
    ArrayList<String> uniqueNames = new ArrayList<String>();
    ArrayList<String> tamilword = new ArrayList<>();
    ListView scd;
    TextView back, toolbar;
    /**
     * Set from the tapped row: strval gets the displayed English word and tabuids the row's
     * subject-table name.
     */
    String strval, tabuids;
    recent_adapter adapter;
    String bookmarkTable = "bookmarktable";
    String recentTable = "recenttable";
    LinearLayout addlay;
    SharedPreference sp = new SharedPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marklay);

        // Must run before db1 and db2 are taken, since it creates myDbHelper; tablescreated
        // likewise needs myDB to be open first.
        dataprogress();
        myDB = recent_act.this.openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        tablescreated();

        db1 = myDbHelper.getReadableDatabase();
        db2 = myDbHelper.getWritableDatabase();

        toolbar = (TextView) findViewById(R.id.toolbar);
        toolbar.setText("RECENTS");
        scd = (ListView) findViewById(R.id.subsor);
        addlay = (LinearLayout) findViewById(R.id.addlay);
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recent_act.this.finish();
            }
        });

        AdView mAdView = new AdView(getApplicationContext());
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        mAdView.setAdSize(AdSize.SMART_BANNER);
        addlay.addView(mAdView);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                addlay.setVisibility(View.VISIBLE);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Loading...");

        sp.putInt(getApplicationContext(), "recentact", 1);

        // Created on the main thread during onCreate, so handleMessage runs there; the adapter is
        // built only after the worker has finished filling the lists.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg1) {

                dialog.dismiss();
                adapter = new recent_adapter(getApplicationContext(), engWords, strdate, strtime, uniqueNames, tamilword);
                scd.setAdapter(adapter);
            }
        };
        // Database reads and writes run off the main thread so the spinner stays responsive while
        // the large union query runs.
        new Thread() {
            public void run() {
                try {
                    Cursor checkUpdate = db1.rawQuery("SELECT * FROM recenttemp", null);
                    // Emptied first so the temp table holds only the current recent entries;
                    // without this, each visit would insert them again and rows would repeat.
                    if (checkUpdate.getCount() != 0) {
                        db2.execSQL("Delete from recenttemp;");
                    }
                    checkUpdate.close();
                    // Copy the recent entries from the local database into the dictionary's temp table for the join
                    Cursor cc = myDB.rawQuery("SELECT * FROM " + recentTable, null);
                    if (cc.getCount() != 0) {
                        // Each local row becomes one recenttemp row; bound arguments keep quotes
                        // in a date or table name from breaking the statement.
                        for (int j = 0; j < cc.getCount(); j++) {
                            cc.moveToPosition(j);
                            int wordsid = cc.getInt(cc.getColumnIndex("wordid"));
                            String dates = cc.getString(cc.getColumnIndex("date"));
                            String times = cc.getString(cc.getColumnIndex("time"));
                            String tablename = cc.getString(cc.getColumnIndex("tablename"));
                            String sql = "INSERT INTO recenttemp (wordsid,date,time,tablename)values" +
                                    "(?,?,?,?);";
                            db2.execSQL(sql, new Object[]{String.valueOf(wordsid), dates, times, tablename});
                        }
                    }
                    cc.close();
                    // Each entry is matched on both the id and the subject-table name, because ids
                    // are only looked up together with their table. Every UNION ALL branch must
                    // return the same columns for the union to be valid. Date (d-m-yyyy) and time
                    // (h:m) are unpadded text, so they are ordered by their numbers, newest first.
                    String query = "SELECT w.*,b.* FROM (SELECT * FROM Administration UNION ALL SELECT * FROM Agriculture UNION ALL SELECT * FROM Anthropology UNION ALL SELECT * FROM Astronomy UNION ALL SELECT * FROM Banking UNION ALL SELECT * FROM Biology UNION ALL SELECT * FROM Chemistry UNION ALL SELECT * FROM Economics UNION ALL SELECT * FROM EngineeringandTechnology UNION ALL SELECT * FROM EnvironmentalScience UNION ALL SELECT * FROM Epigraphy UNION ALL SELECT * FROM Fisheries UNION ALL SELECT * FROM Folklore UNION ALL SELECT * FROM Forestry UNION ALL SELECT * FROM GeneralMedicine UNION ALL SELECT * FROM Geology UNION ALL SELECT * FROM History UNION ALL SELECT * FROM HomeScience UNION ALL SELECT * FROM InformationTechnology UNION ALL SELECT * FROM Law UNION ALL SELECT * FROM Linguistics UNION ALL SELECT * FROM Mathematics UNION ALL SELECT * FROM NamesoftheAnimalVariety UNION ALL SELECT * FROM NamesoftheFishVariety UNION ALL SELECT * FROM Philosophy UNION ALL SELECT * FROM Physics UNION ALL SELECT * FROM Politics UNION ALL SELECT * FROM Psychology UNION ALL SELECT * FROM Sociology UNION ALL SELECT * FROM Statistics UNION ALL SELECT * FROM VetenaryScience) w,recenttemp b WHERE w.uniqueid=b.wordsid AND w.uniquename=b.tablename ORDER BY substr(date,-4) DESC, CAST(substr(date,instr(date,'-')+1) AS INTEGER) DESC, CAST(date AS INTEGER) DESC, CAST(time AS INTEGER) DESC, CAST(substr(time,instr(time,':')+1) AS INTEGER) DESC";
                    Cursor c = db1.rawQuery(query, null);
                    // Rows are read in query order, so list indexes follow the newest-first order;
                    // if the join returns nothing, reading the first row throws and the catch
                    // leaves the lists empty.
                    c.moveToFirst();
                    do {
                        engWords.add(c.getString(c.getColumnIndex("engword")));
                        strdate.add(c.getString(c.getColumnIndex("date")));
                        strtime.add(c.getString(c.getColumnIndex("time")));
                        uniqueNames.add(c.getString(c.getColumnIndex("uniquename")));
                        tamilword.add(c.getString(c.getColumnIndex("tamword")));
                    } while (c.moveToNext());
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // Sent outside the try, so the dialog is dismissed and the adapter set even when
                // loading failed part way.
                handler.sendEmptyMessage(0);
            }
        }.start();
        // The handler can only run after onCreate returns to the main looper, so the dismiss
        // always comes after this show.
        dialog.show();
    }

    /**
     * Copies the bundled dictionary into place if needed and opens it; a copy failure becomes an
     * Error that ends the app, and an open failure is rethrown unchanged.
     */
    public void dataprogress() {
        myDbHelper = new DataBaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
    }

    /**
     * Creates the three local tables only when missing, so it is safe on every launch;
     * bookmarktable and recenttable share one layout of word id, date, time and subject-table
     * name.
     */
    public void tablescreated() {
        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + bookmarkTable + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + recentTable + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "title VARCHAR," +
                "message VARCHAR," +
                "date VARCHAR," +
                "time VARCHAR," +
                "isclose INT(4)," +
                "isshow INT(4) default 0," +
                "type VARCHAR," +
                "bm VARCHAR," +
                "ntype VARCHAR," +
                "url VARCHAR);");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the ad container to MainActivity1's loader each time the screen comes back to the
        // foreground.
        MainActivity1.load_addFromMain(getApplicationContext(), addlay);
    }

    @Override
    public void onDestroy() {
        // Closes the local database and the dictionary helper opened in onCreate before the
        // activity is torn down.
        myDB.close();
        myDbHelper.close();
        super.onDestroy();
    }

    /**
     * Binds the parallel result lists to list rows and turns a tap on a row into the selection
     * state that the next screen is opened with.
     */
    public class recent_adapter extends BaseAdapter {
        ArrayList<String> strtime = new ArrayList<String>();
        ArrayList<String> strdate = new ArrayList<String>();
        ArrayList<String> engWords = new ArrayList<String>();
        ArrayList<String> positions = new ArrayList<String>();
        ArrayList<String> uniqueNames = new ArrayList<String>();
        ArrayList<String> tamilword = new ArrayList<>();
        Context context;

        /**
         * Keeps the caller's list objects rather than the empty ones made by the field
         * initialisers, so the rows follow whatever those lists hold.
         */
        public recent_adapter(Context con, ArrayList<String> engwords, ArrayList<String> date, ArrayList<String> time, ArrayList<String> uniqueNames, ArrayList<String> words) {
            this.engWords = engwords;
            this.strdate = date;
            this.strtime = time;
            this.uniqueNames = uniqueNames;
            this.tamilword = words;
        }

        @Override
        public int getCount() {
            // The row count comes from uniqueNames, which has the same length as the other four
            // lists.
            return uniqueNames.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the index, not row data; rows are read from the lists by position instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View vi = inflater.inflate(R.layout.listbut, null);
            final FrameLayout contionarlay = (FrameLayout) vi.findViewById(R.id.list_continar);
            final TextView words = (TextView) vi.findViewById(R.id.word);
            final TextView time = (TextView) vi.findViewById(R.id.time);
            final TextView date = (TextView) vi.findViewById(R.id.date);
            // Only the English word, time and date are shown; the subject-table name and Tamil
            // word are kept for the click.
            words.setText(engWords.get(position));
            time.setText("Time :" + strtime.get(position));
            date.setText("Date :" + strdate.get(position));
            // The subject-table name is stored on the container's tag so the click handler can
            // read it back into tabuids.
            contionarlay.setTag(uniqueNames.get(position));
            contionarlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the word from the row's own TextView, which holds engWords at this
                    // position, and keeps it in the activity's fields.
                    strval = words.getText().toString();
                    tabuids = contionarlay.getTag().toString();
                    Intent ii = new Intent(recent_act.this, recent_full.class);
                    startActivity(ii);
                    // Records the chosen row's English word, subject-table name and Tamil word
                    // under fixed keys in the shared-preference helper.
                    sp.putString(getApplicationContext(), "list_english_word", engWords.get(position));
                    sp.putString(getApplicationContext(), "recent_bookmark_tab", uniqueNames.get(position));
                    sp.putString(getApplicationContext(), "tamword", tamilword.get(position));
                    System.out.println("tamilwordd==click" + tamilword.get(position));
                }
            });
            return vi;
        }
    }
}
