// Stand-in for the Badges library (com.github.arturogutierrez.Badges), which no registry here serves.
// A launcher badge is a device feature: this stand-in keeps the count in the SharedPreferences
// named "badges" (key "count"), where a run or a test can read it with getBadgeCount(Context).
package com.github.arturogutierrez;

import android.content.Context;
import android.content.SharedPreferences;

public class Badges {

    private static final String PREFS_NAME = "badges";
    private static final String KEY_COUNT = "count";

    public static void setBadge(Context context, int count) throws BadgesNotSupportedException {
        prefs(context).edit().putInt(KEY_COUNT, count).apply();
    }

    public static void removeBadge(Context context) throws BadgesNotSupportedException {
        prefs(context).edit().remove(KEY_COUNT).apply();
    }

    /** The badge count last set, 0 when none is shown. */
    public static int getBadgeCount(Context context) {
        return prefs(context).getInt(KEY_COUNT, 0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
