/*
 * Holds string IDs and numeric limits shared by the AD settings code: input socket names, option
 * IDs each followed by the IDs of that option's items, and 8-bit register bounds. Calculators and
 * conditions compare an option's selected item ID against these strings by equality, so each value
 * must match the ID used in the setting definition.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1;

//AD constants
public class IP1Constants {

  /**
   * Same string that AbstractAD.getSettingId returns.
   */
  public static final String AD_IP1SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.ad.ip1";
  public static final int ERR_VALUE_DEFAULT = 100;

  /**
   * Read as a numeric clock value. ConversionTimeComplexCondition divides it by 1000000 to work in
   * MHz, and ConvTimeModeItemComplexCondition compares it with 32000000.
   */
  public static final String INPUTSOCKET_PCLK = "PCLKB";
  /**
   * The socket value is a range string such as "2.7~5.5", which the conditions compare literally.
   */
  public static final String INPUTSOCKET_VDDRANGE = "vccRange";
  public static final String PIN_BINDING_ID = "ANI";

  public static final String OPTION_COMPARATOR_OPERATION = "comparatorOperation";
  public static final String ITEM_STOP = "stop";
  public static final String ITEM_OPERATION = "operation";

  public static final String OPTION_RESOLUTION = "resolution";
  public static final String ITEM_10BITS = "10bits";
  public static final String ITEM_8BITS = "8bits";
  public static final String ITEM_12BITS = "12bits";

  public static final String OPTION_VREF_POSITIVE = "vrefPositive";
  public static final String ITEM_VDD = "vdd";
  public static final String ITEM_AVREFP = "avrefp";
  /**
   * Same string as ITEM_CHANNEL_INTERNALREFERECEVOLTAGE. Each constant is compared only against
   * the selection of its own option.
   */
  public static final String ITEM_INTERNAL_REFERECE_VOLTAGE = "internalReferenceVoltage";

  public static final String OPTION_VREF_NEGATIVE = "vrefNegative";
  public static final String ITEM_VSS = "vss";
  public static final String ITEM_AVREFM = "avrefm";

  public static final String OPTION_TRIGGER_MODE = "triggerMode";
  public static final String ITEM_SOFTWARE_NO_WAIT = "softwareNoWait";
  public static final String ITEM_SOFTWARE_WAIT = "softwareWait";
  public static final String ITEM_HARDWARE_NO_WAIT = "hardwareNoWait";
  public static final String ITEM_HARDWARE_WAIT = "hardwareWait";

  public static final String OPTION_HW_TRIGGER_SOURCE = "hwTriggerSource";
  public static final String ITEM_INTTM01 = "inttm01";
  public static final String ITEM_INTRTC = "intrtc";
  public static final String ITEM_INTITL = "intitl";
  public static final String ITEM_ELCL_EVENT = "elclEvent";

  public static final String OPTION_OPERATION_MODE = "operationMode";
  public static final String ITEM_CONTINUOUS_SCAN = "continuousScan";
  public static final String ITEM_CONTINUOUS_SELECT = "continuousSelect";
  public static final String ITEM_ONESHOT_SCAN = "oneshotScan";
  public static final String ITEM_ONESHOT_SELECT = "oneshotSelect";

  public static final String OPTION_AD_CHANNEL_SELECT = "adChannelSelect";
  public static final String ITEM_CHANNEL_TEMPERATURESENSOR = "temperatureSensor";
  public static final String ITEM_CHANNEL_INTERNALREFERECEVOLTAGE = "internalReferenceVoltage";
  public static final String ITEM_CHANNEL_TSCAP = "tscap";

  /**
   * In ConversionTimeComplexCondition, the two normal items and the two low voltage items select
   * different fAD limits and minimum conversion times.
   */
  public static final String OPTION_CONVERSION_MODE = "conversionTimeMode";
  public static final String ITEM_NORMAL1 = "normal1";
  public static final String ITEM_NORMAL2 = "normal2";
  public static final String ITEM_LOW_VOLTAGE1 = "lowVoltage1";
  public static final String ITEM_LOW_VOLTAGE2 = "lowVoltage2";

  public static final String OPTION_CONVERSION_TIME = "conversionTime";

  public static final String OPTION_INTAD_GENERATE_CONDITION = "intadGenerateCondition";
  public static final String ITEM_BETWEEN_UPPER_LOWER = "betweenUpAndLow";
  public static final String ITEM_BEYOND_UPPER_LOWER = "beyondUpAndLow";

  /**
   * ADLowerValueCalculator reads this option's selection and caps the lower value one below it,
   * while ADUpperValueCalculator limits the upper value to 1..255.
   */
  public static final String OPTION_ADUL_VALUE = "upperBoundValue";//UL
  public static final String ITEM_ADUL_VALUE = "upperValue";
  public static final String OPTION_ADLL_VALUE = "lowerBoundValue";//LL
  public static final String ITEM_ADLL_VALUE = "lowerValue";

  public static final String OPTION_INTAD_USED = "intadUsed";
  public static final String ITEM_CHECKED = "checked";
  public static final String ITEM_UNCHECKED = "unchecked";

  public static final String OPTION_INTAD_PRIORITY = "intadPriority";

  /**
   * Inclusive bounds of an 8-bit register value, 0 to 255.
   */
  public static final int MIN_REG_VALUE_8BIT = 0x00; // 8 bits min value
  public static final int MAX_REG_VALUE_8BIT = 0xFF; // 8 bits max value

  public static final String OPTION_FILTER_MODE = "FilterMode";
  public static final String ITEM_MODE_NM = "normal";
  public static final String ITEM_MODE_ADV = "advance";

  public static final String DEFAULT_VECTNUMBER = "";

  private IP1Constants() {
    // Throwing here means even reflective instantiation fails.
    throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
  }
}
