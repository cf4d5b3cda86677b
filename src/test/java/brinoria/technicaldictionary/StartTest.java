/*
 * Builds MainActivity1 with native graphics so that its decor view really draws into a bitmap. It
 * prints every visible text, then walks the subject adapter and checks the row count, icons, which
 * rows carry more_apps, and the first and last names. Finally it writes a PNG of the first screen.
 */
package brinoria.technicaldictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): launches MainActivity1 as the manifest does, prints the texts on its
 * first screen, writes target/start.png, and checks the subject list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void opensOnTheSubjectList() throws Exception {
        // setup() runs the lifecycle through resume and lays out the window, so the root has a
        // real size for the bitmap.
        MainActivity1 activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        View root = activity.getWindow().getDecorView();
        printTexts(root);

        ListView subjects = (ListView) activity.findViewById(R.id.list_mainlay);
        ListAdapter adapter = subjects.getAdapter();
        assertEquals(29, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, subjects);
            System.out.println((i + 1) + ". " + ((TextView) row.findViewById(R.id.txt1)).getText());
            assertNotNull(((ImageView) row.findViewById(R.id.img_id)).getDrawable());
            View remoteConfig = row.findViewById(R.id.more_apps);
            // Only rows 2, 12 and 22 include a more_apps view at all; the others lack it rather
            // than hiding it.
            if (i == 2 || i == 12 || i == 22) {
                assertNotNull(remoteConfig);
            } else {
                assertNull(remoteConfig);
            }
        }
        assertEquals("Administration", ((TextView) adapter.getView(0, null, subjects).findViewById(R.id.txt1)).getText().toString());
        assertEquals("Vetenary Science", ((TextView) adapter.getView(28, null, subjects).findViewById(R.id.txt1)).getText().toString());

        // The bitmap takes the decor view's laid-out size; a size of zero would make createBitmap
        // throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target directory must already exist, or opening the stream throws.
        File png = new File("target/start.png");
        FileOutputStream out = new FileOutputStream(png);
        shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks depth first and skips a whole subtree once a view isn't VISIBLE. An empty TextView
     * prints its hint in brackets, which gives "[null]" when it has no hint.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            System.out.println(text.length() > 0 ? text : "[" + ((TextView) view).getHint() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
