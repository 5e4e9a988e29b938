/*
 * A help screen that also turns a degrees, minutes and seconds entry into decimal degrees and
 * shows it in the res text view.
 */
package br.com.ixroria.latlongconverter;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class HelpActivity extends AppCompatActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Enable the Up button
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    /**
     * Degrees and minutes must parse as integers and seconds as a decimal; only upper bounds are
     * checked (degrees up to 180, minutes up to 59, seconds below 60).
     */
    public void convertDMS(View view) {

        EditText degInt = (EditText) findViewById(R.id.deg);
        String _deg = degInt.getText().toString();
        EditText minInt = (EditText) findViewById(R.id.min);
        String _min = minInt.getText().toString();
        EditText secInt = (EditText) findViewById(R.id.sec);
        String _sec = secInt.getText().toString();

        if (!_deg.isEmpty()&& !_min.isEmpty()&&!_sec.isEmpty())
        {
            try {
                // Minutes are parsed as an int in this check, so "30.5" fails here and goes to the
                // catch even though the sum below would read it as a double.
                if (Integer.parseInt(_deg) > 180||Integer.parseInt(_min)>59||Double.parseDouble(_sec)>=60)
                {
                    Toast.makeText(getApplicationContext(),
                            "Invalid values for degrees, minutes or seconds ", Toast.LENGTH_LONG).show();
                } else
                {
                    // Example: 23, 30 and 36 give 23 + 30/60 + 36/3600 = 23 + 0.5 + 0.01 = 23.51.
                    Double result = Integer.parseInt(_deg) + Double.parseDouble(_min) / 60 + Double.parseDouble(_sec) / 3600;
                    TextView resu = (TextView) findViewById(R.id.res);
                    // Eight decimals in the default locale, so 23.51 shows as "23.51000000" or
                    // with a decimal comma.
                    resu.setText(String.format("%3.8f",result));
                }
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(),
                        "Invalid values for degrees, minutes or seconds ", Toast.LENGTH_LONG).show();
            }
        }else
        {
            // Shown when any of the three fields is empty, the degrees field included.
            Toast.makeText(getApplicationContext(),
                    "Enter minutes and seconds values ", Toast.LENGTH_LONG).show();
        }

    }
}
