/*
 * Batch-converts coordinates read from datum_in.csv at the root of external storage and writes the
 * results to datum_out.csv in the same place, one record per line with fields split by semicolons.
 * Each of the four button handlers reads the spinner positions, passes every parsed line to a
 * fresh LLConversionHelper, and appends one formatted line to the shared outputLines field. It
 * then hands the text to writeOutput and clears the field, so each run starts from an empty
 * buffer. onStart and onStop bracket an App Indexing view action on the GoogleApiClient that
 * onCreate builds.
 */
package br.com.ixroria.latlongconverter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

public class FileActivity extends AppCompatActivity {

    /**
     * Built in onCreate, connected in onStart and disconnected in onStop, so both lifecycle
     * methods rely on onCreate having run first.
     */
    private GoogleApiClient client;
    /**
     * Accumulates the output text of one handler run; it is written and then reset to "" at the
     * end of every handler, whether or not reading succeeded.
     */
    private String outputLines ="";
    private static final String EXPORT_PATH = Environment.getExternalStorageDirectory().toString();
    /**
     * The leading slash still resolves under the external storage root when passed as the child of
     * new File(parent, child), so the output sits next to datum_in.csv.
     */
    private static final String EXPORT_FILE_NAME = "/datum_out.csv";

    /**
     * Both datum spinners are filled from the same Datum_ array, so a given position means the
     * same datum in the input and output lists; that position is what the handlers pass to the
     * helper.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file);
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

        // The spinner variable is reused here for the output datum list.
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

        // Only built here; connect happens in onStart.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

    }

    /**
     * Converts "lat;lon" lines from one datum to another with height 0.0 and writes "lat;lon"
     * lines with six decimals. Both comma and dot decimals are accepted: "-23,5;-46,6" becomes
     * -23.5 and -46.6 before parsing.
     */
    public void lLDatum(View view)
    {
        Spinner spnIn = (Spinner)findViewById(R.id.datum_in);
        // With an ArrayAdapter the item id is the list position, so this is the index into Datum_.
        int  idin = (int) spnIn.getSelectedItemId();
        Spinner spnOut = (Spinner)findViewById(R.id.datum_out);
        int  idout = (int) spnOut.getSelectedItemId();

        LLConversionHelper ch = new LLConversionHelper();
        File file = new File(Environment.getExternalStorageDirectory(), "datum_in.csv");
        // try-with-resources closes the reader even when a line throws part-way through the file.
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Fields after the second are ignored; a line with fewer than two fields throws
                // ArrayIndexOutOfBoundsException, which the catch below handles as an
                // IndexOutOfBoundsException.
                String[] val = line.split(";");
                ch.DatumConvertLL(idin, Double.parseDouble(val[0].replace(',','.')), Double.parseDouble(val[1].replace(',','.')), 0.0, idout);
                Double lat = ch.getLatTo();
                Double lon = ch.getLongTo();
                // String.format follows the default locale, which may write a decimal comma; the
                // replace restores a dot so the ";" separator stays unambiguous, e.g. 12.3456789
                // gives "12.345679" in any locale.
                outputLines = outputLines+String.format("%3.6f",lat).replace(',','.')+";"+String.format("%3.6f",lon).replace(',','.') +"\n";
            }
            // Reached only when every line converted without an exception.
            Toast.makeText(getApplicationContext(),
                    "File datum_out.csv created", Toast.LENGTH_SHORT).show();
        }   catch (IOException | IllegalStateException | NumberFormatException | IndexOutOfBoundsException e) {

            // Lines converted before the failing line are kept in outputLines and still written by
            // writeOutput below.
            Toast.makeText(getApplicationContext(),
                    "Problem reading file", Toast.LENGTH_LONG)
                    .show();
        }
        // When the input file is missing or no line converts, outputLines is empty and this
        // replaces any earlier datum_out.csv with an empty file.
        writeOutput(outputLines);
        // Clearing here keeps the next button press from appending to this run's output.
        outputLines = "";
    }
    /**
     * Moves UTM coordinates between datums: each "north;east;zone;hemisphere" line gives a
     * "north;east;zone;hemisphere" line, with zone and hemisphere copied from the input as text.
     */
    public void uTMDatum(View view)
    {
        Spinner spnIn = (Spinner)findViewById(R.id.datum_in);
        int  idin = (int) spnIn.getSelectedItemId();
        Spinner spnOut = (Spinner)findViewById(R.id.datum_out);
        int  idout = (int) spnOut.getSelectedItemId();

        LLConversionHelper ch = new LLConversionHelper();
        File file = new File(Environment.getExternalStorageDirectory(), "datum_in.csv");
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] val = line.split(";");
                // No comma replacement here, so a comma decimal throws NumberFormatException and
                // ends the run at that line.
                ch.DatumConvertUTM(idin, Double.parseDouble(val[0]), Double.parseDouble(val[1]), 0.0, idout);
                Double un = ch.getUTMNTo();
                Double ue = ch.getUTMETo();
                // Zone and hemisphere are passed through unparsed, so any text in these fields is
                // echoed as it is.
                String zn =val[2];
                String ns =val[3];
                // "%3.0f" rounds to whole metres and prints no decimal separator, so no locale
                // replacement is needed, e.g. 7395123.6 gives "7395124".
                outputLines = outputLines+String.format("%3.0f",un)+";"+String.format("%3.0f",ue) +";"+zn+";"+ns+"\n";
            }
            Toast.makeText(getApplicationContext(),
                    "File datum_out.csv created", Toast.LENGTH_SHORT).show();
        }   catch (IOException | IllegalStateException | NumberFormatException | IndexOutOfBoundsException e) {

            Toast.makeText(getApplicationContext(),
                    "Problem reading file", Toast.LENGTH_LONG)
                    .show();
        }
        writeOutput(outputLines);
        outputLines = "";
    }

    /**
     * Turns "north;east;zone;hemisphere" lines into "lat;lon" lines in the same datum, so only the
     * input spinner is read. The zone must be a whole number and only the first character of the
     * fourth field is used; an empty fourth field throws StringIndexOutOfBoundsException, which
     * the catch handles.
     */
    public void uTMLL(View view)
    {
        Spinner spnIn = (Spinner)findViewById(R.id.datum_in);
        int  idin = (int) spnIn.getSelectedItemId();
        LLConversionHelper ch = new LLConversionHelper();
        File file = new File(Environment.getExternalStorageDirectory(), "datum_in.csv");
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] val = line.split(";");
                // The spinner position goes through ch.getEId before UTMtoLL, while the
                // DatumConvert calls take the raw position.
                ch.UTMtoLL(ch.getEId(idin), Double.parseDouble(val[0].replace(',','.')), Double.parseDouble(val[1].replace(',','.')), Integer.parseInt(val[2]), val[3].charAt(0));
                // After UTMtoLL the results come from getLat and getLong rather than the To
                // getters used after the datum conversions.
                Double lat = ch.getLat();
                Double lon = ch.getLong();
                outputLines = outputLines+String.format("%3.6f",lat).replace(',','.')+";"+String.format("%3.6f",lon).replace(',','.') +"\n" ;
            }
            Toast.makeText(getApplicationContext(),
                    "File datum_out.csv created", Toast.LENGTH_SHORT).show();

        }   catch (IOException | IllegalStateException | NumberFormatException | IndexOutOfBoundsException e) {
            Toast.makeText(getApplicationContext(),
                    "Problem reading file", Toast.LENGTH_LONG)
                    .show();
        }
        writeOutput(outputLines);
        outputLines = "";
    }
    /**
     * Turns "lat;lon" lines into "north;east;zone;hemisphere" lines in the selected datum, with
     * zone and hemisphere computed by the helper rather than read from the file.
     */
    public void lLUTM(View view)
    {
        Spinner spnIn = (Spinner)findViewById(R.id.datum_in);
        int  idin = (int) spnIn.getSelectedItemId();

        LLConversionHelper ch = new LLConversionHelper();
        File file = new File(Environment.getExternalStorageDirectory(), "datum_in.csv");
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] val = line.split(";");
                ch.LLtoUTM(ch. getEId(idin), Double.parseDouble(val[0].replace(',','.')), Double.parseDouble(val[1].replace(',','.')));
                Double un = ch.getUTMN();
                Double ue = ch.getUTME();
                Integer zn = Integer.valueOf(ch.getZone());
                Character ns = Character.valueOf(ch.getNorS());
                // Northing and easting are rounded to whole metres as in uTMDatum, e.g. 333123.4
                // gives "333123".
                outputLines = outputLines + String.format("%3.0f",un)+";"+String.format("%3.0f",ue) +";"+zn.toString()+";"+ns.toString()+"\n";
            }
            Toast.makeText(getApplicationContext(),
                    "File datum_out.csv created", Toast.LENGTH_SHORT).show();

        }   catch (IOException | IllegalStateException | NumberFormatException | IndexOutOfBoundsException e) {
            Toast.makeText(getApplicationContext(),
                    "Problem reading file", Toast.LENGTH_LONG)
                    .show();
        }
        writeOutput(outputLines);
        outputLines = "";
    }
    // Writes the converted lines to datum_out.csv on external storage
    public void writeOutput(String lines)
    {
        // Opening FileOutputStream without the append flag truncates the file, so each call
        // replaces the previous output entirely.
        File newFile = new File(Environment.getExternalStorageDirectory(),EXPORT_FILE_NAME);
        newFile.setWritable(true);
    try (FileOutputStream saveFile = new FileOutputStream(newFile)) {
        // getBytes uses the platform default charset; a write or open failure only raises the
        // toast below, and callers are not told.
        saveFile.write(lines.getBytes());
    }
    catch (IOException e){
        Toast.makeText(getApplicationContext(),
                "Problem writing file datum_out.csv", Toast.LENGTH_LONG).show();
    }

    }

    @Override
    public void onStart() {
        super.onStart();

        client.connect();
        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Coordinate conversion tool",
                Uri.parse("http://latlongtool.example/index.php"),
                Uri.parse("android-app://br.com.ixroria.latlongconverter/http/latlongtool.example/index.php")
        );
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction(
                Action.TYPE_VIEW,
                "Coordinate conversion tool",
                Uri.parse("http://latlongtool.example/index.php"),
                Uri.parse("android-app://br.com.ixroria.latlongconverter/http/latlongtool.example/index.php")
        );
        // end runs before disconnect because it needs the connected client.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
}
