/*
 * Holds the string ids and numeric limits that the A/D converter settings code shares. These are
 * option keys passed to getOption, the item ids that a selection's getId() can return, input
 * socket names, a pin binding id and an 8-bit register range. The calculators and conditions in
 * this package look options up by the OPTION_ keys and compare selections against the ITEM_
 * values. If a string here changes, it no longer matches any option or item whose id still uses
 * the old text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1;

public class IP1Constants {

    private IP1Constants() {
        // Throwing here, rather than only keeping the constructor private, also stops
        // instantiation through reflection or from code inside the class.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
	//AD_IP1 plugin id
	public static final String AD_IP1SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip1";
	public static final int ERR_VALUE_DEFAULT = 100;
	
	//input socket
	public static final String INPUTSOCKET_PCLK = "fCLK";
	/**
	 * VddRangeCondition reads this socket, casts its value to String and compares it with a fixed
	 * range text.
	 */
	public static final String INPUTSOCKET_VDDRANGE = "vddRange";
	
	//id
	public static final String PIN_BINDING_ID = "ANI";
	
	//1.Basic function
	
	//1-1.Comparator operation
	//config item
	public static final String OPTION_COMPARATOR_OPERATION = "comparatorOperation";
	/**
	 * Item ids for the comparator operation option. A selection's getId() is compared against
	 * these.
	 */
	public static final String ITEM_STOP= "stop";
	public static final String ITEM_OPERATION= "operation";
	
	//1-2.A/D resolution
	//config item
	public static final String OPTION_RESOLUTION= "resolution";
	/**
	 * Item ids for the resolution option. They are declared in the order 10, 8, 12 bits.
	 */
	public static final String ITEM_10BITS= "10bits";
	public static final String ITEM_8BITS= "8bits";
	public static final String ITEM_12BITS= "12bits";
	
	//1-3.A/D reference voltage generator
	//positive reference
	//config item
	public static final String OPTION_VREF_POSITIVE= "vrefPositive";
	/**
	 * OutputSocketValueCalculatorVREFPlus maps these three positive-reference items to the outputs
	 * VDD, AVREFP and InternalReferenceVoltage.
	 */
	public static final String ITEM_VDD= "vdd";
	public static final String ITEM_AVREFP= "avrefp";
	public static final String ITEM_INTERNAL_REFERECE_VOLTAGE= "internalReferenceVoltage";
	//negative reference
	//config item
	public static final String OPTION_VREF_NEGATIVE= "vrefNegative";
	/**
	 * Item ids for the negative reference option.
	 */
	public static final String ITEM_VSS= "vss";
	public static final String ITEM_AVREFM= "avrefm";
	
	//2.Trigger source
	//trigger mode
	//config item
	public static final String OPTION_TRIGGER_MODE= "triggerMode";
	/**
	 * OutputSocketValueCalculatorTriggerMode maps each of these four items to the same name with a
	 * capital first letter.
	 */
	public static final String ITEM_SOFTWARE_NO_WAIT= "softwareNoWait";
	public static final String ITEM_SOFTWARE_WAIT= "softwareWait";
	public static final String ITEM_HARDWARE_NO_WAIT= "hardwareNoWait";
	public static final String ITEM_HARDWARE_WAIT= "hardwareWait";
	
	//hardware trigger source
	//config item
	public static final String OPTION_HW_TRIGGER_SOURCE= "hwTriggerSource";
	/**
	 * Item ids for the hardware trigger source option.
	 */
	public static final String ITEM_INTTM01= "inttm01";
	public static final String ITEM_INTRTC= "intrtc";
	public static final String ITEM_INTITL= "intitl";
	public static final String ITEM_ELCL_EVENT= "elclEvent";
	
	//3.Analog Input source
	//operation mode
	//config item
	public static final String OPTION_OPERATION_MODE= "operationMode";
	/**
	 * OutputSocketValueCalculatorConversionMode maps these operation-mode items to output texts,
	 * for example oneshotScan to OneshotScan.
	 */
	public static final String ITEM_CONTINUOUS_SCAN= "continuousScan";
	public static final String ITEM_CONTINUOUS_SELECT= "continuousSelect";
	public static final String ITEM_ONESHOT_SCAN= "oneshotScan";
	public static final String ITEM_ONESHOT_SELECT= "oneshotSelect";
	
	//channel
	//config item
	public static final String OPTION_AD_CHANNEL_SELECT= "adChannelSelect";
	public static final String ITEM_CHANNEL_TEMPERATURESENSOR= "temperatureSensor";
	/**
	 * Same text as ITEM_INTERNAL_REFERECE_VOLTAGE. The two do not clash as long as each is
	 * compared only with the selection of its own option.
	 */
	public static final String ITEM_CHANNEL_INTERNALREFERECEVOLTAGE= "internalReferenceVoltage";
	public static final String ITEM_CHANNEL_TSCAP= "tscap";
	
	//conversion mode
	//config item
	public static final String OPTION_CONVERSION_MODE= "conversionTimeMode";
	/**
	 * Items of the option keyed "conversionTimeMode". That option is separate from the
	 * "conversionTime" option that follows.
	 */
	public static final String ITEM_NORMAL1= "normal1";
	public static final String ITEM_NORMAL2= "normal2";
	public static final String ITEM_LOW_VOLTAGE1= "lowVoltage1";
	public static final String ITEM_LOW_VOLTAGE2= "lowVoltage2";

	//conversion time
	//config item
	public static final String OPTION_CONVERSION_TIME= "conversionTime";


	//4.INTAD interrupt
	public static final String OPTION_INTAD_GENERATE_CONDITION= "intadGenerateCondition";
	/**
	 * Item ids for the condition under which INTAD is generated.
	 */
	public static final String ITEM_BETWEEN_UPPER_LOWER= "betweenUpAndLow";
	public static final String ITEM_BEYOND_UPPER_LOWER= "beyondUpAndLow";
	
	/**
	 * Each bound has an option key and an item id with different text, for example
	 * "upperBoundValue" and "upperValue".
	 */
	public static final String OPTION_ADUL_VALUE= "upperBoundValue";
	public static final String ITEM_ADUL_VALUE= "upperValue";
	public static final String OPTION_ADLL_VALUE= "lowerBoundValue";
	public static final String ITEM_ADLL_VALUE= "lowerValue";
	
	public static final String OPTION_INTAD_USED = "intadUsed";
	/**
	 * Item ids for the checked state of the INTAD used option.
	 */
	public static final String ITEM_CHECKED = "checked";
	public static final String ITEM_UNCHECKED = "unchecked";
	public static final String OPTION_INTAD_PRIORITY = "intadPriority";
	
	/**
	 * Inclusive bounds of an 8-bit register value, 0 to 255.
	 */
	public static final int MIN_REG_VALUE_8BIT = 0x0;
	public static final int MAX_REG_VALUE_8BIT = 0xFF;
	
}
