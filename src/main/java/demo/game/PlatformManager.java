/*
 * One global mutable switch; the tests reset it to 0 before each test.
 */
package demo.game;

public class PlatformManager {
    /**
     * 1 turns every ad off (no-ads mode); 0 shows them.
     */
    public static int isGreen = 0;
}
