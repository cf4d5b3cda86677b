/*
 * Receives an install referrer broadcast, splits its "referrer" extra into source, medium and
 * campaign values, and posts them to a stats endpoint. onReceive stores the context and the three
 * values in instance fields. When Utils.isNetworkAvailable reports a connection, it starts the
 * inner AsyncTask, whose background method calls send with those fields. send form-encodes them
 * with a fixed app tag and Utils.android_id, runs the POST and logs each response line.
 */
package brinoria.technicaldictionary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class referrer extends BroadcastReceiver {
    /**
     * These start empty, so send posts empty strings for any pair the referrer lacks.
     */
    String source = "", medium = "", campaign = "";
    Context mcontext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mcontext = context;
        Bundle bd = intent.getExtras();
        // Nothing is parsed or sent when the extra is missing.
        if (bd != null && bd.getString("referrer") != null) {
            String referrer = bd.getString("referrer");
            // first three key=value pairs: source, medium, campaign
            String[] params = referrer.split("&");
            // Only position matters, not keys: "utm_source=a&utm_medium=b&utm_campaign=c" gives
            // source "a", medium "b" and campaign "c". Pairs past the third are ignored. A piece
            // without "=" is kept whole, since indexOf returns -1 and substring(0) follows.
            for (int i = 0; i < params.length; i++) {
                if (i == 0) {
                    source = params[i].substring(params[i].indexOf("=") + 1);
                } else if (i == 1) {
                    medium = params[i].substring(params[i].indexOf("=") + 1);
                } else if (i == 2) {
                    campaign = params[i].substring(params[i].indexOf("=") + 1);
                }
            }
            if (Utils.isNetworkAvailable(context)) {
                // The network call runs inside the task, off the main thread that onReceive is
                // called on.
                new sendd().execute();
            }
        }
    }

    public void send(Context context, String ref, String mm, String cn) {
        HttpClient client = new DefaultHttpClient();
        HttpPost request = new HttpPost("https://app-stats.example/apps/referrer.php");
        List<NameValuePair> params = new ArrayList<NameValuePair>(
                3);
        params.add(new BasicNameValuePair("app", "TECH_DIC"));
        params.add(new BasicNameValuePair("ref", ref));
        params.add(new BasicNameValuePair("mm", mm));
        params.add(new BasicNameValuePair("cn", cn));
        params.add(new BasicNameValuePair("email", Utils.android_id(context)));
        try {
            request.setEntity(new UrlEncodedFormEntity(params));
            HttpResponse response = client.execute(request);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent()));
            String line = null;
            // The response body is read only to be logged.
            while ((line = reader.readLine()) != null) {
                Log.e("HttpResponse", line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Shutdown sits after the try block, so it also runs when an IOException was caught.
        client.getConnectionManager().shutdown();
    }

    class sendd extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            send(mcontext, source, medium, campaign);
            return null;
        }
    }
}
