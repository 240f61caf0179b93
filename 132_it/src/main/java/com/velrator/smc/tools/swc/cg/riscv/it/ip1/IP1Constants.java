package com.velrator.smc.tools.swc.cg.riscv.it.ip1;

/**
 * Constants for IP1
 * 
 */
public class IP1Constants {

  /*
   * component script ID and its component type
   */
  public static final String IP1_TAU_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.tau.ip1"; //$NON-NLS-1$
  
  /**
   * Script ID of the ITL component; pairs with TYPE_ITL as TAU_SETTING_ID pairs with TYPE_TAU.
   */
  public static final String IP1_ITL_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl.ip1"; //$NON-NLS-1$
  
  public static final String TYPE_TAU = "TAU"; //$NON-NLS-1$
  
  public static final String TYPE_ITL = "ITL"; //$NON-NLS-1$
  
  /*
   * TAU
   */
  /* Option */
  public static final String OPTION_FILTER_MODE = "FilterMode"; //$NON-NLS-1$
  
  /* Option item ID */
  public static final String ITEM_MODE_COUNT_8BIT = "8bitCountMode"; //$NON-NLS-1$

  public static final String ITEM_MODE_COUNT_16BIT = "16bitCountMode"; //$NON-NLS-1$

  public static final String ITEM_MODE_CAPTURE_16BIT = "16bitCaptureMode"; //$NON-NLS-1$
  
  public static final String ITEM_MODE_COUNT_32BIT = "32bitCountMode"; //$NON-NLS-1$
  
  /* Option property: input socket */
  public static final String INPUTSOCKET_PCLKB = "CountingClock"; //$NON-NLS-1$

  /**
   * The four TML32 socket names match the ITEM_TML32 item IDs string for string. The calculators
   * switch on the selected item ID using these socket constants, so each pair must stay equal.
   */
  public static final String INPUTSOCKET_TML32HCLK = "TML32HCLK"; //$NON-NLS-1$
  
  public static final String INPUTSOCKET_TML32MOCLK = "TML32MOCLK"; //$NON-NLS-1$
  
  public static final String INPUTSOCKET_TML32MCLK = "TML32MCLK"; //$NON-NLS-1$
  
  public static final String INPUTSOCKET_TML32LCLK_TML32SCLK = "TML32LCLK_TML32SCLK"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_MODE_SETTING = "ModeSetting"; //$NON-NLS-1$

  /* Option item ID */
  public static final String ITEM_16_BITS = "16bits"; //$NON-NLS-1$

  public static final String ITEM_HIGH_8_BITS = "high8bits"; //$NON-NLS-1$

  public static final String ITEM_LOWER_8_BITS = "low8bits"; //$NON-NLS-1$

  public static final String ITEM_BOTH_8_BITS = "both8bits"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_OPERATION_CLOCK = "OperationClock"; //$NON-NLS-1$

  /* Option item ID*/
  public static final String  ITEM_CK0 = "CK0";

  public static final String ITEM_CK1 = "CK1";
  
  public static final String ITEM_CK2 = "CK2";

  public static final String ITEM_CK3 = "CK3";

  
  /* Option */
  public static final String OPTION_COUNTING_CLOCK = "ClockSource"; //$NON-NLS-1$

  /**
   * Item IDs of the ClockSource option run through the divisors 1 to 32768 in powers of two,
   * ITEM_PCLKB0 to ITEM_PCLKB15.
   */
  public static final String ITEM_PCLKB0 = "FCLK1"; //$NON-NLS-1$

  public static final String ITEM_PCLKB1 = "FCLK2"; //$NON-NLS-1$

  public static final String ITEM_PCLKB2 = "FCLK4"; //$NON-NLS-1$

  public static final String ITEM_PCLKB3 = "FCLK8"; //$NON-NLS-1$

  public static final String ITEM_PCLKB4 = "FCLK16"; //$NON-NLS-1$

  public static final String ITEM_PCLKB5 = "FCLK32"; //$NON-NLS-1$

  public static final String ITEM_PCLKB6 = "FCLK64"; //$NON-NLS-1$

  public static final String ITEM_PCLKB7 = "FCLK128"; //$NON-NLS-1$

  public static final String ITEM_PCLKB8 = "FCLK256"; //$NON-NLS-1$

  public static final String ITEM_PCLKB9 = "FCLK512"; //$NON-NLS-1$

  public static final String ITEM_PCLKB10 = "FCLK1024"; //$NON-NLS-1$

  public static final String ITEM_PCLKB11 = "FCLK2048"; //$NON-NLS-1$

  public static final String ITEM_PCLKB12 = "FCLK4096"; //$NON-NLS-1$

  public static final String ITEM_PCLKB13 = "FCLK8192"; //$NON-NLS-1$

  public static final String ITEM_PCLKB14 = "FCLK16384"; //$NON-NLS-1$
  
  public static final String ITEM_PCLKB15 = "FCLK32768"; //$NON-NLS-1$

  
  /* Option */
  public static final String OPTION_INTERVAL_VALUE_16 = "IntervalValue16bits"; //$NON-NLS-1$

  /* Option item ID */
  public static final String ITEM_INTERVAL_VALUE_16 = "intervalValueText16bits"; //$NON-NLS-1$
  
  /* Option */
  public static final String OPTION_INTERVAL_UNIT_16 = "IntervalUnit16bits"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_INTERVAL_VALUE_H = "IntervalValueH"; //$NON-NLS-1$

  /* Option item ID */
  public static final String ITEM_INTERVAL_VALUE_H = "intervalValueTextH"; //$NON-NLS-1$
  
  /* Option */
  public static final String OPTION_INTERVAL_UNIT_H = "IntervalUnitH"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_INTERVAL_VALUE_L = "IntervalValueL"; //$NON-NLS-1$

  /* Option item ID */
  public static final String ITEM_INTERVAL_VALUE_L = "intervalValueTextL"; //$NON-NLS-1$
  
  /* Option */
  public static final String OPTION_INTERVAL_UNIT_L = "IntervalUnitL"; //$NON-NLS-1$

  /* Option item ID */
  public static final String ITEM_MS = "ms"; //$NON-NLS-1$

  /**
   * Unit items shared by every interval unit option, including the plain "count" unit.
   */
  public static final String ITEM_US = "us"; //$NON-NLS-1$

  public static final String ITEM_NS = "ns"; //$NON-NLS-1$

  public static final String ITEM_COUNT = "count"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_START_INT = "StartInt"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_INT_ENABLE = "InterruptEnable"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_INT_PRIORITY = "Priority"; //$NON-NLS-1$
  
  /* Option */
  public static final String OPTION_INT_SOURCE = "IntSource"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_INT_H_ENABLE = "InterruptHEnable"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_INT_H_PRIORITY = "PriorityH"; //$NON-NLS-1$
  
  /* Option item ID */
  public static final String ITEM_ENABLE ="enable"; //$NON-NLS-1$
  
  public static final String ITEM_DISABLE ="disable"; //$NON-NLS-1$
  
  /*
   * ITL
   */
  /* Option */
  public static final String OPTION_ITL_OPERATION_CLOCK_0 = "OperationClock0"; //$NON-NLS-1$

  /* Option item ID*/
  public static final String  ITEM_TML32HCLK = "TML32HCLK";

  public static final String ITEM_TML32MOCLK = "TML32MOCLK";
  
  public static final String ITEM_TML32MCLK = "TML32MCLK";

  public static final String ITEM_TML32LCLK_TML32SCLK = "TML32LCLK_TML32SCLK";
  
  /**
   * An operation clock selection with this ID makes the interval calculators use a clock of 0.
   */
  public static final String ITEM_ELC = "ELC";
  
  public static final String DEFAULT_VECTNUMBER = "";

  
  /* Option */
  public static final String OPTION_ITL_INTERVAL_VALUE = "IntervalValue"; //$NON-NLS-1$

  /* Option item ID */
  public static final String ITEM_ITL_INTERVAL_VALUE = "intervalValueText"; //$NON-NLS-1$
  
  /* Option */
  public static final String OPTION_ITL_INTERVAL_UNIT = "IntervalUnit"; //$NON-NLS-1$


  /* Option */
  public static final String OPTION_TRIGGER_SOURCE = "TriggerSource"; //$NON-NLS-1$

  /* Option item ID*/
  public static final String  ITEM_SOFTWARE_TRIGGER = "software";

  public static final String  ITEM_ITLCMP01_TRIGGER = "ITLCMP01";
  
  /**
   * Same string as ITEM_TML32LCLK_TML32SCLK and its socket, so a comparison against any of the
   * three matches the same selection.
   */
  public static final String  ITEM_TML32LCLK_TML32SCLK_TRIGGER = "TML32LCLK_TML32SCLK";
  
  /* Option */
  public static final String OPTION_TRIGGER_OPERATION_CLOCK = "OperationClock1"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_TRIGGER_INTERVAL_VALUE = "TriggerIntervalValue"; //$NON-NLS-1$

  /* Option item ID */
  public static final String ITEM_TRIGGER_INTERVAL_VALUE = "triggerIntervalValueText"; //$NON-NLS-1$
  
  /* Option */
  public static final String OPTION_TRIGGER_INTERVAL_UNIT = "TriggerIntervalUnit"; //$NON-NLS-1$

  
  /* Option */
  public static final String OPTION_CAPTURE_COUNTER_CLEAR = "CaptureCounterClear"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_16BIT_COUNTER_CLEAR = "16BitCounter"; //$NON-NLS-1$
 
  
  /* Option */
  public static final String OPTION_ITL_INT_ENABLE = "ITLInterruptEnable"; //$NON-NLS-1$

  /* Option */
  public static final String OPTION_ITL_INT_PRIORITY = "PriorityITL"; //$NON-NLS-1$
  
  public static final int MAX_LENGTH = 6; // Maximum number of digits which can be typed in
  
  
  /**
   * Class can't be initialized.
   */
  private IP1Constants() {
    
    // Throwing here, not just keeping the constructor private, also stops creation through
    // reflection.
    throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
  }
}
