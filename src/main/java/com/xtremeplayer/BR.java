/*
 * Fixed ids for the variables that setVariable accepts; each binding class switches on these same
 * numbers.
 */
package com.xtremeplayer;

/** Written by hand: the binding compiler does not run in this build. */
public final class BR {
    public static final int bgColor = 2;
    public static final int cover = 5;
    public static final int dialog = 8;
    public static final int handler = 13;
    public static final int item = 17;
    public static final int videosCount = 24;
    public static final int scaleType = 25;
    public static final int folderName = 33;
}
