package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1;

/**
 * IP1 Constants class.<br>
 * This class defines the string constants used in the setting file.
 */
public class IP1Constants {

    /**
     * IP1 Constants.
     * This constructor is used to prevent class from being 
     * used to create an object.
     * @throws IllegalAccessError Can't instantiate 
     * the object of this class.
     */
    private IP1Constants() {
        // Throwing here also blocks creation through reflection with setAccessible, which an empty
        // private constructor would allow. The class is only a holder of static keys. Each value
        // must match an id in the setting file, because the calculators look options, items and
        // input sockets up by these strings. Renaming a value therefore breaks those lookups.
        // ITEM_FSXP and ITEM_FSXP_TRIGGER share the id "fSXP", so a switch on a selection id
        // cannot tell them apart.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }

    // Setting ID
    /** Setting id of TAU mode.*/
    public static final String IP1_TAU_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau.ip1";
    /** Setting id of ITL mode.*/
    public static final String IP1_ITL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl.ip1";
    
    // TAU type
    /** TAU*/
    public static final String TYPE_TAU = "TAU";
    /** ITL*/
    public static final String TYPE_ITL = "ITL";
    
    // Filter Mode
    /** Filter Mode**/
    public static final String OPTION_FILTER_MODE = "FilterMode";
    /** Item of 8 bit Filter Mode */
    public static final String ITEM_MODE_COUNT_8BIT = "8bitCountMode";
    /** Item of 12 bit Filter Mode */
    public static final String ITEM_MODE_COUNT_12BIT = "12bitCountMode";
    /** Item of 16 bit Filter Mode */
    public static final String ITEM_MODE_COUNT_16BIT = "16bitCountMode";
    /** Item of 16 bit Mode */
    public static final String ITEM_MODE_CAPTURE_16BIT = "16bitCaptureMode";
    /** Item of 32 bit Filter Mode */
    public static final String ITEM_MODE_COUNT_32BIT = "32bitCountMode";
    
    // Input Socket ID
    /** Operation Clock*/
    public static final String INPUTSOCKET_FCLK = "CountingClock";
    /** Operation Clock fIHP*/
    public static final String INPUTSOCKET_FIHP = "OperationClockFIHP";
    /** Operation Clock fIMP*/
    public static final String INPUTSOCKET_FIMP = "OperationClockFIMP";
    /** Operation Clock fMXP*/
    public static final String INPUTSOCKET_FMXP = "OperationClockFMXP";
    /** Operation Clock fSXP*/
    public static final String INPUTSOCKET_FSXP = "OperationClockFSXP";
    
    
    // 8/16bit Setting
    /** Option of Mode Setting.*/
    public static final String OPTION_MODE_SETTING = "ModeSetting";
    /** 16 bit.*/
    public static final String ITEM_16_BITS = "16bits";
    /** High 8 bit.*/
    public static final String ITEM_HIGH_8_BITS = "high8bits";
    /** Lower 8 bit.*/
    public static final String ITEM_LOWER_8_BITS = "low8bits";
    /** Both Independent 8 bits*/
    public static final String ITEM_BOTH_8_BITS = "both8bits";
    
    // Operating Clock CK0 CK1 CK2 CK3
    /** Operation Clock*/
    public static final String OPTION_OPERATION_CLOCK = "OperationClock";
    /** Item of operating clock CK 0.*/
    public static final String ITEM_CK0 = "CK0";
    /** Item of operating clock CK 1.*/
    public static final String ITEM_CK1 = "CK1";
    /** Item of operating clock CK 2.*/
    public static final String ITEM_CK2 = "CK2";
    /** Item of operating clock CK 3.*/
    public static final String ITEM_CK3 = "CK3";
    
    // Counting Clock
    /** Option of Counting Clock.*/
    public static final String OPTION_COUNTING_CLOCK = "ClockSource";
    /** Item of Counting Clock fCKL/1.*/
    public static final String ITEM_FCLK0 = "FCLK1";
    /** Item of Counting Clock fCKL/2.*/
    public static final String ITEM_FCLK1 = "FCLK2";
    /** Item of Counting Clock fCKL/4.*/
    public static final String ITEM_FCLK2 = "FCLK4";
    /** Item of Counting Clock fCKL/8.*/
    public static final String ITEM_FCLK3 = "FCLK8";
    /** Item of Counting Clock fCKL/16.*/
    public static final String ITEM_FCLK4 = "FCLK16";
    /** Item of Counting Clock fCKL/32.*/
    public static final String ITEM_FCLK5 = "FCLK32";
    /** Item of Counting Clock fCKL/64.*/
    public static final String ITEM_FCLK6 = "FCLK64";
    /** Item of Counting Clock fCKL/128.*/
    public static final String ITEM_FCLK7 = "FCLK128";
    /** Item of Counting Clock fCKL/256.*/
    public static final String ITEM_FCLK8 = "FCLK256";
    /** Item of Counting Clock fCKL/512.*/
    public static final String ITEM_FCLK9 = "FCLK512";
    /** Item of Counting Clock fCKL/1024.*/
    public static final String ITEM_FCLK10 = "FCLK1024";
    /** Item of Counting Clock fCKL/2048.*/
    public static final String ITEM_FCLK11 = "FCLK2048";
    /** Item of Counting Clock fCKL/4096.*/
    public static final String ITEM_FCLK12 = "FCLK4096";
    /** Item of Counting Clock fCKL/8192.*/
    public static final String ITEM_FCLK13 = "FCLK8192";
    /** Item of Counting Clock fCKL/16384.*/
    public static final String ITEM_FCLK14 = "FCLK16384";
    /** Item of Counting Clock fCKL/32768.*/
    public static final String ITEM_FCLK15 = "FCLK32768";
    
    // Interval Value
    /** Option of 16 bits interval value.*/
    public static final String OPTION_INTERVAL_VALUE_16 = "IntervalValue16bits";
    /** Item of 16 bits interval value.*/
    public static final String ITEM_INTERVAL_VALUE_16 = "intervalValueText16bits";
    /** Option of 16 bits interval unit.*/
    public static final String OPTION_INTERVAL_UNIT_16 = "IntervalUnit16bits";
    
    /** Option of 8bits high interval value.*/
    public static final String OPTION_INTERVAL_VALUE_H = "IntervalValueH";
    /** Item of 8bits high interval value.*/
    public static final String ITEM_INTERVAL_VALUE_H = "intervalValueTextH";
    /** Option of 8bits high interval unit.*/
    public static final String OPTION_INTERVAL_UNIT_H = "IntervalUnitH";
    
    /** Option of 8bits lower interval value.*/
    public static final String OPTION_INTERVAL_VALUE_L = "IntervalValueL";
    /** Item of 8bits lower interval value.*/
    public static final String ITEM_INTERVAL_VALUE_L = "intervalValueTextL";
    /** Option of 8bits lower interval unit.*/
    public static final String OPTION_INTERVAL_UNIT_L = "IntervalUnitL";
    
    /** Item of millisecond.*/
    public static final String ITEM_MS = "ms";
    /** Item of Microsecond.*/
    public static final String ITEM_US = "us"; 
    /** Item of nanosecond.*/
    public static final String ITEM_NS = "ns";
    /** Item of count.*/
    public static final String ITEM_COUNT = "count";
    
    // Interrupt
    /** Option of Start interrupt.*/
    public static final String OPTION_START_INT = "StartInt";
    /** Option of interrupt enable.*/
    public static final String OPTION_INT_ENABLE = "InterruptEnable";
    /** Option of interrupt priority.*/
    public static final String OPTION_INT_PRIORITY = "Priority";
    
    /** Option of interrupt enable of 8bits high mode.*/
    public static final String OPTION_INT_H_ENABLE = "InterruptHEnable";
    /** Option of interrupt priority of 8bits high mode.*/
    public static final String OPTION_INT_H_PRIORITY = "PriorityH";
    
    /** Enable.*/
    public static final String ITEM_ENABLE = "enable";
    /** disable.*/
    public static final String ITEM_DISABLE = "disable";

    // ITL mode
    /** Operating Clock.*/
    public static final String OPTION_ITL_OPERATION_CLOCK_0 = "OperationClock0";
    /** Item fIHP.*/
    public static final String ITEM_FIHP = "fIHP";
    /** Item fIMP.*/
    public static final String ITEM_FIMP = "fIMP";
    /** Item fMXP.*/
    public static final String ITEM_FMXP = "fMXP";
    /** Item fSXP.*/
    public static final String ITEM_FSXP = "fSXP";
    /** Item ELC*/
    public static final String ITEM_ELCL = "ELCL";
    /** target interval for interrupt.*/
    public static final String OPTION_ITL_INTERVAL_VALUE = "IntervalValue";
    /** target interval for interrupt*/
    public static final String ITEM_ITL_INTERVAL_VALUE = "intervalValueText";
    /** target interval unit for interrupt.*/
    public static final String OPTION_ITL_INTERVAL_UNIT = "IntervalUnit";
    
    // Trigger setting 
    /** Trigger source*/
    public static final String OPTION_TRIGGER_SOURCE = "TriggerSource";
    /**software*/
    public static final String ITEM_SOFTWARE_TRIGGER = "software";
    /** ITLCMP01*/
    public static final String ITEM_ITLCMP01_TRIGGER = "ITLCMP01";
    /** fSXP*/
    public static final String ITEM_FSXP_TRIGGER = "fSXP";
    /** Operation Clock1.*/
    public static final String OPTION_TRIGGER_OPERATION_CLOCK = "OperationClock1";
    /** trigger source Interval*/
    public static final String OPTION_TRIGGER_INTERVAL_VALUE = "TriggerIntervalValue";
    /** trigger source Interval Text*/
    public static final String ITEM_TRIGGER_INTERVAL_VALUE = "triggerIntervalValueText";
    /** trigger source Interval Unit*/
    public static final String OPTION_TRIGGER_INTERVAL_UNIT = "TriggerIntervalUnit";
    
    // 16 Bit Capture Mode
    /** Valid capture trigger after counter is clear*/
    public static final String OPTION_CAPTURE_COUNTER_CLEAR = "CaptureCounterClear";
    /** Option of 16 Bit Counter*/
    public static final String OPTION_16BIT_COUNTER_CLEAR = "16BitCounter";

    // Output Mode
    /** Output Start Interrupt option.*/
    public static final String OPTION_ITL_INT_ENABLE = "ITLInterruptEnable";
    /** Output interrupt Priority option.*/
    public static final String OPTION_ITL_INT_PRIORITY = "PriorityITL";

    // Others
    /** Maximum value of digit of interval value.*/
    public static final int MAX_LENGTH = 6;
}
