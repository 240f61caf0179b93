/*
 * Holds the string keys shared by the CSI master generator: plugin and setting IDs, option IDs,
 * item IDs and fragments compared against binding and tag IDs. The values are matched literally
 * against IDs found in settings, filters and bindings, so renaming a value changes what the code
 * can find, while renaming a constant does not.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster;

public final class Constants
{

    /**
     * Holds the same string as PLUGIN_ID.
     */
    public static final String CSI_SETTING                      = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster";

    /**
     * Used by CSIPlugin as the plugin ID on logged error statuses.
     */
    public static final String PLUGIN_ID                        = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster";

    public static final String TCSSSETTING_ID                   = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.master.masterchip";

    public static final String TCSSBINDING_ID                   = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.csimaster.s1s4.masterchip";

    /**
     * Bundle-relative path of the kind CSIPlugin.getEntry and getInputStream resolve.
     */
    public static final String ERROR_PATH                       = "resource/icons/Icon_error.png";

    /**
     * ID of the filter option read by getFilterMode and of the setting option that mirrors it in
     * initializeOptionSource.
     */
    public static final String OPTION_MODE                      = "Mode";

    /**
     * The three Mode item IDs; only ITEM_RECEIVE is compared in the shown code, where it removes
     * "CSISO" tags.
     */
    public static final String ITEM_TRANSMIT                    = "transmit";

    public static final String ITEM_RECEIVE                     = "receive";

    public static final String ITEM_BOTH                        = "both";

    public static final String CSI_MASTER_TCSS                  = "_CHIPSELECT[#m]_ACTIVE_LOW";

    public static final String INPUTSOCKET_CLOCK                = "CSIClock";

    /**
     * Resource types obtained by removing digits from an allocator's display name; CSIG channels
     * get no baudrate calculators, and each type rejects tags carrying the other's name.
     */
    public static final String ITEM_CSIG                        = "CSIG";

    public static final String ITEM_CSIH                        = "CSIH";

    public static final String OPTION_HANDSHAKE                 = "handshake";

    public static final String ITEM_HANDSHAKEDISABLE            = "HandshakeDisableItem";

    public static final String ITEM_HANDSHAKEENABLE             = "HandshakeEnableItem";

    public static final String OPTION_BEHAVIOR                  = "CS behavior";

    public static final String ITEM_ACTIVE                      = "ActiveItem";

    public static final String ITEM_INACTIVE                    = "InactiveItem";

    public static final String OPTION_DATACHECK                 = "DataConsistency";

    public static final String ITEM_CHECKDISABLE                = "CheckDisableItem";

    public static final String ITEM_CHECKENABLE                 = "CheckEnableItem";

    public static final String OPTION_COMMUNICATIONINT          = "CommunicationinterruptTime";

    /**
     * The stored IDs are "NormalItem" and "TransferredtoshiftItem", so lookups have to use these
     * literal strings.
     */
    public static final String ITEM_INTENABLE                   = "NormalItem";

    public static final String ITEM_INTDISABLE                  = "TransferredtoshiftItem";

    public static final String OPTION_INTERRUPTDELAY            = "Interruptdelay";

    public static final String ITEM_NODELAY                     = "NodelayItem";

    public static final String ITEM_HALFDELAY                   = "HalfdelayItem";

    /**
     * Option and item constants in these pairs hold identical strings: one unindexed ID plus one
     * each for indexes 0 to 3.
     */
    public static final String OPTION_ACTUALVALUE               = "Actual";

    public static final String ITEM_ACTUAL                      = "Actual";

    public static final String OPTION_ACTUALVALUE0              = "Actual0";

    public static final String ITEM_ACTUAL0                     = "Actual0";

    public static final String OPTION_ACTUALVALUE1              = "Actual1";

    public static final String ITEM_ACTUAL1                     = "Actual1";

    public static final String OPTION_ACTUALVALUE2              = "Actual2";

    public static final String ITEM_ACTUAL2                     = "Actual2";

    public static final String OPTION_ACTUALVALUE3              = "Actual3";

    public static final String ITEM_ACTUAL3                     = "Actual3";

    /**
     * Eight option IDs, TCSS0 through TCSS7, all sharing the same pair of items defined just
     * below.
     */
    public static final String OPTION_TCSS0                     = "TCSS0";

    public static final String OPTION_TCSS1                     = "TCSS1";

    public static final String OPTION_TCSS2                     = "TCSS2";

    public static final String OPTION_TCSS3                     = "TCSS3";

    public static final String OPTION_TCSS4                     = "TCSS4";

    public static final String OPTION_TCSS5                     = "TCSS5";

    public static final String OPTION_TCSS6                     = "TCSS6";

    public static final String OPTION_TCSS7                     = "TCSS7";

    public static final String ITEM_TCSSDISABLE                 = "TcssDisable";

    public static final String ITEM_TCSSENABLE                  = "TcssEnable";

    public static final String OPTION_TRANSFERDIRECTION         = "Transferdirection";

    public static final String ITEM_LSB                         = "LsbItem";

    public static final String ITEM_MSB                         = "MsbItem";

    public static final String OPTION_PARITY                    = "Parity";

    public static final String OPTION_DATALENGTH                = "Datalength";

    public static final String OPTION_PHASE                     = "phase";

    public static final String ITEM_TYPE1                       = "Type1Item";

    public static final String ITEM_TYPE2                       = "Type2Item";

    public static final String ITEM_TYPE3                       = "Type3Item";

    public static final String ITEM_TYPE4                       = "Type4Item";

    public static final String OPT_CSINSC_DRIVE_STRENGTH        = "CSIxnSCDriveStrength";

    public static final String ITM_DRIVE_STRENGTH_MID           = "driveStrengthMid";

    public static final String OPT_CSINSO_DRIVE_STRENGTH        = "CSIxnSODriveStrength";

    public static final String OPTION_COMMUNICATIONINTERRUPT    = "Communicationinterrupt";

    public static final String OPTION_COMMUNICATIONERRORINTERRUPT = "Communicationerrorinterrupt";

    public static final String OPTION_RECEPTIONINTERRUT         = "Receptioninterrupt";

    public static final String OPTION_TRANSMITCALLBACK          = "Transmitcallback";

    public static final String ITEM_TRANSMITCALLBACKENABLE      = "TransmitCallbackEnable";

    public static final String OPTION_RECEIVECALLBACK           = "Receivecallback";

    public static final String ITEM_RECEIVECALLBACKENABLE       = "ReceiveCallbackEnable";

    public static final String OPTION_ERRORCALLBACK             = "Errorcallback";

    public static final String ITEM_ERRORCALLBACKENABLE         = "ErrorCallbackEnable";

    public static final String OPTION_ACTIVELEVEL               = "activelevel";

    public static final String OPTION_SETUPTIME                 = "setuptime";

    public static final String OPTION_DELAYTIME                 = "delaytime";

    public static final String OPTION_HOLDTIME                  = "holdtime";

    public static final String OPTION_IDLETIME                  = "idletime";

    public static final String OPTION_IDLESELECT                = "idleselect";

    public static final String OPTION_BAUDRATESELECT            = "baudrateselect";

    /**
     * Follows the same pattern as the Actual IDs: an unindexed entry plus indexes 0 to 3, with
     * each option and item holding equal strings.
     */
    public static final String OPTION_BAUDRATEBVALUE            = "BaudrateValue";

    public static final String ITEM_BAUDRATEBVALUE              = "BaudrateValue";

    public static final String OPTION_BAUDRATEBVALUE0           = "BaudrateValue0";

    public static final String ITEM_BAUDRATEBVALUE0             = "BaudrateValue0";

    public static final String OPTION_BAUDRATEBVALUE1           = "BaudrateValue1";

    public static final String ITEM_BAUDRATEBVALUE1             = "BaudrateValue1";

    public static final String OPTION_BAUDRATEBVALUE2           = "BaudrateValue2";

    public static final String ITEM_BAUDRATEBVALUE2             = "BaudrateValue2";

    public static final String OPTION_BAUDRATEBVALUE3           = "BaudrateValue3";

    public static final String ITEM_BAUDRATEBVALUE3             = "BaudrateValue3";

    public static final String OPTION_USETCSSPIN                = "usepin";

    public static final String ITEM_USETCSSPIN                  = "UsepinEnable";
    /**
     * The constructor throws, so even a reflective instantiation fails.
     */
    private Constants()
    {
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
