/*
 * Converts a single UTM coordinate to latitude and longitude on the chosen datum. onCreate fills a
 * datum spinner from Datum_ and a hemisphere spinner from NS_; letsDoIt4 validates northing,
 * easting and zone and calls LLConversionHelper.UTMtoLL with 'N' or 'S' from the hemisphere
 * spinner. The result goes to two text views.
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

public class Utm2LLActivity extends AppCompatActivity {


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utm2ll);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Spinner spinner = (Spinner) findViewById(R.id.datum_in);
// Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.Datum_, android.R.layout.simple_spinner_item);
// Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        spinner.setAdapter(adapter);



        // letsDoIt4 treats position 0 of this spinner as 'N' and any other position as 'S', so the
        // first entry of NS_ must be the northern hemisphere.
        spinner = (Spinner) findViewById(R.id.ns_in);
// Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapte = ArrayAdapter.createFromResource(this,
                R.array.NS_, android.R.layout.simple_spinner_item);
// Specify the layout to use when the list of choices appears
        adapte.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
// Apply the adapter to the spinner
        spinner.setAdapter(adapte);

        // Keeps the soft keyboard closed when the screen opens.
        getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * All three fields are required.
     */
    public void letsDoIt4(View view) {

        EditText unInt = (EditText) findViewById(R.id.un_in);
        String _unin = unInt.getText().toString();
        EditText ueInt = (EditText) findViewById(R.id.ue_in);
        String _uein = ueInt.getText().toString();
        EditText znInt = (EditText) findViewById(R.id.zn_in);
        String _znin = znInt.getText().toString();

        // Only the three text fields need checking; the two spinners always supply a position.
        if (!_uein.isEmpty() && !_unin.isEmpty()&& !_znin.isEmpty()) {
            try {
                // The zone must parse as an int within 1..60, bounds included, so "23.0" goes to
                // the catch. The next check limits only the upper ends: northing up to 9999999 and
                // easting up to 999999.
                if (Integer.parseInt(_znin) > 60|| Integer.parseInt(_znin)<1) {
                    Toast.makeText(getApplicationContext(),
                            "Zone values must be between 1 and 60 ", Toast.LENGTH_LONG).show();
                } else if (Double.parseDouble(_unin) > 9999999 || Double.parseDouble(_uein) > 999999) {
                    Toast.makeText(getApplicationContext(),
                        "UTM N max is 9,999,999 and UTM E max is 999,999 ", Toast.LENGTH_LONG).show();
                }else {
                    Spinner spnIn = (Spinner) findViewById(R.id.datum_in);
                    int idin = (int) spnIn.getSelectedItemId();
                    Spinner spnNs = (Spinner) findViewById(R.id.ns_in);
                    // With an ArrayAdapter the item id is the position, so 0 means the first NS_
                    // entry.
                    int nsin = (int) spnNs.getSelectedItemId();

                    LLConversionHelper ch = new LLConversionHelper();
                    if (nsin == 0) {
                        // The datum position goes through ch.getEId before UTMtoLL, as in the
                        // other UTM conversions.
                        ch.UTMtoLL(ch.getEId(idin), Double.parseDouble(_unin), Double.parseDouble(_uein), Integer.parseInt(_znin), 'N');
                    }
                    else
                    {
                        ch.UTMtoLL(ch.getEId(idin), Double.parseDouble(_unin), Double.parseDouble(_uein), Integer.parseInt(_znin), 'S');
                    }
                    Double lat = ch.getLat();
                    Double lon = ch.getLong();
                    TextView txt5 = (TextView) findViewById(R.id.txt5);
                    // Six decimals in the default locale, e.g. -23.5501234 shows as "-23.550123".
                    txt5.setText("Latitude : " + String.format("%3.6f", lat));
                    TextView txt6 = (TextView) findViewById(R.id.txt6);
                    txt6.setText("Longitude : " + String.format("%3.6f", lon));
                }
            } catch (NumberFormatException e) {
                // Reached when the zone is not a whole number or northing or easting is not a
                // dot-decimal number.
                Toast.makeText(getApplicationContext(),
                        "UTM N and UTM E must be numbers with '.' decimals and Zone a whole number", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please enter UTM N, UTM E and Zone", Toast.LENGTH_LONG).show();
            }

    }
}
