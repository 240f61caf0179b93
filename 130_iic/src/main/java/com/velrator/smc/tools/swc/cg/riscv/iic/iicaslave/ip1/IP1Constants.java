package com.velrator.smc.tools.swc.cg.riscv.iic.iicaslave.ip1;

public final class IP1Constants {

	private IP1Constants() {
		// Throwing also blocks creating an instance through reflection, not just direct
		// construction.
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-N$
	}

	/**
	 * Setting ID returned by AbstractIICAslave.getSettingId.
	 */
	public static final String IICA_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicaslave.ip1";

	/** Path of error icon. */
	public static final String ERROR_PATH = "resource/icons/Icon_error.png"; //$NON-NLS-1$

	/** Id of input transfer clock select option */
	public static final String CLOCKMODE = "clockMode";
	/** Id of input clock item of IICA */
	public static final String PCLKB = "fclk";
	/** Id of input clock item of IICA */
	public static final String PCLKB2 = "fclk2";

	public static final String ADDRESS = "address";
	public static final String INPUT = "input";

	/**
	 * IICASignalTimeValueCalculator gives standard and fastmode their own limits and treats every
	 * other value, fastPlusmode included, with the 0.5 limit.
	 */
	public static final String OPERATIONMODE = "operationMode";
	public static final String STANDARD = "standard";
	public static final String FASTMODE = "fastmode";
	public static final String FASTPLUSMODE = "fastPlusmode";
	public static final String DIGITAL = "digital";

	/**
	 * Rising and falling times are checked only while this option has ENABLE active.
	 */
	public static final String SIGNALTIME = "setSignalTime";
	public static final String RISINGTIME = "timeRising";
	public static final String FALLINGTIME = "timeFalling";

	public static final String WAKEUP = "wakeup";
	public static final String OFF = "off";
	public static final String ON = "on";
	public static final String ENABLE = "enable";

	/**the id of the currently Level of the option */
	public static final String INTERRUPT = "Interrupt";

	public static final String TXCALLBACK = "txCallback";
	public static final String RXCALLBACK = "rxCallback";
	public static final String ERRORCALLBACK = "rxErrorCallback";

	/** IICA socket name CountingClock(fclk) */
	public static final String INPUTSOCKET_CLOCK = "CountingClock";

	/** IICA interrupt vector name */
	public static final String IICA_ENDI_VECT ="IICA_ENDI_VECT";
	public static final String IICA_ENDI_VECT_19 ="IICA_ENDI_VECT_19";
	/**
	 * The interrupt vector names stand as given and are not derived from each other.
	 */
	public static final String IICA_ENDI= "interrupt";
	
	/** Default vector number in interrupt tag */
	public static final String DEFAULT_VECTNUMBER = ""; //$NON-NLS-N$
}
