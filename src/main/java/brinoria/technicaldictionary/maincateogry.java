/*
 * Lists the English words of the subject chosen in mainFragment and opens sub_cat_class for a
 * clicked word. onCreate reads the chosen table name and title from SharedPreference, opens the
 * database through dataprogress, then loads that table on a background thread while a
 * non-cancelable spinner shows. When loading ends, the thread signals a Handler, which dismisses
 * the spinner and sets the adapter on the main thread. The engword and tamword columns are kept in
 * parallel lists so a click position picks both.
 */
package brinoria.technicaldictionary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class maincateogry extends AppCompatActivity {
    SQLiteDatabase db1, db2;
    DataBaseHelper myDbHelper;
    ListView listv;
    String tabuids, tabuids1;
    list_adapter listwordadapter;
    String tabuniqename;
    TextView titt,back;
    LinearLayout addlay;
    ArrayList<String> listword = new ArrayList<String>();
    ArrayList<String> tamilword = new ArrayList<String>();
    SharedPreference sp = new SharedPreference();
    int word_id = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fulllist);
        listv = (ListView) findViewById(R.id.list);
        tabuniqename = sp.getString(getApplicationContext(), "valtab");

        titt = (TextView) findViewById(R.id.titt);
        titt.setText("" + sp.getString(getApplicationContext(), "mainhead_1"));

        // Must run before the next line, since it creates myDbHelper; it turns an IOException from
        // createDataBase into an Error.
        this.dataprogress();
        this.db1 = this.myDbHelper.getReadableDatabase();

        back=(TextView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        addlay=(LinearLayout)findViewById(R.id.addlay);

        final ProgressDialog progressDialog = new ProgressDialog(maincateogry.this);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("Loading...");
        // Created on the main thread, so handleMessage runs there and may touch the ListView; the
        // worker thread only sends it an empty message.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                progressDialog.dismiss();
                maincateogry.this.listwordadapter = new list_adapter(maincateogry.this, listword);
                listv.setAdapter(maincateogry.this.listwordadapter);
            }
        };
        new Thread() {
            public void run() {
                // The table name comes straight from the mainhead preference written by
                // mainFragment's click listener.
                Cursor cursor = maincateogry.this.db1.rawQuery("select * from " + maincateogry.this.sp.getString(maincateogry.this.getApplicationContext(), "mainhead"), null);
                maincateogry.this.listword.clear();
                cursor.moveToFirst();
                // Each row adds engword and tamword at the same index; word_id and tabuids are
                // overwritten on every pass and end up holding the last row's uniqueid and
                // uniquename.
                do {
                    maincateogry.this.listword.add(cursor.getString(cursor.getColumnIndex("engword")));
                    maincateogry.this.word_id = cursor.getInt(cursor.getColumnIndex("uniqueid"));
                    maincateogry.this.tamilword.add(cursor.getString(cursor.getColumnIndex("tamword")));
                    maincateogry.this.tabuids = cursor.getString(cursor.getColumnIndex("uniquename"));
                    cursor.moveToNext();
                } while (!cursor.isAfterLast());
                cursor.close();
                handler.sendEmptyMessage(0);
            }
        }.start();

        // Shown after the thread starts; the handler dismisses it once the adapter is ready to
        // set.
        progressDialog.show();

        listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(maincateogry.this, sub_cat_class.class);
                intent.putExtra("tabbuildss", tabuids);
                intent.putExtra("word_id", word_id);
                intent.putExtra("listword", listword.get(position));
                // One-based: the first row sends listpos 1.
                intent.putExtra("listpos", position+1);
                intent.putExtra("tamilword", tamilword.get(position));
                System.out.println("word_id===" + word_id);
                System.out.println("word_id===tabuids" + tabuids);
                startActivity(intent);

            }

        });
    }


    public void dataprogress() {
        this.myDbHelper = new DataBaseHelper(this);
        try {
            this.myDbHelper.createDataBase();
            try {
                this.myDbHelper.openDataBase();
            } catch (SQLException sQLException) {
                throw sQLException;
            }
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, passing the addlay container found in onCreate.
        MainActivity1.load_addFromMain(getApplicationContext(),addlay);
    }
}
