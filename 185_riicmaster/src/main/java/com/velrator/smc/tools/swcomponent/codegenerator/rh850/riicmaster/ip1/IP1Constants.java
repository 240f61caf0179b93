/*
 * Holds the string IDs by which the RIIC master calculators find their options, items and clock
 * input socket in an option source, plus the numeric limits for the bus free detection time. The
 * bit-rate calculators look up OPTION_BAUDRATEBVALUE0 and then ITEM_BAUDRATEBVALUE0 inside it,
 * read INPUTSOCKET_CLOCK, and compare noise-filter selections against ITEM_ENABLE and the stage
 * items. The class has only static members and cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1;

/**
 * @brief   : The class defines all constant value in the Setting GUI
 * 
 */
public final class IP1Constants
{

    private IP1Constants()
    {
        // Throwing here also stops creation through reflection, which would otherwise bypass the
        // private modifier.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    /**
     * RIICn Setting Id
     */

    public static final String RIIC_SETTING =
        "com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster";

    /**
     * IIC Error path
     */
    public static final String ERROR_PATH = "resource/icons/Icon_error.png";

    /**
     * 
     * RIICn Setting ID From Datain
     * 
     */

    public static final String INPUTSOCKET_CLOCK = "IICClock";

    /**
     * An option ID; the dynamic item that holds the typed bit rate is found under it through
     * ITEM_BAUDRATEBVALUE0.
     */
    public static final String OPTION_BAUDRATEBVALUE0 = "Bitrate";

    public static final String ITEM_BAUDRATEBVALUE0 = "FreeValue";

    public static final String ITEM_DISABLE = "Disable";

    /**
     * Compared with the noise-enable selection ID ignoring case; any other selection, ITEM_DISABLE
     * included, gives a filter count of 0 in the bit-rate search.
     */
    public static final String ITEM_ENABLE = "Enable";

    public static final String OPTION_NOISEENABLE = "NoiseFilterEnable";

    public static final String OPTION_NOISESTAGE = "NoiseFilterStage";

    /**
     * The noise-filter count tests only the first three stage IDs, giving 1, 2 and 3; selecting
     * any later stage ID yields 4.
     */
    public static final String ITEM_STAGE1 = "SingleStageFilter";

    public static final String ITEM_STAGE2 = "2StageFilter";

    public static final String ITEM_STAGE3 = "3StageFilter";

    public static final String ITEM_STAGE4 = "4StageFilter";

    public static final String ITEM_STAGE5 = "5StageFilter";

    public static final String ITEM_STAGE6 = "6StageFilter";

    public static final String ITEM_STAGE7 = "7StageFilter";

    public static final String ITEM_STAGE8 = "8StageFilter";

    public static final String ITEM_STAGE9 = "9StageFilter";

    public static final String ITEM_STAGE10 = "10StageFilter";

    public static final String ITEM_STAGE11 = "11StageFilter";

    public static final String ITEM_STAGE12 = "12StageFilter";

    public static final String ITEM_STAGE13 = "13StageFilter";

    public static final String ITEM_STAGE14 = "14StageFilter";

    public static final String ITEM_STAGE15 = "15StageFilter";

    public static final String ITEM_STAGE16 = "16StageFilter";

    public static final String OPTION_SDAENABLE = "SDAOutputEnable";

    public static final String OPTION_SDACLOCK = "SDACounterClock";

    public static final String OPTION_SDAVALUE = "SDACounterValue";

    public static final String OPTION_SDACLOCK1 = "InterReferClock";

    public static final String OPTION_SDACLOCK2 = "InterReferClock2";

    public static final String OPTION_TIEMOUTENABLE = "TimeOutEnable";

    public static final String OPTION_TIMEOUTDETECONDITION =
        "TimeoutDeteCondition";

    public static final String ITEM_DEFAULT = "Default";

    public static final String ITEM_BUSBUSY = "BusBusy";

    public static final String ITEM_BUSFREE = "BusFree";

    public static final String OPTION_DETECONDITION = "DeteCondition";

    public static final String OPTION_DETETIME = "DeteTime";

    public static final String ITEM_LONGMODE = "LongMode";

    public static final String ITEM_SHORTMODE = "ShortMode";

    /**
     * Item IDs for the timer widths; unlike the other IDs, they contain hyphens.
     */
    public static final String ITEM_8BIT_TIMER = "8bit-timer";

    public static final String ITEM_6BIT_TIMER = "6bit-timer";

    public static final String OPTION_ARBITRATION = "SlaveLostDeteFun";

    public static final String OPTION_NACKTRANSMISSION = "NACKLostDeteFun";

    public static final String OPTION_TRANSFERENABLE = "NACKReceptionFun";

    public static final String OPTION_BUSFREEDETECTTIME =
        "BusFreeDetectTime";

    public static final String ITEM_BUSFREEDETECTTIMEVAL =
        "FreeDetectTime";

    
    /**
     * Option IDs for SCL and SDA drive strength sit on either side of the item IDs for the
     * numbered levels 1 to 5 and the low and high choices.
     */
    public static final String OPT_RIICNSCL_DRIVE_STRENGTH = "RIICnSCLDriveStrength";
    public static final String ITM_DRIVE_STRENGTH_5= "driveStrength5";
    public static final String ITM_DRIVE_STRENGTH_4= "driveStrength4";
    public static final String ITM_DRIVE_STRENGTH_3= "driveStrength3";
    public static final String ITM_DRIVE_STRENGTH_2= "driveStrength2";
    public static final String ITM_DRIVE_STRENGTH_1= "driveStrength1";
   
    public static final String ITM_DRIVE_STRENGTH_LOW = "driveStrengthLow";
    public static final String ITM_DRIVE_STRENGTH_HIGH= "driveStrengthHigh";
    
    public static final String OPT_RIICNSDA_DRIVE_STRENGTH = "RIICnSDADriveStrength";
    
    /*
     * Interrupt Setting
     */
    public static final String OPTION_TI = "TXIInter";

    public static final String OPTION_TEI = "TEIInter";

    public static final String OPTION_RI = "RXIInter";

    public static final String OPTION_TMOI = "TMOIEnable";

    public static final String OPTION_ALI = "ALIEnable";

    public static final String OPTION_NAKI = "NAKIEnable";

    public static final String OPTION_PRIORITY = "GrpBL1Priority";

    public static final String OPTION_TRANSFEREEAD = "TransferEnd";

    public static final String OPTION_RECEIVEEND = "ReceiveEnd";

    public static final String OPTION_RECEIVEERROR = "ReceiveError";

    /**
     * 
     * set MIN_DEFAULT for Bus Free Detection Time
     * 
     */
    public static final int BUSFREETIME_MIN_DEFAULT = 0x00;

    /**
     * set MAX_DEFAULT for Bus Free Detection Time
     */
    public static final int BUSFREETIME_MAX_DEFAULT = 0xFF;

}
