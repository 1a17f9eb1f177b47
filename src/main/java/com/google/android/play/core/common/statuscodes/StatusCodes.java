/*
 * Declares eight public int constants, ERROR_CODE_1 to ERROR_CODE_8, in a final class with no
 * methods; nothing here gives their values any meaning.
 */
package com.google.android.play.core.common.statuscodes;

public final class StatusCodes {
    public final static int ERROR_CODE_1 = -29466111;
    public final static int ERROR_CODE_2 = -1976285947;
    public final static int ERROR_CODE_3 = -137314031;
    public final static int ERROR_CODE_4 = 1100338268;
    public final static int ERROR_CODE_5 = -1412395935;
    public final static int ERROR_CODE_6 = 394201943;
    public final static int ERROR_CODE_7 = 1479541167;
    public final static int ERROR_CODE_8 = -1542212959;
}
