/*
 * Holds the shared string constants of the RISC-V clock page. These cover the keywords for
 * bindings and conditions that are matched against data file attributes, the prefixes for message
 * codes, and the identifiers of options. Model classes compare these strings with values read from
 * the data XML, so editing one changes which data entries match.
 */
package com.velrator.smc.riscv.clocks.common;

public class Constants {

	/**
	 * The constructor is private, so nothing outside this class can create an instance; every
	 * member is a static constant.
	 */
	private Constants() {
	}
	
	public static final String PLUGIN_ID = "com.velrator.smc.tools.clocks.riscv";
	/**
	 * Ends with a dot, so a simple name can be appended directly to form a dotted name.
	 */
	public static final String SRC_NAME = "com.velrator.smc.riscv.clocks.";
	public static final String CLOCKPAGE = "Clock";
	public static final String OPTION = "option";
	public static final String ITEM = "item";
	public static final String TOOL = "tool";
	/**
	 * ERROR, SELECTION and DISABLE below are the action values a Condition may carry. Item reacts
	 * to all three by updating its enabled flag, and ERROR also updates its validity flag.
	 */
	public static final String ERROR = "error";
	public static final String SELECTION = "selection";
	public static final String ENABLED = "enabled";
	public static final String INPUT = "input";
	public static final String VALUE = "value";
	/**
	 * An Item whose type equals this value fills an empty value and input from its defaults, and
	 * binds its formula when initialized.
	 */
	public static final String DYNAMIC = "dynamic";
	/**
	 * Condition falls back to this action when the data file gives none. Binding only reacts to
	 * condition changes whose action contains this text.
	 */
	public static final String DISABLE = "disable";
	public static final String SWITCHER = "switcher";
	/**
	 * These four values are compared with Binding's type. bsp, clock and evdd push the actual
	 * value into the bound capability, and pin toggles whether the pin binding takes effect.
	 */
	public static final String BSPBIND = "bsp";
	public static final String CLOCKBIND = "clock";
	public static final String EVDDBIND = "evdd";
	/**
	 * This is the attribute key under which Binding stores its actual value on the capability. For
	 * clock bindings a plain decimal is first multiplied by 1000000, so "12.5" becomes 12500000.0.
	 */
	public static final String OUTPUTVALUE = "outputValue";
	public static final String NAME = "name";
	public static final String PINBIND = "pin";
	public static final String OPERATIONMODE = "cmbOptMode";
	// message error code.
	public static final String MESSAGE_KEY_CODE_GENERATE = "M03000002: ";
	/**
	 * These message codes carry their colon separator inside the string, so the message text can
	 * follow them directly.
	 */
	public static final String MESSAGE_KEY_CODE_MODIFY = "M03000004: ";
	public static final String MESSAGE_KEY_REFFILE_NOT_FOUND = "E03000003: ";
	public static final String ClOCKPAGE_CHANGEDEVICE_KEY = "M03000003: ";
	public static final String MESSAGE_KEY_OUTPUT_ERROR = "E03000002: ";
	public static final String MESSAGE_KEY_RANGE = "W03010001: ";
	public static final String MESSAGE_KEY_BOARD_IMPORT = "M03000005:";
	public static final String ITM_CHECK = "check";
	public static final String ITM_UNCHECK = "uncheck";
	public static final String VAL_INPUT = "textinputitem";
	public static final String VAL_OUTPUT = "textoutputitem";
	
	public static final String TXT_OUTDIS = "-";
	
	public static final String OPT_EXTCLKINPUTFREQ = "txtextclkinputfrequency";
	public static final String OPT_EXTCLKINPUTCHK =  "ChkExtClockInput";
	public static final String OPT_SUBCLKOPTMODE = "cmbSubclockOptMode";
	public static final String OPT_CLKOUT = "txtclockbuzzer";
	public static final String OPT_FSXLSWITHCER = "fsxlswitcher";
	public static final String OPT_MAINSRC = "mainsourcebox";
	public static final String OPT_MAINFREQ = "mainfrequency";
	public static final String OPT_MAINWAIT = "mainwaittime";
	public static final String OPT_SUBFREQ = "subfrequency";
	public static final String OPT_SUBWAIT = "subwaittime";
	public static final String OPT_HOCOFREQ =  "cmbhocofrequency";
	public static final String OPT_MOCOFREQ =  "txtmocolock";
	public static final String OPT_LOCOFREQ =  "txtlocofrequency";
	public static final String OPT_IWDTFREQ=  "iwdtfrequency";
	public static final String OPT_ICLKDIV =  "iclkdivider";
	public static final String OPT_PCLKBDIV ="pclkbdivider";
	public static final String OPT_CLKOUTBDIV =  "clockbuzzerdivider";

	public static final String OPT_TYPECMB = "cmbTypeSetting";
	public static final String OPT_HOCOCHK = "chkhococlock";
	public static final String OPT_MOCOCHK= "chkmococlock";
	
	public static final String OPT_JTAGINPUTFREQ ="txtjtagfrequency";
	public static final String OPT_SUBCLKCHK="chkSubClock";
	public static final String OPT_VCCCMB="cmbVccSetting";
	public static final String OPT_CLKOUTSWITCHER =  "clockbuzzerswitcher";
	public static final String OPT_HOCO_AFTER_RESET="chkhocoafterreset";
	public static final String OPT_SUBENABLE="enablesubClock";
	public static final String OPT_WAITCOUNTER="lockupwaitcounter";
	
}
