/*
 * Shows the version code and version name, read from static fields of MainActivity1, in two labels
 * of the activity_ver_details layout.
 */
package brinoria.technicaldictionary;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class ver_details extends AppCompatActivity {
TextView ver_code, ver_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ver_details);
        // The lookups must come after setContentView, or they find no views.
        ver_code = (TextView) findViewById(R.id.ver_code);
        ver_name = (TextView) findViewById(R.id.ver_name);
        ver_code.setText("Ver.code:"+MainActivity1.vercode);
        ver_name.setText("Ver.name:"+MainActivity1.vername);
    }
}
