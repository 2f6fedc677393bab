// Stand-in for the ad-points service's session (an ad service, not rebuilt here): it keeps the
// user name it is given and answers every points query with the points it holds, 0 (unpaid)
// unless a test sets them with setPoints. showAdList opens nothing, as there is no ad network.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;

public class TnkSession {

    public static String userName;

    private static int points = 0;

    public static void setUserName(Context context, String name) {
        userName = name;
    }

    /** For tests only: the app itself never sets points. */
    public static void setPoints(int value) {
        points = value;
    }

    public static int queryPoint(Context context) {
        return points;
    }

    public static void queryPoint(Context context, boolean showProgress, ServiceCallback callback) {
        callback.onReturn(context, Integer.valueOf(points));
    }

    public static void showAdList(Activity activity) {
    }
}
