/*
 * Converts a single latitude and longitude from one datum to another, both chosen from spinners
 * filled with Datum_. letsDoIt checks the fields, calls LLConversionHelper.DatumConvertLL with
 * height 0.0, and shows the resulting latitude and longitude.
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

public class LaLo2LaLoActivity extends AppCompatActivity {


    /**
     * Both spinners use the same Datum_ array, so a position names the same datum in either list.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lalo2lalo);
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

        spinner = (Spinner) findViewById(R.id.datum_out);
// Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapte = ArrayAdapter.createFromResource(this,
                R.array.Datum_, android.R.layout.simple_spinner_item);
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
     * Requires both fields to be non-empty, to parse with dot decimals, and to fall within -90..90
     * for latitude and -180..180 for longitude, bounds included.
     */
    public void letsDoIt(View view) {

        EditText latInt = (EditText) findViewById(R.id.lat_in);
        String _lain = latInt.getText().toString();
        EditText lonInt = (EditText) findViewById(R.id.long_in);
        String _loin = lonInt.getText().toString();

        if (!_loin.isEmpty() && !_lain.isEmpty()) {
            try {
                if (Double.parseDouble(_lain) > 90 || Double.parseDouble(_lain) < -90 || Double.parseDouble(_loin) > 180 || Double.parseDouble(_loin) < -180) {
                    Toast.makeText(getApplicationContext(),
                            " Longitude must be between -180 and 180 and latitude must be between -90 and 90", Toast.LENGTH_LONG).show();
                } else {
                    Spinner spnIn = (Spinner) findViewById(R.id.datum_in);
                    // Unlike the UTM conversions, the raw spinner positions go straight to
                    // DatumConvertLL without getEId.
                    int idin = (int) spnIn.getSelectedItemId();
                    Spinner spnOut = (Spinner) findViewById(R.id.datum_out);
                    int idout = (int) spnOut.getSelectedItemId();

                    LLConversionHelper ch = new LLConversionHelper();
                    ch.DatumConvertLL(idin, Double.parseDouble(_lain), Double.parseDouble(_loin), 0.0, idout);
                    Double lat = ch.getLat();
                    Double lon = ch.getLong();
                    TextView txt5 = (TextView) findViewById(R.id.txt5);
                    // Six decimals in the default locale with no comma replacement, since this is
                    // display text only, e.g. 12.3456789 shows as "12.345679".
                    txt5.setText("Latitude: " + String.format("%3.6f", lat));
                    TextView txt6 = (TextView) findViewById(R.id.txt6);
                    txt6.setText("Longitude: " + String.format("%3.6f", lon));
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
