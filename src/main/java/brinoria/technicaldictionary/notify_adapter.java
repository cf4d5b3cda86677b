/*
 * Array adapter that shows one title per row and tints rows whose read flag is 1; title and read
 * are parallel arrays, and the row count comes from title, so read needs at least as many entries.
 */
package brinoria.technicaldictionary;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class notify_adapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] title;
    private final int[] read;
    public notify_adapter(Activity context, int[] read, String[] title) {
        super(context, R.layout.notify_item, title);
        this.context = context;
        this.read = read;
        this.title = title;
    }
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        View rowView = inflater.inflate(R.layout.notify_item, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.textView1);
        txtTitle.setText(title[position]);
        // Any other flag value leaves the layout's own background, since each row is freshly
        // inflated.
        if (read[position] == 1) {
            rowView.setBackgroundColor(Color.parseColor("#B2DFDB"));
        }
        return rowView;
    }
}
