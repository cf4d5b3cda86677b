/*
 * Shows one entry from a subject table of the bundled dictionary database and lets the user step
 * to neighbouring entries by id, bookmark them, hear them spoken and share them. onCreate reads
 * the subject code and the chosen word from SharedPreference, opens the bundled database through
 * DataBaseHelper and a private "myDB" database for bookmarks and recent words, then fills the
 * views. next(int) repeats the same lookup by row id for the prev and next buttons. Each word
 * shown is stamped into the recent table by recentwrdadd, and the bookmark button adds or removes
 * a row keyed by uniqueid and uniquename. Leaving goes to bookmark_act, after an interstitial ad
 * if one has loaded.
 */
package brinoria.technicaldictionary;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Time;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class recent_bookmark extends AppCompatActivity implements
        TextToSpeech.OnInitListener {

    /**
     * word_id is the id column of the row on screen in the subject table; prev and next move it by
     * exactly one, and each lookup overwrites it with the id actually read.
     */
    int word_id = 0, book_list_pos, markval, uniqueid;
    /**
     * tabuids is the subject code from preferences; uniqueid and uniquename are the key pair
     * stored in the bookmark and recent tables; strr is the text handed to speech.
     */
    String list_english_word, tamilword_shar, uniquename, tabuids, strr, strval,tamilwordd,tamword;
    TextView engword, tamilword, titt, back;
    Button bookmark, speechbut, sharebut;
    /**
     * Created in onCreate with this activity as its init listener, so speaking only works after
     * onInit has set the language.
     */
    private TextToSpeech tts;
    /**
     * db1 is read from the bundled dictionary database opened by myDbHelper; every subject table
     * lookup goes through it.
     */
    SQLiteDatabase db1, db2;
    /**
     * Private "myDB" database holding bookmarktable and recenttable; stays null until onCreate
     * opens it, and onDestroy closes it.
     */
    SQLiteDatabase myDB = null;
    /**
     * Table names are kept in fields so creation, lookups, inserts and deletes all address the
     * same tables.
     */
    String bookmarkTable = "bookmarktable";
    String recentTable = "recenttable";
    DataBaseHelper myDbHelper;
    int ada_flag = 0;
    InterstitialAd interstitialAd_noti;
    LinearLayout addlay;
    SharedPreference sp=new SharedPreference();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);

        Boolean isInternetPresent = new ConnectionDetector(
                getApplicationContext()).connectiontointernet();

        // Container handed to the ad loader each time the activity resumes.
        addlay=(LinearLayout)findViewById(R.id.addlay);

        back = (TextView) findViewById(R.id.back);
        // The listener reads interstitialAd_noti only when clicked, so assigning that field a few
        // steps later is enough for it to be set by then.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // When an ad is ready, navigation is deferred to onAdClosed so the next screen
                // opens only after the ad is dismissed; otherwise it happens at once.
                if (interstitialAd_noti.isLoaded()) {
                    interstitialAd_noti.show();
                    interstitialAd_noti.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent bookmarks = new Intent(recent_bookmark.this,
                                    bookmark_act.class);
                            startActivity(bookmarks);
                            finish();
                        }

                    });
                } else {
                    Intent bookmarks = new Intent(recent_bookmark.this,
                            bookmark_act.class);
                    startActivity(bookmarks);
                    finish();
                }
            }
        });
        interstitialAd_noti = new InterstitialAd(this);
        interstitialAd_noti.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts here and finishes asynchronously; isLoaded stays false until it
        // completes, which sends early back presses down the no-ad path.
        interstitialAd_noti.loadAd(adRequest);

        // dataprogress must run first because it creates myDbHelper, which the readable and
        // writable handles below are taken from.
        dataprogress();
        myDB = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        // Tables are created before any query on bookmarktable or recenttable, so a fresh install
        // does not hit a missing table.
        tablescreated();
        db1 = myDbHelper.getReadableDatabase();
        db2 = myDbHelper.getWritableDatabase();

        tts = new TextToSpeech(recent_bookmark.this, recent_bookmark.this);

        // The subject code, word id, English word and Tamil text are all read from
        // SharedPreference under these keys.
        tabuids = sp.getString(getApplicationContext(), "recent_bookmark_tab");
        word_id = sp.getInt(getApplicationContext(), "book_list_pos");
        tamilword_shar = sp.getString(getApplicationContext(), "book_list_pos_tamil");
        list_english_word = sp.getString(getApplicationContext(), "list_english_word");
        tamilwordd = sp.getString(getApplicationContext(), "tamword");

        System.out.println("tamilwordd==one" + tamilwordd);

        // The font from assets is applied to the Tamil text view; the later setTypeface with face
        // replaces the bold setting made just before it.
        Typeface face = Typeface.createFromAsset(getAssets(),
                "Fonts/BAAMINI_0.TTF");
        engword = (TextView) findViewById(R.id.engword);
        tamilword = (TextView) findViewById(R.id.tamilword);
        bookmark = (Button) findViewById(R.id.bookmark);
        speechbut = (Button) findViewById(R.id.speech);
        titt = (TextView) findViewById(R.id.titt);
        sharebut = (Button) findViewById(R.id.share);

        Button pre = (Button) findViewById(R.id.prev_but);
        Button nxt = (Button) findViewById(R.id.nxt_but);

        tamilword.setTypeface(null, Typeface.BOLD);
        System.out.println("tamilwordd==two" + tamilwordd);
        tamilword.setTypeface(face);
        // Both cursors stay open for the life of the activity and are only read when a button is
        // clicked; one sits on the last row returned and one on the first, giving the bounds for
        // stepping.
        final Cursor cursorlast = db1.rawQuery("SELECT id FROM "
                + tabnamepad(tabuids), null);
        System.out.println("val==1 SELECT id FROM " + tabnamepad(tabuids));
        cursorlast.moveToLast();

        final Cursor cursorfirst = db1.rawQuery("SELECT id FROM "
                + tabnamepad(tabuids), null);
        System.out.println("val==2 SELECT id FROM " + tabnamepad(tabuids));
        cursorfirst.moveToFirst();

        nxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Example: if the last row's id is 120 and word_id is 119, a click loads id 120; a
                // second click finds the ids equal and shows the toast instead.
                if (cursorlast.getInt(0) != word_id) {
                    word_id = word_id + 1;
                    ada_flag = 1;
                    next(word_id);
                } else {
                    toast("Next word not found");
                }
            }
        });
        pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Mirrors next: stepping stops once word_id equals the id of the first row
                // returned.
                if (cursorfirst.getInt(0) != word_id) {
                    word_id = word_id - 1;
                    ada_flag = 1;
                    next(word_id);
                } else {
                    toast("Previous word not found");
                }
            }
        });
        // Finds the selected word by its English text, with the word bound as a parameter.
        Cursor c2 = db1.rawQuery("SELECT * FROM "
                + tabnamepad(tabuids)
                + " WHERE engword=?", new String[]{list_english_word});
        System.out.println("val==3 SELECT * FROM " + tabnamepad(tabuids) + " WHERE engword='" + strval);
        // With no match the else branch hides the title, Tamil text and all three buttons and
        // shows "Word not found".
        if (c2.getCount() != 0) {
            c2.moveToFirst();
            uniquename = c2.getString(c2
                    .getColumnIndex("uniquename"));
            uniqueid = c2.getInt(c2
                    .getColumnIndex("uniqueid"));
            if (tabuids.equals("aa31")) {
                tamword = c2.getString(c2.getColumnIndex("tamword"));
                System.out.println("val==4 SELECT * FROM " + tabnamepad(tabuids) + " WHERE engword='" + strval);
            }else{
                tamword = c2.getString(c2.getColumnIndex("tamword"));
            }
            // word_id is replaced by the matched row's id so prev and next step from the word
            // actually shown.
            word_id = c2.getInt(c2
                    .getColumnIndex("id"));
            // Viewing a word records or refreshes it in the recent table.
            recentwrdadd(uniqueid, uniquename);
            // The starting icon reflects whether a bookmark row already exists for this uniqueid
            // and uniquename pair.
            Cursor check = myDB.rawQuery("SELECT * FROM " + bookmarkTable
                            + " WHERE wordid='" + uniqueid + "' AND tablename='"
                            + uniquename + "'",
                    null);
            if (check.getCount() != 0) {
                bookmark.setBackgroundResource(R.drawable.bookmark);
            } else {
                bookmark.setBackgroundResource(R.drawable.unbookmark);
            }
            check.close();

            strr = list_english_word;
            engword.setText(list_english_word);
            // The Tamil text shown here comes from the preference value, not from the tamword
            // column read from the row above.
            tamilword.setText("" + tamilwordd);
            System.out.println("tamilwordd==" + tamilwordd);
            System.out.println("tamilwordd==" + tamilword);
            titt.setText(tabnamepad(uniquename));
            // Toggles the bookmark: the row count decides whether to insert a new row or delete
            // the existing one, and the icon is switched to match.
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Cursor check = myDB.rawQuery(
                            "SELECT * FROM " + bookmarkTable
                                    + " WHERE wordid='" + uniqueid
                                    + "' AND tablename='" + uniquename
                                    + "'", null);
                    int count = check.getCount();
                    check.close();
                    if (count == 0) {
                        bookmark.setBackgroundResource(R.drawable.bookmark);
                        toast("Added to Favorite");

                        // Calendar.MONTH is zero-based, hence the +1; for example day 5 of month
                        // index 2 gives a date starting "5-3-", and 9 hours 7 minutes gives "9:7"
                        // with no zero padding.
                        final Calendar c = Calendar.getInstance();
                        int mYear = c.get(Calendar.YEAR);
                        int mMonth = c.get(Calendar.MONTH);
                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        Time today = new Time();
                        today.setToNow();
                        String date = mDay + "-"
                                + (mMonth + 1) + "-" + mYear;
                        String time = today.hour + ":" + today.minute;
                        myDB.execSQL("INSERT INTO "
                                + bookmarkTable
                                + "(wordid,date,time,tablename) values('"
                                + uniqueid + "','" + date
                                + "','" + time + "','" + uniquename
                                + "');");
                    } else {
                        bookmark.setBackgroundResource(R.drawable.unbookmark);
                        // Deletes every bookmark row matching both wordid and tablename, so
                        // duplicates for the pair are removed together.
                        myDB.execSQL("Delete from "
                                + bookmarkTable + " where wordid=? AND tablename=?;",
                                new Object[]{String.valueOf(uniqueid), uniquename});
                        System.out.println("Removed== Delete from " + bookmarkTable + " where wordid='"
                                + uniqueid + "'");
                        toast("Removed from Favorite ");
                    }

                }
            });
            speechbut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // QUEUE_FLUSH drops anything still queued or speaking, so repeated taps
                    // restart the word instead of stacking.
                    tts.speak("" + strr, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            sharebut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    // The shared Tamil part is the displayed text passed through
                    // CodetoTamilUtil.convertToTamil with 0.
                    String tamil = CodetoTamilUtil.convertToTamil(0,
                            tamilword.getText().toString());


                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The shared text is the English word, a dash, the converted Tamil text, then
                    // a fixed Tamil sentence and a link.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, list_english_word + '-' + "\n\n" + (tamil) + "\n\n" + "இதுபோன்ற தொழில்நுட்ப வார்த்தைகளுக்கு அர்த்தங்களை அறிந்து கொள்ள  ஆங்கிலம் - தமிழ் அகராதி செயலியை தரவிறக்கம் செய்ய கீழேயுள்ள லிங்கை கிளிக் செய்யவும்:-" + " \n\nhttps://share.example/app");
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                }
            });
        } else {
            titt.setVisibility(View.INVISIBLE);
            tamilword.setVisibility(View.INVISIBLE);
            engword.setText("Word not found");
            sharebut.setVisibility(View.INVISIBLE);
            bookmark.setVisibility(View.INVISIBLE);
            speechbut.setVisibility(View.INVISIBLE);
        }
        // Closed on both branches, since its values have already been copied into fields.
        c2.close();


    }

    /**
     * Loads the row whose id equals i and redraws the screen from it; for example next(57) runs
     * the lookup on the current subject table with id 57, and if no row has that id the controls
     * are hidden and "Word not found" is shown.
     */
    public void next(int i) {
        Cursor c2 = db1.rawQuery("SELECT * FROM "
                + tabnamepad(tabuids)
                + " WHERE id='" + i + "'", null);
        if (c2.getCount() != 0) {
            c2.moveToFirst();
            uniquename = c2.getString(c2
                    .getColumnIndex("uniquename"));
            uniqueid = c2.getInt(c2
                    .getColumnIndex("uniqueid"));

            if (tabuids.equals("aa31")) {
                tamword = c2.getString(c2.getColumnIndex("tamword"));
            }else{
                tamword = c2.getString(c2.getColumnIndex("tamword"));
            }
            // word_id is reset from the row, so it always matches what is on screen after a
            // successful load.
            word_id = c2.getInt(c2
                    .getColumnIndex("id"));
            recentwrdadd(uniqueid, uniquename);
            Cursor check = myDB.rawQuery("SELECT * FROM " + bookmarkTable
                            + " WHERE wordid='" + uniqueid + "' AND tablename='"
                            + uniquename + "'",
                    null);
            if (check.getCount() != 0) {
                bookmark.setBackgroundResource(R.drawable.bookmark);
            } else {
                bookmark.setBackgroundResource(R.drawable.unbookmark);
            }
            check.close();

            // Unlike onCreate, the English word is taken from the row, and strval then feeds both
            // speech (through strr) and the share text.
            strval = c2.getString(c2.getColumnIndex("engword"));
            strr = strval;
            engword.setText("" + strval);
            System.out.println("list_english_word==1" + strval);

            // Here the Tamil text comes from the row's tamword column.
            tamilword.setText(tamword);
            titt.setText(tabnamepad(uniquename));
            // Views are made visible again because an earlier failed lookup may have hidden them.
            titt.setVisibility(View.VISIBLE);
            tamilword.setVisibility(View.VISIBLE);
            sharebut.setVisibility(View.VISIBLE);
            bookmark.setVisibility(View.VISIBLE);
            speechbut.setVisibility(View.VISIBLE);
            // The new listeners read uniqueid and uniquename from the fields at click time, so
            // they act on whichever word is currently loaded.
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Cursor check = myDB.rawQuery(
                            "SELECT * FROM " + bookmarkTable
                                    + " WHERE wordid='" + uniqueid
                                    + "' AND tablename='" + uniquename
                                    + "'", null);
                    int count = check.getCount();
                    check.close();
                    if (count == 0) {
                        bookmark.setBackgroundResource(R.drawable.bookmark);
                        toast("Added to Favorite ");

                        final Calendar c = Calendar.getInstance();
                        int mYear = c.get(Calendar.YEAR);
                        int mMonth = c.get(Calendar.MONTH);
                        int mDay = c.get(Calendar.DAY_OF_MONTH);
                        Time today = new Time();
                        today.setToNow();
                        String date = mDay + "-"
                                + (mMonth + 1) + "-" + mYear;
                        String time = today.hour + ":" + today.minute;
                        myDB.execSQL("INSERT INTO "
                                + bookmarkTable
                                + "(wordid,date,time,tablename) values('"
                                + uniqueid + "','" + date
                                + "','" + time + "','" + uniquename
                                + "');");
                    } else {
                        bookmark.setBackgroundResource(R.drawable.unbookmark);
                        myDB.execSQL("Delete from "
                                + bookmarkTable + " where wordid=? AND tablename=?;",
                                new Object[]{String.valueOf(uniqueid), uniquename});

                        System.out.println("Removed== Delete from " + bookmarkTable + " where wordid='"
                                + uniqueid + "'");
                        toast("Removed from Favorite");
                    }

                }
            });
            speechbut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    tts.speak("" + strr, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            sharebut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    String tamil = CodetoTamilUtil.convertToTamil(0,
                            tamilword.getText().toString());

                    System.out.println("list_english_word==2" + strval);


                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // Same message layout as in onCreate, but it starts with strval, the word just
                    // loaded, rather than the preference value.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, strval + '-' + "\n\n" + (tamil) + "\n\n" + "இதுபோன்ற தொழில்நுட்ப வார்த்தைகளுக்கு அர்த்தங்களை அறிந்து கொள்ள  ஆங்கிலம் - தமிழ் அகராதி செயலியை தரவிறக்கம் செய்ய கீழேயுள்ள லிங்கை கிளிக் செய்யவும்:-" + " \n\nhttps://share.example/app");
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                }
            });
        } else {
            titt.setVisibility(View.INVISIBLE);
            tamilword.setVisibility(View.INVISIBLE);
            engword.setText("Word not found");
            sharebut.setVisibility(View.INVISIBLE);
            bookmark.setVisibility(View.INVISIBLE);
            speechbut.setVisibility(View.INVISIBLE);
        }
        c2.close();
    }

    /**
     * Builds the helper, asks it to create the database, then opens it; both steps must succeed
     * before db1 and db2 can be taken from it.
     */
    public void dataprogress() {
        myDbHelper = new DataBaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            // An IOException is rethrown as an Error, so onCreate cannot carry on without the
            // dictionary database.
            throw new Error("Unable to create database");
        }

        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
    }

    /**
     * All three statements use IF NOT EXISTS, so running this on every onCreate leaves existing
     * tables and their rows untouched.
     */
    public void tablescreated() {
        myDB.execSQL("CREATE TABLE IF NOT EXISTS "
                + bookmarkTable
                + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS "
                + recentTable
                + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");

        // noti_cal is created here alongside the other two tables but is not queried anywhere in
        // this activity.
        myDB.execSQL("CREATE TABLE IF NOT EXISTS "
                + "noti_cal"
                + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,"
                + "isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
    }

    /**
     * Maps a code from "aa1" to "aa31" to a subject name, which serves both as the table name in
     * queries and as the title text; any other value is returned unchanged. Example: "aa7" becomes
     * "Chemistry", so the lookup reads "SELECT id FROM Chemistry".
     */
    private String tabnamepad(String passval) {
        if (passval.equals("aa1")) {
            passval = "Administration";
        } else if (passval.equals("aa2")) {
            passval = "Agriculture";
        } else if (passval.equals("aa3")) {
            passval = "Anthropology";
        } else if (passval.equals("aa4")) {
            passval = "Astronomy";
        } else if (passval.equals("aa5")) {
            passval = "Banking";
        } else if (passval.equals("aa6")) {
            passval = "Biology";
        } else if (passval.equals("aa7")) {
            passval = "Chemistry";
        } else if (passval.equals("aa8")) {
            passval = "Economics";
        } else if (passval.equals("aa9")) {
            passval = "EngineeringandTechnology";
        } else if (passval.equals("aa10")) {
            passval = "EnvironmentalScience";
        } else if (passval.equals("aa11")) {
            passval = "Epigraphy";
        } else if (passval.equals("aa12")) {
            passval = "Fisheries";
        } else if (passval.equals("aa13")) {
            passval = "Folklore";
        } else if (passval.equals("aa14")) {
            passval = "Forestry";
        } else if (passval.equals("aa15")) {
            passval = "GeneralMedicine";
        } else if (passval.equals("aa16")) {
            passval = "Geology";
        } else if (passval.equals("aa17")) {
            passval = "History";
        } else if (passval.equals("aa18")) {
            passval = "HomeScience";
        } else if (passval.equals("aa19")) {
            passval = "InformationTechnology";
        } else if (passval.equals("aa20")) {
            passval = "Law";
        } else if (passval.equals("aa21")) {
            passval = "Linguistics";
        } else if (passval.equals("aa22")) {
            passval = "Mathematics";
        } else if (passval.equals("aa23")) {
            passval = "NamesoftheAnimalVariety";
        } else if (passval.equals("aa24")) {
            passval = "NamesoftheFishVariety";
        } else if (passval.equals("aa25")) {
            passval = "Philosophy";
        } else if (passval.equals("aa26")) {
            passval = "Physics";
        } else if (passval.equals("aa27")) {
            passval = "Politics";
        } else if (passval.equals("aa28")) {
            passval = "Psychology";
        } else if (passval.equals("aa29")) {
            passval = "Sociology";
        } else if (passval.equals("aa30")) {
            passval = "Statistics";
        } else if (passval.equals("aa31")) {
            passval = "VetenaryScience";
        }
        return passval;
    }

    /**
     * Short toast centred on the screen, using the application context.
     */
    private void toast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg,
                Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Upserts the word into the recent table: if a row for this wordid and tablename already
     * exists only its date and time are updated, otherwise a new row is inserted, so each pair
     * normally has at most one row.
     */
    public void recentwrdadd(int uniqueid, String tablename) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        Time today = new Time();
        today.setToNow();
        String date = mDay + "-" + (mMonth + 1)
                + "-" + mYear;
        String time = today.hour + ":" + today.minute;

        Cursor check = myDB.rawQuery("SELECT * FROM " + recentTable
                        + " WHERE wordid='" + uniqueid + "' AND tablename='"
                        + tablename + "'",
                null);
        int count = check.getCount();
        check.close();
        // A count of one or more means the word was seen before; the update refreshes every
        // matching row with the current date and time.
        if (count != 0) {
            myDB.execSQL("UPDATE " + recentTable + " SET date=?,time=? WHERE wordid=? AND tablename=?;",
                    new Object[]{date, time, String.valueOf(uniqueid), tablename});
        } else {
            myDB.execSQL("INSERT INTO " + recentTable
                    + "(wordid,date,time,tablename)values('" + uniqueid + "','"
                    + date + "','" + time + "','"
                    + tablename + "');");
        }
    }
    /**
     * The speech engine is stopped and shut down and both databases are closed before handing off
     * to the superclass.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        myDB.close();
        myDbHelper.close();
        super.onDestroy();
    }

    /**
     * Called once the engine started in onCreate finishes initialising; on success it selects
     * English, and failure or missing language data is only logged, so speak calls may then
     * produce no sound.
     */
    @Override
    public void onInit(int status) {

        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.ENGLISH);

            if (result == TextToSpeech.LANG_MISSING_DATA
                    || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed");
        }

    }

    /**
     * Same flow as the back label: show the ready ad and move to bookmark_act when it closes, or
     * move there at once, then finish this activity.
     */
    @Override
    public void onBackPressed() {
        if (interstitialAd_noti.isLoaded()) {
            interstitialAd_noti.show();
            interstitialAd_noti.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    Intent bookmarks = new Intent(recent_bookmark.this,
                            bookmark_act.class);
                    startActivity(bookmarks);
                    finish();
                }

            });

        } else {

            Intent bookmarks = new Intent(recent_bookmark.this, bookmark_act.class);
            startActivity(bookmarks);
            finish();
        }
    }

    /**
     * Reloads the ad into addlay each time the activity comes to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainActivity1.load_addFromMain(getApplicationContext(), addlay);

    }
}
