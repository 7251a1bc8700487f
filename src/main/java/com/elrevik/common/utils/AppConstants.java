/*
 * A holder, never instantiated, of shared date formats and small enums.
 */
package com.elrevik.common.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Constants shared by the app's screens. */
public final class AppConstants {

    /** The date format of a birth date as the server stores it. */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);

    /**
     * hh is the 12-hour clock and a the AM/PM marker; the English locale keeps month names and the
     * marker in English.
     */
    public static final SimpleDateFormat DATE_FORMAT_ENGLISH = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    /**
     * Same pattern as DATE_FORMAT_ENGLISH, but with the hi locale, so month names and the AM/PM
     * marker come from that locale's data.
     */
    public static final SimpleDateFormat DATE_FORMAT_LOCALIZED = new SimpleDateFormat("dd MMM yyyy, hh:mm a", new Locale("hi"));

    /** Which screen a report came from. */
    public enum ActivitySource {
    }

    /** Where a picked image comes from. */
    public enum IMAGE_FROM {
        CAMERA, GALLERY
    }

    /**
     * Private, so the class can never be instantiated.
     */
    private AppConstants() {
    }
}
