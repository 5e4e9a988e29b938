/*
 * Converts a UTM northing/easting pair from one datum to another. onCreate fills two spinners from
 * the same datum list, so a position in either means the same datum. letsDoIt2 reads both text
 * fields and turns away empty, non-numeric or too-large input with a long toast. Valid input goes,
 * with both spinner positions, to LLConversionHelper, and the converted pair is written to two
 * text views.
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

public class Utm2UtmActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utm2utm);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        Spinner spinner1 = (Spinner) findViewById(R.id.datum_in);

        // Each spinner gets its own adapter over R.array.Datum_, and the order of that list fixes
        // the integer datum codes that reach the converter.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
                this, R.array.Datum_, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter1);

        Spinner spinner2 = (Spinner) findViewById(R.id.datum_out);

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                this, R.array.Datum_, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter2);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Show the Up button in the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void letsDoIt2(View view)
    {
        EditText myEditText1 = (EditText) findViewById(R.id.un_in);
        String utmn1_in_s = myEditText1.getText().toString();               //Get the UTM N

        EditText myEditText2 = (EditText) findViewById(R.id.ue_in);
        String utme1_in_s = myEditText2.getText().toString();              // What about UTM E?

        // If either field is empty, only a toast is shown, and earlier results stay on screen.
        if(utme1_in_s.isEmpty() || utmn1_in_s.isEmpty() )
        {
            CharSequence text = "Please enter UTM N and UTM E";
            int duration = Toast.LENGTH_LONG;
            Toast toast = Toast.makeText(getApplicationContext(), text, duration);
            toast.show();
            //get out
        }
        else
        {

            try {
                // parseDouble ignores locale, so "123,5" throws and is caught below, while "123.5"
                // parses.
                Double utmn1 = Double.parseDouble(utmn1_in_s);
                Double utme1 = Double.parseDouble(utme1_in_s);

                // 10000000 for N or 1000000 for E is refused, while 9999999 and 999999 pass.
                if (utmn1 > 9999999 || utme1 > 999999) {

                    CharSequence text = "UTM N max is 9,999,999 and UTM E max is 999,999 ";
                    int duration = Toast.LENGTH_LONG;
                    Toast toast = Toast.makeText(getApplicationContext(), text, duration);
                    toast.show();
                    //get out
                }
                else
                {
                    Spinner ddl_obj1 = (Spinner) findViewById(R.id.datum_in);
                    // An ArrayAdapter's item id equals its position, so picking the third entry
                    // gives 2.
                    int datum_in = (int) ddl_obj1.getSelectedItemId();


                    Spinner ddl_obj2 = (Spinner) findViewById(R.id.datum_out);
                    int datum_out = (int) ddl_obj2.getSelectedItemId();


                    //now convert it

                    LLConversionHelper converter = new LLConversionHelper();
                    // The converter keeps its result, so getUTMNTo and getUTMETo must be read
                    // after this call.
                    converter.DatumConvertUTM(datum_in, utmn1, utme1 , 0, datum_out);

                    Double utmn2 = converter.getUTMNTo();
                    Double utme2 = converter.getUTMETo();


                    TextView t_txt5 = (TextView) findViewById(R.id.txt5) ;
                    // %-7.2f rounds to two decimals and left-justifies to at least seven
                    // characters, so 7500000.456 becomes 7500000.46.
                    t_txt5.setText("UTM N: "+ String.format("%-7.2f",utmn2));

                    TextView t_txt6 = (TextView) findViewById(R.id.txt6) ;
                    t_txt6.setText("UTM E: "+ String.format("%-7.2f",utme2));

                }
            } catch (NumberFormatException e) {
                Toast.makeText(getApplicationContext(),
                        "UTM N and UTM E must be numbers with '.' decimals", Toast.LENGTH_LONG).show();
            }
        }


    }
}
