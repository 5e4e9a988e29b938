/*
 * Runs FileActivity end to end under Robolectric: each test writes datum_in.csv into the emulated
 * external storage directory, opens the screen, sets the two datum spinners, taps a job button by
 * its label and reads back datum_out.csv. The datum positions and the select and tap helpers come
 * from SinglePointScreensTest, so a change to the spinner lists there affects these tests too.
 * Expected output is semicolon-separated, one converted line per input line, and the latest toast
 * shows how the run ended.
 */
package br.com.ixroria.latlongconverter;

import static br.com.ixroria.latlongconverter.SinglePointScreensTest.SAD69_BRAZIL;
import static br.com.ixroria.latlongconverter.SinglePointScreensTest.WGS84_GLOBAL;
import static br.com.ixroria.latlongconverter.SinglePointScreensTest.select;
import static br.com.ixroria.latlongconverter.SinglePointScreensTest.tap;
import static org.junit.Assert.assertEquals;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The file screen: datum_in.csv on external storage becomes datum_out.csv. */
@RunWith(RobolectricTestRunner.class)
public class FileActivityTest {

    /** Opens the screen, picks the datums, taps the button, leaves the screen; returns the output. */
    private static String convert(String input, int datumIn, int datumOut, String button)
            throws IOException {
        File dir = Environment.getExternalStorageDirectory();
        // A null input writes no file in this call, so a test can see how the screen handles an
        // input that is not there.
        if (input != null) {
            Files.write(new File(dir, "datum_in.csv").toPath(), input.getBytes(StandardCharsets.UTF_8));
        }
        ActivityController<FileActivity> controller =
                Robolectric.buildActivity(FileActivity.class).setup();
        select(controller.get(), R.id.datum_in, datumIn);
        select(controller.get(), R.id.datum_out, datumOut);
        tap(controller.get(), button);
        // Leaving the screen ends and disconnects the app-indexing client.
        controller.pause().stop().destroy();
        // The output is read only after destroy; in the missing-input case it still exists and is
        // empty, as the first assert of that test expects.
        return new String(Files.readAllBytes(new File(dir, "datum_out.csv").toPath()),
                StandardCharsets.UTF_8);
    }

    @Test
    public void latLongDatumChangeReadsDotAndCommaDecimals() throws IOException {
        // Each point on the SAD69 ellipsoid to earth-centred X, Y, Z, moved by (-60, -2, -41) m,
        // and back on WGS84: -23.0004816, -45.0004276 and -5.0004063, -35.0003251.
        assertEquals("-23.000482;-45.000428\n-5.000406;-35.000325\n",
                convert("-23;-45\n-5,0;-35,0\n", SAD69_BRAZIL, WGS84_GLOBAL, "Lat/long datum"));
        assertEquals("File datum_out.csv created", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void utmDatumChangeKeepsZoneAndHemisphere() throws IOException {
        // Only the grid values move: 7400000 - 2 = 7399998 and 333000 - 60 = 332940, while zone 23
        // and the hemisphere text, "S" or "South", are copied as typed. 8894587.51 - 2 =
        // 8894585.51 is written rounded as 8894586.
        assertEquals("7399998;332940;23;S\n8894586;499940;23;South\n",
                convert("7400000;333000;23;S\n8894587.51;500000;23;South\n",
                        SAD69_BRAZIL, WGS84_GLOBAL, "UTM datum"));
    }

    @Test
    public void utmToLatLongUsesTheHemisphereColumn() throws IOException {
        // The WGS84 meridian arc to 10 degrees is 1,105,854.83 m; UTM scales it by 0.9996.
        assertEquals("-10.000000;-45.000000\n10.000000;-45.000000\n",
                convert("8894587.51;500000;23;S\n1105412.49;500000;23;N\n",
                        WGS84_GLOBAL, 0, "UTM to lat/long"));
    }

    @Test
    public void latLongToUtmWritesZoneAndHemisphere() throws IOException {
        // Northings are written as whole metres: 8894587.51 becomes 8894588 and 1105412.49 becomes
        // 1105412, with the letter S or N in the last column.
        assertEquals("8894588;500000;23;S\n1105412;500000;23;N\n",
                convert("-10;-45\n10;-45\n", WGS84_GLOBAL, 0, "Lat/long to UTM"));
    }

    @Test
    public void missingInputGivesAToastAndAnEmptyOutput() throws IOException {
        assertEquals("", convert(null, WGS84_GLOBAL, 0, "Lat/long to UTM"));
        assertEquals("Problem reading file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLineWithTooFewColumnsStopsTheRunWithAToast() throws IOException {
        // The second line has two columns where this job needs four; the first line's result is
        // already in the output, so earlier lines are kept and the run stops at the bad one.
        assertEquals("7399998;332940;23;S\n",
                convert("7400000;333000;23;S\n-23;-45\n", SAD69_BRAZIL, WGS84_GLOBAL, "UTM datum"));
        assertEquals("Problem reading file", ShadowToast.getTextOfLatestToast());

        // An empty hemisphere column also fails the line, so nothing at all is written.
        assertEquals("", convert("8894587.51;500000;23;\n", WGS84_GLOBAL, 0, "UTM to lat/long"));
        assertEquals("Problem reading file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOutputThatCannotBeWrittenGivesAToast() throws IOException {
        File dir = Environment.getExternalStorageDirectory();
        Files.write(new File(dir, "datum_in.csv").toPath(), "-10;-45\n".getBytes(StandardCharsets.UTF_8));
        // A folder in the output file's place cannot be opened for writing.
        new File(dir, "datum_out.csv").mkdir();
        // Reading datum_in.csv succeeds here, so the toast shows the write step failing, not the
        // read step.
        tap(Robolectric.setupActivity(FileActivity.class), "Lat/long to UTM");
        assertEquals("Problem writing file datum_out.csv", ShadowToast.getTextOfLatestToast());
    }
}
