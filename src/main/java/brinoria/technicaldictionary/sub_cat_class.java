/*
 * Shows one dictionary entry, with its English word and its Tamil word in a custom font, and lets
 * the user step through neighbouring entries of the same category table. onCreate needs
 * dataprogress to run first, because it creates the helper that supplies the read-only dictionary
 * database db1. Every word shown is recorded in the recent table of the private database myDB, and
 * the bookmark button adds or removes a row in the bookmark table. Both tables are keyed by the
 * pair uniqueid and uniquename. next() reloads the fields, icons and button listeners each time
 * prev or next moves word_id by one.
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

public class sub_cat_class extends AppCompatActivity implements TextToSpeech.OnInitListener{
    private TextToSpeech tts;
    /**
     * Id of the row on screen within the category table named by tabuids; prev and next change it
     * by one.
     */
    int word_id=0;
    Bundle extras;
    /**
     * Reads the stored category heading under the key "mainhead".
     */
    SharedPreference sp = new SharedPreference();
    TextView tamilword, engword,back;
    LinearLayout addlay;
    Button bookmark,speechbut,sharebut;
    String mainhead;
    /**
     * Set to 1 whenever prev or next navigates.
     */
    int ada_flag=0;
    /**
     * Private per-app database that holds the bookmark and recent tables, separate from the
     * dictionary database db1.
     */
    SQLiteDatabase myDB= null;
    String tabuids;
    /**
     * strr holds the English word of the row that next() last loaded, and the speech and share
     * listeners that next() installs read it.
     */
    String bookmarkTable="bookmarktable",recentTable="recenttable",strval,tamword,strr,listword_sub,tamilwordintent;
    TextView titt;
    int id;
    int markval;
    /**
     * Together these identify the current word in the bookmark and recent tables, so the same word
     * is found whatever category screen it was opened from.
     */
    int uniqueid;String uniquename;
    DataBaseHelper myDbHelper;
    SQLiteDatabase db1,db2;
    InterstitialAd interstitialAd_noti;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        dataprogress();
        myDB= openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        db1 = myDbHelper.getReadableDatabase();
        Typeface tf= Typeface.createFromAsset(getAssets(), "Fonts/BAAMINI_0.TTF");
        // If the interstitial has loaded, closing it is what finishes the activity; otherwise the
        // activity finishes at once, the same as onBackPressed.
        back=(TextView)findViewById(R.id.back);back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(interstitialAd_noti.isLoaded()){
                    interstitialAd_noti.show();
                    // The close listener is attached after show(), so finish() happens only when
                    // the user dismisses the ad.
                    interstitialAd_noti.setAdListener(new AdListener(){

                        @Override
                        public void onAdClosed() {
                            finish();
                        }
                    });
                }else{
                    finish();
                }
            }
        });
        addlay=(LinearLayout)findViewById(R.id.addlay);
        engword=(TextView)findViewById(R.id.engword);
        tamilword =(TextView)findViewById(R.id.tamilword);
        bookmark=(Button)findViewById(R.id.bookmark);
        speechbut=(Button)findViewById(R.id.speech);
        titt=(TextView)findViewById(R.id.titt);
        sharebut=(Button)findViewById(R.id.share);

        Button mPrevButton = (Button)findViewById(R.id.prev_but);
        Button mNextButton = (Button)findViewById(R.id.nxt_but);

        // Passing this as the listener means onInit is called once the engine is ready, which then
        // sets the language to English.
        tts = new TextToSpeech(this, this);
        tamilword.setTypeface(tf);
        interstitialAd_noti=new InterstitialAd(this);
        interstitialAd_noti.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest=new AdRequest.Builder()
                .build();

        interstitialAd_noti.loadAd(adRequest);
        extras = getIntent().getExtras();
        // getInt returns 0 when "listpos" is absent, so the lookup below would look for id 0.
        word_id =extras.getInt("listpos");
        tabuids = extras.getString("tabbuildss");
        listword_sub = extras.getString("listword");
        tamilwordintent = extras.getString("tamilword");
        // Concatenating with "" turns a missing extra into the visible text "null" instead of
        // throwing.
        engword.setText(""+listword_sub);
        tamilword.setText(""+tamilwordintent);
        mainhead = sp.getString(getApplicationContext(), "mainhead");
        // Turns the stored space-free category key into a display title, for example
        // "GeneralMedicine" becomes "General Medicine"; keys not listed here are shown as stored.
        if (mainhead.equals("EngineeringandTechnology")) {
            mainhead = "Engineering and Technology";
        } else if (mainhead.equals("EnvironmentalScience")) {
            mainhead = "Environmental Science";
        } else if (mainhead.equals("GeneralMedicine")) {
            mainhead = "General Medicine";
        } else if (mainhead.equals("InformationTechnology")) {
            mainhead = "Information Technology";
        } else if (mainhead.equals("NamesoftheAnimalVariety")) {
            mainhead = "Names of the AnimalVariety";
        } else if (mainhead.equals("NamesoftheFishVariety")) {
            mainhead = "Names of the FishVariety";
        } else if (mainhead.equals("VetenaryScience")) {
            mainhead = "Vetenary Science";
        }
        titt.setText(""+mainhead);
        System.out.println("tabuids==="+tabuids);
        System.out.println("tabuids===listword_sub"+listword_sub);
        speechbut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // QUEUE_FLUSH drops any speech still playing, so repeated taps restart the word
                // instead of queueing it.
                tts.speak(""+listword_sub, TextToSpeech.QUEUE_FLUSH, null);
                System.out.println("str=="+listword_sub);
            }
        });
        // These two cursors stay open for the life of the activity so the prev and next listeners
        // can read the ids of the first and last rows the query returns; each is positioned once
        // and never moved again.
        final Cursor cursorlast=db1.rawQuery("SELECT id FROM " + quoteIdent(tabnamepad(tabuids)), null);
        cursorlast.moveToLast();
        final Cursor cursorfirst=db1.rawQuery("SELECT id FROM " + quoteIdent(tabnamepad(tabuids)), null);
        cursorfirst.moveToFirst();
        System.out.println("word_id==**"+word_id);
        // Removing the spaces turns the display title back into a table name, for example
        // "Engineering and Technology" becomes "EngineeringandTechnology", which the initial
        // lookup below uses; next() looks rows up by tabuids instead.
        mainhead = mainhead.trim();
        mainhead = mainhead.replace(" ", "");
        Cursor cursor= db1.rawQuery("SELECT * FROM " +quoteIdent(tabnamepad(mainhead))+ " WHERE id=?", new String[]{String.valueOf(word_id)});
        System.out.println("next item1=="+"SELECT * FROM " +tabnamepad(mainhead)+ " WHERE id='"+word_id+"'");
        // The bookmark, prev and next listeners are installed only inside this branch, so these
        // buttons get no listener when no row matches word_id.
        if(cursor.getCount()!=0){
            cursor.moveToFirst();
            System.out.println("next item2=="+ cursor.moveToFirst());

            uniqueid = cursor.getInt(cursor.getColumnIndex("uniqueid"));
            uniquename = cursor.getString(cursor.getColumnIndex("uniquename"));
            // Opening a word refreshes its date and time in the recent table, or adds it there.
            recentwrdadd(uniqueid, uniquename);
            // The initial bookmark icon is chosen by looking up uniqueid with uniquename, the key
            // bookmarks are saved under.
            Cursor check = myDB.rawQuery("SELECT * FROM " + bookmarkTable + " WHERE wordid=? AND tablename=?", new String[]{String.valueOf(uniqueid), uniquename});
            if (check.getCount() != 0) {

                bookmark.setBackgroundResource(R.drawable.bookmark);
            } else {

                bookmark.setBackgroundResource(R.drawable.unbookmark);

            }
            check.close();
           // Toggles the bookmark: with no matching row it inserts one stamped with the current
           // date and time and shows the filled icon, otherwise it deletes every row for the pair
           // and shows the empty icon.
           bookmark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Cursor cursor= myDB.rawQuery("SELECT * FROM " + bookmarkTable + " WHERE wordid=? AND tablename=?", new String[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
                System.out.println("next item5=="+"SELECT * FROM " + bookmarkTable + " WHERE wordid=" + "'" + uniqueid+ "' AND tablename='"+uniquename+"'");
                // The count is taken before any write, and the cursor is closed before the insert
                // or delete runs.
                int count = cursor.getCount();
                cursor.close();
                if(count==0){
                bookmark.setBackgroundResource(R.drawable.bookmark);
                    toast("Added to Favorite ");
                        Calendar c = Calendar.getInstance();

                        int currentYear = c.get(Calendar.YEAR);
                        int currentMonth = c.get(Calendar.MONTH);
                        int currentDay = c.get(Calendar.DAY_OF_MONTH);
                        Time now = new Time();
                        now.setToNow();
                        // Calendar.MONTH counts from 0, so 1 is added to give 1 for January; no
                        // part is zero-padded, and the time likewise gives 9:5 for five past nine.
                        String mDate = currentDay + "-" + (currentMonth + 1) + "-" + currentYear;
                        String mTime =now.hour+":" + now.minute;
                        myDB.execSQL("INSERT INTO " + bookmarkTable + "(wordid,date,time,tablename) values(?,?,?,?);", new Object[]{String.valueOf(uniqueid), mDate, mTime, String.valueOf(uniquename)});
                        System.out.println("new all after== "+"INSERT INTO " + bookmarkTable + "(wordid,date,time,tablename) values(" + "'" + uniqueid + "','" + mDate + "','" + mTime + "','" + uniquename + "'");
                }else{
                    bookmark.setBackgroundResource(R.drawable.unbookmark);
                    myDB.execSQL("Delete from " + bookmarkTable + " where wordid=? AND tablename=?;", new Object[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
                    System.out.println("new all after== "+"Delete from " + bookmarkTable + " where wordid=" + "'" + uniqueid + "'");
                    toast("Removed from Favorite");

                }
            }
        });
        mNextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Moves forward only while the current id differs from the last row's id; for
                // example, with a last id of 120 and word_id 119, a tap loads 120 and the next tap
                // shows the toast.
                if(cursorlast.getInt(0)!=word_id){
                    word_id = word_id+1;
                    ada_flag=1;
                      next(word_id);
                }else{
                    toast("Next word not found");
                }
            }
        });
        mPrevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same check against the first row's id keeps word_id from being decremented
                // past the start of the table.
                if(cursorfirst.getInt(0)!=word_id){
                    word_id = word_id - 1;
                    ada_flag = 1;

                    next(word_id);
                }else{
                    toast("Previous word not found");
                }
            }
        });
        }
        cursor.close();

        sharebut.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Shares the text currently displayed after passing it through
                    // CodetoTamilUtil.convertToTamil, followed by the English word, a dash and a
                    // fixed trailing text.
                    String tamil = CodetoTamilUtil.convertToTamil(0, tamilword.getText().toString());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Technical Dictionary");
                    share.putExtra(Intent.EXTRA_TEXT, listword_sub + "-"+"\n\n"+tamil+"\n\n\u0b87\u0ba4\u0bc1\u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0ba4\u0bc6\u0bbe\u0bb4\u0bbf\u0bb2\u0bcd\u0ba8\u0bc1\u0b9f\u0bcd\u0baa \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b85\u0bb1\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3  \u0b86\u0b99\u0bcd\u0b95\u0bbf\u0bb2\u0bae\u0bcd - \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b85\u0b95\u0bb0\u0bbe\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bc7\u0baf\u0bc1\u0bb3\u0bcd\u0bb3 \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:- \n\nhttps://technicaldictionary.example/app");
                startActivity(Intent.createChooser(share, "Share via"));
                }
            });
    }
    /**
     * Creates the helper, then calls createDataBase and openDataBase in that order; an IOException
     * is rethrown as an Error and an SQLException as itself, so either failure ends onCreate.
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
     * Loads the row with the given id from the tabuids table, records it as recent, syncs the
     * bookmark icon and replaces the bookmark, speech and share listeners so they act on this row.
     * When no row has that id, the word controls are hidden and "Word not found" is shown.
     */
    public void next(int word_id){

        Cursor cursor= db1.rawQuery("SELECT * FROM " +quoteIdent(tabnamepad(tabuids))+ " WHERE id=?", new String[]{String.valueOf(word_id)});
                        System.out.println("next item1=="+"SELECT * FROM " +tabnamepad(tabuids)+ " WHERE id='"+word_id+"'");
                        if(cursor.getCount()!=0){
                        cursor.moveToFirst();
                        System.out.println("next item2=="+ cursor.moveToFirst());


                        if(tabuids.equals("aa31")){
                        extras = getIntent().getExtras();
                        tamword=cursor.getString(cursor.getColumnIndex("tamword"));
                        }else{
                        extras = getIntent().getExtras();
                        tamword=cursor.getString(cursor.getColumnIndex("tamword"));

                        }
                        // These fields are replaced here before the new bookmark listener is
                        // attached, and both that listener and the one from onCreate read the
                        // fields when clicked, so either acts on the row now shown.
                        uniqueid=cursor.getInt(cursor.getColumnIndex("uniqueid"));
                        uniquename=cursor.getString(cursor.getColumnIndex("uniquename"));

                        recentwrdadd(uniqueid, uniquename);
                        Cursor check = myDB.rawQuery("SELECT * FROM "+bookmarkTable+" WHERE wordid=? AND tablename=?",new String[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
                        if(check.getCount()!=0){
                        System.out.println("next item3=="+ cursor.moveToFirst());
                        bookmark.setBackgroundResource(R.drawable.bookmark);
                        }else{
                        System.out.println("next item4=="+cursor.moveToFirst());
                        bookmark.setBackgroundResource(R.drawable.unbookmark);

                        }
                        check.close();
                        strval=cursor.getString(cursor.getColumnIndex("engword"));
                        System.out.println("strval=="+strval);
                        strr = strval;
                        System.out.println("strval=="+strr);


                        engword.setText(strr);
                        tamilword.setText(tamword);
                        // At this point mainhead may hold the space-free table name left by
                        // onCreate, so the mapping runs again to restore a spaced title before it
                        // is displayed.
                        if(mainhead.equals("EngineeringandTechnology")){
                        mainhead="Engineering and Technology";
                        }else if(mainhead.equals("EnvironmentalScience")){
                        mainhead="Environmental Science";
                        }else if(mainhead.equals("GeneralMedicine")){
                        mainhead="General Medicine";
                        }else if(mainhead.equals("InformationTechnology")){
                        mainhead="Information Technology";
                        }else if(mainhead.equals("NamesoftheAnimalVariety")){
                        mainhead="Names of the AnimalVariety";
                        }else if(mainhead.equals("NamesoftheFishVariety")){
                        mainhead="Names of the FishVariety";
                        }else if(mainhead.equals("VetenaryScience")){
                        mainhead="Vetenary Science";
                        }
                        titt.setText(mainhead);
                        // Visibility is restored here because an earlier call with a missing id
                        // may have hidden these views.
                        titt.setVisibility(View.VISIBLE);
                        tamilword.setVisibility(View.VISIBLE);
                        sharebut.setVisibility(View.VISIBLE);
                        bookmark.setVisibility(View.VISIBLE);
                        speechbut.setVisibility(View.VISIBLE);
                        // setOnClickListener replaces any earlier listener, so each navigation
                        // leaves exactly one bookmark handler on the button.
                        bookmark.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                Cursor cursor= myDB.rawQuery("SELECT * FROM " + bookmarkTable + " WHERE wordid=? AND tablename=?", new String[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
                System.out.println("next item5=="+"SELECT * FROM " + bookmarkTable + " WHERE wordid=" + "'" + uniqueid + "' AND tablename='"+uniquename+"'");
                System.out.println("new all after== "+"SELECT * FROM " + bookmarkTable + " WHERE wordid=" + "'" + uniqueid+ "' AND tablename='"+uniquename+"'");
                int count = cursor.getCount();
                cursor.close();
                if(count==0) {


                bookmark.setBackgroundResource(R.drawable.bookmark);
                toast("Added to Favorite ");
                Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                int currentMonth = c.get(Calendar.MONTH);
                int currentDay = c.get(Calendar.DAY_OF_MONTH);
                Time now = new Time();
                now.setToNow();
                String mDate = currentDay + "-" + (currentMonth + 1) + "-" + currentYear;
                String mTime = now.hour + ":" + now.minute;
                myDB.execSQL("INSERT INTO " + bookmarkTable + "(wordid,date,time,tablename) values(?,?,?,?);", new Object[]{String.valueOf(uniqueid), mDate, mTime, String.valueOf(uniquename)});
                System.out.println("new all after== "+"INSERT INTO " + bookmarkTable + "(wordid,date,time,tablename) values(" + "'" + uniqueid + "','" + mDate + "','" + mTime + "','" + uniquename + "'");
                System.out.println("next item6=="+"INSERT INTO " + bookmarkTable + "(wordid,date,time,tablename) values(" + "'" + uniqueid + "','" + mDate + "','" + mTime + "','" + uniquename + "'");
                }else{
                bookmark.setBackgroundResource(R.drawable.unbookmark);
                myDB.execSQL("Delete from " + bookmarkTable + " where wordid=? AND tablename=?;", new Object[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
                System.out.println("new all after== "+"Delete from " + bookmarkTable + " where wordid=" + "'" + uniqueid + "'");
                System.out.println("next item7== "+"Delete from " + bookmarkTable + " where wordid=" + "'" + uniqueid + "'");
                toast("Removed from Favorite");

                }
                }
                });
        // Speaks strr, the English word of the row just loaded, not the word the activity was
        // opened with.
        speechbut.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                tts.speak("" + strr, TextToSpeech.QUEUE_FLUSH, null);
                System.out.println("str==" + strr);
                }
                });
                sharebut.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    String tamil = CodetoTamilUtil.convertToTamil(0, tamilword.getText().toString());
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Technical Dictionary");
                    share.putExtra(Intent.EXTRA_TEXT, strr + "-"+"\n\n"+tamil+"\n\n\u0b87\u0ba4\u0bc1\u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0ba4\u0bc6\u0bbe\u0bb4\u0bbf\u0bb2\u0bcd\u0ba8\u0bc1\u0b9f\u0bcd\u0baa \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b85\u0bb1\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3  \u0b86\u0b99\u0bcd\u0b95\u0bbf\u0bb2\u0bae\u0bcd - \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b85\u0b95\u0bb0\u0bbe\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bc7\u0baf\u0bc1\u0bb3\u0bcd\u0bb3 \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:- \n\nhttps://technicaldictionary.example/app");
                startActivity(Intent.createChooser(share, "Share via"));
                }
                });

                }
                else{
                // Only the English field stays visible, and it carries the not-found text; word_id
                // keeps the missing id, so the prev and next checks continue from there.
                titt.setVisibility(View.INVISIBLE);
                tamilword.setVisibility(View.INVISIBLE);
                engword.setText("Word not found");
                sharebut.setVisibility(View.INVISIBLE);
                bookmark.setVisibility(View.INVISIBLE);
                speechbut.setVisibility(View.INVISIBLE);

                }
        // Closes the lookup cursor on both the found and not-found paths.
        cursor.close();
    }

    /**
     * Keeps at most one recent row per uniqueid and uniquename pair: if one exists its date and
     * time are updated, otherwise a new row is inserted, using the same date and time format as
     * bookmarks.
     */
    public void recentwrdadd(int uniqueid,String uniquename){
        Calendar c = Calendar.getInstance();
        int currentYear = c.get(Calendar.YEAR);
        int currentMonth = c.get(Calendar.MONTH);
        int currentDay = c.get(Calendar.DAY_OF_MONTH);
        Time now = new Time();
        now.setToNow();
        String mDate = currentDay + "-" + (currentMonth + 1) + "-" + currentYear;
        String mTime = now.hour + ":" + now.minute;
        // The existence check runs and is closed before the write, so the cursor never stays open
        // while the table changes.
        Cursor check = myDB.rawQuery("SELECT * FROM " + recentTable + " WHERE wordid=? AND tablename=?", new String[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
        int count = check.getCount();
        check.close();
        if (count != 0) {


            myDB.execSQL("UPDATE " + recentTable + " SET date=?,time=? WHERE wordid=? AND tablename=?;", new Object[]{mDate, mTime, String.valueOf(uniqueid), String.valueOf(uniquename)});

        } else {
            myDB.execSQL("INSERT INTO " + recentTable + "(wordid,date,time,tablename)values(?,?,?,?);", new Object[]{String.valueOf(uniqueid), mDate, mTime, String.valueOf(uniquename)});
        }
    }

    /**
     * Wraps a name in double quotes and doubles any embedded quote, so the result is read as a
     * single SQL identifier; for example ab"c becomes "ab""c".
     */
    private static String quoteIdent(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    // Maps a tab id (aa1..aa31) to its table name; other values pass through unchanged
    private String tabnamepad(String str) {
        // For example "aa9" gives "EngineeringandTechnology"; because unknown input is returned
        // unchanged, onCreate can also pass a space-free heading such as "GeneralMedicine"
        // straight through.
        if(str.equals("aa1")){
            str = "Administration";
        }else if(str.equals("aa2")){
            str = "Agriculture";
        }else if(str.equals("aa3")){
            str = "Anthropology";
        }else if(str.equals("aa4")){
            str = "Astronomy";
        }else if(str.equals("aa5")){
            str = "Banking";
        }else if(str.equals("aa6")){
            str = "Biology";
        }else if(str.equals("aa7")){
            str = "Chemistry";
        }else if(str.equals("aa8")){
            str = "Economics";
        }else if(str.equals("aa9")){
            str = "EngineeringandTechnology";
        }else if(str.equals("aa10")){
            str = "EnvironmentalScience";
        }else if(str.equals("aa11")){
            str = "Epigraphy";
        }else if(str.equals("aa12")){
            str = "Fisheries";
        }else if(str.equals("aa13")){
            str = "Folklore";
        }else if(str.equals("aa14")){
            str = "Forestry";
        }else if(str.equals("aa15")){
            str = "GeneralMedicine";
        }else if(str.equals("aa16")){
            str = "Geology";
        }else if(str.equals("aa17")){
            str = "History";
        }else if(str.equals("aa18")){
            str = "HomeScience";
        }else if(str.equals("aa19")){
            str = "InformationTechnology";
        }else if(str.equals("aa20")){
            str = "Law";
        }else if(str.equals("aa21")){
            str = "Linguistics";
        }else if(str.equals("aa22")){
            str = "Mathematics";
        }else if(str.equals("aa23")){
            str = "NamesoftheAnimalVariety";
        }else if(str.equals("aa24")){
            str = "NamesoftheFishVariety";
        }else if(str.equals("aa25")){
            str = "Philosophy";
        }else if(str.equals("aa26")){
            str = "Physics";
        }else if(str.equals("aa27")){
            str = "Politics";
        }else if(str.equals("aa28")){
            str = "Psychology";
        }else if(str.equals("aa29")){
            str = "Sociology";
        }else if(str.equals("aa30")){
            str = "Statistics";
        }else if(str.equals("aa31")){
            str = "VetenaryScience";
        }
        return str;
    }
    @Override
    public void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // stop halts any speech in progress, and shutdown releases the engine; this happens
            // before the databases close.
            tts.stop();
            tts.shutdown();
        }
        // Closes the private bookmark and recent database and the dictionary helper that onCreate
        // opened.
        myDB.close();
        myDbHelper.close();
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {

        // Only after a successful init is the language set to English; a missing or unsupported
        // language is logged, and speak calls are still made afterwards.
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
     * Shows a short toast centred on the screen with no offset.
     */
    private void toast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void onBackPressed() {
            // Back behaves like the on-screen back control: if the interstitial is loaded it is
            // shown and the activity finishes when the ad closes, otherwise it finishes
            // immediately.
            if(interstitialAd_noti.isLoaded()){
                interstitialAd_noti.show();
                interstitialAd_noti.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
            }else{
                finish();
            }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and passes the addlay container to MainActivity1.load_addFromMain.
        MainActivity1.load_addFromMain(getApplicationContext(), addlay);
    }

}
