/*
 * Holds the string keys that tie the WDT code to its setting data: the setting id, option ids,
 * item ids and input-socket names. AbstractWDT, OverflowTimeCalculator and
 * FWDTOverflowTimeCalculator look options, items and sockets up by these exact values, so any
 * changed string must still match the setting data it names. The mask arrays in AbstractWDT repeat
 * the overflow item strings as literals, so edits here must be mirrored there.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1;

public class IP1Constants {
    /**
     * Returned by AbstractWDT.getSettingId; the value equals this package's name.
     */
    public static final String IP1WDT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.ip1";
    public static final String OPTOPERATIONHSS = "OperationHSSmdset";
    public static final String ITM_EN = "Enabled";
    public static final String ITM_STP = "Stopped";
    /**
     * Overflow-time option id, used both for masking in AbstractWDT and as a trigger in both
     * calculators.
     */
    public static final String OPTOVRFLTIME = "Overfltime";
    public static final String OPTWINOPPERD = "WinOpenPe";
    public static final String OPTENINT = "EnInt";
    public static final String ITM_CHECK = "Check";
    public static final String ITM_UNCHECK = "Uncheck";
    public static final String OPTPRI = "Priority";
    public static final String IN_IL = "ILClock";
    public static final String INPUTSOCKET_FIL = "fIL";
    /**
     * Item ids read by OverflowTimeCalculator. Each number is used as the power of two that is
     * divided by the fIL frequency.
     */
    public static final String ITM_EXP7 = "7";
    public static final String ITM_EXP8 = "8";
    public static final String ITM_EXP9 = "9";
    public static final String ITM_EXP10 = "10";
    public static final String ITM_EXP12 = "12";
    public static final String ITM_EXP14 = "14";
    public static final String ITM_EXP15 = "15";
    public static final String ITM_EXP17 = "17";
    public static final String ITM_WINPERIOD50 = "50";
    /**
     * The only window-period item that AbstractWDT masks.
     */
    public static final String ITM_WINPERIOD75 = "75";
    public static final String ITM_WINPERIOD100 = "100";

    // Overflow time items based on fWDT
    public static final String ITM_OVERFLOW_6FWDT = "6fWDT";
    /**
     * These ids map to exponents in FWDTOverflowTimeCalculator; AbstractWDT masks them.
     */
    public static final String ITM_OVERFLOW_7FWDT = "7fWDT";
    public static final String ITM_OVERFLOW_8FWDT = "8fWDT";
    public static final String ITM_OVERFLOW_9FWDT = "9fWDT";
    public static final String ITM_OVERFLOW_11FWDT = "11fWDT";
    public static final String ITM_OVERFLOW_13FWDT = "13fWDT";
    public static final String ITM_OVERFLOW_14FWDT = "14fWDT";
    public static final String ITM_OVERFLOW_16FWDT = "16fWDT";

    //RL78/G15 - WDT ip1
    public static final String ITM_OVERFLOW_6SFIL = "6s";
    /**
     * These ids appear only in AbstractWDT's second mask list; no calculator case matches them.
     */
    public static final String ITM_OVERFLOW_7SFIL = "7s";
    public static final String ITM_OVERFLOW_8SFIL = "8s";
    public static final String ITM_OVERFLOW_9SFIL = "9s";
    public static final String ITM_OVERFLOW_11SFIL = "11s";
    public static final String ITM_OVERFLOW_13SFIL = "13s";
    public static final String ITM_OVERFLOW_14SFIL = "14s";
    public static final String ITM_OVERFLOW_16SFIL = "16s";

    /* input sockets */
    public static final String INPUT_SOCKET_KEY_FWDT = "fWDT";
}
