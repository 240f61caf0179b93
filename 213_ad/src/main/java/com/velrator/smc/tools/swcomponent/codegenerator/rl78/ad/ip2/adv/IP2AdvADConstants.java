/*
 * Defines the string ids of the options, items and input sockets used by the RL78 A/D settings,
 * plus three lookup tables that translate selection ids into macro name strings. Every member is
 * static, and the private constructor blocks instances. Several ids must match the literal strings
 * that ConversionTimeModeCondition uses, such as "SimultaneousMode", "ADS0Enable", "checked" and
 * "vddRange", because that class compares against literals rather than these constants. Changing a
 * value here without changing those literals would make its checks stop matching. The maps are
 * filled once, in static initializers that run in textual order when the class is first loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv;

import java.util.HashMap;
import java.util.Map;

/**
 * This class holds the constants of this module.
 * 
 * 
 */
public class IP2AdvADConstants {

    /**
     * Private, so only this class could call it; every member is meant to be reached statically.
     */
    private IP2AdvADConstants() {
        // Throwing here means that even a reflective call that bypasses the private access fails,
        // so no instance can ever be created.
        throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
    }

    // the setting id for this module.
    public static final String ADV_IP2SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.adv"; //$NON-NLS-1$

    // inputsocket macro value
    public static final String INPUTSOCKET_PCLK = "fCLK"; //$NON-NLS-1$
    /**
     * ConversionTimeModeCondition reads this socket's value as a String. For normal1 and normal2
     * it accepts only "4.0~5.5", "2.7~5.5" or "2.4~5.5"; for the low-voltage modes it accepts any
     * value.
     */
    public static final String INPUTSOCKET_VDDRANGE = "vddRange";
    /**
     * This is an input socket id. It is separate from ITEM_INPUT_PGA, which is a selectable input
     * item.
     */
    public static final String INPUTSOCKET_PGA = "PGAAmplifierGainValue";

    // region ADM1--------------------------------------------------------------------

    // option
    public static final String OPTION_COMPARATOR_OPERATION = "comparatorOperation"; //$NON-NLS-1$
    // item
    public static final String ITEM_STOP = "stop"; //$NON-NLS-1$
    public static final String ITEM_OPERATION = "operation"; //$NON-NLS-1$

    // end region-----------------------------------------------------------------------

    // region ADRU ADRY ADRM ADRC-------------------------------------------------------

    // option
    public static final String OPTION_RESOLUTION = "resolution"; //$NON-NLS-1$
    // item
    public static final String ITEM_10BITS = "10bits"; //$NON-NLS-1$
    public static final String ITEM_8BITS = "8bits"; //$NON-NLS-1$
    public static final String ITEM_12BITS = "12bits"; //$NON-NLS-1$

    // option
    public static final String OPTION_VREF_POSITIVE = "vrefPositive"; //$NON-NLS-1$
    // item
    public static final String ITEM_VDD = "vdd"; //$NON-NLS-1$
    public static final String ITEM_AVREFP = "avrefp"; //$NON-NLS-1$
    /**
     * Has the same value as ITEM_INPUT_INREF. ConversionTimeModeCondition tests this one string
     * both on vrefPositive and on each ADSn input, so the two constants must stay equal.
     */
    public static final String ITEM_INTERNAL_REF = "internalReferenceVoltage"; //$NON-NLS-1$;
    // option
    public static final String OPTION_VREF_NEGATIVE = "vrefNegative"; //$NON-NLS-1$
    // item
    public static final String ITEM_VSS = "vss"; //$NON-NLS-1$
    public static final String ITEM_AVREFM = "avrefm"; //$NON-NLS-1$

    // keial setting
    // option
    public static final String OPTION_SH_MODE = "SimultaneousMode"; //$NON-NLS-1$
    // item
    public static final String ITEM_UNUSED = "Unused"; //$NON-NLS-1$
    /**
     * The selected id decides which ADSn channels ConversionTimeModeCondition inspects: TwoChan01
     * checks ADS2 and ADS3, TwoChan12 checks ADS0 and ADS3, and TwoChan23 checks ADS0 and ADS1.
     */
    public static final String ITEM_2CH01 = "TwoChan01"; //$NON-NLS-1$
    public static final String ITEM_2CH12 = "TwoChan12"; //$NON-NLS-1$
    public static final String ITEM_2CH23 = "TwoChan23"; //$NON-NLS-1$
    /**
     * ThreeChan012 checks only ADS3 and ThreeChan123 checks only ADS0. Any other id, including
     * ITEM_UNUSED, falls to the default branch, which checks all four channels.
     */
    public static final String ITEM_3CH012 = "ThreeChan012"; //$NON-NLS-1$
    public static final String ITEM_3CH123 = "ThreeChan123"; //$NON-NLS-1$

    // option
    public static final String OPTION_SH_TRIGGER = "SHTriggerSource"; //$NON-NLS-1$
    // item
    public static final String ITEM_TRIGGER_TPU = "TriggerTPU"; //$NON-NLS-1$
    /**
     * Each ITEM_TRIGGER_* id is a key of TRIGGER_ID_TO_MACRO, so adding a trigger item also needs
     * a map entry, or its lookup returns null.
     */
    public static final String ITEM_TRIGGER_RTC = "TriggerRTC"; //$NON-NLS-1$
    public static final String ITEM_TRIGGER_32IT = "Trigger32IT"; //$NON-NLS-1$
    public static final String ITEM_TRIGGER_ELC = "TriggerELC"; //$NON-NLS-1$
    public static final String ITEM_TRIGGER_16TKB30 = "Trigger16TKB30"; //$NON-NLS-1$
    public static final String ITEM_TRIGGER_16TKB31 = "Trigger16TKB31"; //$NON-NLS-1$
    public static final String ITEM_TRIGGER_16TKB32 = "Trigger16TKB32"; //$NON-NLS-1$
    public static final String ITEM_TRIGGER_TRD20 = "TriggerTRD20"; //$NON-NLS-1$
    public static final String ITEM_TRIGGER_TRD21 = "TriggerTRD21"; //$NON-NLS-1$
    public static final String ITEM_TRIGGER_SW = "TriggerSW"; //$NON-NLS-1$

    // option
    public static final String OPTION_1STSH_INPUT = "FirstSHInput"; //$NON-NLS-1$

    /**
     * Only FirstSHInput is read by ConversionTimeModeCondition. When a simultaneous mode is
     * selected, a PGA selection there alone makes getPGAEnable true.
     */
    public static final String OPTION_2NDSH_INPUT = "SecondSHInput";

    public static final String OPTION_3RDSH_INPUT = "ThirdSHInput";
    // item
    public static final String ITEM_INPUT_TEMPERATURE = "temperatureSensor"; //$NON-NLS-1$

    /**
     * This value is matched both on the ADSn inputs and on FirstSHInput, and it is also a key of
     * INPUT_ID_TO_MACRO.
     */
    public static final String ITEM_INPUT_PGA = "PGA"; //$NON-NLS-1$

    /**
     * This value is a key of INPUT_ID_TO_MACRO, and it equals ITEM_INTERNAL_REF.
     */
    public static final String ITEM_INPUT_INREF = "internalReferenceVoltage"; //$NON-NLS-1$;
    // option
    public static final String OPTION_SH_CONV_PRIOR = "SimultaneousPriority"; //$NON-NLS-1$
    // item
    public static final String ITEM_LOW = "Low"; //$NON-NLS-1$
    /**
     * Per-channel priority ids are these items with the channel prefixed; for example, "ADS1" +
     * ITEM_HIGH gives "ADS1High", a key of PRIORITY_ID_TO_MACRO.
     */
    public static final String ITEM_HIGH = "High"; //$NON-NLS-1$

    // option
    public static final String OPTION_SH_DELAY = "SamplingDelay"; //$NON-NLS-1$
    // item
    public static final String ITEM_DELAY_0 = "0fAD"; //$NON-NLS-1$
    public static final String ITEM_DELAY_3 = "3fAD"; //$NON-NLS-1$

    // ad0 keial setting
    // option
    public static final String OPTION_ADS0_EN = "ADS0Enable"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS0_TRIGGER = "ADS0TriggerSource"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS0_INPUT = "ADS0Input"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS0_PRIOR = "ADS0Priority"; //$NON-NLS-1$

    // ad1 keial setting
    // option
    public static final String OPTION_ADS1_EN = "ADS1Enable"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS1_TRIGGER = "ADS1TriggerSource"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS1_INPUT = "ADS1Input"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS1_PRIOR = "ADS1Priority"; //$NON-NLS-1$

    // ad2 keial setting
    // option
    public static final String OPTION_ADS2_EN = "ADS2Enable"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS2_TRIGGER = "ADS2TriggerSource"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS2_INPUT = "ADS2Input"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS2_PRIOR = "ADS2Priority"; //$NON-NLS-1$

    // ad3 keial setting
    // option
    public static final String OPTION_ADS3_EN = "ADS3Enable"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS3_TRIGGER = "ADS3TriggerSource"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS3_INPUT = "ADS3Input"; //$NON-NLS-1$

    // option
    public static final String OPTION_ADS3_PRIOR = "ADS3Priority"; //$NON-NLS-1$

    // end region-----------------------------------------------------------------------

    // region ADM0----------------------------------------------------------------------

    // postfix
    public static final String POSTFIX_EN = "Enable"; //$NON-NLS-1$
    /**
     * Appending a postfix to a channel prefix rebuilds a per-channel option id; for example,
     * "ADS2" + POSTFIX_INPUT gives "ADS2Input", the value of OPTION_ADS2_INPUT.
     */
    public static final String POSTFIX_TRIGGER = "TriggerSource"; //$NON-NLS-1$
    public static final String POSTFIX_INPUT = "Input"; //$NON-NLS-1$
    public static final String POSTFIX_PRIOR = "Priority"; //$NON-NLS-1$

    public static final String OPTION_OPERATION_MODE = "operationMode"; //$NON-NLS-1$
    // item
    public static final String ITEM_CONTINUOUS_SELECT = "continuousSelect"; //$NON-NLS-1$
    public static final String ITEM_ONESHOT_SELECT = "oneshotSelect"; //$NON-NLS-1$

    /**
     * The items below are the parameter strings that ConversionTimeModeCondition switches on; any
     * other parameter makes that condition always effective.
     */
    public static final String OPTION_CONV_MODE = "conversionTimeMode"; //$NON-NLS-1$
    // item
    public static final String ITEM_NORMAL1 = "normal1"; //$NON-NLS-1$
    /**
     * normal1 is refused when an inspected channel uses the temperature sensor or the internal
     * reference, when the VDD range does not match, or when VREF+ is the internal reference.
     * normal2 is refused for a PGA input, a non-matching VDD range, an internal VREF+, or any
     * simultaneous mode.
     */
    public static final String ITEM_NORMAL2 = "normal2"; //$NON-NLS-1$
    public static final String ITEM_LOW_VOLTAGE1 = "lowVoltage1"; //$NON-NLS-1$
    /**
     * The low-voltage modes skip the VDD range test but are refused whenever the simultaneous mode
     * is not ITEM_UNUSED.
     */
    public static final String ITEM_LOW_VOLTAGE2 = "lowVoltage2"; //$NON-NLS-1$

    // end region----------------------------------------------------------------------------

    // region ADM2 ADS ADCR ADSCM -----------------------------------------------------------
    // option
    public static final String OPTION_CONV_TIME = "conversionTime"; //$NON-NLS-1$
    // option
    public static final String OPT_SAMPLING_CLOCK = "samplingClock";
    // item
    public static final String ITEM_20fAD = "item20fAD";

    // end region ---------------------------------------------------------------------------

    // region ADUL ADLL INTAD------------------------------------------------
    // common
    // option
    public static final String OPTION_INTAD_GENERATE_CONDITION = "intadGenerateCondition"; //$NON-NLS-1$
    // item
    public static final String ITEM_BETWEEN_UPPER_LOWER = "betweenUpAndLow"; //$NON-NLS-1$
    public static final String ITEM_BEYOND_UPPER_LOWER = "beyondUpAndLow"; //$NON-NLS-1$
    // option
    public static final String OPTION_ADUL_VALUE = "upperBoundValue"; //$NON-NLS-1$
    // item
    public static final String ITEM_ADUL_VALUE = "upperValue"; //$NON-NLS-1$

    public static final String OPTION_ADLL_VALUE = "lowerBoundValue"; //$NON-NLS-1$
    // item
    public static final String ITEM_ADLL_VALUE = "lowerValue"; //$NON-NLS-1$

    // ads0
    // option
    public static final String OPTION_INTAD0_USED = "intadUsed"; //$NON-NLS-1$
    // item
    public static final String ITEM_CHECKED = "checked"; //$NON-NLS-1$
    /**
     * ConversionTimeModeCondition treats a channel as enabled only when its ADSnEnable option is
     * active with "checked".
     */
    public static final String ITEM_UNCHECKED = "unchecked"; //$NON-NLS-1$

    // option
    public static final String OPTION_INTAD0_PRIORITY = "intadPriority"; //$NON-NLS-1$
    // option
    public static final String OPTION_INTAD0_STORE = "storeInfoADS0"; //$NON-NLS-1$

    // ads1
    // option
    public static final String OPTION_INTAD1_USED = "intad1Used"; //$NON-NLS-1$

    // option
    public static final String OPTION_INTAD1_PRIORITY = "intad1Priority"; //$NON-NLS-1$

    // option
    public static final String OPTION_INTAD1_STORE = "storeInfoADS1"; //$NON-NLS-1$

    // ads2
    // option
    public static final String OPTION_INTAD2_USED = "intad2Used"; //$NON-NLS-1$

    // option
    public static final String OPTION_INTAD2_PRIORITY = "intad2Priority"; //$NON-NLS-1$

    // option
    public static final String OPTION_INTAD2_STORE = "storeInfoADS2"; //$NON-NLS-1$

    // ads3
    // option
    public static final String OPTION_INTAD3_USED = "intad3Used"; //$NON-NLS-1$

    // option
    public static final String OPTION_INTAD3_PRIORITY = "intad3Priority"; //$NON-NLS-1$

    // option
    public static final String OPTION_INTAD3_STORE = "storeInfoADS3"; //$NON-NLS-1$
    
    // MIN - MAX for 8 bit
    public static final int MIN_REG_VALUE_8BIT = 0;
    
    /**
     * 255 is 2^8 - 1, so 0 to 255 spans every unsigned 8-bit value.
     */
    public static final int MAX_REG_VALUE_8BIT = 255;
    

    /**
     * Filled in the first static block. The final keyword fixes only the reference, and the
     * contents are held in a plain HashMap.
     */
    protected static final Map<String, String> TRIGGER_ID_TO_MACRO = new HashMap<String, String>();
    /**
     * Being final but assigned only inside a static block, it must be assigned exactly once there,
     * or the class does not compile.
     */
    protected static final Map<String, String> INPUT_ID_TO_MACRO;
    /**
     * It has eight keys, made of four channels times the "Low" and "High" items.
     */
    protected static final Map<String, String> PRIORITY_ID_TO_MACRO;
    /**
     * initialize data of trigger map.
     */
    static {
        // trigger source
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_TPU, "_00_AD_ADV_TRIGGER_INTTM01");
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_RTC, "_02_AD_ADV_TRIGGER_INTRTC");
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_32IT, "_03_AD_ADV_TRIGGER_ELCITL0");
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_ELC, "_04_AD_ADV_TRIGGER_ELC");
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_16TKB30, "_08_AD_ADV_TRIGGER_16TKB30");
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_16TKB31, "_09_AD_ADV_TRIGGER_16TKB31");
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_16TKB32, "_0A_AD_ADV_TRIGGER_16TKB32");
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_TRD20, "_0B_AD_ADV_TRIGGER_TRD2_AD0");
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_TRD21, "_0C_AD_ADV_TRIGGER_TRD2_AD1");
        // The ten entries match the ten ITEM_TRIGGER_* constants one to one.
        TRIGGER_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_TRIGGER_SW, "_0F_AD_ADV_TRIGGER_SW");
    }

    /**
     * initialize data of input map.
     */
    static {
        // analog input source
        INPUT_ID_TO_MACRO = new HashMap<String, String>();
        // The ANI keys are literal pin ids, not constants. An id that is missing, such as ANI8,
        // returns null from get.
        INPUT_ID_TO_MACRO.put("ANI0", "_00_AD_ADV_INPUT_ANI0");
        INPUT_ID_TO_MACRO.put("ANI1", "_01_AD_ADV_INPUT_ANI1");
        INPUT_ID_TO_MACRO.put("ANI2", "_02_AD_ADV_INPUT_ANI2");
        INPUT_ID_TO_MACRO.put("ANI3", "_03_AD_ADV_INPUT_ANI3");
        INPUT_ID_TO_MACRO.put("ANI4", "_04_AD_ADV_INPUT_ANI4");
        INPUT_ID_TO_MACRO.put("ANI5", "_05_AD_ADV_INPUT_ANI5");
        INPUT_ID_TO_MACRO.put("ANI6", "_06_AD_ADV_INPUT_ANI6");
        INPUT_ID_TO_MACRO.put("ANI7", "_07_AD_ADV_INPUT_ANI7");
        INPUT_ID_TO_MACRO.put("ANI16", "_10_AD_ADV_INPUT_ANI16");
        INPUT_ID_TO_MACRO.put("ANI17", "_11_AD_ADV_INPUT_ANI17");
        INPUT_ID_TO_MACRO.put("ANI18", "_12_AD_ADV_INPUT_ANI18");
        INPUT_ID_TO_MACRO.put("ANI19", "_13_AD_ADV_INPUT_ANI19");
        INPUT_ID_TO_MACRO.put("ANI20", "_14_AD_ADV_INPUT_ANI20");
        INPUT_ID_TO_MACRO.put("ANI21", "_15_AD_ADV_INPUT_ANI21");
        INPUT_ID_TO_MACRO.put("ANI22", "_16_AD_ADV_INPUT_ANI22");
        INPUT_ID_TO_MACRO.put("ANI23", "_17_AD_ADV_INPUT_ANI23");
        INPUT_ID_TO_MACRO.put("ANI24", "_18_AD_ADV_INPUT_ANI24");
        INPUT_ID_TO_MACRO.put("ANI25", "_19_AD_ADV_INPUT_ANI25");
        INPUT_ID_TO_MACRO.put("ANI26", "_1A_AD_ADV_INPUT_ANI26");
        INPUT_ID_TO_MACRO.put("ANI27", "_1B_AD_ADV_INPUT_ANI27");
        INPUT_ID_TO_MACRO.put("ANI28", "_1C_AD_ADV_INPUT_ANI28");
        INPUT_ID_TO_MACRO.put("ANI29", "_1D_AD_ADV_INPUT_ANI29");
        INPUT_ID_TO_MACRO.put("ANI30", "_1E_AD_ADV_INPUT_ANI30");
        // The three non-pin inputs use the shared item constants as keys, so they stay aligned
        // with the values that the conditions test.
        INPUT_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_INPUT_PGA, "_1F_AD_ADV_INPUT_PGA");
        INPUT_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_INPUT_TEMPERATURE, "_20_AD_ADV_INPUT_TEMPERATURE");
        INPUT_ID_TO_MACRO.put(IP2AdvADConstants.ITEM_INPUT_INREF, "_21_AD_ADV_INPUT_INREFVOLT");
    }

    /**
     * initialize data of priority map.
     */
    static {
        // ADS0 - ADS3 priority
        PRIORITY_ID_TO_MACRO = new HashMap<String, String>();

        // Each key is the channel prefix followed by ITEM_LOW or ITEM_HIGH. Every Low entry maps
        // to a macro beginning "_00".
        PRIORITY_ID_TO_MACRO.put("ADS3Low", "_00_AD_ADV_ADS3_PRIOR_LOW");
        PRIORITY_ID_TO_MACRO.put("ADS3High", "_08_AD_ADV_ADS3_PRIOR_HIGH");
        PRIORITY_ID_TO_MACRO.put("ADS2Low", "_00_AD_ADV_ADS2_PRIOR_LOW");
        PRIORITY_ID_TO_MACRO.put("ADS2High", "_04_AD_ADV_ADS2_PRIOR_HIGH");
        PRIORITY_ID_TO_MACRO.put("ADS1Low", "_00_AD_ADV_ADS1_PRIOR_LOW");
        PRIORITY_ID_TO_MACRO.put("ADS1High", "_02_AD_ADV_ADS1_PRIOR_HIGH");
        PRIORITY_ID_TO_MACRO.put("ADS0Low", "_00_AD_ADV_ADS0_PRIOR_LOW");
        PRIORITY_ID_TO_MACRO.put("ADS0High", "_01_AD_ADV_ADS0_PRIOR_HIGH");
    }
}
