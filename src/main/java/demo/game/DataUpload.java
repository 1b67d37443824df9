/*
 * Static counters indexed directly by ad type, with slot 0 left unused. addEcpmData and
 * UserPlayVideo add to them, and UserAdEcpm only reads and logs them, never resetting anything.
 */
package demo.game;

import android.util.Log;

/**
 * Keeps what the ad classes report: per ad type (AdManager's codes 1 to 6) the number of shows and
 * their summed eCPM, and the number of video plays.
 */
public class DataUpload {
    private static final String TAG = "DataUpload";
    public static final int[] adShows = new int[7];
    public static final double[] adEcpm = new double[7];
    public static int videoPlays = 0;

    /**
     * There is no check beyond the array's own, so a type above 6 or below 0 throws
     * ArrayIndexOutOfBoundsException; two shows at 12.5 leave adShows at 2 and adEcpm at 25.0.
     */
    public static void addEcpmData(int type, double ecpm) {
        adShows[type]++;
        adEcpm[type] += ecpm;
    }

    public static void UserPlayVideo() {
        videoPlays++;
    }

    /**
     * Reports the totals to the log under the given name.
     */
    public static void UserAdEcpm(String name) {
        StringBuilder totals = new StringBuilder(name).append(": video plays ").append(videoPlays);
        for (int type = 1; type < adShows.length; type++) {
            totals.append(", type ").append(type).append(" shows ").append(adShows[type])
                    .append(" eCPM ").append(adEcpm[type]);
        }
        Log.i(TAG, totals.toString());
    }
}
