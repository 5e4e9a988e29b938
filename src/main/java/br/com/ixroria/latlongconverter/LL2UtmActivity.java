/*
 * Converts a single latitude and longitude to UTM on the datum chosen in the spinner. onCreate
 * fills the spinner from Datum_; letsDoIt3 checks the two text fields, calls
 * LLConversionHelper.LLtoUTM, and shows northing, easting and zone with hemisphere in three text
 * views.
 */
package br.com.ixroria.latlongconverter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class LL2UtmActivity extends AppCompatActivity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ll2utm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Spinner spinner = (Spinner) findViewById(R.id.datum_in);
// Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Datum_, android.R.layout.simple_spinner_item);


        // Keeps the soft keyboard closed when the screen opens.
        getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
// Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        spinner.setAdapter(adapter);


        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The checks run in order: both fields non-empty, both parse as doubles with dot decimals,
     * latitude within -90..90 and longitude within -180..180, bounds included. Only then is the
     * helper created and called.
     */
    public void letsDoIt3(View view) {

        EditText latInt = (EditText) findViewById(R.id.lat_in);
        String _lain = latInt.getText().toString();
        EditText lonInt = (EditText) findViewById(R.id.long_in);
        String _loin = lonInt.getText().toString();

        if (!_loin.isEmpty() && !_lain.isEmpty()) {
            try {
                // A value that fails to parse throws from this condition, so the catch is reached
                // before any conversion.
                if (Double.parseDouble(_lain) > 90 || Double.parseDouble(_lain) < -90 || Double.parseDouble(_loin) > 180 || Double.parseDouble(_loin) < -180) {
                    Toast.makeText(getApplicationContext(),
                            " Longitude must be between -180 and 180 and latitude must be between -90 and 90", Toast.LENGTH_LONG).show();
                } else {
                    Spinner spn = (Spinner) findViewById(R.id.datum_in);
                    // With an ArrayAdapter the item id is the position in Datum_.
                    int idin = (int) spn.getSelectedItemId();

                    LLConversionHelper ch = new LLConversionHelper();
                    // The spinner position goes through ch.getEId first, as in the file-based UTM
                    // conversions.
                    ch.LLtoUTM(ch.getEId(idin), Double.parseDouble(_lain), Double.parseDouble(_loin));
                    Double un = ch.getUTMN();
                    Double ue = ch.getUTME();
                    Integer zz = ch.getZone();
                    Character ns = ch.getNorS();
                    TextView txt5 = (TextView) findViewById(R.id.txt5);
                    // "%-7.2f" left-aligns with two decimals, e.g. 7395123.456 shows as
                    // "7395123.46".
                    txt5.setText("UTM N : " + String.format("%-7.2f", un));
                    TextView txt6 = (TextView) findViewById(R.id.txt6);
                    txt6.setText("UTM E : " + String.format("%-7.2f", ue));
                    TextView txt7 = (TextView) findViewById(R.id.txt7);
                    // Zone number and hemisphere letter are joined without a space, e.g. 23 and
                    // 'S' give "Zone : 23S".
                    txt7.setText("Zone : " + zz.toString() + ns.toString());
                }
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(),
                        "Latitude and longitude must be numbers with '.' decimals", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please enter latitude and longitude", Toast.LENGTH_LONG).show();
        }

    }
}
