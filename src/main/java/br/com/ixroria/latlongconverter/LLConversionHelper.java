/*
 * Converts between geographic latitude/longitude and UTM grid coordinates on one of a fixed table
 * of reference ellipsoids, and shifts positions between datums using a table of geocentric
 * offsets. The methods return nothing: each conversion writes its results into instance fields,
 * and callers read them back through the getters, so every call overwrites what the previous one
 * left. DatumConvertLL chains the pieces: LLtoUTM on the input datum's ellipsoid, a local
 * east/north shift on the grid, then UTMtoLL on that same ellipsoid. Both tables are looked up by
 * array position, and each datum entry points into the ellipsoid table through its eId.
 */
package br.com.ixroria.latlongconverter;

@SuppressWarnings({"WeakerAccess", "unused"})
class LLConversionHelper {
    // Latitude in degrees written by UTMtoLL; LLtoUTM's parameters of the same name shadow this
    // field and Long, so LLtoUTM leaves both fields unchanged.
    private double Lat;
    private double Long;
    // Northing in meters from LLtoUTM, already including the 10,000,000 m offset whenever the
    // input latitude was negative.
    private double UTMN;
    // Easting in meters from LLtoUTM, including the 500,000 m false easting, so a point on the
    // zone's central meridian reads exactly 500,000.
    private double UTME;
    // Zone number chosen by LLtoUTM after the Norway and Svalbard overrides; DatumConvertLL reuses
    // it both for the convergence angle and for the inverse step.
    private int Zone;
    // LLtoUTM sets 'N' for latitude zero or above and 'S' below; UTMtoLL treats any char other
    // than 'N' or 'n' as southern.
    private char NorS;
    // LatTo and LongTo are written only by DatumConvertLL, in degrees, and stay 0.0 until it first
    // runs.
    private double LatTo;
    private double LongTo;
    private double HtTo;
    // UTMNTo and UTMETo are written only by DatumConvertUTM, in meters on the same grid, zone and
    // hemisphere as its input.
    private double UTMNTo;
    private double UTMETo;

    // Every degree/radian conversion in the class goes through deg2rad and rad2deg, which are
    // built from this eight-decimal value rather than from Math.PI.
    double PI = 3.14159265;
    double FOURTHPI = PI / 4;
    double deg2rad = PI / 180;
    double rad2deg = 180.0 / PI;

    // The position in this array is what Datum.eId and the ReferenceEllipsoid parameters index;
    // the third argument is the equatorial radius in meters and the fourth is the inverse
    // flattening, which the constructor turns into the squared eccentricity.
    private Ellipsoid[] ellip = new Ellipsoid[]{
            new Ellipsoid(0, "Airy1830", 6377563.396, 299.3249646),
            new Ellipsoid(1, "AiryModified", 6377340.189, 299.3249646),
            new Ellipsoid(2, "AustralianNational", 6378160, 298.25),
            new Ellipsoid(3, "Bessel1841Namibia", 6377483.865, 299.1528128),
            new Ellipsoid(4, "Bessel1841", 6377397.155, 299.1528128),
            new Ellipsoid(5, "Clarke1866", 6378206.4, 294.9786982),
            new Ellipsoid(6, "Clarke1880", 6378249.145, 293.465),
            new Ellipsoid(7, "EverestIndia1830", 6377276.345, 300.8017),
            new Ellipsoid(8, "EverestSabahSarawak", 6377298.556, 300.8017),
            new Ellipsoid(9, "EverestIndia1956", 6377301.243, 300.8017),
            new Ellipsoid(10, "EverestMalaysia1969", 6377295.664, 300.8017),
            new Ellipsoid(11, "EverestMalay_Sing", 6377304.063, 300.8017),
            new Ellipsoid(12, "EverestPakistan", 6377309.613, 300.8017),
            new Ellipsoid(13, "Fischer1960Modified", 6378155, 298.3),
            new Ellipsoid(14, "Helmert1906", 6378200, 298.3),
            new Ellipsoid(15, "Hough1960", 6378270, 297.0),
            new Ellipsoid(16, "Indonesian1974", 6378160, 298.247),
            new Ellipsoid(17, "International1924", 6378388, 297.0),
            new Ellipsoid(18, "Krassovsky1940", 6378245, 298.3),
            new Ellipsoid(19, "GRS80", 6378137, 298.257222101),
            new Ellipsoid(20, "SouthAmerican1969", 6378160, 298.25),
            new Ellipsoid(21, "WGS72", 6378135, 298.26),
            new Ellipsoid(22, "WGS84", 6378137, 298.257223563),
    };

    // Each entry gives a name, an ellip position and dX, dY, dZ offsets in meters. Lookups go by
    // array position only, and some names repeat (the two "European 1950 UK" rows, for example),
    // so a name cannot identify an entry.
    private Datum[] datum = new Datum[]{
            new Datum(0, "Adindan Burkina Faso", 6, -118.0, -14.0, 218),
            new Datum(1, "Adindan Cameroon", 6, -134.0, -2.0, 210),
            new Datum(2, "Adindan Ethiopia", 6, -165.0, -11.0, 206),
            new Datum(3, "Adindan Mali", 6, -123.0, -20.0, 220),
            new Datum(4, "Adindan MEAN", 6, -166.0, -15.0, 204),
            new Datum(5, "Adindan Senegal", 6, -128.0, -18.0, 224),
            new Datum(6, "Adindan Sudan", 6, -161.0, -14.0, 205),
            new Datum(7, "Afgooye Somalia", 18, -43.0, -163.0, 45),
            new Datum(8, "Ain el Abd 1970 Bahrain", 17, -150.0, -250.0, -1),
            new Datum(9, "Ain el Abd 1970 Saudi Arabia", 17, -143.0, -236.0, 7),
            new Datum(10, "American Samoa 1962", 5, -115.0, 118.0, 426),
            new Datum(11, "Anna 1 Astro 1965 Cocos Isl.", 2, -491.0, -22.0, 435),
            new Datum(12, "Antigua Island Astro 1943", 6, -270.0, 13.0, 62),
            new Datum(13, "Aratu Brazil", 17, -158.0, 315.0, -148),
            new Datum(14, "Arc 1950 Burundi", 6, -153.0, -5.0, -292),
            new Datum(15, "Arc 1950 Lesotho", 6, -125.0, -108.0, -295),
            new Datum(16, "Arc 1950 Malawi", 6, -161.0, -73.0, -317),
            new Datum(17, "Arc 1950 Botswana", 6, -143.0, -90.0, -294),
            new Datum(18, "Arc 1950 Swaziland", 6, -134.0, -105.0, -295),
            new Datum(19, "Arc 1950 Zaire", 6, -169.0, -19.0, -278),
            new Datum(20, "Arc 1950 Zambia", 6, -147.0, -74.0, -283),
            new Datum(21, "Arc 1950 Zimbabwe", 6, -142.0, -96.0, -293),
            new Datum(22, "Arc 1960 MEAN", 6, -160.0, -6.0, -302),
            new Datum(23, "Arc 1960 Kenya", 6, -157.0, -2.0, -299),
            new Datum(24, "Arc 1960 Tanzania", 6, -175.0, -23.0, -303),
            new Datum(25, "Ascension Island 1958", 17, -205.0, 107.0, 53),
            new Datum(26, "Astro Beacon E 1945 Iwo Jima", 17, 145.0, 75.0, -272),
            new Datum(27, "Astro DOS 71/4 Saint Helen Isl.", 17, -320.0, 550.0, -494),
            new Datum(28, "Astro Tern Island (FRIG) 1961", 17, 114.0, -116.0, -333),
            new Datum(29, "Astrono. Stat. 1952 Marcus Isl.", 17, 124.0, -234.0, -25),
            new Datum(30, "Australian Geodetic 1966 ", 2, -133.0, -48.0, 148),
            new Datum(31, "Australian Geodetic 1984 ", 2, -134.0, -48.0, 149),
            new Datum(32, "Ayabelle Lighthouse Djibouti", 6, -79.0, -129.0, 145),
            new Datum(33, "Bellevue Efati & Erromango Isl.", 17, -127.0, -769.0, 472),
            new Datum(34, "Bermuda 1957", 5, -73.0, 213.0, 296),
            new Datum(35, "Bissau", 17, -173.0, 253.0, 27),
            new Datum(36, "Bogota Observatory", 17, 307.0, 304.0, -318),
            new Datum(37, "Bukit Rimpah Indonesia", 4, -384.0, 664.0, -48),
            new Datum(38, "Camp Area Astro Antartica", 17, -104.0, -129.0, 239),
            new Datum(39, "Campo Inchauspe Argentina", 17, -148.0, 136.0, 90),
            new Datum(40, "Canton Astro 1966 Phoenix Isl.", 17, 298.0, -304.0, -375),
            new Datum(41, "Cape South Africa", 6, -136.0, -108.0, -292),
            new Datum(42, "Cape Canaveral Bahamas Florida", 5, -2.0, 151.0, 181),
            new Datum(43, "Carthage Tunisia", 6, -263.0, 6.0, 431),
            new Datum(44, "Chatham Island Astro 1971", 17, 175.0, -38.0, 113),
            new Datum(45, "Chua Astro Paraguay", 17, -134.0, 229.0, -29),
            new Datum(46, "Corrego Alegre Brazil", 17, -206.0, 172.0, -6),
            new Datum(47, "Dabola Guinea", 6, -83.0, 37.0, 124),
            new Datum(48, "Deception Island", 6, 260.0, 12.0, -147),
            new Datum(49, "Djakarta (Batavia)", 4, -377.0, 681.0, -50),
            new Datum(50, "DOS 1968 New Georgia Isl.", 17, 230.0, -199.0, -752),
            new Datum(51, "Easter Island 1967", 17, 211.0, 147.0, 111),
            new Datum(52, "Estonia Coordinate System 1937", 4, 374.0, 150.0, 588),
            new Datum(53, "European 1950 Cyprus", 17, -104.0, -101.0, -140),
            new Datum(54, "European 1950 Egypt", 17, -130.0, -117.0, -151),
            new Datum(55, "European 1950 UK", 17, -86.0, -96.0, -120),
            new Datum(56, "European 1950 UK", 17, -86.0, -96.0, -120),
            new Datum(57, "European 1950 Finland Norway", 17, -87.0, -95.0, -120),
            new Datum(58, "European 1950 Greece", 17, -84.0, -95.0, -130),
            new Datum(59, "European 1950 Iran", 17, -117.0, -132.0, -164),
            new Datum(60, "European 1950 Italy Sardinia", 17, -97.0, -103.0, -120),
            new Datum(61, "European 1950 Italy Sicily", 17, -97.0, -88.0, -135),
            new Datum(62, "European 1950 Malta", 17, -107.0, -88.0, -149),
            new Datum(63, "European 1950 MEAN", 17, -87.0, -98.0, -121),
            new Datum(64, "European 1950 MEAN", 17, -87.0, -96.0, -120),
            new Datum(65, "European 1950 MEAN", 17, -103.0, -106.0, -141),
            new Datum(66, "European 1950 Portugal Spain", 17, -84.0, -107.0, -120),
            new Datum(67, "European 1950 Tunisia", 17, -112.0, -77.0, -145),
            new Datum(68, "European 1979 Europe", 17, -86.0, -98.0, -119),
            new Datum(69, "Fort Thomas 1955 Nevis St Kitts", 6, -7.0, 215.0, 225),
            new Datum(70, "Gan 1970 Maldives", 17, -133.0, -321.0, 50),
            new Datum(71, "Geodetic Datum 1949 New Zealand", 17, 84.0, -22.0, 209),
            new Datum(72, "Graciosa Base SW 1948 A\u00e7ores", 17, -104.0, 167.0, -38),
            new Datum(73, "Guam 1963", 5, -100.0, -248.0, 259),
            new Datum(74, "Gunung Segara Indonesia", 4, -403.0, 684.0, 41),
            new Datum(75, "GUX 1 Astro Guadacanal Isl.", 17, 252.0, -209.0, -751),
            new Datum(76, "Herat North Afghanistan", 17, -333.0, -222.0, 114),
            new Datum(77, "Hermannskogel Datum Croacia", 3, 653.0, -212.0, 449),
            new Datum(78, "Hjorsey 1955 Iceland", 17, -73.0, 46.0, -86),
            new Datum(79, "Hong Kong 1963", 17, -156.0, -271.0, -189),
            new Datum(80, "Hu-Tzu-Shan Taiwan", 17, -637.0, -549.0, -203),
            new Datum(81, "Indian Bangladesh", 7, 282.0, 726.0, 254),
            new Datum(82, "Indian India Nepal", 9, 295.0, 736.0, 257),
            new Datum(83, "Indian Pakistan", 12, 283.0, 682.0, 231),
            new Datum(84, "Indian 1954 Thailand", 7, 217.0, 823.0, 299),
            new Datum(85, "Indian 1960 Vietnan", 7, 182.0, 915.0, 344),
            new Datum(86, "Indian 1960 Vietnan", 7, 198.0, 881.0, 317),
            new Datum(87, "Indian 1975 Thailand", 7, 210.0, 814.0, 289),
            new Datum(88, "Indonesian 1974 Indonesia", 16, -24.0, -15.0, 5),
            new Datum(89, "Ireland 1965", 1, 506.0, -122.0, 611),
            new Datum(90, "ISTS 061 Astro 1968 South Georgian Isl.", 17, -794.0, 119.0, -298),
            new Datum(91, "ISTS 073 Astro 1969 Diego Garcia", 17, 208.0, -435.0, -229),
            new Datum(92, "Johnston Island 1961", 17, 189.0, -79.0, -202),
            new Datum(93, "Kandawala Sri Lanka", 7, -97.0, 787.0, 86),
            new Datum(94, "Kerguelen Island 1949", 17, 145.0, -187.0, 103),
            new Datum(95, "Kertau 1948 Singapore", 11, -11.0, 851.0, 5),
            new Datum(96, "Kusaie Astro 1951 Caroline Isl.", 17, 647.0, 1777.0, -1124),
            new Datum(97, "Korean Geodetic System South Korea", 19, 0.0, 0.0, 0.0),
            new Datum(98, "L. C. 5 Astro 1961 Cayaman Isl.", 5, 42.0, 124.0, 147),
            new Datum(99, "Leigon Ghana", 6, -130.0, 29.0, 364),
            new Datum(100, "Liberia 1964", 6, -90.0, 40.0, 88),
            new Datum(101, "Luzon", 5, -133.0, -77.0, -51),
            new Datum(102, "Luzon Philippines", 5, -133.0, -79.0, -72),
            new Datum(103, "M'Poraloko Gabon", 6, -74.0, -130.0, 42),
            new Datum(104, "Mahe 1971", 6, 41.0, -220.0, -134),
            new Datum(105, "Massawa Ethiopia", 4, 639.0, 405.0, 60),
            new Datum(106, "Merchich Morocco", 6, 31.0, 146.0, 47),
            new Datum(107, "Midway Astro 1961", 17, 912.0, -58.0, 1227),
            new Datum(108, "Minna Cameroon", 6, -81.0, -84.0, 115),
            new Datum(109, "Minna Nigeria", 6, -92.0, -93.0, 122),
            new Datum(110, "Montserrat Island Astro 1958", 6, 174.0, 359.0, 365),
            new Datum(111, "Nahrwan Oman", 6, -247.0, -148.0, 369),
            new Datum(112, "Nahrwan Saudi Arabia", 6, -243.0, -192.0, 477),
            new Datum(113, "Nahrwan Emirates", 6, -249.0, -156.0, 381),
            new Datum(114, "Naparima BWI Trinidad Tobago", 17, -10.0, 375.0, 165),
            new Datum(115, "NAD27_AK", 5, -5.0, 135.0, 172),
            new Datum(116, "NAD27_AK_AleutiansE", 5, -2.0, 152.0, 149),
            new Datum(117, "NAD27_AK_AleutiansW", 5, 2.0, 204.0, 105),
            new Datum(118, "NAD27_Bahamas", 5, -4.0, 154.0, 178),
            new Datum(119, "NAD27_Bahamas_SanSalv", 5, 1.0, 140.0, 165),
            new Datum(120, "NAD27_AB_BC", 5, -7.0, 162.0, 188),
            new Datum(121, "NAD27_MB_ON", 5, -9.0, 157.0, 184),
            new Datum(122, "NAD27_NB_NL_NS_QC", 5, -22.0, 160.0, 190),
            new Datum(123, "NAD27_NT_SK", 5, 4.0, 159.0, 188),
            new Datum(124, "NAD27_YT", 5, -7.0, 139.0, 181),
            new Datum(125, "NAD27_CanalZone", 5, 0.0, 125.0, 201),
            new Datum(126, "NAD27_Cuba", 5, -9.0, 152.0, 178),
            new Datum(127, "NAD27_Greenland", 5, 11.0, 114.0, 195),
            new Datum(128, "NAD27_Caribe", 5, -3.0, 142.0, 183),
            new Datum(129, "NAD27_CtrlAmerica", 5, 0.0, 125.0, 194),
            new Datum(130, "NAD27_Canada", 5, -10.0, 158.0, 187),
            new Datum(131, "NAD27_ConUS", 5, -8.0, 160.0, 176),
            new Datum(132, "NAD27_ConUS_East", 5, -9.0, 161.0, 179),
            new Datum(133, "NAD27_ConUS_West", 5, -8.0, 159.0, 175),
            new Datum(134, "NAD27_Mexico", 5, -12.0, 130.0, 190),
            new Datum(135, "NAD83_AK", 19, 0.0, 0.0, 0.0),
            new Datum(136, "NAD83_AK_Aleutians", 19, -2.0, 0.0, 4.0),
            new Datum(137, "NAD83_Canada", 19, 0.0, 0.0, 0.0),
            new Datum(138, "NAD83_ConUS", 19, 0.0, 0.0, 0.0),
            new Datum(139, "NAD83_Hawaii", 19, 1.0, 1.0, -1.0),
            new Datum(140, "NAD83_Mexico_CtrlAmerica", 19, 0.0, 0.0, 0.0),
            new Datum(141, "North Sahara 1959 Algeria", 6, -186.0, -93.0, 310),
            new Datum(142, "Observatorio Meteorologico 1939 A\u00e7ores", 17, -425.0, -169.0, 81),
            new Datum(143, "Old Egyptian 1907", 14, -130.0, 110.0, -13),
            new Datum(144, "Old Hawaiian Hawai", 5, 89.0, -279.0, -183),
            new Datum(145, "Old Hawaiian Kauai", 5, 45.0, -290.0, -172),
            new Datum(146, "Old Hawaiian Muai", 5, 65.0, -290.0, -190),
            new Datum(147, "Old Hawaiian MEAN", 5, 61.0, -285.0, -181),
            new Datum(148, "Old Hawaiian Oahu", 5, 58.0, -283.0, -182),
            new Datum(149, "Oman", 6, -346.0, -1.0, 224),
            new Datum(150, "OSGB 1936 England", 0, 371.0, -112.0, 434),
            new Datum(151, "OSGB 1936 England Isle of Man", 0, 371.0, -111.0, 434),
            new Datum(152, "OSGB 1936 MEAN", 0, 375.0, -111.0, 431),
            new Datum(153, "OSGB 1936 Scotland", 0, 384.0, -111.0, 425),
            new Datum(154, "OSGB 1936 Wales", 0, 370.0, -108.0, 434),
            new Datum(155, "Pico de las Nieves Canary Isl.", 17, -307.0, -92.0, 127),
            new Datum(156, "Pitcairn Astro 1967", 17, 185.0, 165.0, 42),
            new Datum(157, "Point 58 Burkina Faso Nigeria", 6, -106.0, -129.0, 165),
            new Datum(158, "Pointe Noire 1948 Congo", 6, -148.0, 51.0, -291),
            new Datum(159, "Porto Santo 1936 Madeira", 17, -499.0, -249.0, 314),
            new Datum(160, "Provisional South American 1956 Bolivia", 17, -270.0, 188.0, -388),
            new Datum(161, "Provisional South American 1956 Chile N", 17, -270.0, 183.0, -390),
            new Datum(162, "Provisional South American 1956 Chile S", 17, -305.0, 243.0, -442),
            new Datum(163, "Provisional South American 1956 Colombia", 17, -282.0, 169.0, -371),
            new Datum(164, "Provisional South American 1956 Ecuador", 17, -278.0, 171.0, -367),
            new Datum(165, "Provisional South American 1956 Guyana", 17, -298.0, 159.0, -369),
            new Datum(166, "Provisional South American 1956 MEAN", 17, -288.0, 175.0, -376),
            new Datum(167, "Provisional South American 1956 Peru", 17, -279.0, 175.0, -379),
            new Datum(168, "Provisional South American 1956 Venezuela", 17, -295.0, 173.0, -371),
            new Datum(169, "Provisional South Chilean 1963", 17, 161.0, 96.0, 93),
            new Datum(170, "Puerto Rico", 5, 11.0, 72.0, -101),
            new Datum(171, "Pulkovo 1942 Russia", 18, 28.0, -130.0, -95),
            new Datum(172, "Qatar National ", 17, -128.0, -283.0, 22),
            new Datum(173, "Qornoq Greenland South", 17, 164.0, 138.0, -189),
            new Datum(174, "Reunion Mascarene Isl.", 17, 94.0, -948.0, -1262),
            new Datum(175, "Rome 1940", 17, -225.0, -65.0, 9),
            new Datum(176, "S-42 (Pulkovo 1942) Hungary", 18, 28.0, -121.0, -77),
            new Datum(177, "S-42 (Pulkovo 1942) Poland", 18, 23.0, -124.0, -82),
            new Datum(178, "S-42 (Pulkovo 1942)Czechoslovakia", 18, 26.0, -121.0, -78),
            new Datum(179, "S-42 (Pulkovo 1942) Latvia", 18, 24.0, -124.0, -82),
            new Datum(180, "S-42 (Pulkovo 1942) Kazakhstan", 18, 15.0, -130.0, -84),
            new Datum(181, "S-42 (Pulkovo 1942) Albania", 18, 24.0, -130.0, -92),
            new Datum(182, "S-42 (Pulkovo 1942) Romania", 18, 28.0, -121.0, -77),
            new Datum(183, "S-JTSK Czechoslovakia", 4, 589.0, 76.0, 480),
            new Datum(184, "Santo (DOS) 1965 Espirito Santo Isl.", 17, 170.0, 42.0, 84),
            new Datum(185, "Sao Braz A\u00e7ores", 17, -203.0, 141.0, 53),
            new Datum(186, "Sapper Hill 1943 Malvinas", 17, -355.0, 21.0, 72),
            new Datum(187, "Schwarzeck Namibia", 3, 616.0, 97.0, -251),
            new Datum(188, "Selvagem Grande 1938 Salvage Isl.", 17, -289.0, -124.0, 60),
            new Datum(189, "Sierra Leone 1960", 6, -88.0, 4.0, 101),
            new Datum(190, "SAD 69 Argentina", 20, -62.0, -1.0, -37),
            new Datum(191, "SAD 69 Bolivia", 20, -61.0, 2.0, -48),
            new Datum(192, "SAD 69 Brazil", 20, -60.0, -2.0, -41),
            new Datum(193, "SAD 69 Chile", 20, -75.0, -1.0, -44),
            new Datum(194, "SAD 69 Colombia", 20, -44.0, 6.0, -36),
            new Datum(195, "SAD 69 Equador", 20, -48.0, 3.0, -44),
            new Datum(196, "SAD 69 Galapagos", 20, -47.0, 26.0, -42),
            new Datum(197, "SAD 69 Guyana", 20, -53.0, 3.0, -47),
            new Datum(198, "SAD 69 MEAN", 20, -57.0, 1.0, -41),
            new Datum(199, "SAD 69 Paraguay", 20, -61.0, 2.0, -33),
            new Datum(200, "SAD 69 Peru", 20, -58.0, 0.0, -44),
            new Datum(201, "SAD 69 Trinidad & Tobago", 20, -45.0, 12.0, -33),
            new Datum(202, "SAD 69 Venezuela", 20, -45.0, 8.0, -33),
            new Datum(203, "SIRGAS Brazil", 19, 0.0, 0.0, 0.0),
            new Datum(204, "Tananarive Observatory 1925 Madagascar", 17, -189.0, -242.0, -91),
            new Datum(205, "Timbalai 1948 Brunei Malasya", 8, -679.0, 669.0, -48),
            new Datum(206, "Tokyo Japan", 4, -148.0, 507.0, 685),
            new Datum(207, "Tokyo MEAN", 4, -148.0, 507.0, 685),
            new Datum(208, "Tokyo Okinawa", 4, -158.0, 507.0, 676),
            new Datum(209, "Tokyo South Korea", 4, -147.0, 506.0, 687),
            new Datum(210, "Tristan Astro 1968", 17, -632.0, 438.0, -609),
            new Datum(211, "Viti Levu 1916 Fiji", 6, 51.0, 391.0, -36),
            new Datum(212, "Voirol 1960 Algeria", 6, -123.0, -206.0, 219),
            new Datum(213, "Wake Island Astro 1952", 17, 276.0, -57.0, 149),
            new Datum(214, "Wake-Eniwetok 1960 Marshal Isl.", 15, 102.0, 52.0, -38),
            new Datum(215, "WGS72 Global", 21, 0.0, 0.0, 0.0),
            new Datum(216, "WGS84 Global", 22, 0.0, 0.0, 0.0),
            new Datum(217, "Yacare Uruguay", 17, -155.0, 171.0, 37),
            new Datum(218, "Zanderij Suriname", 17, -265.0, 120.0, -358),
            new Datum(219, "Rassadiran / Nakhl e Taqi", 17, -134.0, -157.0, -159)
    };

    // Inverse transverse Mercator. The inputs are northing and easting in meters as LLtoUTM
    // produces them, together with the zone and hemisphere flag. The result goes to the Lat and
    // Long fields in degrees, and nothing else is touched.
    void UTMtoLL(int ReferenceEllipsoid, double UTMNorthing, double UTMEasting, int UTMZone, char ns) {
        //converts UTM coords to lat/long

        double k0 = 0.9996;
        // An index outside ellip throws ArrayIndexOutOfBoundsException here, before any field is
        // written, so Lat and Long keep their previous values.
        double a = ellip[ReferenceEllipsoid].EquatorialRadius;
        double eccSquared = ellip[ReferenceEllipsoid].eccentricitySquared;
        // For WGS84, sqrt(1 - e²) is about 0.996647, which gives e1 of about 0.003353 / 1.996647 ≈
        // 0.001679; e1 is the small parameter of the footpoint series below.
        double e1 = (1 - Math.sqrt(1 - eccSquared)) / (1 + Math.sqrt(1 - eccSquared));


        //remove 500,000 meter offset for longitude
        double x = UTMEasting - 500000.0;
        // After the southern offset is taken out below, y is the scaled meridian arc length from
        // the equator, negative for points south of it.
        double y = UTMNorthing;

        // A southern northing of 8,340,000 becomes y = -1,660,000 here; a lowercase 's' or any
        // other char takes this branch too.
        if (ns != 'N' && ns != 'n') {
            y -= 10000000.0; //remove 10,000,000 meter offset used for southern hemisphere
        }

        // Zone 1 gives -177 degrees, zone 23 gives 22*6 - 180 + 3 = -45, and zone 60 gives 177;
        // the zone number is used as given, with no range check.
        double LongOrigin = (UTMZone - 1) * 6 - 180 + 3;  //+3 puts origin in middle of zone
        double eccPrimeSquared = eccSquared / (1 - eccSquared);

        // Dividing by k0 undoes the central-meridian scale to give the true arc length. mu then
        // expresses that arc as a rectifying latitude, found by dividing by the radius times the
        // e² series for arc length per radian.
        double M = y / k0;
        double mu = M / (a * (1 - eccSquared / 4 - 3 * eccSquared * eccSquared / 64 - 5 * eccSquared * eccSquared * eccSquared / 256));

        // The footpoint latitude, in radians: the latitude on the central meridian whose arc
        // length equals M, recovered from mu by a series in e1.
        double phi1Rad = mu + (3 * e1 / 2 - 27 * e1 * e1 * e1 / 32) * Math.sin(2 * mu) + (21 * e1 * e1 / 16 - 55 * e1 * e1 * e1 * e1 / 32) * Math.sin(4 * mu) + (151 * e1 * e1 * e1 / 96) * Math.sin(6 * mu);


        // N1 is the prime-vertical radius of curvature at the footpoint and R1 the meridian radius
        // (hence the power 1.5). T1 is tan² and C1 is e'² cos², and D is the easting offset
        // divided by N1*k0, the small quantity both series expand in.
        double N1 = a / Math.sqrt(1 - Math.sin(phi1Rad) * eccSquared * Math.sin(phi1Rad));
        double T1 = Math.tan(phi1Rad) * Math.tan(phi1Rad);
        double C1 = Math.cos(phi1Rad) * eccPrimeSquared * Math.cos(phi1Rad);
        double R1 = a * (1 - eccSquared) / Math.pow(1 - Math.sin(phi1Rad) * eccSquared * Math.sin(phi1Rad), 1.5);
        double D = x / (N1 * k0);

        // At an easting of 500,000, D is 0 and the whole bracket vanishes, so Lat equals the
        // footpoint latitude; further from the central meridian the correction pulls latitude
        // toward the equator.
        Lat = phi1Rad - (N1 * Math.tan(phi1Rad) / R1) * (D * D / 2 - (5 + 3 * T1 + 10 * C1 - 4 * C1 * C1 - 9 * eccPrimeSquared) * D * D * D * D / 24 + (61 + 90 * T1 + 298 * C1 + 45 * T1 * T1 - 252 * eccPrimeSquared - 3 * C1 * C1) * D * D * D * D * D * D / 720);
        Lat *= rad2deg;

        // With D = 0 this is 0, so a point on the central meridian returns exactly LongOrigin.
        // Dividing by cos(phi1Rad) makes the same easting offset span more longitude at higher
        // latitudes.
        Long = (D - (1 + 2 * T1 + C1) * D * D * D / 6 + (5 - 2 * C1 + 28 * T1 - 3 * C1 * C1 + 8 * eccPrimeSquared + 24 * T1 * T1) * D * D * D * D * D / 120) / Math.cos(phi1Rad);
        Long = LongOrigin + Long * rad2deg;
    }

    // Forward transverse Mercator from degrees. It writes UTME, UTMN, Zone and NorS and leaves the
    // Lat and Long fields alone, because these parameters shadow them.
    void LLtoUTM(int ReferenceEllipsoid, double Lat, double Long) {
        //converts lat/long to UTM coords
        double a = ellip[ReferenceEllipsoid].EquatorialRadius;
        double eccSquared = ellip[ReferenceEllipsoid].eccentricitySquared;
        double k0 = 0.9996;

        // The cast truncates toward zero. From -180 up to just below 180 this gives ddd = 0 and
        // LongTemp == Long. Long = 190 gives ddd = 1 and LongTemp = 10; Long = 180 gives LongTemp
        // = -180.
        int ddd = (int) ((180 + Long) / 360);
        double LongTemp = (180 + Long) - ddd * 360 - 180;
        double LatRad = Lat * deg2rad;
        double LongRad = LongTemp * deg2rad;

        // Each zone spans 6 degrees starting at -180. For example, LongTemp = -45.5 gives (134.5 /
        // 6) = 22.4, truncated to 22, plus 1 = zone 23, and -180 itself falls in zone 1.
        int ZoneNumber = (int) ((180 + LongTemp) / 6) + 1;

        // Lat 60 and Long 5 would give zone 31 from the line above, but this rule moves it to zone
        // 32, whose central meridian is 9 degrees.
        if (Lat >= 56.0 && Lat < 64.0 && LongTemp >= 3.0 && LongTemp < 12.0)
            ZoneNumber = 32;

        // Special zones for Svalbard
        if (Lat >= 72.0 && Lat < 84.0) {
            if      (LongTemp >= 0.0  && LongTemp <  9.0) ZoneNumber = 31;
            else if (LongTemp >= 9.0  && LongTemp < 21.0) ZoneNumber = 33;
            else if (LongTemp >= 21.0 && LongTemp < 33.0) ZoneNumber = 35;
            else if (LongTemp >= 33.0 && LongTemp < 42.0) ZoneNumber = 37;
        }

        // This is computed from the final zone, so an override also moves the central meridian
        // that A, and every series below, measure from.
        double LongOrigin = (ZoneNumber - 1) * 6 - 180 + 3; //+3 puts origin in middle of zone
        double LongOriginRad = LongOrigin * deg2rad;
        double eccPrimeSquared = eccSquared / (1 - eccSquared);

        // N, T and C are as in UTMtoLL, but taken at the point's own latitude; A is the longitude
        // offset from the central meridian in radians, scaled by cos(lat).
        double N = a / Math.sqrt(1 - Math.sin(LatRad) * eccSquared * Math.sin(LatRad));
        double T = Math.tan(LatRad) * Math.tan(LatRad);
        double C = Math.cos(LatRad) * eccPrimeSquared * Math.cos(LatRad);
        double A = Math.cos(LatRad) * (LongRad - LongOriginRad);

        // M is the meridian arc length in meters from the equator to LatRad, a series in e². It is
        // zero at the equator, and its sign follows the latitude.
        double M = a * ((1 - eccSquared / 4 - 3 * eccSquared * eccSquared / 64
                - 5 * eccSquared * eccSquared * eccSquared / 256) * LatRad
                - (3 * eccSquared / 8 + 3 * eccSquared * eccSquared / 32 + 45 * eccSquared * eccSquared * eccSquared / 1024) * Math.sin(2 * LatRad)
                + (15 * eccSquared * eccSquared / 256 + 45 * eccSquared * eccSquared * eccSquared / 1024) * Math.sin(4 * LatRad)
                - (35 * eccSquared * eccSquared * eccSquared / 3072) * Math.sin(6 * LatRad));

        // At the central meridian A is 0, so UTME is exactly 500,000; points west of it get
        // smaller eastings.
        UTME = k0 * N * (A + (1 - T + C) * A * A * A / 6
                + (5 - 18 * T + T * T + 72 * C - 58 * eccPrimeSquared) * A * A * A * A * A / 120)
                + 500000.0;

        // With A = 0 the tan term drops out and UTMN reduces to k0*M, the scaled arc length.
        UTMN = k0 * (Math.tan(LatRad) * N * (A * A / 2
                + (5 - T + 9 * C + 4 * C * C) * A * A * A * A / 24
                + (61 - 58 * T + T * T + 600 * C - 330 * eccPrimeSquared) * A * A * A * A * A * A / 720)
                + M);


        Zone = ZoneNumber;

        // A latitude of exactly 0 takes the northern branch with no offset, while any negative
        // latitude has a negative M, which ends up as a northing below 10,000,000.
        if (Lat < 0) {
            UTMN += 10000000.0; //10000000 meter offset for southern hemisphere
            NorS = 'S';
        } else {
            NorS = 'N';
        }


    }

    // Set only by UTMtoLL, also when it runs inside DatumConvertLL.
    double getLat() {

        return Lat;
    }

    double getLong() {

        return Long;
    }

    // UTMN, UTME, Zone and NorS are written by LLtoUTM, which DatumConvertLL also calls. After
    // DatumConvertLL they therefore describe the input point on its own datum, before the shift.
    double getUTMN() {

        return UTMN;
    }

    double getUTME() {

        return UTME;
    }

    int getZone() {

        return Zone;
    }

    char getNorS() {

        return NorS;
    }

    double getLatTo() {
        return LatTo;
    }

    double getLongTo() {
        return LongTo;
    }

    public double getHtTo() {
        return HtTo;
    }

    double getUTMNTo() {
        return UTMNTo;
    }

    double getUTMETo() {
        return UTMETo;
    }

    // Argument order is northing, then easting, as in UTMtoLL. Only the dX and dY differences are
    // applied, directly in meters on the grid coordinates; zone and hemisphere are not touched.
    void DatumConvertUTM(int dIn, double YY, double XX, double HtIn, int dTo) {
        // Example: from datum 192 (dX -60, dY -2) to datum 216 (offsets 0), the easting drops by
        // 60 m and the northing by 2 m.
        double X = XX;
        double Y = YY;

        // X is the easting and takes the dX difference, while Y is the northing and takes dY; dZ
        // and HtIn play no part.
        X += datum[dIn].dX - datum[dTo].dX;
        Y += datum[dIn].dY - datum[dTo].dY;


        UTMNTo = Y;
        UTMETo = X;
    }

    // Runs a forward UTM conversion on the input datum's ellipsoid, shifts the grid point, then
    // converts back on the same ellipsoid, since the shift already holds the change of ellipsoid.
    // As a side effect it overwrites UTME, UTMN, Zone, NorS, Lat and Long as well as LatTo and
    // LongTo.
    void DatumConvertLL(int dIn, double LatIn, double LongIn, double HtIn, int dTo) {
        double X, Y;

        // The forward step on the input datum's ellipsoid fills UTME, UTMN, Zone and NorS, which
        // the lines below read back through the getters.
        LLtoUTM(datum[dIn].eId, LatIn, LongIn);

        X = getUTME();
        Y = getUTMN();

        // do datum shift in UTM. The offsets are geocentric X, Y and Z, so their differences are
        // turned into east and north at the point, north also takes the change of ellipsoid
        // (abridged Molodensky), and both are turned by the grid convergence at the point.
        double dX = datum[dIn].dX - datum[dTo].dX;
        double dY = datum[dIn].dY - datum[dTo].dY;
        double dZ = datum[dIn].dZ - datum[dTo].dZ;
        Ellipsoid eIn = ellip[datum[dIn].eId];
        Ellipsoid eTo = ellip[datum[dTo].eId];
        // Because e² = 2f - f², the term 1 - e² equals (1 - f)², so this expression recovers the
        // flattening itself; for WGS84 it gives 1/298.257223563.
        double f = 1 - Math.sqrt(1 - eIn.eccentricitySquared);
        // df and da are target minus input. Between two datums on the same ellipsoid both are
        // zero, so the sin(2 * LatRad) term drops out; from datum 192 (ellip 20) to 216 (ellip
        // 22), da = 6378137 - 6378160 = -23 m.
        double df = 1 - Math.sqrt(1 - eTo.eccentricitySquared) - f;
        double da = eTo.EquatorialRadius - eIn.EquatorialRadius;
        double LatRad = LatIn * deg2rad;
        double LongRad = LongIn * deg2rad;
        // These project the geocentric difference onto the local east and north directions at the
        // input point. At Lat 0 and Long 0, east is just dY and north is just dZ, because sin(2 *
        // 0) removes the ellipsoid term.
        double east = -dX * Math.sin(LongRad) + dY * Math.cos(LongRad);
        double north = -dX * Math.sin(LatRad) * Math.cos(LongRad) - dY * Math.sin(LatRad) * Math.sin(LongRad)
                + dZ * Math.cos(LatRad) + (eIn.EquatorialRadius * df + f * da) * Math.sin(2 * LatRad);
        // IEEEremainder brings the longitude minus the central meridian into -180..180 degrees, so
        // an input of 355 still measures from a zone near 0. Example: Long -47 in zone 23 (origin
        // -45) at Lat -15 gives -0.0349 rad * sin(-15°) ≈ 0.0090 rad.
        double gamma = Math.IEEEremainder(LongIn - ((getZone() - 1) * 6 - 180 + 3), 360) * deg2rad * Math.sin(LatRad);
        // This rotates the local (east, north) vector by gamma into grid axes; with gamma 0, east
        // goes straight onto the easting and north onto the northing.
        X += east * Math.cos(gamma) - north * Math.sin(gamma);
        Y += east * Math.sin(gamma) + north * Math.cos(gamma);

        // Passing the zone and hemisphere flag from the forward step makes the inverse remove
        // exactly the offsets that were added, even if the shift nudges the point across the
        // equator or a zone edge.
        UTMtoLL(datum[dIn].eId, Y, X, getZone(), getNorS());

        // LatTo and LongTo receive the same values now held in Lat and Long.
        LatTo =  getLat();
        LongTo = getLong();


    }

    // This returns the ellip position for a datum index, ready to pass to LLtoUTM or UTMtoLL; an
    // index outside the datum table throws ArrayIndexOutOfBoundsException.
    public int getEId(int index) {
        return datum[index].eId;
    }

    // eId is an ellip position. dX, dY and dZ are the geocentric offsets in meters used in the
    // shifts above; DatumConvertUTM takes only dX and dY.
    private class Datum {
        String Name;
        int eId;
        double dX, dY, dZ;

        /**
         * The no-argument constructor leaves Name null, eId 0 and all offsets 0.0; every table
         * entry uses the six-argument form instead.
         */
        Datum() {
        }

        /**
         * The id argument is not stored, so a datum is known only by its position in the datum
         * array.
         */
        Datum(int id, String name, int e, double x, double y, double z) {
            Name = name;
            eId=e;
            dX = x;
            dY = y;
            dZ = z;
        }
    }

    // One reference ellipsoid: the equatorial radius in meters, and the squared eccentricity
    // derived from the inverse flattening given to the constructor.
    class Ellipsoid {
        int id;
        String ellipsoidName;
        double EquatorialRadius;
        double eccentricitySquared;

        Ellipsoid() {
        }

        Ellipsoid(int Id, String name, double radius, double ecc) {
            id = Id;
            ellipsoidName = name;
            EquatorialRadius = radius;
            // With f = 1 / ecc, this is 2f - f²; for WGS84, 2 * 0.00335281 - 0.0000112 ≈
            // 0.00669438.
            eccentricitySquared = 2.0 / ecc - 1.0 / (ecc * ecc);
        }
    }
}
