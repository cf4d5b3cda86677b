/*
 * Adapts a list of favitems to rows of the listbut layout, filling the word, date and time text
 * views from each item's title, date and time. A row is inflated only when the list passes no
 * convertView; otherwise the given view is reused.
 */
package brinoria.technicaldictionary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class favitemsListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<favitems> favitems;


    public favitemsListAdapter(Context context, ArrayList<favitems> favitems) {
        this.context = context;
        this.favitems = favitems;
    }

    @Override
    public int getCount() {
        return favitems.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the favitems object itself, whereas getItemId gives only the position.
        return favitems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled view is rebound below, so every text view is set on each call and no earlier
        // item's text remains.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater)  context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.listbut, null);
        }

        TextView tv_name= (TextView) convertView.findViewById(R.id.word);
        TextView tv_date= (TextView) convertView.findViewById(R.id.date);
        TextView tv_time= (TextView) convertView.findViewById(R.id.time);
        tv_name.setText(favitems.get(position).getTitle());
        tv_date.setText(favitems.get(position).getdate());
        tv_time.setText(favitems.get(position).gettime());

        return convertView;
    }
}
