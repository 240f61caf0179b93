/*
 * Holds the string identifiers that the IIC master calculators use to look up peer options, items
 * and input sockets. They are also the ids tested with isActive. Each value must match the ids in
 * the setting definitions exactly, or lookups such as getOption return a different result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip2;

@SuppressWarnings("PMD.FieldNamingConventions")
public final class IP2Constants {

	public static final String IICA_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicamaster.ip2";
	
	public static final String ERROR_PATH = "resource/icons/Icon_error.png";
		
	public static final String OPTION_FILTER_MODE = "FilterMode";
	
	public static final String ITEM_MODE_IIC = "SimplifiedI2C";
	
	public static final String ITEM_MODE_IICA = "SingleI2C";
	
	public static final String OPTION_OPERATION = "Operation";
	
	public static final String OPTION_PRESCALER = "Prescaler";
	
	public static final String CLOCKMODE =  "clockMode";
	
	public static final String FCLK = "fclk";
	
	public static final String FCLK2 = "fclk2";
	
	public static final String ADDRESS = "address";
	
	/**
	 * This is the item id under the transfer clock, rising time and falling time options whose
	 * text input is parsed as a number.
	 */
	public static final String INPUT = "input";
	
	/**
	 * The operation mode option is tested against STANDARD, FASTMODE and FASTPLUSMODE. The signal
	 * time limit picks its constant by that mode.
	 */
	public static final String OPERATIONMODE = "operationMode";
	
	public static final String STANDARD = "standard";
	
	public static final String FASTMODE = "fastmode";
	
	public static final String FASTPLUSMODE = "fastPlusmode";
	
	public static final String DIGITAL = "digital";
	
	public static final String ENABLE = "enable";
	
	public static final String TRANSFERCLOCK = "transferClock";
	
	public static final String TRANSFERRATE = "transferRate";
	
	/**
	 * Unless this option's ENABLE item is active, the rise-plus-fall limit is skipped.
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
	 * This input socket supplies the clock value that the mode calculators compare against 1, 3.5
	 * and 10 MHz.
	 */
	public static final String INPUTSOCKET_CLOCK = "CountingClock";
	
	public static final String INPUTSOCKET_EVDD = "evddRange";
	
	public static final String INPUTSOCKET_VDDMODE = "vddRangeMode";
	
	/**
	 * Lookups of this option can return null, and the calculators guard for that.
	 */
	public static final String OPTION_INPUT_MODE = "InputMode";
	/** ITEM SMBUS Input*/
	public static final String ITEM_SMBUS_INPUT = "SMBUSInput";
	/** ITEM IIC SPEC INPUT*/
	public static final String ITEM_IIC_INPUT = "IICSpecInput";
	
	public static final String INPUTSOCKET_CLOCK_MAX = "fCLK_MAX";
    
    /**
     * Private constructor.
     */
    private IP2Constants(){
        // Throwing here blocks instantiation even through reflection.
        throw new IllegalAccessError("Constants class can't be instantiated.");
    }
}
