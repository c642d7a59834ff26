package com.mopub.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for MoPub, an ad service that can't be had here: the time zone's offset, as +hhmm.
 */
public class DateAndTime {

    public static String getTimeZoneOffsetString() {
        return new SimpleDateFormat("Z", Locale.US).format(new Date());
    }
}
