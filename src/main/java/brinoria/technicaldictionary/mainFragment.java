/*
 * Shows a fixed list of subject categories, each row an icon and a title, and on a click records
 * which subject was chosen and opens maincateogry. onCreateView fills three index-aligned lists
 * (spaceless names, display titles, drawable names), hands the titles and drawable names to the
 * inner list_adapter_main, and installs a click listener. The listener turns the clicked position
 * into an "aa" code and stores it, the title and the spaceless name under the keys valtab,
 * mainhead_1 and mainhead in MainActivity1.sp. maincateogry reads those three keys back in its
 * onCreate. The adapter also appends a remote-config block under every tenth row, starting with
 * the third.
 */
package brinoria.technicaldictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class mainFragment extends Fragment {


    /**
     * Code for the last clicked row, "aa" followed by the one-based row number; the click listener
     * sets it and then writes it under the key valtab.
     */
    String tabuniqename;

    /**
     * Spaceless names, one per row; the clicked one is stored under mainhead, which maincateogry
     * puts straight into its select as the table name, so each entry must match a table in the
     * database DataBaseHelper opens, character for character.
     */
    ArrayList<String> listvalues_main_sub=new ArrayList<>();
    /**
     * Titles shown by the adapter and stored under mainhead_1 for maincateogry's title; index i
     * here must describe the same subject as index i in the other two lists.
     */
    ArrayList<String> listvalues_main=new ArrayList<>();
    /**
     * Drawable resource names that getView resolves by name at run time, so renaming a drawable
     * means changing its entry here too.
     */
    ArrayList<String> listvalues_main_img_id=new ArrayList<>();

    /**
     * Each call rebuilds the three lists, wires the click listener and attaches a new adapter; the
     * adapter holds references to these same list objects, so what it shows is whatever the lists
     * contain when it draws.
     */
    public View onCreateView(final LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootview = layoutInflater.inflate(R.layout.mainlay_list, viewGroup, false);
        ListView listView = (ListView) rootview.findViewById(R.id.list_mainlay);
        
        // The order here sets the row order, the "aa" code each row gets on click, and which rows
        // get a remote-config block in the adapter. A view made again for this fragment, as on
        // returning from the back stack, starts from empty lists.
        listvalues_main_sub.clear();
        listvalues_main.clear();
        listvalues_main_img_id.clear();
        // All three lists get 29 entries in the same order, which lets one click position index
        // each of them directly.
        listvalues_main_sub.add("Administration");
        listvalues_main_sub.add("Agriculture");
        listvalues_main_sub.add("Anthropology");
        listvalues_main_sub.add("Astronomy");
        listvalues_main_sub.add("Banking");
        listvalues_main_sub.add("Biology");
        listvalues_main_sub.add("Chemistry");
        listvalues_main_sub.add("Economics");
        listvalues_main_sub.add("EngineeringandTechnology");
        listvalues_main_sub.add("EnvironmentalScience");
        listvalues_main_sub.add("Epigraphy");
        listvalues_main_sub.add("Fisheries");
        listvalues_main_sub.add("Folklore");
        listvalues_main_sub.add("Forestry");
        listvalues_main_sub.add("GeneralMedicine");
        listvalues_main_sub.add("Geology");
        listvalues_main_sub.add("History");
        listvalues_main_sub.add("HomeScience");
        listvalues_main_sub.add("InformationTechnology");
        listvalues_main_sub.add("Law");
        listvalues_main_sub.add("Linguistics");
        listvalues_main_sub.add("Mathematics");
        listvalues_main_sub.add("NamesoftheAnimalVariety");
        listvalues_main_sub.add("NamesoftheFishVariety");
        listvalues_main_sub.add("Philosophy");
        listvalues_main_sub.add("Psychology");
        listvalues_main_sub.add("Sociology");
        listvalues_main_sub.add("Statistics");
        listvalues_main_sub.add("VetenaryScience");


        listvalues_main.add("Administration");
        listvalues_main.add("Agriculture");
        listvalues_main.add("Anthropology");
        listvalues_main.add("Astronomy");
        listvalues_main.add("Banking");
        listvalues_main.add("Biology");
        listvalues_main.add("Chemistry");
        listvalues_main.add("Economics");
        listvalues_main.add("Engineering and Technology");
        listvalues_main.add("Environmental Science");
        listvalues_main.add("Epigraphy");
        listvalues_main.add("Fisheries");
        listvalues_main.add("Folklore");
        listvalues_main.add("Forestry");
        listvalues_main.add("General Medicine");
        listvalues_main.add("Geology");
        listvalues_main.add("History");
        listvalues_main.add("Home Science");
        listvalues_main.add("Information Technology");
        listvalues_main.add("Law");
        listvalues_main.add("Linguistics");
        listvalues_main.add("Mathematics");
        listvalues_main.add("Names of the Animal Variety");
        listvalues_main.add("Names of the Fish Variety");
        listvalues_main.add("Philosophy");
        listvalues_main.add("Psychology");
        listvalues_main.add("Sociology");
        listvalues_main.add("Statistics");
        listvalues_main.add("Vetenary Science");

        
        // Drawable names do not always follow the titles, for example "maths" for Mathematics and
        // "veterinary" for Vetenary Science, so check the resource name here rather than deriving
        // it from the title.
        listvalues_main_img_id.add("administration");
        listvalues_main_img_id.add("agriculture");
        listvalues_main_img_id.add("anthropology");
        listvalues_main_img_id.add("astronomy");
        listvalues_main_img_id.add("banking");
        listvalues_main_img_id.add("biology");
        listvalues_main_img_id.add("chemistry");
        listvalues_main_img_id.add("economics");
        listvalues_main_img_id.add("engineering_and_technology");
        listvalues_main_img_id.add("environment_science");
        listvalues_main_img_id.add("epigraphy");
        listvalues_main_img_id.add("fisheries");
        listvalues_main_img_id.add("folklore");
        listvalues_main_img_id.add("forestry");
        listvalues_main_img_id.add("general_medicine");
        listvalues_main_img_id.add("geology");
        listvalues_main_img_id.add("history");
        listvalues_main_img_id.add("home_science");
        listvalues_main_img_id.add("information_technology");
        listvalues_main_img_id.add("law");
        listvalues_main_img_id.add("linguistics");
        listvalues_main_img_id.add("maths");
        listvalues_main_img_id.add("animal_variety");
        listvalues_main_img_id.add("fish_variety");
        listvalues_main_img_id.add("philosophy");
        listvalues_main_img_id.add("psychology");
        listvalues_main_img_id.add("sociology");
        listvalues_main_img_id.add("statistics");
        listvalues_main_img_id.add("veterinary");


         System.out.println("tabuniqenametabuniqename=="+listvalues_main);
        // The branches map position p to "aa" plus p+1; for example, tapping Engineering and
        // Technology at position 8 gives "aa9", and tapping Administration at position 0 gives
        // "aa1".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
                                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                                if (position == 0) {
                                                    mainFragment.this.tabuniqename = "aa1";
                                                } else if (position == 1) {
                                                    mainFragment.this.tabuniqename = "aa2";
                                                } else if (position == 2) {
                                                    mainFragment.this.tabuniqename = "aa3";
                                                } else if (position == 3) {
                                                    mainFragment.this.tabuniqename = "aa4";
                                                } else if (position == 4) {
                                                    mainFragment.this.tabuniqename = "aa5";
                                                } else if (position == 5) {
                                                    mainFragment.this.tabuniqename = "aa6";
                                                } else if (position == 6) {
                                                    mainFragment.this.tabuniqename = "aa7";
                                                } else if (position == 7) {
                                                    mainFragment.this.tabuniqename = "aa8";
                                                } else if (position == 8) {
                                                    mainFragment.this.tabuniqename = "aa9";
                                                } else if (position == 9) {
                                                    mainFragment.this.tabuniqename = "aa10";
                                                } else if (position == 10) {
                                                    mainFragment.this.tabuniqename = "aa11";
                                                } else if (position == 11) {
                                                    mainFragment.this.tabuniqename = "aa12";
                                                } else if (position == 12) {
                                                    mainFragment.this.tabuniqename = "aa13";
                                                } else if (position == 13) {
                                                    mainFragment.this.tabuniqename = "aa14";
                                                } else if (position == 14) {
                                                    mainFragment.this.tabuniqename = "aa15";
                                                } else if (position == 15) {
                                                    mainFragment.this.tabuniqename = "aa16";
                                                } else if (position == 16) {
                                                    mainFragment.this.tabuniqename = "aa17";
                                                } else if (position == 17) {
                                                    mainFragment.this.tabuniqename = "aa18";
                                                } else if (position == 18) {
                                                    mainFragment.this.tabuniqename = "aa19";
                                                } else if (position == 19) {
                                                    mainFragment.this.tabuniqename = "aa20";
                                                } else if (position == 20) {
                                                    mainFragment.this.tabuniqename = "aa21";
                                                } else if (position == 21) {
                                                    mainFragment.this.tabuniqename = "aa22";
                                                } else if (position == 22) {
                                                    mainFragment.this.tabuniqename = "aa23";
                                                } else if (position == 23) {
                                                    mainFragment.this.tabuniqename = "aa24";
                                                } else if (position == 24) {
                                                    mainFragment.this.tabuniqename = "aa25";
                                                } else if (position == 25) {
                                                    mainFragment.this.tabuniqename = "aa26";
                                                } else if (position == 26) {
                                                    mainFragment.this.tabuniqename = "aa27";
                                                } else if (position == 27) {
                                                    mainFragment.this.tabuniqename = "aa28";
                                                } else if (position == 28) {
                                                    mainFragment.this.tabuniqename = "aa29";
                                                } else if (position == 29) {
                                                    mainFragment.this.tabuniqename = "aa30";
                                                } else if (position == 30) {
                                                    mainFragment.this.tabuniqename = "aa31";
                                                }
                                                System.out.println("listvalues_main=="+listvalues_main);
                                                // startActivity only asks for the launch, and the
                                                // new activity is created later on this same main
                                                // thread, so the three writes below finish before
                                                // maincateogry's onCreate reads them.
                                                Intent intent = new Intent(mainFragment.this.getActivity(), maincateogry.class);
                                                mainFragment.this.startActivity(intent);
                                                MainActivity1.sp.putString(mainFragment.this.getActivity(), "valtab", mainFragment.this.tabuniqename);
                                                // The same position indexes listvalues_main and
                                                // listvalues_main_sub, so the stored title and table
                                                // name describe the clicked subject as long as the
                                                // lists stay aligned.
                                                MainActivity1.sp.putString(mainFragment.this.getActivity(), "mainhead_1", listvalues_main.get(position));
                                                MainActivity1.sp.putString(mainFragment.this.getActivity(), "mainhead", listvalues_main_sub.get(position));
                                                System.out.println("");
                                            }
                                        }
        );
        System.out.println("listvalues_main_adapt listvalues_main :"+listvalues_main.size());
        // Only the titles and drawable names are passed; listvalues_main_sub is used by the click
        // listener alone.
        list_adapter_main adapter = new list_adapter_main(getActivity(), listvalues_main,listvalues_main_img_id);
        System.out.println("listvalues_main==="+listvalues_main);
        // Setting the adapter last means the lists are already complete when the ListView first
        // calls getCount and getView.
        listView.setAdapter(adapter);
        return rootview;
    }

    /**
     * Draws one row per title, pairing listvalues_main_adapt and listvalues_main_img_id by index,
     * and adds the remote-config block to selected rows.
     */
    public class list_adapter_main extends BaseAdapter {

        
        Context context;

        String num;
        ArrayList<String> listvalues_main_adapt = new ArrayList<>();
        ArrayList<String> listvalues_main_img_id = new ArrayList<>();
        String[] sum;
        String[] exp;
        /**
         * Keeps the given lists by reference; the image list must be at least as long as the title
         * list, or getView throws for the positions past its end.
         */
        public list_adapter_main(final Context context, ArrayList<String> listvalues_main_adapt,ArrayList<String> listvalues_main_img_id) {
            this.listvalues_main_adapt = listvalues_main_adapt;
            this.listvalues_main_img_id=listvalues_main_img_id;
            this.context = context;
        }

        /**
         * The row count comes from the title list alone.
         */
        public int getCount() {
            System.out.println("listvalues_main_adapt "+listvalues_main_adapt.size());
            return this.listvalues_main_adapt.size();
        }

        /**
         * Returns the position itself, boxed as an Integer, so callers get no row data from it;
         * the click listener reads the fragment's lists by position instead.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call inflates a new row, so a remote-config block added below stays on the row it
         * was built for and cannot carry over to another position when the list scrolls.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            System.out.println("listvalues_main_adapt position "+position);
            LayoutInflater layoutInflator = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent the row layout's root layout_ attributes are not applied against
            // the ListView.
            View view = layoutInflator.inflate(R.layout.adapter_list_lay, null);
            final TextView txt_list = (TextView) view.findViewById(R.id.txt1);
            ImageView img_id= (ImageView) view.findViewById(R.id.img_id);
            txt_list.setText(""+listvalues_main_adapt.get(position));
            System.out.println("listvalues_main_adaptt=="+listvalues_main_adapt.get(position));

            // getIdentifier resolves the name with type "drawable" in this app's package,
            // returning 0 when no drawable has that name; for example, position 21 looks up
            // "maths".
            img_id.setImageResource(mainFragment.this.getResources().getIdentifier(listvalues_main_img_id.get(position), "drawable", mainFragment.this.getActivity().getPackageName()));

            // Rows 3, 13, 23, ... get an extra remote-config block appended
            for (int i = 3; i <= listvalues_main_adapt.size(); i+=10)
            {
                // With 29 titles the loop tries i = 3, 13 and 23 and stops at 33, so positions 2,
                // 12 and 22 (Anthropology, Folklore, Names of the Animal Variety) match; only one
                // i can equal position+1, so a row gets at most one block.
                if (position + 1 == i) {
                    RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rel_sub);
                    View block =layoutInflator.inflate(R.layout.remote_config, null);
                    // The block goes into the row's rel_sub container after ins_app has been
                    // handed the inflated block and the integer stored under remoteConfig.
                    MainActivity1.ins_app(context, block, MainActivity1.sp.getInt(context, "remoteConfig"));
                    relativeLayout.addView(block);
                }
            }
            return view;
        }
    }

}
