/*
 * Collects the string keys that the pulse-output code uses to find options, items and the clock
 * input socket, the setting ids for master and slave, and the unit divisors. The constructor is
 * private and throws, so the class only serves its static fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1;

/**
 * The Class IP1Constants.
 */
public class IP1Constants {

	/** The Constant IP1INPUTIT. */
	public static final String IP1INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1";

	/** The Constant IP1MASTERINPUTIT. */
	public static final String IP1MASTERINPUTIT = IP1INPUTIT + ".master";

	/** The Constant IP1SLAVEINPUTIT. */
	public static final String IP1SLAVEINPUTIT = IP1INPUTIT + ".slave";

	/**
	 * The calculators parse the selected item's input of this option as the numeric clock divisor.
	 */
	public static final String OPTION_PRESCALER = "Prescaler";
	
	public static final String OPTION_SELTRG = "SelTrg";
	
	public static final String ITEM_SFT = "Sft";
	
	public static final String ITEM_EXT = "Ext";

	public static final String OPTION_INPUT = "InputSrc";

	public static final String OPTION_ENNOISE = "EnNoise";

	public static final String OPTION_EDGESELECT = "EdgeSelect";

	/**
	 * Input socket whose value is read as a Double clock frequency; DelayTimeCalculator treats a
	 * value of zero as not effective.
	 */
	public static final String INPUTSOCKET_CLOCK = "CountingClock";

	public static final String OPTION_OUTPUTINIT = "salveoutputinitial";

	public static final String OPTION_OUTPUTLEVEL = "salveoutputlevel";
	
	public static final String OPTION_OPERATION = "Operation";
	
	/**
	 * The option and its item share the key "DelayTime"; DelayTimeTagValueCalculator reads the
	 * item's value through this option.
	 */
	public static final String OPTION_INTERALVALUE = "DelayTime";

	public static final String ITEM_INTERALVALUE = "DelayTime";
	
	public static final String OPTION_PULWIDTH = "pulwidth";
	
	public static final String ITEM_WIDTHVAL = "pulwidth";

	/**
	 * Its active item, one of ms, us, ns or count, picks the time divisor in DelayTimeCalculator.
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

	/**
	 * Parent option whose active item picks which slave channel's TAU peripheral has its bindings
	 * hooked in AbstractSlave.
	 */
	public static final String OPTION_SELSLAVE = "SelSlave";
	
	/**
	 * Prefix only; AbstractSlave appends 1 to 7, producing the same strings as ITEM_SLAVE1 to
	 * ITEM_SLAVE7.
	 */
	public static final String ITEM_SLAVE = "slavechannel";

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
	
	/**
	 * Per-second divisors matching the literals that DelayTimeCalculator.getUnit uses for ms, us
	 * and ns; the largest still fits in an int.
	 */
	public static final int MSUNIT = 1000;
	
	public static final int USUNIT = 1000000;
	
	public static final int NSUNIT = 1000000000;
	
	public static final String OPTION_TO0nPIN = "TO0nOutputPin";
	/**
	 * Utility class, not to be instantiated.
	 */
	private IP1Constants() {
		// Throws even when the private constructor is reached through reflection.
		throw new IllegalAccessError("Utility class");
	}

}
