/*
 * Holds the string ids shared by the AD settings: the setting id, input socket keys, option ids
 * with their selectable item ids, and numeric register limits. Conditions and calculators look
 * options up by these ids and compare selection ids against the item constants with equals. Each
 * value must therefore match, character for character, the ids that the option source returns.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2.normal;

public class IP2Constants {

	/**
	 * NormalAD.getSettingId returns this id.
	 */
	public static final String AD_IP2SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip2";

	public static final int  ERR_VALUE_DEFAULT = 100;

	// input socket
	public static final String INPUTSOCKET_PCLK = "fCLK";
	/**
	 * This socket's value is a String holding a voltage range label such as 2.7~5.5, which the
	 * conversion conditions compare against fixed labels.
	 */
	public static final String INPUTSOCKET_VDDRANGE = "vddRange";

	// Common Port
	public static final String PIN_BINDING_ID = "ANI";

	// Comparator options
	public static final String OPTION_COMPARATOR_OPERATION = "comparatorOperation";
	public final static String ITEM_STOP = "stop";
	public static final String ITEM_OPERATION = "operation";

	// Resolution options
	public static final String OPTION_RESOLUTION = "resolution";
	public final static String ITEM_10BITS = "10bits";
	public final static String ITEM_8BITS = "8bits";
	public final static String ITEM_12BITS = "12bits";

	// Positive Reference Voltage options
	public static final String OPTION_VREF_POSITIVE = "vrefPositive";
	public final static String ITEM_VDD = "vdd";
	public final static String ITEM_AVREFP = "avrefp";
	/**
	 * It has the same text as ITEM_CHANNEL_INTERNALREFERECEVOLTAGE. The two are told apart only by
	 * which option's selection they are compared with.
	 */
	public final static String ITEM_INTERNAL_REFERECE_VOLTAGE = "internalReferenceVoltage";

	// Negative Reference Voltage options
	public static final String OPTION_VREF_NEGATIVE = "vrefNegative";
	public final static String ITEM_VSS = "vss";
	public final static String ITEM_AVREFM = "avrefm";

	// Trigger Mode options
	public static final String OPTION_TRIGGER_MODE = "triggerMode";
	/**
	 * OutputSocketValueCalculatorTriggerMode maps these four ids to output names such as
	 * SoftwareNoWait.
	 */
	public final static String ITEM_SOFTWARE_NO_WAIT = "softwareNoWait";
	public final static String ITEM_SOFTWARE_WAIT = "softwareWait";
	public final static String ITEM_HARDWARE_NO_WAIT = "hardwareNoWait";
	public final static String ITEM_HARDWARE_WAIT = "hardwareWait";

	// Hardware Trigger Source options
	public static final String OPTION_HW_TRIGGER_SOURCE = "hwTriggerSource";
	public final static String ITEM_INTTM01 = "inttm01";
	public final static String ITEM_INTRTC = "intrtc";
	public final static String ITEM_INTITL = "intitl";
	public final static String ITEM_ELCL_EVENT = "elclEvent";

	// Operation Mode options
	public static final String OPTION_OPERATION_MODE = "operationMode";
	/**
	 * OutputSocketValueCalculatorConversionMode maps these four ids to ContinuousScan,
	 * ContinuousSelect, OneshotScan and OneshotSelect.
	 */
	public final static String ITEM_CONTINUOUS_SCAN = "continuousScan";
	public final static String ITEM_CONTINUOUS_SELECT = "continuousSelect";
	public final static String ITEM_ONESHOT_SCAN = "oneshotScan";
	public final static String ITEM_ONESHOT_SELECT = "oneshotSelect";

	// AD Channel options
	public static final String OPTION_AD_CHANNEL_SELECT = "adChannelSelect";
	public final static String ITEM_CHANNEL_TEMPERATURESENSOR = "temperatureSensor";
	public final static String ITEM_CHANNEL_INTERNALREFERECEVOLTAGE = "internalReferenceVoltage";

	// ConversionMode options
	public static final String OPTION_CONVERSION_MODE = "conversionTimeMode";
	/**
	 * ConversionTimeComplexCondition treats normal1 and normal2 alike, and lowVoltage1 and
	 * lowVoltage2 alike. Only lowVoltage2 adds the 16 MHz limit for the internal channels.
	 */
	public final static String ITEM_NORMAL1 = "normal1";
	public final static String ITEM_NORMAL2 = "normal2";
	public final static String ITEM_LOW_VOLTAGE1 = "lowVoltage1";
	public final static String ITEM_LOW_VOLTAGE2 = "lowVoltage2";

	
	// Conversion Time options
	public static final String OPTION_CONVERSION_TIME = "conversionTime";

	// Interrupt Generate Condition options
	public static final String OPTION_INTAD_GENERATE_CONDITION = "intadGenerateCondition";
	public final static String ITEM_BETWEEN_UPPER_LOWER = "betweenUpAndLow";
	public final static String ITEM_BEYOND_UPPER_LOWER = "beyondUpAndLow";

	// AD Upper Bound Value options
	public static final String OPTION_ADUL_VALUE = "upperBoundValue";

	// AD Upper Value items
	public final static String ITEM_ADUL_VALUE = "upperValue";

	// AD Lower Bound Value options
	public static final String OPTION_ADLL_VALUE = "lowerBoundValue";

	// AD Lower Value items
	public final static String ITEM_ADLL_VALUE = "lowerValue";

	// INTAD Used options
	public static final String OPTION_INTAD_USED = "intadUsed";
	public final static String ITEM_CHECKED = "checked";
	public final static String ITEM_UNCHECKED = "unchecked";

	// INTAD Priority options
	public static final String OPTION_INTAD_PRIORITY = "intadPriority";

	// 8bit
	public static final int MIN_REG_VALUE_8BIT = 0;
	/**
	 * These are the inclusive limits of an 8-bit register value.
	 */
	public static final int MAX_REG_VALUE_8BIT = 255;

	/**
	 * The throwing constructor stops instances being created, even through reflection.
	 */
	private IP2Constants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
}
