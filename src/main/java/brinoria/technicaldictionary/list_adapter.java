/*
 * Shows each entry of title as a row of the list_custom layout, labelled with its 1-based
 * position.
 */
package brinoria.technicaldictionary;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class list_adapter extends ArrayAdapter<String> {
    private final Activity context;
    private final ArrayList title;
    int count;
    TextView count_txt;
    public list_adapter(Activity context, ArrayList title) {
        super(context, R.layout.notify_item, title);
        this.context = context;
        this.title = title;

    }
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // count and count_txt hold only the latest row's values; each row keeps its own text, so
        // position 0 shows 1 and position 4 shows 5.
        count = position + 1;
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call; the passed view is not reused.
        View rowView = inflater.inflate(R.layout.list_custom, null, true);
        TextView titleText = (TextView) rowView.findViewById(R.id.tabTitleText);
        titleText.setText(title.get(position).toString());
        count_txt=(TextView)rowView.findViewById(R.id.count_txt);
        count_txt.setText(""+count);
        return rowView;

    }
}
