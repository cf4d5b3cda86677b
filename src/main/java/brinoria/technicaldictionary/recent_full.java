/*
 * Shows one dictionary entry and lets the user step through the neighbouring entries of the same
 * table. On start it reads the selected tab id and word from values stored under fixed keys, maps
 * the tab id to a table in the bundled dictionary database, and shows the English word and Tamil
 * text. Each word shown is recorded in a recent table in a separate app-private database "myDB",
 * which also holds bookmarks that the bookmark button toggles. next() repeats the onCreate lookup
 * by row id, and the listeners read the fields it refreshes. dataprogress() must run before the
 * dictionary handles are taken, and tablescreated() must run before any query on myDB.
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
import android.view.KeyEvent;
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

/**
 * Implements the TTS init callback so the engine created in onCreate reports back to onInit before
 * the language is set. The fields hold the entry currently shown, and the click listeners read
 * them when clicked rather than when they are created.
 */
public class recent_full extends AppCompatActivity implements TextToSpeech.OnInitListener {
	/**
	 * Assigned in dataprogress(), which must run before db1 and db2 are taken from it.
	 */
	DataBaseHelper myDbHelper;
	SQLiteDatabase db1,db2;
	Button bookmark, speechbut, sharebut ;
	TextView engword, tamilword;
	/**
	 * word_id is the row id used for next/previous. uniqueid and uniquename together are the key
	 * written to and matched in the bookmark and recent tables.
	 */
	int book_list_pos, word_id = 0, uniqueid;
	/**
	 * A separate database from the dictionary, holding the bookmark, recent and noti_cal tables
	 * created in tablescreated().
	 */
	SQLiteDatabase myDB = null;
	TextView titt, back;
	/**
	 * strr holds the English word that the speak button reads out.
	 */
	String strr, list_english_word, bookmarkTable = "bookmarktable", recentTable = "recenttable";
	String tamilwordd, uniquename, tabuids ;
	private TextToSpeech tts;
	InterstitialAd interstitialAd_noti ;
	String tamword;
	int ada_flag=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_home);
		ConnectionDetector cd = new ConnectionDetector(getApplicationContext());
		cd.connectiontointernet();
		back=(TextView)findViewById(R.id.back);

		// The on-screen back label behaves like the hardware back key in onKeyDown. If an
		// interstitial is ready, it is shown and the screen finishes when the ad closes; otherwise
		// the screen finishes at once.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// interstitialAd_noti is only assigned further down in onCreate, but a click
				// cannot arrive until onCreate has returned, so it is set by then.
				if(interstitialAd_noti.isLoaded()){
					interstitialAd_noti.show();
					interstitialAd_noti.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							finish();
						}
					});
				}
				else{finish();}
			}
		});

		addlay=(LinearLayout)findViewById(R.id.addlay);
		interstitialAd_noti = new InterstitialAd(this);
		interstitialAd_noti.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		// Loading is asynchronous; a back press before the ad has loaded simply finishes.
		interstitialAd_noti.loadAd(adRequest);

		dataprogress();

		myDB = openOrCreateDatabase("myDB", MODE_PRIVATE,
				null);
		// Creates the myDB tables before recentwrdadd and the bookmark lookups below query them on
		// first run.
		tablescreated();
		db1 = myDbHelper.getReadableDatabase();
		db2 = myDbHelper.getWritableDatabase();

		tts = new TextToSpeech(this, this);
		// tabuids chooses the dictionary table through tabnamepad. word_id starts from the stored
		// position but is replaced by the row's real id once the word is found.
		tabuids = sp.getString(getApplicationContext(), "recent_bookmark_tab");
		word_id = sp.getInt(getApplicationContext(), "book_list_pos");
		tamilword_shar = sp.getString(getApplicationContext(), "book_list_pos_tamil");
		list_english_word = sp.getString(getApplicationContext(), "list_english_word");
		tamilwordd = sp.getString(getApplicationContext(), "tamword");

		System.out.println("tamilwordd==one" + tamilwordd);
		final Typeface typeface = Typeface.createFromAsset(getAssets(), "Fonts/BAAMINI_0.TTF");

		engword = (TextView) findViewById(R.id.engword);
		tamilword = (TextView) findViewById(R.id.tamilword);
		bookmark = (Button) findViewById(R.id.bookmark);
		speechbut = (Button) findViewById(R.id.speech);
		titt = (TextView) findViewById(R.id.titt);
		sharebut = (Button) findViewById(R.id.share);

		Button prev = (Button)findViewById(R.id.prev_but);
		Button nxt = (Button)findViewById(R.id.nxt_but);

		tamilword.setTypeface(null, Typeface.BOLD);
		System.out.println("tamilwordd==two" + tamilwordd);
		tamilword.setTypeface(typeface);
		// last and first ids of the table bound the next/previous navigation
		final Cursor cursorlast=db1.rawQuery("SELECT id FROM "+ tabnamepad(tabuids),null);
		System.out.println("val==1 SELECT id FROM "+ tabnamepad(tabuids));
		cursorlast.moveToLast();
		final Cursor cursorfirst=db1.rawQuery("SELECT id FROM "+ tabnamepad(tabuids),null);
		System.out.println("val==2 SELECT id FROM "+ tabnamepad(tabuids));
		cursorfirst.moveToFirst();

		nxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The last id in the table ends forward navigation, and cursorlast stays on that row
				// for the life of the screen.
				if(cursorlast.getInt(0)!=word_id){
					// If an id inside that range has no row, next() shows "Word not found" and
					// word_id keeps the missing value, so the following tap moves past it.
					word_id++;
					ada_flag=1;
					next(word_id);
				}else{
					toast("Next word not found");
				}
			}
		});

		prev.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(cursorfirst.getInt(0)!=word_id){
					word_id--;
					ada_flag=1;
					next(word_id);
				}else{
					toast("Previous word not found");
				}
			}
		});

		// Looks the chosen word up by its English text, with the word bound as a parameter. With
		// no match, the else branch hides everything except the "Word not found" text.
		Cursor cursor2 = db1.rawQuery("SELECT * FROM "+tabnamepad(tabuids)+" WHERE engword=?", new String[]{String.valueOf(list_english_word)});

		System.out.println("val==3 SELECT * FROM "+tabnamepad(tabuids)+" WHERE engword='"+ strval);

		if (cursor2.getCount()!=0){
			cursor2.moveToFirst();
			uniquename=cursor2.getString(cursor2.getColumnIndex("uniquename"));
			uniqueid=cursor2.getInt(cursor2.getColumnIndex("uniqueid"));
			if (tabuids.equals("aa31")){
				tamword = cursor2.getString(cursor2.getColumnIndex("tamword"));
				System.out.println("val==4 SELECT * FROM "+tabnamepad(tabuids)+" WHERE engword='"+ strval);
			}
			else {
				tamword = cursor2.getString(cursor2.getColumnIndex("tamword"));
			}
			// Resets the navigation position to this row's id, so next/previous start from the
			// word actually shown.
			word_id=cursor2.getInt(cursor2.getColumnIndex("id"));
			// Records the visit before the bookmark state is read. Refreshing an existing recent
			// row does not affect bookmarks.
			recentwrdadd(uniqueid,uniquename);



			// The icon reflects whether any bookmark row exists for this (uniqueid, uniquename)
			// pair.
			Cursor c = myDB.rawQuery("SELECT * FROM " + bookmarkTable + " WHERE wordid=? AND tablename=?",
					new String[]{String.valueOf(uniqueid), String.valueOf(uniquename)});

			if (c.getCount() != 0) {
				bookmark.setBackgroundResource(R.drawable.bookmark);
			} else {
				bookmark.setBackgroundResource(R.drawable.unbookmark);
			}
			c.close();
			strr = list_english_word;
			engword.setText(list_english_word);
			// This first view takes the Tamil text from the stored "tamword" value, while next()
			// takes it from the row's tamword column.
			tamilword.setText("" + tamilwordd);
			System.out.println("tamilwordd==" + tamilwordd);
			System.out.println("tamilwordd==" + tamilword);
			// If uniquename is a tab id such as "aa5", the title becomes "Banking"; any other
			// value is shown unchanged.
			titt.setText(tabnamepad(uniquename));


			// Toggles the bookmark. A fresh count of matching rows decides between inserting one
			// row and deleting every row for the pair, so the icon follows the table rather than
			// the icon's previous state.
			bookmark.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					Cursor check = myDB.rawQuery("SELECT * FROM " + bookmarkTable
							+ " WHERE wordid=? AND tablename=?",
							new String[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
					int count = check.getCount();
					check.close();
					if (count == 0) {
						bookmark.setBackgroundResource(R.drawable.bookmark);
						toast("Added to Favorite");

						final Calendar c = Calendar.getInstance();
						int mYear = c.get(Calendar.YEAR);
						int mMonth = c.get(Calendar.MONTH);
						int mDay = c.get(Calendar.DAY_OF_MONTH);


						Time now = new Time();
						now.setToNow();
						// Calendar.MONTH is zero-based, hence the +1: day 5 with MONTH 2 gives
						// "5-3-" followed by the year. The time is not zero-padded, so 9 hours and
						// 5 minutes gives "9:5".
						String date = mDay + "-" + (mMonth + 1) + "-" + mYear;
						String time = now.hour + ":" + now.minute;

						myDB.execSQL("INSERT INTO " + bookmarkTable
								+ "(wordid,date,time,tablename) values(?,?,?,?);",
								new Object[]{String.valueOf(uniqueid), date, time, String.valueOf(uniquename)});

					} else {
						bookmark.setBackgroundResource(R.drawable.unbookmark);
						myDB.execSQL("Delete from " + bookmarkTable + " where wordid=? AND tablename=?;", new Object[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
						System.out.println("Removed== Delete from " + bookmarkTable + " where wordid='"
								+ uniqueid + "'");
						toast("Removed from Favorite ");
					}
				}
			});

			speechbut.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// QUEUE_FLUSH drops any speech still playing, so repeated taps do not queue
					// up.
					tts.speak("" + strr, TextToSpeech.QUEUE_FLUSH, null);
				}
			});
			sharebut.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The shared text is the English word, the displayed Tamil text after
					// CodetoTamilUtil converts it, then a fixed message and link.
					String tamil = CodetoTamilUtil.convertToTamil(0,
							tamilword.getText().toString());

					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									list_english_word + "-" + "\n\n"
											+ tamil + "\n\n" +
											"\u0b87\u0ba4\u0bc1\u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0ba4\u0bc6\u0bbe\u0bb4\u0bbf\u0bb2\u0bcd\u0ba8\u0bc1\u0b9f\u0bcd\u0baa \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b85\u0bb1\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3  \u0b86\u0b99\u0bcd\u0b95\u0bbf\u0bb2\u0bae\u0bcd - \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b85\u0b95\u0bb0\u0bbe\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bc7\u0baf\u0bc1\u0bb3\u0bcd\u0bb3 \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:- \n\nhttps://share.example/app"
							);
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent, "Share via"));
				}
			});
		}
		else {
			// Hides the widgets that need a found row. engword stays visible to carry the message.
			titt.setVisibility(View.INVISIBLE);
			tamilword.setVisibility(View.INVISIBLE);
			engword.setText("Word not found");
			sharebut.setVisibility(View.INVISIBLE);
			bookmark.setVisibility(View.INVISIBLE);
			speechbut.setVisibility(View.INVISIBLE);
		}
		cursor2.close();
	}

	
	/**
	 * Loads the row with the given id and repeats the onCreate display steps for it: recording the
	 * visit, setting the bookmark icon and binding the listeners. Unlike onCreate, it takes the
	 * English and Tamil text from the row itself.
	 */
	public void next(int idval) {
		Cursor cursor = db1.rawQuery("SELECT * FROM "+tabnamepad(tabuids)+" WHERE id='"+ idval +"'", null);
		if (cursor.getCount()!=0){
			cursor.moveToFirst();
			uniquename=cursor.getString(cursor.getColumnIndex("uniquename"));
			uniqueid=cursor.getInt(cursor.getColumnIndex("uniqueid"));
			if (tabuids.equals("aa31")){
				tamword = cursor.getString(cursor.getColumnIndex("tamword"));
			}
			else {
				tamword = cursor.getString(cursor.getColumnIndex("tamword"));
			}
			// Normally equal to idval already. It keeps word_id on the row's own value.
			word_id=cursor.getInt(cursor.getColumnIndex("id"));
			recentwrdadd(uniqueid,uniquename);
			
			 Cursor c = myDB.rawQuery("SELECT * FROM " + bookmarkTable + " WHERE wordid=? AND tablename=?",
					 new String[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
			if (c.getCount() != 0) {
				bookmark.setBackgroundResource(R.drawable.bookmark);
			} else {
				bookmark.setBackgroundResource(R.drawable.unbookmark);
			}
			c.close();
			// strval and strr now hold this row's English word, which the speak and share buttons
			// use.
			strval=cursor.getString(cursor.getColumnIndex("engword"));
			strr = strval;
			engword.setText(strr);
			tamilword.setText(tamword);
			titt.setText(tabnamepad(uniquename));
			// Restores visibility in case an earlier lookup found no row and hid these views.
			titt.setVisibility(View.VISIBLE);
			tamilword.setVisibility(View.VISIBLE);
			sharebut.setVisibility(View.VISIBLE);
			bookmark.setVisibility(View.VISIBLE);
			speechbut.setVisibility(View.VISIBLE);


			// Replaces the listener bound by onCreate or an earlier call. Both versions read the
			// current uniqueid and uniquename fields.
			bookmark.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					 Cursor check = myDB.rawQuery("SELECT * FROM " + bookmarkTable
							+ " WHERE wordid=? AND tablename=?",
							 new String[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
					int count = check.getCount();
					check.close();
					if (count == 0) {
						bookmark.setBackgroundResource(R.drawable.bookmark);
						toast("Added to Favorite ");

						final Calendar c = Calendar.getInstance();
						int mYear = c.get(Calendar.YEAR);
						int mMonth = c.get(Calendar.MONTH);
						int mDay = c.get(Calendar.DAY_OF_MONTH);
						
						
						Time now = new Time();
						now.setToNow();
						String date = mDay + "-" + (mMonth + 1) + "-" + mYear;
						String time = now.hour + ":" + now.minute;

						myDB.execSQL("INSERT INTO " + bookmarkTable
								+ "(wordid,date,time,tablename) values(?,?,?,?);",
								new Object[]{String.valueOf(uniqueid), date, time, String.valueOf(uniquename)});

					} else {
						bookmark.setBackgroundResource(R.drawable.unbookmark);
						myDB.execSQL("Delete from " + bookmarkTable + " where wordid=? AND tablename=?;", new Object[]{String.valueOf(uniqueid), String.valueOf(uniquename)});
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

					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					sendIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									strr + "-" + "\n\n"
											+ tamil + "\n\n" +
											"\u0b87\u0ba4\u0bc1\u0baa\u0bcb\u0ba9\u0bcd\u0bb1 \u0ba4\u0bc6\u0bbe\u0bb4\u0bbf\u0bb2\u0bcd\u0ba8\u0bc1\u0b9f\u0bcd\u0baa \u0bb5\u0bbe\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0bc8\u0b95\u0bb3\u0bc1\u0b95\u0bcd\u0b95\u0bc1 \u0b85\u0bb0\u0bcd\u0ba4\u0bcd\u0ba4\u0b99\u0bcd\u0b95\u0bb3\u0bc8 \u0b85\u0bb1\u0bbf\u0ba8\u0bcd\u0ba4\u0bc1 \u0b95\u0bca\u0bb3\u0bcd\u0bb3  \u0b86\u0b99\u0bcd\u0b95\u0bbf\u0bb2\u0bae\u0bcd - \u0ba4\u0bae\u0bbf\u0bb4\u0bcd \u0b85\u0b95\u0bb0\u0bbe\u0ba4\u0bbf \u0b9a\u0bc6\u0baf\u0bb2\u0bbf\u0baf\u0bc8 \u0ba4\u0bb0\u0bb5\u0bbf\u0bb1\u0b95\u0bcd\u0b95\u0bae\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf \u0b95\u0bc0\u0bb4\u0bc7\u0baf\u0bc1\u0bb3\u0bcd\u0bb3 \u0bb2\u0bbf\u0b99\u0bcd\u0b95\u0bc8 \u0b95\u0bbf\u0bb3\u0bbf\u0b95\u0bcd \u0b9a\u0bc6\u0baf\u0bcd\u0baf\u0bb5\u0bc1\u0bae\u0bcd:- \n\nhttps://share.example/app"
							);
					sendIntent.setType("text/plain");
					startActivity(Intent.createChooser(sendIntent, "Share via"));
				}
			});
		}
		else {
			titt.setVisibility(View.INVISIBLE);
			tamilword.setVisibility(View.INVISIBLE);
			engword.setText("Word not found");
			sharebut.setVisibility(View.INVISIBLE);
			bookmark.setVisibility(View.INVISIBLE);
			speechbut.setVisibility(View.INVISIBLE);
		}
		cursor.close();
	}

	/**
	 * Prepares the bundled dictionary through the helper. A failed create becomes an Error that
	 * ends the app, and a failed open is rethrown unchanged, so later code can assume the helper
	 * is open.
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
	
	
	SharedPreference sp = new SharedPreference();
	String strval;
	LinearLayout addlay;
	/**
	 * IF NOT EXISTS makes this harmless on every launch. The bookmark and recent tables share a
	 * layout, where wordid holds a uniqueid and tablename holds a uniquename.
	 */
	public void tablescreated(){
		myDB.execSQL("CREATE TABLE IF NOT EXISTS "
				+ bookmarkTable
				+ " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, "
				+ "wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");
		myDB.execSQL("CREATE TABLE IF NOT EXISTS "
				+ recentTable
				+ " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT, "
				+ "wordid integer, date VACHAR, time VACHAR, tablename VACHAR);");
		myDB.execSQL("CREATE TABLE IF NOT EXISTS "
				+ "noti_cal" + " (id integer NOT NULL PRIMARY KEY AUTOINCREMENT,title VARCHAR,message VARCHAR,date VARCHAR,time VARCHAR,isclose INT(4),isshow INT(4) default 0,type VARCHAR,bm VARCHAR,ntype VARCHAR,url VARCHAR);");


	}
	
	// maps a tab id such as "aa1" to its table name; unknown ids are returned unchanged
	private String tabnamepad(String tabnamrr){

		// Matching is exact and case-sensitive, so "aa1" does not catch "aa10"; "aa10" maps to
		// "EnvironmentalScience".
		if (tabnamrr.equals("aa1")) {   tabnamrr="Administration";
		}
		else if (tabnamrr.equals("aa2")) {   tabnamrr="Agriculture";
		}
		else if (tabnamrr.equals("aa3")) {   tabnamrr="Anthropology";
		}
		else if (tabnamrr.equals("aa4")) {   tabnamrr="Astronomy";
		}
		else if (tabnamrr.equals("aa5")) {   tabnamrr="Banking";
		}
		else if (tabnamrr.equals("aa6")) {   tabnamrr="Biology";
		}
		else if (tabnamrr.equals("aa7")) {   tabnamrr="Chemistry";
		}
		else if (tabnamrr.equals("aa8")) {   tabnamrr="Economics";
		}
		else if (tabnamrr.equals("aa9")) {   tabnamrr="EngineeringandTechnology";
		}
		else if (tabnamrr.equals("aa10")) {   tabnamrr="EnvironmentalScience";
		}
		else if (tabnamrr.equals("aa11")) {   tabnamrr="Epigraphy";
		}
		else if (tabnamrr.equals("aa12")) {   tabnamrr="Fisheries";
		}
		else if (tabnamrr.equals("aa13")) {   tabnamrr="Folklore";
		}
		else if (tabnamrr.equals("aa14")) {   tabnamrr="Forestry";
		}
		else if (tabnamrr.equals("aa15")) {   tabnamrr="GeneralMedicine";
		}
		else if (tabnamrr.equals("aa16")) {   tabnamrr="Geology";
		}
		else if (tabnamrr.equals("aa17")) {   tabnamrr="History";
		}
		else if (tabnamrr.equals("aa18")) {   tabnamrr="HomeScience";
		}
		else if (tabnamrr.equals("aa19")) {   tabnamrr="InformationTechnology";
		}
		else if (tabnamrr.equals("aa20")) {   tabnamrr="Law";
		}
		else if (tabnamrr.equals("aa21")) {   tabnamrr="Linguistics";
		}
		else if (tabnamrr.equals("aa22")) {   tabnamrr="Mathematics";
		}
		else if (tabnamrr.equals("aa23")) {   tabnamrr="NamesoftheAnimalVariety";
		}
		else if (tabnamrr.equals("aa24")) {   tabnamrr="NamesoftheFishVariety";
		}
		else if (tabnamrr.equals("aa25")) {   tabnamrr="Philosophy";
		}
		else if (tabnamrr.equals("aa26")) {   tabnamrr="Physics";
		}
		else if (tabnamrr.equals("aa27")) {   tabnamrr="Politics";
		}
		else if (tabnamrr.equals("aa28")) {   tabnamrr="Psychology";
		}
		else if (tabnamrr.equals("aa29")) {   tabnamrr="Sociology";
		}
		else if (tabnamrr.equals("aa30")) {   tabnamrr="Statistics";
		}
		else if (tabnamrr.equals("aa31")) {   tabnamrr="VetenaryScience";
		}

		// Returns the mapped table name, or the input itself when no id matched.
		return tabnamrr;
	}

	String tamilword_shar;
	/**
	 * Shows a short toast centred on screen for the bookmark and navigation messages.
	 */
	private void toast(String msg){
		Toast toast=Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER,0,0);
		toast.show();
	}
	
	/**
	 * Keeps at most one recent row per (wordid, tablename) pair through this method. It checks for
	 * an existing row first, refreshes that row's date and time on a revisit, and inserts a row
	 * otherwise. Date and time use the same unpadded format as bookmarks.
	 */
	public void recentwrdadd(int wordsid, String tablename) {
		final Calendar c = Calendar.getInstance();
		int mYear = c.get(Calendar.YEAR);
		int mMonth = c.get(Calendar.MONTH);
		int mDay = c.get(Calendar.DAY_OF_MONTH);

		Time now = new Time();
		now.setToNow();
		String date = mDay + "-" + (mMonth + 1) + "-" + mYear;
		String time = now.hour + ":" + now.minute;

		 Cursor check = myDB.rawQuery("SELECT * FROM " + recentTable
				 + " WHERE wordid=? AND tablename=?",
				 new String[]{String.valueOf(wordsid), String.valueOf(tablename)});
		int count = check.getCount();
		check.close();
		if (count != 0) {
			myDB.execSQL("UPDATE " + recentTable + " SET date=?,time=? WHERE wordid=? AND tablename=?;",
					new Object[]{date, time, String.valueOf(wordsid), String.valueOf(tablename)});
		} else {
			myDB.execSQL("INSERT INTO " + recentTable
					+ "(wordid,date,time,tablename)values(?,?,?,?);",
					new Object[]{String.valueOf(wordsid), date, time, String.valueOf(tablename)});
		}
	}


	@Override
	public void onDestroy() {
		// Shutdown TTS
		if (tts != null) {
			// stop() ends any speech in progress before shutdown() releases the engine.
			tts.stop();
			tts.shutdown();
		}
		// Both databases close here, after which no listener may query them, which holds because
		// the screen is being destroyed.
		myDB.close();
		myDbHelper.close();
		super.onDestroy();
	}

	@Override
	public void onInit(int status) {

		if (status == TextToSpeech.SUCCESS) {

			// Runs only after the engine reports SUCCESS. If the language is unavailable this is
			// only logged, and the speak button still calls speak later.
			int result = tts.setLanguage(Locale.ENGLISH);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Log.e("TTS", "Language is not supported");
			}

		} else {
			Log.e("TTS", "Initilization Failed");
		}

	}






	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Mirrors the back label: the interstitial is shown first if it has loaded, and the screen
		// finishes when it closes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(interstitialAd_noti.isLoaded()){
				interstitialAd_noti.show();
				interstitialAd_noti.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						finish();
					}
				});
			}
			else{finish();}

		} else {
			return super.onKeyDown(keyCode, event);
		}
		// Back is reported as handled; other keys report what the default handling returned.
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// addlay is assigned in onCreate, which always runs before the first onResume, so the
		// layout passed here is set.
		MainActivity1.load_addFromMain(getApplicationContext(),addlay);
	}
}
