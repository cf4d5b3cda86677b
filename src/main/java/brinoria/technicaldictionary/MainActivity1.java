/*
 * Starts the dictionary: it makes sure the myDB tables exist, copies and opens the bundled
 * dictionary, then wires the search box, the result list and the three screen buttons, and shows
 * the subject list on a first start. Each edit of the box runs search(); tapping a result stores
 * its word and table code in the statics and swaps HomeFragment into the container. The static
 * helpers lower down serve other screens for banners, the more-apps block and package checks, and
 * the shared TextToSpeech is shut down when this activity is destroyed.
 */
package brinoria.technicaldictionary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The launcher. It shows the subject list (mainFragment), searches the English words of every
 * subject and opens the bookmarks, recents and version screens. The statics below are read by the
 * other screens: tabuids and strval name the word HomeFragment shows.
 */
public class MainActivity1 extends AppCompatActivity {
    /**
     * Set by a tap on a search result just before HomeFragment is built: strval is the English
     * word, tabuids the table code from the uniquename column, such as aa9.
     */
    public static String tabuids, strval;
    public static EditText mSearchView;
    /**
     * Static so other screens can speak with it; it stays null until this activity's onCreate has
     * run.
     */
    public static TextToSpeech tts;
    public static SharedPreference sp = new SharedPreference();
    /**
     * Filled from the package's own PackageInfo in onCreate; if that lookup fails, the previous
     * values stay.
     */
    public static int vercode;
    public static String vername;
    /**
     * The copied dictionary, kept open for the activity's life so every keystroke's search reuses
     * it.
     */
    SQLiteDatabase db1;
    ListView searchList;
    LinearLayout addlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // HomeFragment and sub_cat_class write to these tables without creating them.
        SQLiteDatabase myDB = openOrCreateDatabase("myDB", MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS bookmarktable (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS recenttable (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS noti_cal (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");
        myDB.close();

        // The copy must come before the open: opening first would make SQLiteOpenHelper create an
        // empty file, onCreate adds no tables, and createDataBase would then see a file and never
        // copy.
        DataBaseHelper myDbHelper = new DataBaseHelper(this);
        try {
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            // The checked IOException becomes an unchecked Error, so onCreate stops here instead
            // of going on with no dictionary.
            throw new Error("Unable to create database");
        }
        myDbHelper.openDataBase();
        // Same helper, so this hands back the database that openDataBase already opened.
        db1 = myDbHelper.getReadableDatabase();

        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            vercode = info.versionCode;
            vername = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // onInit may run after onCreate returns; the language is set to English only when the
        // engine started, and on failure it is left as it is.
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.ENGLISH);
                }
            }
        });

        addlay = (LinearLayout) findViewById(R.id.addlay);
        searchList = (ListView) findViewById(R.id.search_list);
        mSearchView = (EditText) findViewById(R.id.search);
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A fresh query runs on every edit, so clearing the box empties and hides the
                // list.
                search(s.toString());
            }
        });
        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is read back from the list, so the word and table come from the same
                // search that filled the rows on screen.
                customlist23 results = (customlist23) parent.getAdapter();
                strval = results.words.get(position);
                tabuids = results.tabs.get(position);
                searchList.setVisibility(View.GONE);
                // The statics are set before the fragment exists so HomeFragment can read them;
                // addToBackStack lets Back undo the swap.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, new HomeFragment()).addToBackStack(null).commit();
            }
        });

        findViewById(R.id.bookmarks_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity1.this, bookmark_act.class));
            }
        });
        findViewById(R.id.recents_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity1.this, recent_act.class));
            }
        });
        findViewById(R.id.version_but).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity1.this, ver_details.class));
            }
        });

        // On recreation the FragmentManager restores its fragments itself; adding mainFragment
        // again would replace the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new mainFragment()).commit();
        }
    }

    /**
     * Lists the English words of all subjects that begin with text. An empty text lists nothing.
     */
    void search(String text) {
        // Parallel lists: words.get(i) and tabs.get(i) belong to the same result row.
        ArrayList<String> words = new ArrayList<>();
        ArrayList<String> tabs = new ArrayList<>();
        if (text.length() > 0) {
            StringBuilder union = new StringBuilder();
            // Builds one query over tables aa1 to aa31, joined with UNION ALL, each giving engword
            // and uniquename; tabnamepad turns each code into the table name used in SQL.
            for (int i = 1; i <= 31; i++) {
                union.append(i == 1 ? "" : " UNION ALL ").append("SELECT engword, uniquename FROM ").append(HomeFragment.tabnamepad("aa" + i));
            }
            // The text goes in as a bound argument with % appended, so Comp becomes Comp% and
            // matches Computer; SQLite's LIKE ignores ASCII case, so comp matches too. Rows from
            // every subject come back sorted together by engword.
            Cursor cursor = db1.rawQuery("SELECT * FROM (" + union + ") WHERE engword LIKE ? ORDER BY engword", new String[]{text + "%"});
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0));
                tabs.add(cursor.getString(1));
            }
            cursor.close();
        }
        searchList.setAdapter(new customlist23(words, tabs));
        // An empty result, including one from empty text, hides the list.
        searchList.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * The search results: each English word with the title of its subject.
     */
    public class customlist23 extends BaseAdapter {
        ArrayList<String> words;
        ArrayList<String> tabs;

        public customlist23(ArrayList<String> words, ArrayList<String> tabs) {
            this.words = words;
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return words.size();
        }

        @Override
        public Object getItem(int position) {
            return words.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions; the click handler reads the lists by position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already holds both TextViews and is only refilled.
            if (convertView == null) {
                convertView = LayoutInflater.from(MainActivity1.this).inflate(android.R.layout.simple_list_item_2, parent, false);
            }
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(words.get(position));
            ((TextView) convertView.findViewById(android.R.id.text2)).setText(HomeFragment.subjectTitle(tabs.get(position)));
            return convertView;
        }
    }

    /**
     * true when the package is installed.
     */
    public static boolean appInstalledOrNot1(Context context, String packageName) {
        try {
            // Only whether the lookup throws matters; the returned PackageInfo is discarded.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Puts a banner in the slot; the slot is shown once an ad has loaded.
     */
    public static void load_addFromMain(Context context, final LinearLayout addlay) {
        // Each call adds a new AdView to the slot; the slot's visibility changes only when a load
        // succeeds, through the listener set before loadAd.
        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId("YOUR_AD_UNIT_ID");
        mAdView.setAdSize(AdSize.SMART_BANNER);
        addlay.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                addlay.setVisibility(View.VISIBLE);
            }
        });
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills a remote_config block: remoteConfig 0 hides it, any other value shows a "More apps"
     * link to the developer's store page.
     */
    public static void ins_app(final Context context, View block, int remoteConfig) {
        // A value of 0 hides the whole block and leaves its link without a listener.
        if (remoteConfig == 0) {
            block.setVisibility(View.GONE);
            return;
        }
        block.findViewById(R.id.more_apps).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                // context may be an application context, and starting an activity from outside an
                // activity needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the front, so a banner is requested each time; the
        // AdView gets the application context, not this activity.
        load_addFromMain(getApplicationContext(), addlay);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that comes before onCreate reached the TextToSpeech
        // line; stop, then shutdown, releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
