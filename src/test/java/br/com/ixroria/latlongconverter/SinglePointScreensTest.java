/*
 * Acts as a user on each single-point screen under Robolectric: sets text in EditText fields, sets
 * spinner positions, taps the button found by its label, then reads the TextViews that the screen
 * fills. The datum positions and the tap and select helpers are package-visible because
 * FileActivityTest imports them. Failure cases read the latest toast, and where a result view is
 * also checked, an empty string shows that no result was written.
 */
package br.com.ixroria.latlongconverter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A user types, picks the datums and taps the screen's button. */
@RunWith(RobolectricTestRunner.class)
public class SinglePointScreensTest {
    /**
     * Positions in the datum spinners; LLConversionHelperTest uses the same numbers for SAD 69
     * Brazil and WGS84 Global.
     */
    static final int SAD69_BRAZIL = 192;
    static final int WGS84_GLOBAL = 216;

    /** Taps the button with the given text, as a user would. */
    static void tap(Activity activity, String text) {
        // The search starts at the decor view, so it covers the whole window, toolbar included.
        tapIn(activity.getWindow().getDecorView(), text);
    }

    /**
     * Searches depth first in child order and clicks the first Button whose text matches exactly.
     * performClick returns false when the button has no click listener, and the search then goes
     * on to later views. tap ignores the result, so a wrong label clicks nothing and the test
     * fails only at its asserts.
     */
    private static boolean tapIn(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapIn(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void select(Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
    }

    private static void type(Activity activity, int field, String value) {
        ((EditText) activity.findViewById(field)).setText(value);
    }

    private static String text(Activity activity, int view) {
        return ((TextView) activity.findViewById(view)).getText().toString();
    }

    @Test
    public void latLongDatumChangeAppliesTheGeocentricShift() {
        Activity screen = Robolectric.setupActivity(LaLo2LaLoActivity.class);
        select(screen, R.id.datum_in, SAD69_BRAZIL);
        select(screen, R.id.datum_out, WGS84_GLOBAL);
        type(screen, R.id.lat_in, "-23");
        type(screen, R.id.long_in, "-45");
        tap(screen, "Convert");
        // The point on the SAD69 ellipsoid to earth-centred X, Y, Z, moved by (-60, -2, -41) m,
        // and back to latitude and longitude on WGS84 gives -23.0004816, -45.0004276.
        assertEquals("Latitude: -23.000482", text(screen, R.id.txt5));
        assertEquals("Longitude: -45.000428", text(screen, R.id.txt6));
    }

    @Test
    public void utmDatumChangeShowsTheShiftedGridPoint() {
        Activity screen = Robolectric.setupActivity(Utm2UtmActivity.class);
        select(screen, R.id.datum_in, SAD69_BRAZIL);
        select(screen, R.id.datum_out, WGS84_GLOBAL);
        type(screen, R.id.un_in, "7400000");
        type(screen, R.id.ue_in, "333000");
        tap(screen, "Convert");
        // The grid result is shown with two decimals: 7400000 - 2 and 333000 - 60.
        assertEquals("UTM N: 7399998.00", text(screen, R.id.txt5));
        assertEquals("UTM E: 332940.00", text(screen, R.id.txt6));
    }

    @Test
    public void latLongToUtmShowsNorthingEastingAndZone() {
        Activity screen = Robolectric.setupActivity(LL2UtmActivity.class);
        select(screen, R.id.datum_in, WGS84_GLOBAL);
        type(screen, R.id.lat_in, "-10");
        type(screen, R.id.long_in, "-45");
        tap(screen, "Convert");
        // 10,000,000 less the WGS84 meridian arc to 10 degrees (1,105,854.83 m) times 0.9996.
        assertEquals("UTM N : 8894587.51", text(screen, R.id.txt5));
        assertEquals("UTM E : 500000.00", text(screen, R.id.txt6));
        // The zone is shown as its number followed by the hemisphere letter.
        assertEquals("Zone : 23S", text(screen, R.id.txt7));
    }

    @Test
    public void utmToLatLongTakesTheHemisphereFromTheSpinner() {
        Activity screen = Robolectric.setupActivity(Utm2LLActivity.class);
        select(screen, R.id.datum_in, WGS84_GLOBAL);
        // Position 1 of the hemisphere spinner gives the southern result here, as the latitude of
        // -10 shows.
        select(screen, R.id.ns_in, 1);
        type(screen, R.id.un_in, "8894587.51");
        type(screen, R.id.ue_in, "500000");
        type(screen, R.id.zn_in, "23");
        tap(screen, "Convert");
        assertEquals("Latitude : -10.000000", text(screen, R.id.txt5));
        assertEquals("Longitude : -45.000000", text(screen, R.id.txt6));
    }

    @Test
    public void degreesMinutesSecondsBecomeDecimalDegrees() {
        Activity screen = Robolectric.setupActivity(HelpActivity.class);
        type(screen, R.id.deg, "23");
        type(screen, R.id.min, "30");
        type(screen, R.id.sec, "36");
        tap(screen, "Convert");
        // 23 + 30 / 60 + 36 / 3600 = 23 + 0.5 + 0.01 = 23.51, shown with eight decimals.
        assertEquals("23.51000000", text(screen, R.id.res));
    }

    @Test
    public void anEmptyFieldGivesAToastAndNoResult() {
        Activity screen = Robolectric.setupActivity(LL2UtmActivity.class);
        // long_in is left empty, so conversion is refused before any number is parsed, and txt5
        // stays empty.
        type(screen, R.id.lat_in, "-10");
        tap(screen, "Convert");
        assertEquals("Please enter latitude and longitude", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.txt5));
    }

    @Test
    public void unparsableNumbersGiveEachScreensToast() {
        Activity latLong = Robolectric.setupActivity(LaLo2LaLoActivity.class);
        // A bare sign or point cannot be parsed as a number; each screen shows its own message for
        // this.
        type(latLong, R.id.lat_in, "-");
        type(latLong, R.id.long_in, "0");
        tap(latLong, "Convert");
        assertEquals("Latitude and longitude must be numbers with '.' decimals",
                ShadowToast.getTextOfLatestToast());

        Activity toUtm = Robolectric.setupActivity(LL2UtmActivity.class);
        type(toUtm, R.id.lat_in, ".");
        type(toUtm, R.id.long_in, "-45");
        tap(toUtm, "Convert");
        assertEquals("Latitude and longitude must be numbers with '.' decimals",
                ShadowToast.getTextOfLatestToast());
        assertEquals("", text(toUtm, R.id.txt5));

        Activity utm = Robolectric.setupActivity(Utm2UtmActivity.class);
        // A comma decimal is rejected on these screens, although the file import accepts one.
        type(utm, R.id.un_in, "7400000,5");
        type(utm, R.id.ue_in, "333000");
        tap(utm, "Convert");
        assertEquals("UTM N and UTM E must be numbers with '.' decimals",
                ShadowToast.getTextOfLatestToast());

        Activity zone = Robolectric.setupActivity(Utm2LLActivity.class);
        type(zone, R.id.un_in, "7400000");
        type(zone, R.id.ue_in, "333000");
        // A fractional zone fails because the zone must be a whole number; the message names both
        // rules.
        type(zone, R.id.zn_in, "23.5");
        tap(zone, "Convert");
        assertEquals("UTM N and UTM E must be numbers with '.' decimals and Zone a whole number",
                ShadowToast.getTextOfLatestToast());

        Activity help = Robolectric.setupActivity(HelpActivity.class);
        // Degrees with a fraction fall under the same message as out-of-range values.
        type(help, R.id.deg, "23.5");
        type(help, R.id.min, "0");
        type(help, R.id.sec, "0");
        tap(help, "Convert");
        assertEquals("Invalid values for degrees, minutes or seconds ",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void outOfRangeValuesGiveEachScreensToast() {
        Activity latLong = Robolectric.setupActivity(LaLo2LaLoActivity.class);
        // 90.5 is above the latitude limit of 90; the message names both limits, starting with a
        // space.
        type(latLong, R.id.lat_in, "90.5");
        type(latLong, R.id.long_in, "0");
        tap(latLong, "Convert");
        assertEquals(" Longitude must be between -180 and 180 and latitude must be between -90 and 90",
                ShadowToast.getTextOfLatestToast());

        Activity utm = Robolectric.setupActivity(Utm2UtmActivity.class);
        // 10,000,000 is one more than the 9,999,999 maximum for UTM N.
        type(utm, R.id.un_in, "10000000");
        type(utm, R.id.ue_in, "500000");
        tap(utm, "Convert");
        assertEquals("UTM N max is 9,999,999 and UTM E max is 999,999 ",
                ShadowToast.getTextOfLatestToast());

        Activity zone = Robolectric.setupActivity(Utm2LLActivity.class);
        type(zone, R.id.un_in, "7400000");
        type(zone, R.id.ue_in, "333000");
        // Zones run from 1 to 60, so 61 is one past the end.
        type(zone, R.id.zn_in, "61");
        tap(zone, "Convert");
        assertEquals("Zone values must be between 1 and 60 ", ShadowToast.getTextOfLatestToast());

        Activity help = Robolectric.setupActivity(HelpActivity.class);
        type(help, R.id.deg, "23");
        // 60 minutes is refused, so minutes must be below 60, and no result is written.
        type(help, R.id.min, "60");
        type(help, R.id.sec, "0");
        tap(help, "Convert");
        assertEquals("Invalid values for degrees, minutes or seconds ",
                ShadowToast.getTextOfLatestToast());
        assertEquals("", text(help, R.id.res));
    }
}
