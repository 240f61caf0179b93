/*
 * Holds the shared keys the IIC master calculators use to look up peer options, items, input
 * sockets and tag ids. It also holds setting identifiers and interrupt names. It has no state and
 * cannot be instantiated.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1;

public final class IP1Constants {
	
	public static final String IICA_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicamaster.ip1";
	public static final String IIC_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicmaster.ip1";
	public static final String OPTION_FILTER_MODE = "FilterMode";
	public static final String ITEM_MODE_IIC = "SimplifiedI2C";
	public static final String ITEM_MODE_IICA = "SingleI2C";
	public static final String OPTION_OPERATION = "Operation";
	public static final String OPTION_PRESCALER = "Prescaler";
	public static final String CLOCKMODE = "clockMode";
	public static final String PCLKB = "fclk";
	public static final String PCLKB2 = "fclk2";
	public static final String ADDRESS = "address";
	/**
	 * Item key under an option whose value the calculators parse as a number.
	 */
	public static final String INPUT = "input";
	public static final String OPERATIONMODE = "operationMode";
	public static final String STANDARD = "standard";
	public static final String FASTMODE = "fastmode";
	public static final String FASTPLUSMODE = "fastPlusmode";
	public static final String DIGITAL = "digital";
	public static final String ENABLE = "enable";
	public static final String TRANSFERCLOCK = "transferClock";
	public static final String TRANSFERRATE = "transferRate";
	/**
	 * Option key whose ENABLE state turns the rise and fall time check on.
	 */
	public static final String SIGNALTIME = "setSignalTime";
	public static final String RISINGTIME = "timeRising";
	public static final String FALLINGTIME = "timeFalling";
	public static final String INTERRUPT = "Interrupt";
	public static final String TXCALLBACK = "txCallback";
	public static final String RXCALLBACK = "rxCallback";
	public static final String ERRORCALLBACK = "errorCallback";
	
	public static final String ENHANCECALLBACK = "enhanceCallback";
	
	/**
	 * Input socket key for the counting clock, read by all three clock-based calculators.
	 */
	public static final String INPUTSOCKET_CLOCK = "CountingClock";
	public static final String INPUTSOCKET_EVDD = "vddRange";
	public static final String INPUTSOCKET_VDDMODE = "vddRangeMode";
	public static final String INPUTSOCKET_CLOCK_MAX = "ICLK_MAX";
	public static final String INPUTSOCKET_ICLK = "ICLK";
	//IICA
	public static final String IICA_ENDI_VECT = "IICA_ENDI_VECT";
	/**
	 * Tag id for which the vector tag calculators return the vector number plus 19.
	 */
	public static final String IICA_ENDI_VECT_19 = "IICA_ENDI_VECT_19";
	public static final String IICA_ENDI = "interrupt";
	public static final String DEFAULT_VECTNUMBER = "";
	public static final String OPT_INTPRI = "ENDIPriority";
	
	/**
	 * The throwing constructor also stops instantiation through reflection.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
};
