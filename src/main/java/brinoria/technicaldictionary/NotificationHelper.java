/*
 * Builds and posts this app's notifications through the system NotificationManager. On Android O
 * and later it uses the platform Notification.Builder on the "default" channel; on older releases
 * it uses the support NotificationCompat.Builder. Each public Notification_ method takes the same
 * argument list and branches on type: "bt" gets a big-text style, and any other value gets a
 * big-picture style or an expanded custom layout. A tap either opens the given activity class over
 * its parent stack, with heading and message as extras, or views a URI. Images come from
 * LargeIcon, which downloads a URL or falls back to the bundled logo, and getManager caches the
 * service handle used by every post.
 */
package brinoria.technicaldictionary;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class NotificationHelper extends ContextWrapper {
    /**
     * Channel id passed to every O+ builder; it must equal the id registered in the constructor.
     */
    public static final String PRIMARY_CHANNEL = "default";
    /**
     * Filled lazily by getManager and then reused for every post.
     */
    private NotificationManager notificationManager;
    /**
     * Stays null below Android O, where the constructor skips channel creation.
     */
    NotificationChannel channel = null;
    /**
     * The same context given to super; builders and TaskStackBuilder are created from it.
     */
    Context context;
    /**
     * Registers notification channels, which can be used later by individual notifications.

     * @param base The context
     */
    public NotificationHelper(Context base) {
        super(base);
        context = base;

        // Create the notification channel object

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every construction. On O and later the channel's IMPORTANCE_DEFAULT governs
            // how prominent posts are, so the PRIORITY_HIGH set in the pre-O branches has no
            // counterpart there.
            channel = new NotificationChannel(PRIMARY_CHANNEL,
                    "Primary Channel", NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel  with some basic parameters
            channel.setLightColor(Color.GREEN);
            channel.setShowBadge(true);
            // VISIBILITY_PRIVATE means a secure lock screen shows only a redacted form of each
            // notification.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // Create the channel for the notification
            getManager().createNotificationChannel(channel);

        }
    }

    /**
     * Shows title and body as the collapsed text. With type "bt", the expanded view is big text:
     * title as heading, the fixed app title as summary, and body as the text. Any other type, such
     * as "img", gives a big picture loaded from img. A tap opens c with title under "title" and
     * body under "message". type must be non-null because equals is called on it.
     */
    public void Notification_normal (int noti_id ,String title , String body , String img, String type , String sum_head , int alert , Class c)
    {
        // Default notification sound URI, given to both builders; on O and later the channel's own
        // sound settings apply.
        Uri alarms = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and later the large icon comes from LargeIcon(img), so a URL here is downloaded
            // synchronously, and bigimg1 fetches it a second time. The group key is title+"", so a
            // null title groups under "null" and notifications that share a title are bundled.
            Notification.Builder noti = type.equals("bt") ? new Notification.Builder(context, PRIMARY_CHANNEL)
                    .setContentTitle(title).setSound(alarms)
                    .setContentText(body).setContentIntent(resultPendingIntent(title, body, noti_id, c)).setSmallIcon(getSmallIcon())
                    .setColor(Color.parseColor("#6460AA"))
                    .setLargeIcon(LargeIcon(img))
                    .setGroup(title+"")
                    .setStyle(bigtext1(title, "Tamil Technical Dictionary", body))
                    .setAutoCancel(true)
                    : new Notification.Builder(context, PRIMARY_CHANNEL)
                    .setContentTitle(title).setSound(alarms)
                    .setContentText(body).setContentIntent(resultPendingIntent(title, body, noti_id, c)).setSmallIcon(getSmallIcon())
                    .setColor(Color.parseColor("#6460AA"))
                    .setLargeIcon(LargeIcon(img))
                    .setGroup(title+"")
                    .setStyle(bigimg1(title, "Tamil Technical Dictionary", img))
                    .setAutoCancel(true);

            notify(noti_id, noti);
        } else {

            // Before O there is no channel, so PRIORITY_HIGH sets prominence, and the large icon
            // is always the bundled logo, whatever img holds.
            Notification noti = type.equals("bt") ? new NotificationCompat.Builder(context).setSound(alarms)
                    .setSmallIcon(getSmallIcon())
                    .setColor(Color.parseColor("#6460AA"))
                    .setLargeIcon(getlogoBitmap())
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(resultPendingIntent(title, body, noti_id, c))
                    .setContentTitle(title).setContentText(body)
                    .setGroup(title+"")
                    .setStyle(bigtext(title, "Tamil Technical Dictionary", body)).build()
                    : new NotificationCompat.Builder(context).setSound(alarms)
                    .setSmallIcon(getSmallIcon())
                    .setColor(Color.parseColor("#6460AA"))
                    .setLargeIcon(getlogoBitmap())
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setContentIntent(resultPendingIntent(title, body, noti_id, c))
                    .setContentTitle(title).setContentText(body)
                    .setGroup(title+"")
                    .setStyle(bigimg(title, "Tamil Technical Dictionary", img)).build();

            notify(noti_id, noti);
        }
    }

    /**
     * Puts sum_head in front and uses title only as the group key; body reaches only the tap
     * intent's "message" extra. With "bt", the title is the fixed app title, the collapsed text is
     * empty and the expanded text is sum_head. Otherwise sum_head is the title and also the
     * picture summary.
     */
    public void Notification_bm (int noti_id ,String title , String body , String img, String type , String sum_head , int alert , Class c)
    {

        System.out.println("yessssss66666666666666");

        Uri alarms = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder noti;
            if (type.equals("bt"))
            { System.out.println("yessssss7777777777777");

                // The tap intent carries sum_head as "title" and body as "message", as in every
                // branch of this method.
                noti= new Notification.Builder(context, PRIMARY_CHANNEL)
                        .setContentTitle("Tamil Technical Dictionary").setSound(alarms)
                        .setContentText("").setContentIntent(resultPendingIntent(sum_head, body, noti_id, c)).setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(LargeIcon(img))
                        .setGroup(title+"")
                        .setStyle(bigtext1("Tamil Technical Dictionary", "Tamil Technical Dictionary", sum_head))
                        .setAutoCancel(true);
            }

            else
            { System.out.println("yessssss8888888888");
                // The big-picture heading here is a fixed literal string instead of the app title
                // used in the pre-O branch.
                noti= new Notification.Builder(context, PRIMARY_CHANNEL)
                        .setContentTitle(sum_head).setSound(alarms)
                        .setContentText("").setContentIntent(resultPendingIntent(sum_head, body, noti_id, c)).setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(LargeIcon(img))
                        .setGroup(title+"")
                        .setStyle(bigimg1("கனவு பலன்கள்", sum_head, img))
                        .setAutoCancel(true);
            }

            notify(noti_id, noti);
        } else {

            System.out.println("yessssss99999999999999999");
            // Pre-O mirror of the branches above; the large icon is the logo, not img.
            if (type.equals("bt"))
            { System.out.println("yessssss100000000000");

                Notification noti= new NotificationCompat.Builder(context).setSound(alarms)
                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(getlogoBitmap())
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentIntent(resultPendingIntent(sum_head, body, noti_id, c))
                        .setContentTitle("Tamil Technical Dictionary").setContentText("")
                        .setGroup(title+"")
                        .setStyle(bigtext("Tamil Technical Dictionary", "Tamil Technical Dictionary", sum_head)).build();
                notify(noti_id, noti);
            }
            else
            { System.out.println("yessssss1010101011");
                // bigimg ignores its second argument, so sum_head shows only as the content title
                // in this branch.
                Notification noti= new NotificationCompat.Builder(context).setSound(alarms)

                        .setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(getlogoBitmap())
                        .setAutoCancel(true)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentIntent(resultPendingIntent(sum_head, body, noti_id, c))
                        .setContentTitle(sum_head).setContentText("")
                        .setGroup(title+"")
                        .setStyle(bigimg("Tamil Technical Dictionary", sum_head, img)).build();

                notify(noti_id, noti);
            }

        }

    }

    /**
     * Posts title with empty collapsed text. For "bt", a tap opens c as in the other methods. For
     * any other type, a tap views sum_head as a URI, so callers pass a link there. The whole body
     * sits in a try, so an exception while building, for example from a null type, is printed and
     * nothing is posted.
     */
    public void Notification1 (int noti_id ,String title , String body , String img, String type , String sum_head , int alert , Class c)
    {
        try {

            Uri alarms = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // The "bt" big text is empty, so the expanded view shows only the title heading
                // and the fixed summary line.
                Notification.Builder noti= type.equals("bt") ? new Notification.Builder(context, PRIMARY_CHANNEL)
                        .setContentTitle(title).setSound(alarms)
                        .setContentText("").setContentIntent(resultPendingIntent(sum_head, body, noti_id, c)).setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(LargeIcon(img))
                        .setGroup(title+"")
                        .setStyle(bigtext1(title, "Tamil Technical Dictionary", ""))
                        .setAutoCancel(true)
                        : new Notification.Builder(context, PRIMARY_CHANNEL)
                        .setContentTitle(title).setSound(alarms)
                        .setContentText("").setContentIntent(resultPendingIntent1(sum_head)).setSmallIcon(getSmallIcon())
                        .setColor(Color.parseColor("#6460AA"))
                        .setLargeIcon(LargeIcon(img))
                        .setGroup(title+"")
                        .setStyle(bigimg1(title, "Tamil Technical Dictionary", img))
                        .setAutoCancel(true);

                notify(noti_id, noti);
            } else {
                // Pre-O branches keep the same split between activity launch for "bt" and URI view
                // for other types.
                if (type.equals("bt"))
                {
                    Notification noti= new NotificationCompat.Builder(context).setSound(alarms)
                            .setSmallIcon(getSmallIcon())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(getlogoBitmap())
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setContentIntent(resultPendingIntent(sum_head, body, noti_id, c))
                            .setContentTitle(title).setContentText("")
                            .setGroup(title+"")
                            .setStyle(bigtext(title, "Tamil Technical Dictionary", "")).build();
                    notify(noti_id, noti);
                }
                else
                {



                    // Uses resultPendingIntent1, so body and c are not part of this tap action.
                    Notification noti= new NotificationCompat.Builder(context).setSound(alarms)

                            .setSmallIcon(getSmallIcon())
                            .setColor(Color.parseColor("#6460AA"))
                            .setLargeIcon(getlogoBitmap())
                            .setAutoCancel(true)
                            .setPriority(Notification.PRIORITY_HIGH)
                            .setContentIntent(resultPendingIntent1(sum_head))
                            .setContentTitle(title)
                            .setGroup(title+"")
                            .setContentText("")
                            .setStyle(bigimg(title, "Tamil Technical Dictionary", img)).build();
                    notify(noti_id, noti);
                }


            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }



    }

    /**
     * Draws the notification from app layouts instead of standard styles. The collapsed view is
     * notification_shown_st, holding the logo and sum_head. Types other than "bt" also get
     * notification_shown_bi as the expanded view, with the image from img. Auto-cancel, lights,
     * priority and the tap intent are set on the built Notification's fields, not through the
     * builder.
     */
    public void Notification_custom (int noti_id ,String title , String body , String img, String type , String sum_head , int alert , Class c)
    {

        try {

            Uri alarms = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // One collapsed RemoteViews is shared by both type branches.
                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                contentView.setImageViewResource(R.id.image, getlogo());
                contentView.setTextViewText(R.id.title, sum_head);


                Notification.Builder noti;
                if (type.equals("bt"))
                {

                    noti =new Notification.Builder(context, PRIMARY_CHANNEL)
                            .setSmallIcon(getSmallIcon())
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup(title+"")
                            .setCustomContentView(contentView);
                }
                else
                {

                    // The expanded layout repeats the logo and sum_head and adds the downloaded
                    // picture in imgg; when img has five characters or fewer, the picture falls
                    // back to the logo.
                    RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    expandedView.setImageViewResource(R.id.image, getlogo());
                    expandedView.setTextViewText(R.id.title, sum_head);
                    expandedView.setImageViewBitmap(R.id.imgg, LargeIcon(img));

                    noti =new Notification.Builder(context, PRIMARY_CHANNEL)
                            .setSmallIcon(getSmallIcon())
                            .setGroup(title+"")
                            .setColor(Color.parseColor("#6460AA"))
                            .setCustomContentView(contentView).setCustomBigContentView(expandedView);

                }

                // The Notification must be built before its public fields can be changed below.
                Notification n = noti.build();


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // OR-ing into the default priority 0 gives PRIORITY_HIGH, 1.
                    n.priority|=Notification.PRIORITY_HIGH;
                }
                // FLAG_AUTO_CANCEL removes the notification when tapped, because these builders
                // never called setAutoCancel.
                n.flags |= Notification.FLAG_AUTO_CANCEL;
                n.flags |= Notification.FLAG_SHOW_LIGHTS;
                // Assigned directly, so a tap opens c with sum_head as "title" and body as
                // "message".
                n.contentIntent =resultPendingIntent(sum_head, body, noti_id, c);
                // Posts through the manager directly instead of the notify overloads, because the
                // Notification is already built.
                getManager().notify(noti_id, n);
            } else {

                RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_shown_st);
                contentView.setImageViewResource(R.id.image, getlogo());
                contentView.setTextViewText(R.id.title, sum_head);

                NotificationCompat.Builder noti;
                if (type.equals("bt"))
                {

                    // Pre-O builders take the collapsed layout through setContent.
                    noti =new NotificationCompat.Builder(context)
                            .setSmallIcon(getSmallIcon())
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup(title+"")
                            .setContent(contentView);
                }
                else
                {
                    RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notification_shown_bi);
                    expandedView.setImageViewResource(R.id.image, getlogo());
                    expandedView.setTextViewText(R.id.title, sum_head);
                    expandedView.setImageViewBitmap(R.id.imgg, LargeIcon(img));

                    noti =new NotificationCompat.Builder(context)
                            .setSmallIcon(getSmallIcon())
                            .setColor(Color.parseColor("#6460AA"))
                            .setGroup(title+"")
                            .setContent(contentView)
                            .setCustomBigContentView(expandedView);
                }

                Notification n = noti.build();

                // alert is read only here. 0 sets the DEFAULT_SOUND bit so the system default
                // plays; any other value assigns the default notification URI to sound explicitly.
                if (alert == 0) {
                    n.defaults |= Notification.DEFAULT_SOUND;
                } else {
                    n.sound = alarms;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    n.priority|=Notification.PRIORITY_HIGH;
                }

                // Same post-build flags as the O+ branch, for the same reason.
                n.flags |= Notification.FLAG_AUTO_CANCEL;
                n.flags |= Notification.FLAG_SHOW_LIGHTS;
                n.contentIntent = resultPendingIntent(sum_head, body, noti_id, c);

                getManager().notify(noti_id,n);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }




    /**
     * Builds the builder and posts the result under noti_id; posting again with the same id
     * replaces the earlier notification.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void notify(int noti_id, Notification.Builder noti ) {

        getManager().notify(noti_id, noti.build());
    }

    /**
     * Posts an already built notification; the pre-O branches use this overload.
     */
    public void notify(int noti_id, Notification noti ) {
        getManager().notify(noti_id, noti);
    }

    /**
     * Decodes the bundled logo, used as the pre-O large icon.
     */
    private Bitmap getlogoBitmap() {

        return BitmapFactory.decodeResource(this.getResources(), getlogo());

    }



    /**
     * Returns a bitmap for url, with the bundled logo as fallback. A string of five characters or
     * fewer, such as "" or "none", is treated as no image. A longer one is parsed as a URL and
     * read synchronously, blocking the calling thread until the download ends. A malformed URL
     * raises MalformedURLException, an IOException, so it also ends on the logo. A null url throws
     * from length().
     */
    private Bitmap LargeIcon(String url){
        Bitmap bm = BitmapFactory.decodeResource(getResources(), getlogo());
        if (url.length() > 5) {
            try {
                URL imageUrl = new URL(url);
                // getContent is cast to InputStream, which holds for the usual http and https URL
                // connections.
                InputStream in = (InputStream) imageUrl.getContent();
                bm = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
                bm = BitmapFactory.decodeResource(getResources(), getlogo());
            }
        } else {
            bm = BitmapFactory.decodeResource(getResources(), getlogo());
        }

        return bm;
    }

    /**
     * Get the notification manager.

     * Utility method as this helper works with it a lot.

     * @return The system service NotificationManager
     */
    private NotificationManager getManager() {
        // Fetches the system service once and keeps it in the field for later calls.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(
                    Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
    /**
     * Support-library big-text style for NotificationCompat builders: head becomes the expanded
     * title, body the summary line and big_body the expanded text.
     */
    public NotificationCompat.BigTextStyle bigtext(String head, String body, String big_body) {

        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.setBigContentTitle(head);
        textStyle.setSummaryText(body);
        textStyle.bigText(big_body);
        return textStyle;

    }

    /**
     * Platform equivalent of bigtext, used only with O+ Notification.Builder, because the builder
     * and style classes have to match.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public Notification.BigTextStyle bigtext1(String head, String body, String big_body) {
        Notification.BigTextStyle textStyle = new Notification.BigTextStyle();
        textStyle.setBigContentTitle(head);
        textStyle.setSummaryText(body);
        textStyle.bigText(big_body);
        return textStyle;

    }


    /**
     * Support-library big-picture style. body is not read, and the picture comes from LargeIcon,
     * so a long big_img string triggers a download.
     */
    public NotificationCompat.BigPictureStyle bigimg (String head, String body, String big_img) {

        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(head);
        bigPictureStyle.bigPicture(LargeIcon(big_img));
        return bigPictureStyle;


    }

    /**
     * Platform big-picture style for O+ builders; unlike bigimg, it also shows body as the
     * summary.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public Notification.BigPictureStyle bigimg1 (String head, String body, String big_img) {

        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(head);
        bigPictureStyle.setSummaryText(body);
        bigPictureStyle.bigPicture(LargeIcon(big_img));
        return bigPictureStyle;


    }


    /**
     * Builds a tap action that launches activity c. Argument order matters: sum_head goes to the
     * "title" extra and link_id to the "message" extra. addParentStack inserts c's
     * manifest-declared parents, so Back leads to them. The request code is the current time in
     * milliseconds cast to int, keeping only the low 32 bits. Each call gets a distinct code, so
     * FLAG_UPDATE_CURRENT does not overwrite another notification's extras, unless two calls
     * happen in the same millisecond.
     */
    public PendingIntent resultPendingIntent(String sum_head, String link_id, int id, Class c) {

        Intent resultIntent = set_intent(context, id, sum_head, link_id, c);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(c);
        stackBuilder.addNextIntent(resultIntent);
        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Tap action that views web as a URI, with no parent stack; it uses the same time-based
     * request code.
     */
    public PendingIntent resultPendingIntent1(String web) {

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(web));
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);
        return stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if c is already in the task, the activities above it are
     * finished and c receives this intent. idd carries the notification id, and "Noti_add" is
     * always 1.
     */
    public Intent set_intent(Context con, int idd, String heading, String msg, Class c) {
        Intent intent = new Intent(con, c);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("message", msg);
        intent.putExtra("title", heading);
        intent.putExtra("idd", idd);
        intent.putExtra("Noti_add", 1);
        return intent;

    }

    /**
     * Small status-bar icon shared by every builder here.
     */
    private int getSmallIcon() {
        return R.drawable.ic_stat_icon;
    }

    /**
     * Logo drawable used in the custom layouts and as the fallback large icon or picture.
     */
    private int getlogo() {
        return R.drawable.logo;

    }
}
