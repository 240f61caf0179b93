/*
 * Holds the string ids that the INTP code shares with configuration data: setting, input socket,
 * option and item ids. The private constructor throws, so the class is never instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.ip3;

public final class IP3Constants {

	public static final String IP3INTPN = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn.ip3";

	public static final String INPUTSOCKET_FTIMER = "FTIMER";

	/**
	 * Matched as a substring of the selected sampling item id rather than compared as a whole.
	 */
	public static final String SAMPLING_CLK = "fclk";

	/* Option ID */
	public static final String OPTION_ENABLE_INTP = "enableINTP";
	public static final String OPTION_INTP_TYPE = "validedge";
	public static final String OPTION_PRIORITY = "intpPriority";

	/* Item ID */
	public static final String ITEM_ENABLE = "enable";
	public static final String ITEM_DISABLE = "disable";

	/* KB IP3 Option ID */
	public static final String OPTION_KB_RESTART_EN = "enableRestartKB3";
	public static final String OPTION_KB_DIGITAL_FILTER_EN = "enableEliminateDigitalFilter";
	public static final String OPTION_KB_NOISE_FILTER_EN = "enableNoiseFilter";
	public static final String OPTION_KB_SAMPLING = "sampleSel";
	public static final String OPTION_KB_POLARITY = "outPolarity";
	public static final String OPTION_KB_EDGE = "edgeDetect";
	public static final String OPTION_KB_ROUTE = "routeSel";

	/**
	 * Chosen by ClockSourceCalculator: this item passes FTIMER through unchanged, the next one
	 * divides it by 8, and the sync item gives 0.
	 */
	public static final String ITEM_KBSAMPLING_FCLKFPLL = "fclk_fpll_fhoco";
	public static final String ITEM_KBSAMPLING_FCLK8FPLL8 = "fclk8_fpll8_fhoco8";
	public static final String ITEM_KBSAMPLING_SYNCTAU = "sync_tau_out";

	// Constants class, hide default constructor
	private IP3Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

}
