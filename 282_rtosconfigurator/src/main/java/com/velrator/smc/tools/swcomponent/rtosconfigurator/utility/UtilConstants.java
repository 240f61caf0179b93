/*
 * Holds shared string constants with no logic: three single-letter prefixes, a code template with
 * [Y] and [X] markers, four-digit code numbers, and ${NAME} placeholder tokens.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

/**
 * Utility constants
 *
 */
public class UtilConstants {

    /**
     * The private constructor prevents instantiation, so members are used statically.
     */
    private UtilConstants() {
    }

    public static final String PREFIX_E = "E";

    public static final String PREFIX_W = "W";

    public static final String PREFIX_M = "M";

    /**
     * The bracketed markers are plain literal text, and this class never substitutes them.
     */
    public static final String CODE = "[Y]0405[X]";

    public static final String CODE_0008 = "0008";

    public static final String CODE_0007 = "0007";

    public static final String CODE_0006 = "0006";

    public static final String CODE_0005 = "0005";

    public static final String CODE_0004 = "0004";

    public static final String CODE_0003 = "0003";

    public static final String CODE_0002 = "0002";

    public static final String CODE_0001 = "0001";

    public static final String CODE_0010 = "0010";

    public static final String CODE_0011 = "0011";

    public static final String CODE_0012 = "0012";

    public static final String CODE_0013 = "0013";

    public static final String CODE_0014 = "0014";

    /**
     * The tokens are literal ${NAME} strings, and no replacement happens here.
     */
    public static final String PRJOJECT_NAME = "${PROJECT_NAME}";

    public static final String BOARD_FOLDER_NAME = "${BOARD_FOLDER_NAME}";

    public static final String GROUP = "${GROUP}";

    public static final String PACKAGE_LOC = "${PACKAGE_LOC}";

}
