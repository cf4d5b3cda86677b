/*
 * Shows one entry of a technical English-to-Tamil dictionary and lets the user step through
 * neighbouring entries, bookmark them and share them. onCreateView opens two databases: the
 * bundled dictionary, through DataBaseHelper as db1, and a local "myDB" that holds the bookmark
 * and recent tables. It looks up MainActivity1.strval in the subject table chosen by
 * MainActivity1.tabuids, then wires previous/next buttons that change word_id by one and call
 * next() to reload the entry by id. Each entry shown is written to the recent table through
 * recentwrdadd, and the bookmark button adds or removes its row keyed by uniqueid and uniquename.
 * onDestroyView closes both handles, so all the database work in next() and the listeners depends
 * on the view still being alive.
 */
package brinoria.technicaldictionary;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.text.format.Time;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.Calendar;

public class HomeFragment extends Fragment {
    public static SharedPreferences mPreferences;
    public static int vercode;
    public static String vername;
    public static String tabuids;
    Dialog dialogva;
    protected static final int REQUEST_OK = 1;
    private TextToSpeech tts;
    String email_get;
    String feedstr;
    int vercodenew;
    int vailidval = 0;
    Button speechbut;
    Button sharebut;
    ProgressDialog mProgress;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    TextView back;
    /**
     * db1 is the readable handle on the bundled dictionary; every dictionary lookup in this class
     * goes through it.
     */
    SQLiteDatabase db1, db2;
    /**
     * Table-local id of the entry on screen; the previous/next listeners change it by one before
     * calling next().
     */
    int word_id = 0;
    /**
     * tamword, uniquename and uniqueid always describe the entry currently shown; the bookmark and
     * recent queries read them at click time, not at the time the listener was set.
     */
    String tamword, uniquename;
    int uniqueid;
    /**
     * Both tables live in myDB and are used with the columns wordid, date, time and tablename.
     */
    String bookmarkTable = "bookmarktable";
    String recentTable = "recenttable";
    Button bookmark;
    TextView engword, tamilword;
    MainActivity1.customlist23 customlist23;
    DataBaseHelper myDbHelper;
    int isfirstwordday;
    SharedPreferences level;
    SharedPreferences.Editor edit;
    SQLiteDatabase myDB = null;
    int ada_flag = 0, feedcheck = 0, feedstrcheck = 0, markval;
    private SharedPreference sharedPreference;
    String tabopen = "appopen";
    TextView titt;
    int back_flag = 0;
    private InterstitialAd interstitialAd;

    TextView ver_name, ver_code;
    ListView loadstr;
    String strr;
    ListView scd;

    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Sets "frgmentcheck" in the "level" preferences to 1 unless it already holds 2, which is
        // left untouched.
        level = getActivity().getSharedPreferences("level", android.content.Context.MODE_PRIVATE);
        edit = level.edit();
        int fragmentCheck = level.getInt("frgmentcheck", 0);

        if (fragmentCheck != 2) {
            edit.putInt("frgmentcheck", 1);
            edit.commit();
        }
        View rootview = inflater.inflate(R.layout.fragment_home, container, false);
        ConnectionDetector cd = new ConnectionDetector(getActivity().getApplicationContext());
        Boolean isInternetPresent = cd.connectiontointernet();
        // The stored Tamil text is shown in this asset font; the share paths convert it with
        // CodetoTamilUtil.convertToTamil before sending, because the raw text is in the font's
        // encoding.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "Fonts/BAAMINI_0.TTF");
        engword = (TextView) rootview.findViewById(R.id.engword);
        tamilword = (TextView) rootview.findViewById(R.id.tamilword);
        bookmark = (Button) rootview.findViewById(R.id.bookmark);
        speechbut = (Button) rootview.findViewById(R.id.speech);
        titt = (TextView) rootview.findViewById(R.id.titt);
        sharebut = (Button) rootview.findViewById(R.id.share);

        Button left = (Button) rootview.findViewById(R.id.prev_but);
        Button right = (Button) rootview.findViewById(R.id.nxt_but);

        back = (TextView) rootview.findViewById(R.id.back);
        back.setVisibility(View.GONE);

        tamilword.setTypeface(null, Typeface.BOLD);
        tamilword.setTypeface(typeface);

        // myDB holds bookmarks and recent history, which are kept apart from the bundled
        // dictionary so that re-creating the dictionary does not touch them.
        myDB = getActivity().openOrCreateDatabase("myDB", android.content.Context.MODE_PRIVATE, null);
        myDbHelper = new DataBaseHelper(getActivity());
        try {
            // A failed copy of the bundled database becomes an Error, so the fragment never runs
            // without its dictionary.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        db1 = myDbHelper.getReadableDatabase();

        // last and first ids of the current table bound the next/previous navigation
        final Cursor cursorlast = db1.rawQuery("SELECT id FROM " + tabnamepad(MainActivity1.tabuids), null);
        // Both cursors stay open for the fragment's life. cursorlast sits on the last row returned
        // and cursorfirst on the first, and the next/previous buttons read their ids as the stop
        // points.
        cursorlast.moveToLast();
        final Cursor cursorfirst = db1.rawQuery("SELECT id FROM " + tabnamepad(MainActivity1.tabuids), null);
        cursorfirst.moveToFirst();

        //next onClick
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Compares the current id with the last id to stop at the end. For example, with
                // ids 1 to 50 and word_id 50 the toast appears; with word_id 10 the field becomes
                // 11 and next(11) loads that row.
                int next = cursorlast.getInt(0);
                if (next != word_id) {
                    word_id += 1;
                    ada_flag = 1;
                    next(word_id);
                } else toast("Next word not found");
            }
        });

        //previous onClick
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int pre = cursorfirst.getInt(0);
                // Stepping back works the same way against the first id. If an id in between has
                // no row, next() shows "Word not found" but word_id keeps the new value, so
                // another press moves on past the gap.
                if (pre != word_id) {
                    word_id -= 1;
                    ada_flag = 1;
                    next(word_id);
                } else toast("Previous word not found");
            }
        });

        // The English word is passed as a bound argument; if several rows match, only the first
        // one is used.
        final Cursor cursor2 = db1.rawQuery("SELECT * FROM " + tabnamepad(MainActivity1.tabuids) + " WHERE engword=?", new String[]{String.valueOf(MainActivity1.strval)});

        if (cursor2.getCount() != 0) {
            cursor2.moveToFirst();
            uniquename = cursor2.getString(cursor2.getColumnIndex("uniquename"));
            uniqueid = cursor2.getInt(cursor2.getColumnIndex("uniqueid"));
            if (MainActivity1.tabuids.equals("aa31")) {
                tamword = cursor2.getString(cursor2.getColumnIndex("tamword"));
            } else {
                tamword = cursor2.getString(cursor2.getColumnIndex("tamword"));
            }
            // Taking word_id from the found row means previous/next start from this entry.
            word_id = cursor2.getInt(cursor2.getColumnIndex("id"));
            // Each entry shown, including the first, is recorded in the recent table before the
            // bookmark state is read.
            recentwrdadd(uniqueid, uniquename);
            // The bookmark icon reflects whether myDB already has a row for this uniqueid and
            // uniquename pair.
            Cursor cursor = myDB.rawQuery("SELECT * FROM " + bookmarkTable + " WHERE wordid='" + uniqueid + "' AND tablename='" + uniquename + "'", null);
            if (cursor.getCount() != 0) {
                bookmark.setBackgroundResource(R.drawable.bookmark);
            } else {
                bookmark.setBackgroundResource(R.drawable.unbookmark);
            }
            cursor.close();


            strr = MainActivity1.strval;
            engword.setText(strr);
            tamilword.setText(tamword);
            // subjectTitle turns a code from aa1 to aa31 into a readable title; any other value is
            // shown as it is.
            titt.setText(subjectTitle(uniquename));

            // The click re-queries the table instead of trusting the icon, so the toggle always
            // follows what is stored.
            bookmark.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    Cursor cursor = myDB.rawQuery("SELECT * FROM " + bookmarkTable + " WHERE wordid='" + uniqueid + "' AND tablename='" + uniquename + "'", null);
                    int count = cursor.getCount();
                    cursor.close();
                    if (count == 0) {

                        bookmark.setBackgroundResource(R.drawable.bookmark);
                        toast("Added to Favorite");
                        Calendar calendar = Calendar.getInstance();

                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        Time now = new Time();
                        now.setToNow();

                        String todayDateOnly;
                        // Calendar.MONTH counts from 0, so the +1 makes March come out as 3; the
                        // day, month, hour and minute are not zero-padded, so 9:05 is stored as
                        // "9:5".
                        todayDateOnly = day + "-" + (month + 1) + "-" + year;
                        String currenttime = now.hour + ":" + now.minute;

                        myDB.execSQL("INSERT INTO " + bookmarkTable + "(wordid,date,time,tablename) values('" + uniqueid + "','" + todayDateOnly + "','" + currenttime + "','" + uniquename + "');");

                    } else {

                        bookmark.setBackgroundResource(R.drawable.unbookmark);
                        // Removal uses bound arguments and deletes every row for the pair, so any
                        // duplicate rows go as well.
                        myDB.execSQL("Delete from " + bookmarkTable + " where wordid=? AND tablename=?;", new Object[]{String.valueOf(uniqueid), uniquename});
                        System.out.println("Removed== Delete from " + bookmarkTable + " where wordid='" + uniqueid + "'");
                        toast("Removed from Favorite ");

                    }

                }
            });

            speechbut.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // QUEUE_FLUSH drops any speech still queued, so repeated taps do not pile up;
                    // the speech engine belongs to MainActivity1.
                    MainActivity1.tts.speak(strr + "", TextToSpeech.QUEUE_FLUSH, null);
                }
            });

            sharebut.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // The share text is the English word, the converted meaning and then a fixed
                    // Tamil message with a link.
                    String str1 = tamilword.getText().toString();
                    String uni = CodetoTamilUtil.convertToTamil(0, str1);
                    Intent in = new Intent(Intent.ACTION_SEND);
                    in.setType("text/plain");
                    in.putExtra(Intent.EXTRA_TEXT, strr + "-\n\n" + uni + "\n\n\u0b87\u0ba4\u0bc1\u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0ba4\u0bc6\u0bbe\u0bb4\u0bbf\u0bb2\u0bcd\u0ba8\u0bc1\u0b9f\u0bcd\u0baa \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b85\u0bb1\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3  \u0b86\u0b99\u0bcd\u0b95\u0bbf\u0bb2\u0bae\u0bcd - \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b85\u0b95\u0bb0\u0bbe\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bc7\u0baf\u0bc1\u0bb3\u0bcd\u0bb3 \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:- \n\nhttps://goo.gl/example");
                    startActivity(Intent.createChooser(in, "Share via"));


                }
            });
            } else {
                // With no match the word controls are hidden and no listeners are set on them;
                // next() makes them visible again when a later lookup succeeds.
                titt.setVisibility(View.INVISIBLE);
                tamilword.setVisibility(View.INVISIBLE);
                engword.setText("Word not found");
                titt.setVisibility(View.INVISIBLE);
                sharebut.setVisibility(View.INVISIBLE);
                bookmark.setVisibility(View.INVISIBLE);
                speechbut.setVisibility(View.INVISIBLE);
            }
        // Only the lookup cursor is closed here; cursorlast and cursorfirst stay open because the
        // navigation listeners keep reading them.
        cursor2.close();

        return rootview;

    }

    @Override
    public void onDestroyView() {
        // The handles onCreateView opened; a new view opens its own.
        myDB.close();
        myDbHelper.close();
        super.onDestroyView();
    }

    /**
     * Loads the row whose id equals the argument, which hides the field of the same name, and then
     * does the same work onCreateView does for the first entry. On success it also writes the
     * English word back to MainActivity1.strval, so the activity's current word follows the
     * navigation.
     */
    public void next(int word_id) {
        final Cursor cursor2 = db1.rawQuery("SELECT * FROM " + tabnamepad(MainActivity1.tabuids) + " WHERE id='" + word_id + "'", null);
        if (cursor2.getCount() != 0) {
            cursor2.moveToFirst();
            uniquename = cursor2.getString(cursor2.getColumnIndex("uniquename"));
            uniqueid = cursor2.getInt(cursor2.getColumnIndex("uniqueid"));
            if (MainActivity1.tabuids.equals("aa31")) {
                tamword = cursor2.getString(cursor2.getColumnIndex("tamword"));

            } else {
                tamword = cursor2.getString(cursor2.getColumnIndex("tamword"));
            }
            // Reassigns the field from the row; on a hit this equals the argument, and on a miss
            // the field keeps whatever the caller set.
            this.word_id = cursor2.getInt(cursor2.getColumnIndex("id"));
            recentwrdadd(uniqueid, uniquename);
            Cursor cursor = myDB.rawQuery("SELECT * FROM " + bookmarkTable + " WHERE wordid='" + uniqueid + "' AND tablename='" + uniquename + "'", null);

            if (cursor.getCount() != 0) {
                bookmark.setBackgroundResource(R.drawable.bookmark);
            } else {
                bookmark.setBackgroundResource(R.drawable.unbookmark);

            }
            cursor.close();

            MainActivity1.strval = cursor2.getString(cursor2.getColumnIndex("engword"));

            strr = MainActivity1.strval;
            // Clears the activity's search box so it does not show a word that no longer matches
            // the entry.
            MainActivity1.mSearchView.setText("");
            engword.setText(strr);
            tamilword.setText(tamword);
            titt.setText(subjectTitle(uniquename));
            // Visibility is restored each time because an earlier miss may have hidden these
            // controls.
            titt.setVisibility(View.VISIBLE);
            tamilword.setVisibility(View.VISIBLE);
            sharebut.setVisibility(View.VISIBLE);
            bookmark.setVisibility(View.VISIBLE);
            speechbut.setVisibility(View.VISIBLE);
            // Setting new listeners replaces the ones from onCreateView or from an earlier next();
            // all of them read the current fields anyway.
            bookmark.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    Cursor cursor = myDB.rawQuery("SELECT * FROM " + bookmarkTable + " WHERE wordid='" + uniqueid + "' AND tablename='" + uniquename + "'", null);
                    int count = cursor.getCount();
                    cursor.close();
                    if (count == 0) {
                        bookmark.setBackgroundResource(R.drawable.bookmark);
                        toast("Added to Favorite ");
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        Time now = new Time();
                        now.setToNow();
                        String todayDateOnly;
                        todayDateOnly = day + "-" + (month + 1) + "-" + year;
                        String currenttime = now.hour + ":" + now.minute;
                        myDB.execSQL("INSERT INTO " + bookmarkTable + "(wordid,date,time,tablename) values('" + uniqueid + "','" + todayDateOnly + "','" + currenttime + "','" + uniquename + "');");
                    } else {
                        bookmark.setBackgroundResource(R.drawable.unbookmark);
                        myDB.execSQL("Delete from " + bookmarkTable + " where wordid=? AND tablename=?;", new Object[]{String.valueOf(uniqueid), uniquename});
                        System.out.println("Removed== Delete from " + bookmarkTable + " where wordid='" + uniqueid + "'");
                        toast("Removed from Favorite");
                    }

                }

            });

            speechbut.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    MainActivity1.tts.speak(strr + "", TextToSpeech.QUEUE_FLUSH, null);
                }
            });
            sharebut.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View arg0) {

                    String str1 = tamilword.getText().toString();
                    String uni = CodetoTamilUtil.convertToTamil(0, str1);
                    Intent in = new Intent(Intent.ACTION_SEND);
                    in.setType("text/plain");
                    in.putExtra(Intent.EXTRA_TEXT, strr + "-\n\n" + uni + "\n\n\u0b87\u0ba4\u0bc1\u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0ba4\u0bc6\u0bbe\u0bb4\u0bbf\u0bb2\u0bcd\u0ba8\u0bc1\u0b9f\u0bcd\u0baa \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b85\u0bb1\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3  \u0b86\u0b99\u0bcd\u0b95\u0bbf\u0bb2\u0bae\u0bcd - \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b85\u0b95\u0bb0\u0bbe\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bc7\u0baf\u0bc1\u0bb3\u0bcd\u0bb3 \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:- \n\nhttps://goo.gl/example");
                    startActivity(Intent.createChooser(in, "Share via"));


                }
            });
            } else {
                // On a miss the previous entry's uniqueid and uniquename stay in the fields; the
                // controls that would use them are hidden.
                titt.setVisibility(View.INVISIBLE);
                tamilword.setVisibility(View.INVISIBLE);
                engword.setText("Word not found");
                bookmark.setVisibility(View.INVISIBLE);
                speechbut.setVisibility(View.INVISIBLE);
                titt.setVisibility(View.INVISIBLE);
                sharebut.setVisibility(View.INVISIBLE);
            }
        cursor2.close();
    }

    RelativeLayout txtNoNotification;

    /**
     * Shows a short toast centred on screen; it needs the fragment to be attached, because
     * getActivity() supplies the context.
     */
    private void toast(
            String string) {
        Toast toast = Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

    }

    /**
     * Turns a subject code into its table name, which has no spaces, for example "aa9" becomes
     * "EngineeringandTechnology". Any other string is returned unchanged, and a null argument
     * throws on equals. Keep this list in step with subjectTitle().
     */
    static String tabnamepad(String s) {
        if (s.equals("aa1")) {
            s = "Administration";
        } else if (s.equals("aa2")) {
            s = "Agriculture";
        } else if (s.equals("aa3")) {
            s = "Anthropology";
        } else if (s.equals("aa4")) {
            s = "Astronomy";
        } else if (s.equals("aa5")) {
            s = "Banking";
        } else if (s.equals("aa6")) {
            s = "Biology";
        } else if (s.equals("aa7")) {
            s = "Chemistry";
        } else if (s.equals("aa8")) {
            s = "Economics";
        } else if (s.equals("aa9")) {
            s = "EngineeringandTechnology";
        } else if (s.equals("aa10")) {
            s = "EnvironmentalScience";
        } else if (s.equals("aa11")) {
            s = "Epigraphy";
        } else if (s.equals("aa12")) {
            s = "Fisheries";
        } else if (s.equals("aa13")) {
            s = "Folklore";
        } else if (s.equals("aa14")) {
            s = "Forestry";
        } else if (s.equals("aa15")) {
            s = "GeneralMedicine";
        } else if (s.equals("aa16")) {
            s = "Geology";
        } else if (s.equals("aa17")) {
            s = "History";
        } else if (s.equals("aa18")) {
            s = "HomeScience";
        } else if (s.equals("aa19")) {
            s = "InformationTechnology";
        } else if (s.equals("aa20")) {
            s = "Law";
        } else if (s.equals("aa21")) {
            s = "Linguistics";
        } else if (s.equals("aa22")) {
            s = "Mathematics";
        } else if (s.equals("aa23")) {
            s = "NamesoftheAnimalVariety";
        } else if (s.equals("aa24")) {
            s = "NamesoftheFishVariety";
        } else if (s.equals("aa25")) {
            s = "Philosophy";
        } else if (s.equals("aa26")) {
            s = "Physics";
        } else if (s.equals("aa27")) {
            s = "Politics";
        } else if (s.equals("aa28")) {
            s = "Psychology";
        } else if (s.equals("aa29")) {
            s = "Sociology";
        } else if (s.equals("aa30")) {
            s = "Statistics";
        } else if (s.equals("aa31")) {
            s = "VetenaryScience";
        }

        return s;
    }

    /**
     * Maps the same aa1 to aa31 codes as tabnamepad to titles with spaces, for example "aa9"
     * becomes "Engineering and Technology"; any other string is returned unchanged, a null
     * argument throws on equals, and each call prints "pad1" to standard output.
     */
    static String subjectTitle(String s) {
        System.out.println("pad1");
        if (s.equals("aa1")) {
            s = "Administration";
        } else if (s.equals("aa2")) {
            s = "Agriculture";
        } else if (s.equals("aa3")) {
            s = "Anthropology";
        } else if (s.equals("aa4")) {
            s = "Astronomy";
        } else if (s.equals("aa5")) {
            s = "Banking";
        } else if (s.equals("aa6")) {
            s = "Biology";
        } else if (s.equals("aa7")) {
            s = "Chemistry";
        } else if (s.equals("aa8")) {
            s = "Economics";
        } else if (s.equals("aa9")) {
            s = "Engineering and Technology";
        } else if (s.equals("aa10")) {
            s = "Environmental Science";
        } else if (s.equals("aa11")) {
            s = "Epigraphy";
        } else if (s.equals("aa12")) {
            s = "Fisheries";
        } else if (s.equals("aa13")) {
            s = "Folklore";
        } else if (s.equals("aa14")) {
            s = "Forestry";
        } else if (s.equals("aa15")) {
            s = "General Medicine";
        } else if (s.equals("aa16")) {
            s = "Geology";
        } else if (s.equals("aa17")) {
            s = "History";
        } else if (s.equals("aa18")) {
            s = "Home Science";
        } else if (s.equals("aa19")) {
            s = "Information Technology";
        } else if (s.equals("aa20")) {
            s = "Law";
        } else if (s.equals("aa21")) {
            s = "Linguistics";
        } else if (s.equals("aa22")) {
            s = "Mathematics";
        } else if (s.equals("aa23")) {
            s = "Names of the Animal Variety";
        } else if (s.equals("aa24")) {
            s = "Names of the Fish Variety";
        } else if (s.equals("aa25")) {
            s = "Philosophy";
        } else if (s.equals("aa26")) {
            s = "Physics";
        } else if (s.equals("aa27")) {
            s = "Politics";
        } else if (s.equals("aa28")) {
            s = "Psychology";
        } else if (s.equals("aa29")) {
            s = "Sociology";
        } else if (s.equals("aa30")) {
            s = "Statistics";
        } else if (s.equals("aa31")) {
            s = "Vetenary Science";
        }

        return s;
    }

    /**
     * Opens a full-screen share dialog. The meaning is converted once, when the dialog is built,
     * while strr is read when a button is pressed. Each app button checks with
     * MainActivity1.appInstalledOrNot1 that its package is installed, sends an ACTION_SEND limited
     * to that package, or shows a toast, and then dismisses the dialog either way.
     */
    public void sharefun() {
        String strtamword = CodetoTamilUtil.convertToTamil(0, tamilword.getText().toString());
        // This local dialog hides the field of the same name, so the field is never set here.
        Dialog dialogva = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialogva.setContentView(R.layout.share);

        Button watsappBut=(Button)dialogva.findViewById(R.id.btn_watsapp);
        Button gmailBut=(Button)dialogva.findViewById(R.id.btnGmail);
        Button googleBut=(Button)dialogva.findViewById(R.id.btnGoogle);
        Button shareBut=(Button)dialogva.findViewById(R.id.btn_share);
        Button moreAppBut=(Button)dialogva.findViewById(R.id.moreappbut);
        ImageView fbLikeBut=(ImageView) dialogva.findViewById(R.id.fblikebut);
        // The follow/like icon depends on whether the same package used by the last share button
        // is installed.
        if (MainActivity1.appInstalledOrNot1(getActivity(), "com.facebook.katana")) {
            fbLikeBut.setImageDrawable(getResources().getDrawable(R.drawable.fb_follow));
        } else {
            fbLikeBut.setImageDrawable(getResources().getDrawable(R.drawable.fblike));
        }

        watsappBut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity1.appInstalledOrNot1(getActivity(), "com.whatsapp")) {

                    Intent in = new Intent(Intent.ACTION_SEND);
                    in.setType("text/plain");
                    in.setPackage("com.whatsapp");
                    // The messages differ by button: this one carries the Tamil message, two
                    // others carry an English line with the link, and one sends only the word and
                    // its meaning.
                    in.putExtra(Intent.EXTRA_TEXT, strr + "-" + strtamword + "\n\u0b87\u0ba4\u0bc1\u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0ba4\u0bc6\u0bbe\u0bb4\u0bbf\u0bb2\u0bcd\u0ba8\u0bc1\u0b9f\u0bcd\u0baa \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b85\u0bb1\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3  \u0b86\u0b99\u0bcd\u0b95\u0bbf\u0bb2\u0bae\u0bcd - \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b85\u0b95\u0bb0\u0bbe\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bc7\u0baf\u0bc1\u0bb3\u0bcd\u0bb3 \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:- \n\nhttps://goo.gl/example");
                    startActivity(Intent.createChooser(in, "Share via"));
                } else {
                    toast("Please install Whats app from play store");
                }
                dialogva.dismiss();
            }


        });
        gmailBut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity1.appInstalledOrNot1(getActivity(), "com.google.android.gm")) {

                    Intent in = new Intent(Intent.ACTION_SEND);
                    in.setType("text/plain");
                    in.setPackage("com.google.android.gm");
                    in.putExtra(Intent.EXTRA_TEXT, strr + "-" + strtamword+"\n For more Technical english to tamil meaning click this link:- \n\nhttps://goo.gl/example");
                    startActivity(Intent.createChooser(in, "Share via"));
                } else {
                    toast("Please install gmail from play store");
                }
                dialogva.dismiss();
            }


        });
        googleBut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity1.appInstalledOrNot1(getActivity(), "com.google.android.apps.plus")) {

                    Intent in = new Intent(Intent.ACTION_SEND);
                    in.setType("text/plain");
                    in.setPackage("com.google.android.apps.plus");
                    in.putExtra(Intent.EXTRA_TEXT, strr + "-" + strtamword);
                    startActivity(Intent.createChooser(in, "Share via"));
                } else {
                    toast("Please install g+ from play store");
                }
                dialogva.dismiss();
            }


        });
        shareBut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity1.appInstalledOrNot1(getActivity(), "com.facebook.katana")) {

                    Intent in = new Intent(Intent.ACTION_SEND);
                    in.setType("text/plain");
                    in.setPackage("com.facebook.katana");
                    in.putExtra(Intent.EXTRA_TEXT, strr + "-" + strtamword+"\n For more Technical english to tamil meaning click this link:- \n\nhttps://goo.gl/example");
                    startActivity(Intent.createChooser(in, "Share via"));
                } else {
                    toast("Please install Facebook from play store");
                }
                dialogva.dismiss();
            }


        });
        // This button opens a store page in a browsable activity and does not dismiss the dialog.
        moreAppBut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(intent);
            }
        });

        fbLikeBut.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tries the app's profile URI first; if startActivity throws because nothing
                // handles it, the catch opens the web page instead.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/000000000000000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/example.page")));
                }
            }
        });


        dialogva.show();

    }

    /**
     * Adds or refreshes the entry's row in the recent table, so each uniqueid and tablename pair
     * has one row holding the time it was last viewed. The existing row is found with a
     * string-built query; the update uses bound arguments, while a first insert is built as a
     * string.
     */
    public void recentwrdadd(int uniqueid, String tablename) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Time now = new Time();
        now.setToNow();
        String todayDateOnly;
        todayDateOnly = day + "-" + (month + 1) + "-" + year;
        String currenttime = now.hour + ":" + now.minute;
        Cursor cursor = myDB.rawQuery("SELECT * FROM " + recentTable + " WHERE wordid='" + uniqueid + "' AND tablename='" + tablename + "'", null);
        int count = cursor.getCount();
        cursor.close();
        // A count above zero means the pair was viewed before, so only its date and time move
        // forward.
        if (count != 0) {
            myDB.execSQL("UPDATE " + recentTable + " SET date=?,time=? WHERE wordid=? AND tablename=?;", new Object[]{todayDateOnly, currenttime, String.valueOf(uniqueid), tablename});
        } else {
            myDB.execSQL("INSERT INTO " + recentTable + "(wordid,date,time,tablename)values('" + uniqueid + "','" + todayDateOnly + "','" + currenttime + "','" + tablename + "');");
        }
    }

}
