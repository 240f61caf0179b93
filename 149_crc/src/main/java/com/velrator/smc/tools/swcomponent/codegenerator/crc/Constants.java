package com.velrator.smc.tools.swcomponent.codegenerator.crc;

import java.util.Locale;

/**
 * Shared option names, item values and ranges for the CRC component. IMAX_8B is 127*2+1 = 255 and
 * IMAX_16B is 32767*2+1 = 65535. IMAX_32B uses 2L so the sum is done in long: 4294967295 rather
 * than the int overflow to -1.
 */
public final class Constants {

    private Constants() {
        // Throwing here also makes instantiation through reflection fail.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /** CRC IP1 plug-in ID */
    public static final String IP1_CRC = "com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1";

    /** CRC IP1B plug-in ID */
    public static final String IP1B_CRC = "com.velrator.smc.tools.swcomponent.codegenerator.crc.ip1b";

    /** plug-in ID */
    public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.crc";


    /** Error image path */
    public static final String ERROR_PATH = "resource/icons/Icon_error.png";

    /** IP name for SmartConfigurator */
    public static final String IP1 = "CRC";

    /** Text length for initial value */
    public static final String TEXT_LEN = "0x1234567890";

    /** Message key -- out of range */
    public static final String MKEY_OUTRANGE = "textE_OutOfRange";

    /** Message key -- not decimal or hex */
    public static final String MKEY_NOTINT = "textE_InputnotInt";

    // Options
    /** Generating Polynomial */
    public static final String OPT_POLY = "Poly";

    // Values ( CRC_8,16,CCITT,32,32C)
    /** CRC_8 value */
    public static final String VAL_CRC8 = "CRC_8";

    /** CRC_16 value */
    public static final String VAL_CRC16 = "CRC_16";

    /** CRC_CCITT value */
    public static final String VAL_CRCCCITT = "CRC_CCITT";

    /** CRC_32 value */
    public static final String VAL_CRC32 = "CRC_32";

    /** CRC_32C value */
    public static final String VAL_CRC32C = "CRC_32C";

    /** BitOrd Option */
    public static final String OPT_BITORD = "BitOrd";

    /** LSB item */
    public static final String VAL_LSB = "LSB";

    /** msb item */
    public static final String VAL_MSB = "MSB";

    /** define item name of MSB */
    public static final String BITORD_MSB = "BitOrd_MSB";

    /** Initial Value option */
    public static final String OPT_INITVAL = "InitVal";

    /** Initial Value, tab panel */
    public static final String VAL_INIT = "InitVal";

    /** 8 bit width, min value */
    public static final String VAL_8B0 = "0x00";

    /** 8 bit width, max value */
    public static final String VAL_8BF = "0xFF";

    /** 16 bit width, min value */
    public static final String VAL_16B0 = "0x0000";

    /** 16 bit width, max value */
    public static final String VAL_16BF = "0xFFFF";

    /** 32 bit width, min value */
    public static final String VAL_32B0 = "0x00000000";

    /** 32 bit width, max value */
    public static final String VAL_32BF = "0xFFFFFFFF";

    /** CRCDOR option */
    public static final String OPT_CRCDOR = "regDOR";

    /** Invert option */
    public static final String OPT_INV = "Invert";

    /** enabled */
    public static final String VAL_ENABLE = "Enable";

    /** disabled */
    public static final String VAL_DISABLE = "Disable";

    /** minimum value */
    public static final Integer IMIN = 0;

    /** 8 bit width, max value in Integer */
    public static final Integer IMAX_8B = Byte.MAX_VALUE * 2 + 1;

    /** 16 bit width, max value in Integer */
    public static final Integer IMAX_16B = Short.MAX_VALUE * 2 + 1;

    /** 32 bit width, max value in Integer */
    public static final long IMAX_32B = Integer.MAX_VALUE * 2L + 1;

    /** column item in Initial Value, tab panel */
    public static final String TEXT_INIT = "0x00";

    /** 8 bit width, min value in combo item */
    public static final String ITEM_8B0 = "8B0";

    /** 8 bit width, max value in combo item */
    public static final String ITEM_8BF = "8BF";

    /** 16 bit width, min value in combo item */
    public static final String ITEM_16B0 = "16B0";

    /** 16 bit width, max value in combo item */
    public static final String ITEM_16BF = "16BF";

    /**
     * Format a long value as hex before it is passed to string handling.
     *
     * @param bitNum
     *            Bit number represented by value, 8 / 16 / 32
     * @param value
     *            The value to be represented
     * @return formatted hex string of inputed value
     */
    public static String formatHexValue(int bitNum, long value) {
        // Any bitNum other than 8, 16 or 32 yields the plain decimal string, unpadded.
        String hexSft = String.valueOf(value);
        if (bitNum == 8) {
            // The width is a minimum, not a limit: 0x1FF with bitNum 8 gives "1FF". A negative
            // value prints as 16 hex digits (-1 gives "FFFFFFFFFFFFFFFF"). Locale.ENGLISH keeps
            // the digits ASCII. No "0x" is added; callers prepend it.
            hexSft = String.format(Locale.ENGLISH, "%02X", Long.valueOf(value));
        } else if (bitNum == 16) {
            hexSft = String.format(Locale.ENGLISH, "%04X", Long.valueOf(value));
        } else if (bitNum == 32) {
            hexSft = String.format(Locale.ENGLISH, "%08X", Long.valueOf(value));
        }

        return hexSft;
    }
}
