/*
 * Holds the string keys by which this peripheral's options, items and clock input socket are
 * looked up, along with a setting identifier, an error icon path and the bus free time bounds.
 * BaudrateValueCalculator and the tag classes pass these keys to getOption, getItem and
 * getInputSocket, so each value must equal the name the option source uses. A changed string still
 * compiles but no longer matches at run time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave.ip1;

public final class IP1Constants
{
    private IP1Constants()
    {
        // Throwing, rather than only staying private, also stops instantiation through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    // Setting Files
    public static final String RI2C_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicslave";

    // error icon for UI
    public static final String ERROR_PATH = "resource/icons/Icon_error.png";

    // for socket name
    public static final String INPUTSOCKET_CLOCK = "IICClock";

    // for option name
    public static final String OPTION_BAUDRATEBVALUE0 = "Bitrate";
    public static final String OPTION_SLAVEADDRESS0 = "SlaveAddress0";

    public static final String OPTION_SLAVEADDRESS1 = "SlaveAddress1";
    public static final String OPTION_SLAVEADDRESS2 = "SlaveAddress2";
    public static final String OPTION_ADDRESSFORMAT0 = "AddressFormat0";
    public static final String OPTION_ADDRESSFORMAT1 = "AddressFormat1";
    public static final String OPTION_ADDRESSFORMAT2 = "AddressFormat2";

    // for item name
    public static final String ITEM_BAUDRATEBVALUE0 = "FreeValue";

    /**
     * From here on, ITEM_ keys name a choice or value inside an option, while OPTION_ keys name
     * the option itself; both kinds are interleaved below.
     */
    public static final String ITEM_DISABLE = "Disable";
    public static final String ITEM_ENABLE = "Enable";
    public static final String ITEM_7BIT = "7Bits";
    public static final String ITEM_10BIT = "10Bits";

    /**
     * Each address option has a value item, Address0Value to Address2Value, in the same 0 to 2
     * order.
     */
    public static final String OPTION_ADDRESS0 = "Address0";
    public static final String OPTION_ADDRESS1 = "Address1";
    public static final String OPTION_ADDRESS2 = "Address2";
    public static final String ITEM_0VALUE = "Address0Value";
    public static final String ITEM_1VALUE = "Address1Value";
    public static final String ITEM_2VALUE = "Address2Value";

    public static final String OPTION_CALLADDRESSENABLE = "CallAddressEnable";
    public static final String OPTION_IDAADDRESSENABLE = "IDAddressEnable";

    /**
     * BaudrateValueCalculator registers both noise filter options as calculation triggers, so
     * changing either one re-runs the bitrate check.
     */
    public static final String OPTION_NOISEENABLE     = "NoiseFilterEnable";
    public static final String OPTION_NOISESTAGE      = "NoiseFilterStage";
    /**
     * Stage item names run from SingleStageFilter through 2StageFilter to 16StageFilter. Only the
     * first breaks the number-prefix pattern, so a one-stage name cannot be built from the count.
     */
    public static final String ITEM_STAGE1      = "SingleStageFilter";
    public static final String ITEM_STAGE2      = "2StageFilter";
    public static final String ITEM_STAGE3      = "3StageFilter";
    public static final String ITEM_STAGE4      = "4StageFilter";
    public static final String ITEM_STAGE5      = "5StageFilter";
    public static final String ITEM_STAGE6      = "6StageFilter";
    public static final String ITEM_STAGE7      = "7StageFilter";
    public static final String ITEM_STAGE8      = "8StageFilter";
    public static final String ITEM_STAGE9      = "9StageFilter";
    public static final String ITEM_STAGE10      = "10StageFilter";
    public static final String ITEM_STAGE11      = "11StageFilter";
    public static final String ITEM_STAGE12      = "12StageFilter";
    public static final String ITEM_STAGE13      = "13StageFilter";
    public static final String ITEM_STAGE14      = "14StageFilter";
    public static final String ITEM_STAGE15      = "15StageFilter";
    public static final String ITEM_STAGE16      = "16StageFilter";

    public static final String OPTION_SDAENABLE    = "SDAOutputEnable";
    public static final String OPTION_SDACLOCK     = "SDACounterClock";

    public static final String OPTION_SDAVALUE     = "SDACounterValue";

    /**
     * OPTION_SDACLOCK1 and OPTION_SDACLOCK2 look up InterReferClock names, not SDA names, so
     * search by the string value when tracing these options.
     */
    public static final String OPTION_SDACLOCK1    = "InterReferClock";
    public static final String OPTION_SDACLOCK2    = "InterReferClock2";

    public static final String OPTION_TIEMOUTENABLE        = "TimeOutEnable";
    public static final String OPTION_TIMEOUTDETECONDITION = "TimeoutDeteCondition";
    public static final String ITEM_DEFAULT                = "Default";
    public static final String ITEM_BUSBUSY                = "BusBusy";
    public static final String ITEM_BUSFREE                = "BusFree";

    public static final String OPTION_DETECONDITION = "DeteCondition";
    public static final String OPTION_DETETIME      = "DeteTime";
    public static final String ITEM_LONGMODE        = "LongMode";
    public static final String ITEM_SHORTMODE       = "ShortMode";

    /**
     * These timer width item names contain a hyphen, unlike the other option and item keys here.
     */
    public static final String ITEM_8BIT_TIMER = "8bit-timer";

    public static final String ITEM_6BIT_TIMER = "6bit-timer";

    /**
     * Here too the constant names differ from the keys; for example, OPTION_TRANSFERENABLE looks
     * up "NACKReceptionFun".
     */
    public static final String OPTION_ARBITRATION = "SlaveLostDeteFun";
    public static final String OPTION_NACKTRANSMISSION = "NACKLostDeteFun";
    public static final String OPTION_TRANSFERENABLE = "NACKReceptionFun";

    public static final String OPTION_BUSFREEDETECTTIME = "BusFreeDetectTime";
    public static final String ITEM_BUSFREEDETECTTIMEVAL = "FreeDetectTime";

    // for strength
    public static final String OPT_RIICNSDA_DRIVE_STRENGTH = "RIICnSDADriveStrength";
    /**
     * Six drive strength item names are grouped with the SDA drive strength key: four numbered 2
     * to 5, plus Low and High.
     */
    public static final String ITM_DRIVE_STRENGTH_5 = "driveStrength5";
    public static final String ITM_DRIVE_STRENGTH_4 = "driveStrength4";
    public static final String ITM_DRIVE_STRENGTH_3 = "driveStrength3";
    public static final String ITM_DRIVE_STRENGTH_2 = "driveStrength2";
    public static final String ITM_DRIVE_STRENGTH_LOW = "driveStrengthLow";
    public static final String ITM_DRIVE_STRENGTH_HIGH = "driveStrengthHigh";

    // for interrupt
    public static final String OPTION_TI  = "TXIInter";
    /**
     * Lookups match the string values, so OPTION_TRANSFEREEAD reaches "TransferEnd" and OPTION_TI
     * reaches "TXIInter".
     */
    public static final String OPTION_TEI = "TEIInter";
    public static final String OPTION_RI  = "RXIInter";
    public static final String OPTION_TMOI = "TMOIEnable";
    public static final String OPTION_ALI = "ALIEnable";
    public static final String OPTION_NAKI = "NAKIEnable";
    public static final String OPTION_PRIORITY = "GrpBL1Priority";
    public static final String OPTION_TRANSFEREEAD = "TransferEnd";
    public static final String OPTION_RECEIVEEND = "ReceiveEnd";
    public static final String OPTION_RECEIVEERROR = "ReceiveError";

    // for range
    public static final int BUSFREETIME_MIN_DEFAULT = 0;
    /**
     * BusFreeTimeValue reads this pair into its default minimum and maximum, 0 and 255.
     */
    public static final int BUSFREETIME_MAX_DEFAULT = 255;

}
