/*
 * Holds the string keys shared across the component: the setting id, option ids and their
 * selection values, callback names, input socket names and item ids. The calculators look up peers
 * by these keys (INPUTSOCKET_CLOCK, OPERATIONMODE, SIGNALTIME, RISINGTIME, FALLINGTIME,
 * INPUTMODE). They also compare item ids and active selections against them (FCLK, STANDARD,
 * FASTMODE, FASTPLUSMODE, ENABLE, ITEM_INPUTSM), so a lookup or comparison only succeeds when the
 * string matches exactly. The class cannot be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2;

/**************************************************************************/
// This class includes all of key strings in the component.
/**************************************************************************/

public final class IP2Constants {
	// Setting Id
	public static final String IICA_SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave.ip2";//$NON-NLS-1$

	public static final String ERROR_PATH = "resource/icons/Icon_error.png"; //$NON-NLS-1$

	// Selection Value	
	public static final String CLOCKMODE = "clockMode"; //$NON-NLS-1$

	/**
	 * The clock calculator compares FCLK with its item id: this item accepts 1–20 MHz, and every
	 * other id requires more than 20 MHz.
	 */
	public static final String FCLK = "fclk"; //$NON-NLS-1$
	public static final String FCLK2 = "fclk2"; //$NON-NLS-1$
	
	public static final String ADDRESS = "address"; //$NON-NLS-1$
	/**
	 * Matches the literal "input" item name the signal-time calculator reads from the rising and
	 * falling options.
	 */
	public static final String INPUT = "input";//$NON-NLS-1$
	
	/**
	 * The active selection of this option picks the tR + tF limit: 5.3 for STANDARD, 1.2 for
	 * FASTMODE, and 0.5 for anything else. FASTPLUSMODE also requires a clock of at least 10 MHz.
	 */
	public static final String OPERATIONMODE = "operationMode";//$NON-NLS-1$
	public static final String STANDARD = "standard";//$NON-NLS-1$
	public static final String FASTMODE = "fastmode";//$NON-NLS-1$
	public static final String FASTPLUSMODE = "fastPlusmode";//$NON-NLS-1$
	public static final String DIGITAL = "digital";//$NON-NLS-1$
	
	/**
	 * The rise-plus-fall check runs only when this option has ENABLE active.
	 */
	public static final String SIGNALTIME = "setSignalTime";//$NON-NLS-1$
	public static final String RISINGTIME = "timeRising";//$NON-NLS-1$
	public static final String FALLINGTIME = "timeFalling";//$NON-NLS-1$
	public static final String WAKEUP = "wakeup";//$NON-NLS-1$
	

	public static final String OFF = "off";//$NON-NLS-1$
	public static final String ON = "on";//$NON-NLS-1$
	public static final String ENABLE = "enable";//$NON-NLS-1$


	// Configuration
	// Interrupt
	public static final String INTERRUPT = "Interrupt"; //$NON-NLS-1$

	public static final String TXCALLBACK = "txCallback"; //$NON-NLS-1$
	public static final String RXCALLBACK = "rxCallback"; //$NON-NLS-1$
	public static final String ERRORCALLBACK = "rxErrorCallback"; //$NON-NLS-1$
	
	// Input
	public static final String INPUTSOCKET_CLOCK = "CountingClock";

	public static final String INPUTSOCKET_CLOCK_MAX = "fCLK_MAX";

	/**
	 * This option may be missing from the peers; the fast-plus check skips the selection rule when
	 * it is not found.
	 */
	public static final String INPUTMODE = "inputmode";

	/**************************************************************************/
	// Item ID and Value
	public static final String ITEM_INPUTIIC = "inputIIC";
	/**
	 * This selection of the input-mode option is rejected together with the fastPlusmode operation
	 * mode.
	 */
	public static final String ITEM_INPUTSM = "inputSM";
	/**************************************************************************/
	private IP2Constants() { // Prevent instanitation.
		// Throwing here also stops instantiation through reflection, which can bypass the private
		// modifier.
		throw new IllegalAccessError("Constants class can't be instantiated."); //$NON-NLS-1$
	}
	/**************************************************************************/
}
