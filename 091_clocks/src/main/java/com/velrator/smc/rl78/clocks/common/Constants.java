/*
 * Holds the string constants shared across the RL78 clock plugin: plugin and package identifiers,
 * binding type names, message-key prefixes, and the option and item names the clock settings use.
 * The class has only static final fields and a private constructor, so it cannot be instantiated
 * from outside. Other classes import the fields statically; Binding, for example, takes its
 * binding types and the disable action from here.
 */
package com.velrator.smc.rl78.clocks.common;

public class Constants {
	private Constants() {
		// Prevent making instance
	}

	/**
	 * Plugin identifier string. It differs from the package prefix in SRC_NAME, so the two are not
	 * interchangeable.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.rl78"; //$NON-NLS-N$
	/**
	 * Ends with a dot, so appending a simple name gives a dotted qualified name.
	 */
	public static final String SRC_NAME = "com.velrator.smc.rl78.clocks."; //$NON-NLS-N$
	public static final String CLOCKPAGE = "Clock"; //$NON-NLS-N$
	public static final String OPTION = "option"; //$NON-NLS-N$
	public static final String ITEM = "item"; //$NON-NLS-N$
	public static final String TOOL = "tool"; //$NON-NLS-N$
	public static final String ERROR = "error"; //$NON-NLS-N$
	public static final String SELECTION = "selection"; //$NON-NLS-N$
	public static final String ENABLED = "enabled"; //$NON-NLS-N$
	public static final String INPUT = "input"; //$NON-NLS-N$
	public static final String VALUE = "value"; //$NON-NLS-N$
	public static final String DYNAMIC = "dynamic"; //$NON-NLS-N$
	/**
	 * Binding checks this by substring: a condition whose action contains this text makes the
	 * binding follow the condition's validity. Condition fills a missing action with the same
	 * literal "disable", so changing this value alone would break that default.
	 */
	public static final String DISABLE = "disable";
	public static final String SWITCHER = "switcher";
	public static final String CGCBIND = "cgc";
	/**
	 * Binding.handleBinding sends the actual value to the capability for the bsp, clock and evdd
	 * types. Only clock also converts decimal values to Hz and sets effectiveness.
	 */
	public static final String BSPBIND = "bsp";
	public static final String CLOCKBIND = "clock";
	public static final String EVDDBIND = "evdd";
	/**
	 * Attribute name under which Binding stores its actual value on the capability binding.
	 */
	public static final String OUTPUTVALUE = "outputValue";
	public static final String NAME = "name";
	/**
	 * A binding of this type drives its PinBinding's effectiveness and triggers a problem
	 * auto-check, instead of updating a capability.
	 */
	public static final String PINBIND = "pin";
	public static final String OPERATIONMODE = "operationModeComb";
	public static final String ITEM_HSMAINMODE = "hsmainmode";
	
	/**
	 * Message Keys
	 */
	// Keys of information messages
	public static final String MESSAGE_KEY_CODE_GENERATE = "M03000002: "; //$NON-NLS-N$
	public static final String MESSAGE_KEY_CODE_MODIFY = "M03000004: "; //$NON-NLS-N$

	// Keys of error, warning and other messages
	public static final String MESSAGE_KEY_REFFILE_NOT_FOUND = "E03000003: "; //$NON-NLS-N$
	public static final String ClOCKPAGE_CHANGEDEVICE_KEY = "M03000003: ";
	public static final String MESSAGE_KEY_OUTPUT_ERROR = "E03000002: "; //$NON-NLS-N$
	public static final String MESSAGE_KEY_RANGE = "W03010001: "; //$NON-NLS-N$
	
	public static final String MESSAGE_KEY_BOARD_IMPORT = "M03000005:"; //$NON-NLS-N$
	
	public static final String ITM_CHECK = "check";
	public static final String ITM_UNCHECK = "uncheck";
	public static final String VAL_INPUT = "textinputitem";
	public static final String VAL_OUTPUT = "textoutputitem";
	/**
	 * A lone "-". It fails Binding's decimal-number pattern, so a clock binding whose actual value
	 * is this text passes it to the capability unconverted.
	 */
	public static final String TXT_OUTDIS = "-";

	public static final String OPT_FMAINSWITHCER = "fmainswitcher";
	public static final String OPT_FCLKSWITHCER = "fclkswitcher";
	public static final String OPT_FSXLSWITHCER = "fsxlswitcher";

	// Option bind
	public static final String OPT_HSSFREQ = "hssfrequency";
	public static final String OPT_MAINSRC = "mainsourcebox";
	public static final String OPT_MAINFREQ = "mainfrequency";
	public static final String OPT_MAINWAIT = "mainwaittime";
	public static final String OPT_SUBFREQ = "subfrequency";
	public static final String OPT_SUBWAIT = "subwaittime";
	public static final String OPT_HOCOFREQ = "hsocofrequency";
	public static final String OPT_MOCOFREQ = "msocofrequency";
	public static final String OPT_LOCOFREQ = "locofrequency";
	public static final String OPT_IWDTFREQ = "iwdtfrequency";
	/**
	 * Holds the same string as OPT_PLLDIVIDER, so the two constants compare equal in any lookup.
	 */
	public static final String OPT_PLLDIV = "plldivider";
	public static final String OPT_PLLMUL = "pllmul";
	public static final String OPT_STABLETIME = "cmbhsstabletime";
	public static final String OPT_SUBMODE = "cmbsuboperation";
	public static final String OPT_CKSEL = "sckswitcher";
	public static final String ITM_PLL = "pll";
	public static final String ITM_MAIN = "main";
	public static final String ITM_SUB = "sub";
	public static final String ITM_HOCO = "hoco";
	public static final String ITM_LOCO = "loco";
	public static final String OPT_FCKDIV = "fclkdivider";
	public static final String OPT_ICKDIV = "iclkdivider";
	public static final String OPT_PCKADIV = "pclkadivider";
	public static final String OPT_PCKBDIV = "pclkbdivider";
	public static final String OPT_PCKCDIV = "pclkcdivider";
	public static final String OPT_PCKDDIV = "pclkddivider";
	public static final String OPT_BCKDIV = "bckdivider";
	public static final String OPT_BCKSEL = "bckselector";
	public static final String OPT_SDCLKEN = "sdclkenable";
	public static final String OPT_UCKEN = "uckenable";
	public static final String OPT_UCKDIV = "uckdivider";
	public static final String OPT_FCLK = "fclk";
	public static final String OPT_ICLK = "iclk";
	public static final String OPT_PCLKA = "pclka";
	public static final String OPT_PCLKB = "pclkb";
	public static final String OPT_PCLKC = "pclkc";
	public static final String OPT_PCLKD = "pclkd";
	public static final String OPT_BCK = "bck";
	public static final String OPT_BCKPIN = "bckpin";
	public static final String OPT_SDCLK = "sdclk";
	public static final String OPT_UCLK = "uclk";
	public static final String OPT_CACMCLK = "cacmclk";
	public static final String OPT_CACSCLK = "cacsclk";
	public static final String OPT_CACHCLK = "cachclk";
	public static final String OPT_CACLCLK = "caclclk";
	public static final String OPT_CACILCLK = "cacilclk";
	public static final String OPT_RTCSCLK = "rtcsclk";
	/**
	 * Holds the same string as OPT_HSSOPERATION.
	 */
	public static final String OPT_CMBHSSOPER = "cmbhssoperation";
	public static final String OPT_HSSCLOCKEN = "hssclockenable";
	public static final String OPT_SUBCLOCKMOD = "subclockmode";
	public static final String OLDITEM = "Item";
	public static final String OLDVALUE = "current";
	
	public static final String OPT_SUBENABLE = "enablesubClock";
	public static final String OPT_SUBOPMODE = "lblsubmode";
	public static final String OPT_FSUB = "fsub";
	
	public static final String OPT_LSFRQ = "lsfrequency";
	
	
	public static final String OPT_PLLFRQ = "pllfrequency";
	public static final String OPT_WAITCOUNTER = "lockupwaitcounter";
	

	public static final String OPT_ADCLKDIVIDER = "adclkdivider";
	
	public static final String OPT_FMPDIVIDER = "fmpdivider";
	
	public static final String OPT_BASEMODE = "baseFreqCmb";
	public static final String OPT_SELECTRESOUT = "resoutbfunc";
	public static final String OPT_FTIMER = "ftimer";
	
	/**
	 * Same value as OPT_PLLDIV. Changing one constant does not change the other.
	 */
	public static final String OPT_PLLDIVIDER = "plldivider";
	public static final String OPT_FHOCODIVIDER = "fHOCOdivider";
	public static final String ITEM_FHOCO1 = "fHOCO1";	
	public static final String ITEM_FHOCO2 = "fHOCO2";	
	
	public static final String OPT_FHOCOSTART = "fhocostartsetting";
	
	/**
	 * Same value as OPT_CMBHSSOPER. Keep both in step if either value changes.
	 */
	public static final String OPT_HSSOPERATION = "cmbhssoperation";
	
}
