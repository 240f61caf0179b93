/*
 * Holds the ids shared across the pulse output code: setting ids returned by the allocatables'
 * getSettingId, option, item and input socket ids looked up in option sources, and numeric unit
 * scales. It cannot be instantiated; every member is a static constant.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2;

/**
 * Define the static variables used in code generator for pulse output.
 */
public class IP2Constants {

  // Pulse output basic setting id,the sub setting id ,the option id, the item
  public static final String IP2MASTERSET = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2";
  /**
   * Setting ids of AbstractSlave and AbstractSlaveTwoChan; the master's id above is the one
   * AbstractPulseOutput returns.
   */
  public static final String IP2SLAVESET = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.slave";
  public static final String IP2SLAVE_2CHAN = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip2.slave.twochan";
  /**
   * Its selected item's input is parsed as a number and used as the clock divisor in the delay and
   * clock calculators.
   */
  public static final String OPTION_PRESCALER = "Prescaler";
  
  public static final String OPTION_SELTRG = "SelTrg";
  public static final String ITEM_SFT = "Sft";
  public static final String ITEM_EXT = "Ext";
  public static final String OPTION_INPUT = "InputSrc"; // Input Source
  public static final String OPTION_ENNOISE = "EnNoise"; // Noise filter
  public static final String OPTION_EDGESELECT = "EdgeSelect"; // Edge Select
  /**
   * Input socket whose value the calculators cast to Double and divide by the prescaler.
   */
  public static final String INPUTSOCKET_CLOCK = "CountingClock";
  public static final String OPTION_OUTPUTINIT = "salveoutputinitial"; // output
                                                                       // initial
  public static final String OPTION_OUTPUTLEVEL = "salveoutputlevel"; // output
                                                                      // level

  public static final String OPTION_OPERATION = "Operation";
  /**
   * The option and its item share the id DelayTime; DelayTimeTagValueCalculator looks up both.
   */
  public static final String OPTION_INTERALVALUE = "DelayTime";
  public static final String ITEM_INTERALVALUE = "DelayTime";

  public static final String OPTION_PULWIDTH = "pulwidth";
  public static final String ITEM_WIDTHVAL = "pulwidth";

  /**
   * Selects ms, us, ns or count below; the active one sets DelayTimeCalculator's scale and decimal
   * places.
   */
  public static final String OPTION_INTERVALUIT = "IntervalUnit";
  public static final String OPTION_SLVUIT = "PulWdtUnit";
  public static final String ITEM_MS = "ms";
  public static final String ITEM_US = "us";
  public static final String ITEM_NS = "ns";
  public static final String ITEM_COUNT = "count";

  public static final String OPTION_MASTERINTENABLE = "MasterIntEnable";
  public static final String ITEM_ENABLE = "Enable";
  public static final String ITEM_DISABLE = "Disable";

  public static final String OPTION_SLAVEINTERALVALUE = "SlaveIntEnable";
  // Slave channel selection
  public static final String OPTION_SELSLAVE = "SelSlave";
  public static final String ITEM_SLAVE = "slavechannel";
  /**
   * Slave items 1 to 7 are what the master masks by channel and what AbstractSlave matches against
   * TAU0N or TAU1N peripherals.
   */
  public static final String ITEM_SLAVE1 = "slavechannel1";
  public static final String ITEM_SLAVE2 = "slavechannel2";
  public static final String ITEM_SLAVE3 = "slavechannel3";
  public static final String ITEM_SLAVE4 = "slavechannel4";
  public static final String ITEM_SLAVE5 = "slavechannel5";
  public static final String ITEM_SLAVE6 = "slavechannel6";
  public static final String ITEM_SLAVE7 = "slavechannel7";

  public static final String OPTION_MASTERINTPRIORITY = "MasterIntPriority";
  public static final String OPTION_SLAVEINTPTO = "slaveIntPriority";
  public static final String PULINT_MASTER = "Master";
  public static final String PULINT_SLAVE = "Slave";

  // Unit
  public static final int MSUNIT = 1000;
  /**
   * Together with MSUNIT above, these equal the literal scales DelayTimeCalculator uses rather
   * than referencing these constants.
   */
  public static final int USUNIT = 1000000;
  public static final int NSUNIT = 1000000000;

  public static final String OPERATION= "OperationMode";

  public static final String ONESHOT_MODE= "OneShot";
  
  public static final String TWOCHANNEL_MODE = "TwoChannel";
  /**
   * Don't need to instantiate this class, so the constructor is set to private.
   */
  private IP2Constants() {
    // Throwing also stops instantiation through reflection, the only way to reach this private
    // constructor from outside the class.
    throw new IllegalAccessError("Utility class");
  }
}
