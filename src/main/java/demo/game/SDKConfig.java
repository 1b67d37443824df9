/*
 * One app id and key and one placement id per ad kind, plus a second pair under the tt_ prefix;
 * all are static but not final, so they can be reassigned at run time.
 */
package demo.game;

/**
 * The ad ids. These are placeholders: the game's own ids go here.
 */
public class SDKConfig {
    public static String topon_id = "a000000000000a";
    public static String topon_key = "00000000000000000000000000000000";
    public static String topon_rewardVideoId = "b000000000001";
    public static String topon_NativeId = "b000000000002";
    public static String topon_fullVideoId = "b000000000003";
    public static String topon_InterstitialId = "b000000000004";
    public static String topon_splashId = "b000000000005";
    public static String topon_bannerId = "b000000000006";
    public static String tt_id = "5000000";
    public static String tt_splashId = "800000000";
}
