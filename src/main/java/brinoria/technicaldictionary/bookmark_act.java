/*
 * Shows the user's bookmarked dictionary words, newest first, and lets each be removed or opened.
 * onCreate opens both databases. A worker thread then copies the bookmark rows from the private
 * myDB store into a bookmarktemp table of the dictionary database, and joins them with the union
 * of all subject tables to fill six parallel lists. A Handler builds bookmark_adapter over those
 * lists on the UI thread. The adapter deletes bookmarks from myDB and trims the lists, and a row
 * tap stores the chosen word and subject in preferences before starting recent_bookmark.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

public class bookmark_act extends AppCompatActivity {
    ArrayList<String> strtime = new ArrayList<>();
    ArrayList<String> strdate = new ArrayList<>();
    ArrayList<String> str = new ArrayList<>();
    ArrayList<String> items = new ArrayList<>();
    ArrayList<String> uniqueNames = new ArrayList<>();
    ArrayList<String> tamilword = new ArrayList<>();
    /**
     * Word ids of the shown rows, filled alongside the five string lists and shared by reference
     * with bookmark_adapter, which removes from it when a bookmark is deleted.
     */
    ArrayList<Integer> wordids = new ArrayList<>();
    String strval, tabuids;
    LinearLayout addlay;
    TextView back;
    /**
     * Private app database holding bookmarktable, recenttable and noti_cal; opened in onCreate and
     * closed in onDestroy.
     */
    SQLiteDatabase myDB = null;
    String bookmarkTable = "bookmarktable", recentTable = "recenttable";
    SharedPreference preferences = new SharedPreference();
    RelativeLayout txtNoNotification;
    bookmark_adapter adapter;
    DataBaseHelper myDbHelper;
    SQLiteDatabase writeDb;
    SQLiteDatabase readDb;
    ListView listView;
    /**
     * Word id of the row whose bookmark button was tapped last, used to build the delete
     * statement.
     */
    int uniqueid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marklay);
        // Must run before the two handles below are taken, because it creates myDbHelper and opens
        // the dictionary database.
        dataprogress();
        myDB = openOrCreateDatabase("myDB", Context.MODE_PRIVATE, null);
        // The tables are created before any query, so the worker's read of bookmarktable finds the
        // table even on first launch.
        tablescreated();
        // The worker reads the join through readDb and fills bookmarktemp through writeDb; both
        // come from the same helper.
        readDb = myDbHelper.getReadableDatabase();
        writeDb = myDbHelper.getWritableDatabase();
        txtNoNotification = (RelativeLayout) findViewById(R.id.txtNoNotification);
        addlay = (LinearLayout) findViewById(R.id.addlay);
        listView = (ListView) findViewById(R.id.subsor);
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage("Loading...");

        // Created on the UI thread, so handleMessage runs there and may touch views; the worker
        // sends its message only once the lists are filled, so the adapter is built after loading.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                dialog.dismiss();
                // The adapter receives the activity's own lists, not copies, so its later removals
                // shrink these lists too.
                adapter = new bookmark_adapter(bookmark_act.this, str, strdate, strtime, uniqueNames, tamilword);
                System.out.println("str==" + str);
                System.out.println("str===" + tamilword);
                listView.setAdapter(adapter);
            }
        };
        // Database copying and the join run off the UI thread; the lists are written here and read
        // by the adapter only after the handler message arrives.
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    // bookmarktemp is emptied first so rows copied on an earlier visit do not
                    // appear twice in the join.
                    Cursor checkUpdate = readDb.rawQuery("SELECT * FROM " + "bookmarktemp", null);
                    if (checkUpdate.getCount() != 0) {
                        writeDb.execSQL("Delete from bookmarktemp;");
                    }
                    checkUpdate.close();

                    // Copy the saved bookmarks into the dictionary database so they can be joined with the word tables
                    Cursor mainfav = myDB.rawQuery("SELECT * FROM " + bookmarkTable, null);
                    if (mainfav.getCount() != 0) {
                        for (int l = 0; l < mainfav.getCount(); l++) {
                            mainfav.moveToPosition(l);
                            // Each bookmarktable row becomes one bookmarktemp row: wordid goes
                            // into wordsid, bound as text, and date, time and tablename are copied
                            // as they are.
                            int wordid = mainfav.getInt(mainfav.getColumnIndex("wordid"));
                            String date = mainfav.getString(mainfav.getColumnIndex("date"));
                            String time = mainfav.getString(mainfav.getColumnIndex("time"));
                            String tabname = mainfav.getString(mainfav.getColumnIndex("tablename"));
                            System.out.println("");
                            writeDb.execSQL("INSERT INTO " + "bookmarktemp" +
                                    " (wordsid,date,time,tablename)" + "values(?,?,?,?);",
                                    new Object[]{String.valueOf(wordid), date, time, tabname});
                        }
                    } else {
                        // Views belong to the UI thread, so the empty view is shown from there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtNoNotification.setVisibility(View.VISIBLE);
                            }
                        });
                        System.out.println("txt==2");
                    }
                    mainfav.close();

                    // A bookmark matches only when both the word id and the subject table name
                    // agree, so it resolves to the word in the table it was saved from. Date
                    // (d-m-yyyy) and time (h:m) are unpadded text, so they are ordered by their
                    // numbers, newest first.
                    Cursor c1 = readDb.rawQuery("SELECT w.*,b.* FROM " +
                            "(SELECT * FROM Administration UNION ALL\n" +
                            "         SELECT * FROM Agriculture UNION ALL\n" +
                            "         SELECT * FROM Anthropology UNION ALL\n" +
                            "         SELECT * FROM Astronomy UNION ALL\n" +
                            "         SELECT * FROM Banking UNION ALL\n" +
                            "         SELECT * FROM Biology UNION ALL\n" +
                            "         SELECT * FROM Chemistry UNION ALL\n" +
                            "         SELECT * FROM Economics UNION ALL\n" +
                            "         SELECT * FROM EngineeringandTechnology UNION ALL\n" +
                            "         SELECT * FROM EnvironmentalScience UNION ALL\n" +
                            "         SELECT * FROM Epigraphy UNION ALL\n" +
                            "         SELECT * FROM Fisheries UNION ALL\n" +
                            "         SELECT * FROM Folklore UNION ALL\n" +
                            "         SELECT * FROM Forestry UNION ALL\n" +
                            "         SELECT * FROM GeneralMedicine UNION ALL\n" +
                            "         SELECT * FROM Geology UNION ALL\n" +
                            "         SELECT * FROM History UNION ALL\n" +
                            "         SELECT * FROM HomeScience UNION ALL\n" +
                            "         SELECT * FROM InformationTechnology UNION ALL\n" +
                            "         SELECT * FROM Law UNION ALL\n" +
                            "         SELECT * FROM Linguistics UNION ALL\n" +
                            "         SELECT * FROM Mathematics UNION ALL\n" +
                            "         SELECT * FROM NamesoftheAnimalVariety UNION ALL\n" +
                            "         SELECT * FROM NamesoftheFishVariety UNION ALL\n" +
                            "         SELECT * FROM Philosophy UNION ALL\n" +
                            "         SELECT * FROM Physics UNION ALL\n" +
                            "         SELECT * FROM Politics UNION ALL\n" +
                            "         SELECT * FROM Psychology UNION ALL\n" +
                            "         SELECT * FROM Sociology UNION ALL\n" +
                            "         SELECT * FROM Statistics UNION ALL\n" +
                            "         SELECT * FROM VetenaryScience)" +
                            " w," + "bookmarktemp b WHERE w.uniqueid=b.wordsid AND w.uniquename=b.tablename ORDER BY substr(date,-4) DESC, CAST(substr(date,instr(date,'-')+1) AS INTEGER) DESC, CAST(date AS INTEGER) DESC, CAST(time AS INTEGER) DESC, CAST(substr(time,instr(time,':')+1) AS INTEGER) DESC", null);
                    // CAST reads only leading digits, which makes the sort keys work: for date
                    // d-m-yyyy, substr(date,-4) is the year, the text after the first '-' casts to
                    // the month, and the whole string casts to the day. Time h:m likewise casts to
                    // the hour, and the text after ':' casts to the minutes.
                    c1.moveToFirst();
                    // The do-while reads the row moveToFirst landed on before advancing, so each
                    // joined row is added once, in sorted order.
                    do {
                        // These six lists stay index-aligned: entry i in each describes the same
                        // bookmark. Every add or remove must touch all of them.
                        str.add(c1.getString(c1.getColumnIndex("engword")));
                        strdate.add(c1.getString(c1.getColumnIndex("date")));
                        strtime.add(c1.getString(c1.getColumnIndex("time")));
                        tamilword.add(c1.getString(c1.getColumnIndex("tamword")));
                        uniqueNames.add(c1.getString(c1.getColumnIndex("uniquename")));
                        wordids.add(c1.getInt(c1.getColumnIndex("uniqueid")));
                    } while (c1.moveToNext());
                    c1.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sent after the try/catch, so the dialog is dismissed and the adapter set even
                // when an Exception stopped loading; the lists then hold only the rows read so
                // far.
                handler.sendEmptyMessage(0);
            }
        };
        thread.start();
        // The dialog is shown after the thread starts; the handler's dismiss cannot run before
        // onCreate returns, since both share the UI thread.
        dialog.show();

        // Stores the tapped row's English word, subject table and 1-based position in preferences
        // for recent_bookmark; for example, the third row stores position 3.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(bookmark_act.this, recent_bookmark.class);
                startActivity(i);
                preferences.putString(getApplicationContext(), "list_english_word", str.get(position));
                preferences.putString(getApplicationContext(), "recent_bookmark_tab", uniqueNames.get(position));
                preferences.putInt(getApplicationContext(), "book_list_pos", position + 1);
            }
        });
    }

    /**
     * Creates the three myDB tables if absent; existing tables and their rows are kept.
     * bookmarktable and recenttable share one layout of wordid, date, time and tablename.
     */
    public void tablescreated() {
        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + bookmarkTable + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + recentTable + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");

    }

    /**
     * Shows a short toast centred on screen.
     */
    private void toast(String s) {
        Toast toast = Toast.makeText(getApplicationContext(), s, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Prepares the dictionary database with createDataBase and opens it. An IOException becomes an
     * Error and an SQLException is rethrown, so onCreate stops on either.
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
     * Lists one row per bookmark over lists it shares by reference with the activity. A removal
     * here changes the activity's lists as well.
     */
    public class bookmark_adapter extends BaseAdapter {
        Context context;
        ArrayList<Integer> wordid = new ArrayList<Integer>();
        ArrayList<String> strtime = new ArrayList<>();
        ArrayList<String> strdate = new ArrayList<>();
        ArrayList<String> str = new ArrayList<>();
        ArrayList<String> indexes = new ArrayList<>();
        ArrayList<String> uniqueNames = new ArrayList<>();
        ArrayList<String> tamilword = new ArrayList<>();

        public bookmark_adapter(Context context, ArrayList<String> strings, ArrayList<String> stringDate, ArrayList<String> stringTime,
                                ArrayList<String> uniqueNames, ArrayList<String> tamilword) {

            this.str = strings;
            this.strdate = stringDate;
            this.strtime = stringTime;
            this.uniqueNames = uniqueNames;
            this.tamilword = tamilword;
            // The word ids come from the same join rows as the other lists, so position i names
            // the word shown in row i.
            this.wordid = wordids;
            System.out.println("2222222222 str : " + str);
            System.out.println("2222222222 idd : " + uniqueNames);
        }

        @Override
        public int getCount() {
            // The count comes from uniqueNames, which matches the other lists' sizes while all six
            // stay aligned.
            return uniqueNames.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the bookmark at it.
            return i;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View mView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            // A new row is inflated on every call rather than reusing mView, so each row's
            // listeners are bound fresh with this call's position.
            mView = inflater.inflate(R.layout.listbut, null);
            final FrameLayout contionarlay = (FrameLayout) mView.findViewById(R.id.list_continar);
            final TextView words = (TextView) mView.findViewById(R.id.word);
            final TextView time = (TextView) mView.findViewById(R.id.time);
            final TextView date = (TextView) mView.findViewById(R.id.date);
            final Button bookmark_fav = (Button) mView.findViewById(R.id.bookmark_fav);
            bookmark_fav.setVisibility(View.VISIBLE);
            bookmark_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookmark_fav.setBackgroundResource(R.drawable.unbookmark);
                    // The id and subject at this position identify the bookmarktable row; both are
                    // read before the lists shrink below.
                    uniqueid = wordid.get(position);

                    // Deletes the bookmark of this row's word id and subject table.
                    myDB.execSQL("Delete from " + bookmarkTable + " where wordid=? AND tablename=?", new Object[]{String.valueOf(uniqueid), uniqueNames.get(position)});
                    System.out.println("2222222222 mainfav Delete from " + bookmarkTable + " where wordid='" + uniqueid + "'");
                    toast("Removed from Favorite");

                    // Same index in all six lists keeps them aligned.
                    wordid.remove(position);
                    str.remove(position);
                    strdate.remove(position);
                    strtime.remove(position);
                    uniqueNames.remove(position);
                    tamilword.remove(position);
                    // After the last bookmark is removed the empty view is shown; nothing reloads
                    // the list here.
                    if (str.size() == 0) {
                        txtNoNotification.setVisibility(View.VISIBLE);
                        System.out.println("txt==3");
                    }
                    // A fresh adapter rebinds every row, so the position captured by each click
                    // listener matches the shortened lists.
                    adapter = new bookmark_adapter(context, str, strdate, strtime, uniqueNames, tamilword);
                    listView.setAdapter(adapter);
                }
            });
            words.setText(str.get(position));
            time.setText("Time :" + strtime.get(position));
            date.setText("Date :" + strdate.get(position));
            // The tag carries the row's subject table name, read back in the click handler below.
            contionarlay.setTag(uniqueNames.get(position));
            contionarlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets strval and tabuids on the activity, then passes the word, subject and
                    // Tamil word to recent_bookmark through preferences and closes this screen.
                    // Unlike the list item click, it stores no position.
                    strval = words.getText().toString();
                    tabuids = contionarlay.getTag().toString();
                    Intent i = new Intent(bookmark_act.this, recent_bookmark.class);
                    startActivity(i);
                    finish();
                    preferences.putString(getApplicationContext(), "list_english_word", str.get(position));
                    preferences.putString(getApplicationContext(), "recent_bookmark_tab", uniqueNames.get(position));
                    preferences.putString(getApplicationContext(), "tamword", tamilword.get(position));
                    System.out.println("tamilwordd==click" + tamilword.get(position));
                }
            });

            return mView;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the addlay layout to MainActivity1.load_addFromMain on every resume, not only on
        // creation.
        MainActivity1.load_addFromMain(getApplicationContext(), addlay);
    }

    @Override
    public void onDestroy() {
        // Both databases opened in onCreate are closed here, before the superclass teardown.
        myDB.close();
        myDbHelper.close();
        super.onDestroy();
    }
}
