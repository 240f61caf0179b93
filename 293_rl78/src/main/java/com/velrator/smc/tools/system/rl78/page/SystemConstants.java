/*
 * Holds the fixed string keys and item values used by the system settings pages, as public
 * constants on a class that cannot be instantiated.
 */
package com.velrator.smc.tools.system.rl78.page;

/**
 * Define all system used string.
 */
public class SystemConstants
{

    /**
     * Private so the class serves only as a constant holder.
     */
    private SystemConstants()
    {

    }

    /**
     * Lower-case values; ICheckPseudoRRM reports "NO" in upper case, which matches ITEM_NO only
     * under equalsIgnoreCase.
     */
    public final static String ITEM_YES = "yes";
    public final static String ITEM_NO = "no";

    public final static String TOOL = "tool";
    public final static String SYSTEM = "System";
    public final static String OPERATION = "operation";

    /**
     * Item values are compared as exact strings, so spellings such as "E2lite" and "useUART" must
     * keep their case.
     */
    public final static String ITEM_UNUSE = "unused";
    public final static String ITEM_USEEMULATE = "useEmulate";
    public final static String ITEM_USEUART = "useUART";
    public final static String EMULATOR = "Emulator";
    public final static String ITEM_E20 = "E20";
    public final static String ITEM_E2 = "E2";
    public final static String ITEM_E2LITE = "E2lite";
    public final static String PSEUDO = "pseudo";
    public final static String ITEM_USE = "used";
    public final static String STARTSTOPFUNCTION = "startstopfunction";
    public final static String MONITOR = "monitor";
    public final static String TRACE = "trace";
    public final static String HOTPLUGIN = "hotplugin";
    public final static String CLOCKMONITOR = "clockmonitor";

    public final static String ITEM_STOP = "stop";
    /**
     * ITEM_OPERATION holds the same text as OPERATION, so the two cannot be told apart by value.
     */
    public final static String ITEM_OPERATION = "operation";
    public final static String RAMSTARTADDRESS = "startAddressRAM";

    public final static String ENABLESECURITYID = "enableSecurityId";
    /**
     * ITEM_CHECK and ITEM_UNCHECK form one pair of values, as do ITEM_ERASE and ITEM_NOTERASE
     * below.
     */
    public final static String ITEM_CHECK = "checked";
    public final static String ITEM_UNCHECK = "unchecked";
    public final static String SECURITYID = "securityId";
    public final static String ITEM_INPUT = "input";
    public final static String SECURITYIDREAD = "read";

    public final static String AUTHENTICATION = "authentication";
    public final static String ITEM_NOTERASE = "notErase";
    public final static String ITEM_ERASE = "erase";

    public final static String RESOUTB = "resoutb";
    public final static String ITEM_RESOUTB = "resoutbpin";
    public final static String ITEM_PORT = "resoutbport";

    /**
     * These option keys are camelCase, unlike most keys above, and must match exactly.
     */
    public final static String OPTION_OPERATIONLEVEL = "generationLevel";
    public final static String OPTION_RESET = "resetPin";
    public final static String OPT_POWER = "powerTarget";
}
