/*
 * Holds the string keys used to look up setting ids, options, items and input sockets for the
 * pulse-output component, plus the time-unit multipliers used in the delay calculations. The class
 * cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3;

public class IP3Constants {
	/**
	 * Setting ids: AbstractPulseOutput returns IP3INPUTIT and AbstractSlave returns
	 * IP3SLAVEINPUTIT.
	 */
	public final static String IP3INPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3";
	public final static String IP3MASTERINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.master";
	public final static String IP3SLAVEINPUTIT = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip3.slave";
	
	/**
	 * Options and items are looked up by these exact strings, so each value must match the name
	 * used in the setting definitions.
	 */
	public final static String OPTION_PRESCALER = "Prescaler";
	public final static String OPTION_SELTRG = "SelTrg";
	public final static String ITEM_SFT = "Sft";
	public final static String ITEM_EXT = "Ext";
	public final static String OPTION_INPUT = "InputSrc";
	public final static String OPTION_ENNOISE = "EnNoise";
	public final static String OPTION_EDGESELECT = "EdgeSelect";
	public final static String INPUTSOCKET_CLOCK = "CountingClock";
	
	public final static String OPTION_OUTPUTINIT = "salveoutputinitial";
	public final static String OPTION_OUTPUTLEVEL = "salveoutputlevel";
	public final static String OPTION_OPERATION = "Operation";

	// interval value
	public final static String OPTION_INTERALVALUE = "DelayTime";
	/**
	 * Same text as the option key; DelayTimeTagValueCalculator uses both to reach the stored delay
	 * value.
	 */
	public final static String ITEM_INTERALVALUE = "DelayTime";
	// pulse width value
	public final static String OPTION_PULWIDTH = "pulwidth";
	public final static String ITEM_WIDTHVAL = "pulwidth";
	// unit
	public final static String OPTION_INTERVALUIT = "IntervalUnit";
	public final static String OPTION_SLVUIT = "PulWdtUnit";
	public final static String ITEM_MS = "ms";
	public final static String ITEM_US = "us";
	public final static String ITEM_NS = "ns";
	public final static String ITEM_COUNT = "count";

	//master
	// INT
	public final static String OPTION_MASTERINTENABLE = "MasterIntEnable";
	public final static String ITEM_ENABLE = "Enable";
	public final static String ITEM_DISABLE = "Disable";
	
	// slave
	// INT
	public final static String OPTION_SLAVEINTERALVALUE = "SlaveIntEnable";
	public final static String OPTION_SELSLAVE = "SelSlave";
	public final static String ITEM_SLAVE= "slavechannel";
	/**
	 * AbstractSlave pairs slavechannel1 to 3 with the peripherals TAU01 to TAU03, in that order.
	 */
	public final static String ITEM_SLAVE1= "slavechannel1";
	public final static String ITEM_SLAVE2= "slavechannel2";
	public final static String ITEM_SLAVE3= "slavechannel3";
	
	// priority
	public final static String OPTION_MASTERINTPRIORITY = "MasterIntPriority";
	public final static String OPTION_SLAVEINTPTO = "slaveIntPriority";
	
	public final static String PULINT_MASTER = "Master" ;
    public final static String PULINT_SLAVE = "Slave" ;
    
	/**
	 * DelayTimeCalculator compares these with == against the result of getUnit(), so they must
	 * keep the same values as the multipliers there.
	 */
	public final static int MSUNIT = 1000;
	public final static int USUNIT = 1000000;
	public final static int NSUNIT = 1000000000;
	
	public final static String ITEM_TI = "Tin";
	public final static String ITEM_ELC_INPUT = "Elc";
	//同期源	
	public final static String ITEM_TRDIOB0 ="Trdiob0";
	public final static String ITEM_TRDIOC0 ="Trdioc0";
	public final static String ITEM_TRDIOD0 ="Trdiod0";
	public final static String ITEM_TRDIOA1 ="Trdioa1";
	public final static String ITEM_TRDIOB1 ="Trdiob1";
	public final static String ITEM_TRDIOC1 ="Trdioc1";
	public final static String ITEM_TRDIOD1 ="Trdiod1";
	public final static String OPTION_OUTPUT_DISABLE = "OutputDisable";
	
	/**
	 * Throws even when called through reflection, so no instance can exist.
	 */
	private IP3Constants() {
		throw new IllegalAccessError("Utility class");
	}
	
	
}
