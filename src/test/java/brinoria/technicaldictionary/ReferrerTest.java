package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import appstats.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class ReferrerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpsServer stats;

    @Before
    public void startStatsServer() throws Exception {
        // Port 443 lets the app's https URL, which gives no port, reach this server. The keystore
        // path comes from the stats.keystore system property.
        stats = StatsServer.start(443, System.getProperty("stats.keystore"), "changeit");
        // forms is static and outlives a test, so it is cleared to hold only this test's posts.
        StatsServer.forms.clear();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device42");
    }

    @After
    public void stopStatsServer() {
        // stop(0) closes at once so that the next test can bind port 443 again.
        stats.stop(0);
    }

    private void installReferrer() {
        // setPackage delivers the broadcast only to this app's receivers.
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(context.getPackageName())
                .putExtra("referrer", "utm_source=news&utm_medium=mail&utm_campaign=spring"));
    }

    @Test
    public void installReferrerIsPostedToTheStatsEndpointAndTheAnswerLogged() throws Exception {
        installReferrer();
        // The post happens off the main thread, so this waits until both the server has the form
        // and the app has logged the answer.
        Screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !StatsServer.forms.isEmpty() && !ShadowLog.getLogsForTag("HttpResponse").isEmpty();
            }
        });
        String form = StatsServer.forms.poll();
        // Wrapping the form in '&' on both ends matches each field as a whole key=value pair at
        // any position. For example, "ref=news" cannot match inside "xref=newsy".
        for (String field : new String[]{"app=TECH_DIC", "ref=news", "mm=mail", "cn=spring", "email=device42"}) {
            assertTrue(form, ("&" + form + "&").contains("&" + field + "&"));
        }
        // The server echoes the form, so the logged answer must equal it.
        assertEquals(form, ShadowLog.getLogsForTag("HttpResponse").get(0).msg);
    }

    @Test
    public void broadcastWithoutAReferrerSendsNothing() throws Exception {
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(context.getPackageName())
                .putExtra("other", "x"));
        // A condition that is already true makes waitUntil idle the looper once, which delivers
        // the broadcast. The poll then waits one second for a form that must not come.
        Screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        assertNull(StatsServer.forms.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void withNoNetworkNothingIsSent() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        installReferrer();
        Screens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        assertNull(StatsServer.forms.poll(1, TimeUnit.SECONDS));
    }
}
