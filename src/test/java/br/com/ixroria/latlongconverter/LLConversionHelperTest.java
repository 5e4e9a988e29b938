/*
 * Calls LLConversionHelper directly. Each conversion call stores its results in the helper, and
 * the getters then read them back, so a getter reports the latest call on that instance; one
 * shared helper is therefore enough for sequential calls. Expected values come from the six-degree
 * zone rule, the UTM false origin and scale, and fixed datum offsets.
 */
package br.com.ixroria.latlongconverter;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules that the conversion jobs rest on. Datum 216 is WGS84 Global, ellipsoid 22 WGS84. */
public class LLConversionHelperTest {
    private static final int WGS84 = 22;
    private final LLConversionHelper helper = new LLConversionHelper();

    /**
     * Reads the zone that the LLtoUTM call just before it stored.
     */
    private int zone(double lat, double lon) {
        helper.LLtoUTM(WGS84, lat, lon);
        return helper.getZone();
    }

    @Test
    public void zoneNumbersFollowSixDegreeBandsAndTheNorwegianExceptions() {
        assertEquals(1, zone(10, -180));
        // Bands count six degrees east from -180: (-46.6 + 180) / 6 = 22.2, so the point is in
        // band 23. In the same way, -180 gives 0 and band 1, and 179.9 gives 59.98 and band 60.
        assertEquals(23, zone(-23.5, -46.6));
        assertEquals(60, zone(10, 179.9));
        // Southern Norway: zone 32 is widened west to 3 degrees east.
        assertEquals(31, zone(55, 5));
        assertEquals(32, zone(60, 5));
        // Svalbard uses only 31, 33, 35 and 37.
        assertEquals(31, zone(78, 8));
        assertEquals(33, zone(78, 9));
        assertEquals(35, zone(78, 25));
        assertEquals(37, zone(78, 40));
        // 42 east lies past the Svalbard rule's zones, so the ordinary rule applies: (42 + 180) /
        // 6 = 37, band 38.
        assertEquals(38, zone(78, 42));
    }

    @Test
    public void centralMeridianAndEquatorAreTheFalseOrigin() {
        helper.LLtoUTM(WGS84, 0, -45);
        assertEquals(500000, helper.getUTME(), 1e-3);
        assertEquals(0, helper.getUTMN(), 1e-3);
        assertEquals('N', helper.getNorS());
    }

    @Test
    public void southernHemisphereAddsTenMillionMeters() {
        // WGS84 meridian arc from the equator to 10 degrees is 1,105,854.83 m, scaled by 0.9996.
        helper.LLtoUTM(WGS84, -10, -45);
        // 0.9996 x 1105854.83 = 1105412.49, so the expected northing is 8894587.51, within 5 cm.
        assertEquals(10000000 - 0.9996 * 1105854.83, helper.getUTMN(), 0.05);
        assertEquals('S', helper.getNorS());

        // In the south, northing 10,000,000 is the equator, and easting 500000 in zone 23 is its
        // central meridian, -45.
        helper.UTMtoLL(WGS84, 10000000, 500000, 23, 'S');
        assertEquals(0, helper.getLat(), 1e-9);
        assertEquals(-45, helper.getLong(), 1e-9);
    }

    @Test
    public void latLongToUtmAndBackReturnsThePoint() {
        // 61.5, 4.2 lies in the widened zone 32 of southern Norway, so the round trip also covers
        // that exception.
        double[][] points = {{47.3, 8.55}, {-33.9, 151.2}, {61.5, 4.2}};
        for (double[] p : points) {
            helper.LLtoUTM(WGS84, p[0], p[1]);
            helper.UTMtoLL(WGS84, helper.getUTMN(), helper.getUTME(), helper.getZone(),
                    helper.getNorS());
            assertEquals(p[0], helper.getLat(), 1e-6);
            assertEquals(p[1], helper.getLong(), 1e-6);
        }
    }

    @Test
    public void datumShiftGoesFromDatumInToDatumOut() {
        // SAD 69 Brazil (192) has offsets -60, -2; WGS84 Global (216) has none.
        helper.DatumConvertUTM(192, 7400000, 333000, 0, 216);
        assertEquals(7399998, helper.getUTMNTo(), 1e-9);
        assertEquals(332940, helper.getUTMETo(), 1e-9);

        // With the datums swapped the offsets change sign: 7400000 + 2 and 333000 + 60.
        helper.DatumConvertUTM(216, 7400000, 333000, 0, 192);
        assertEquals(7400002, helper.getUTMNTo(), 1e-9);
        assertEquals(333060, helper.getUTMETo(), 1e-9);
    }
}
