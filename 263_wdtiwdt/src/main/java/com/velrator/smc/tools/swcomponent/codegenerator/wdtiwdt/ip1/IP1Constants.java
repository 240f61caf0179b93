/*
 * Central constants for the watchdog settings: the option, item, input-socket and tag ids that the
 * allocatable, the calculators and the tag logic look up by string. It also holds parallel arrays
 * of display names and values for the division, timeout, window and priority lists. Options, items
 * and sockets are found only by these exact strings, so each id must match the setting definitions
 * the option sources load. bool2String maps a flag to the Enable or Disable value string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.Messages;

public final class IP1Constants {


	/**
	 * Setting ids of the WDT and IWDT allocatables; these two equal what AbstractWDT and
	 * AbstractIWDT return from getSettingId.
	 */
	public static final String IP1WDT = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.wdt";
	public static final String IP1IWDT = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.iwdt";
	public static final String IP1BWDT = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1b.wdt";
	public static final String IP1BIWDT = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1b.iwdt";

	public static final String IP1BINDIWDT = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.iwdt.rx231";
	public static final String IP1BINDWDT = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.wdt.rx231";

	public static final String TXTBOX = "12.123456";

	/**
	 * Display names for the sixteen priority levels, read from Messages when the class
	 * initializes. Index i pairs with valuesPri[i] and with the i-th priority tag, so the order
	 * must stay aligned.
	 */
	protected static final String[] itemsPri = { Messages.level0, Messages.level1, Messages.level2, 
			Messages.level3 ,Messages.level4, Messages.level5, Messages.level6,
			Messages.level7,Messages.level8, Messages.level9,
			Messages.level10,Messages.level11, Messages.level12, Messages.level13,
			Messages.level14, Messages.level15};

	/**
	 * Priority item ids; AbstractWDTIWDT uses them as StaticItem ids and in the priority tag
	 * conditions.
	 */
	protected static final String[] valuesPri = { "Level0", "Level1", "Level2", "Level3", "Level4", "Level5", "Level6",
			"Level7", "Level8", "Level9", "Level10", "Level11", "Level12", "Level13", "Level14", "Level15"};

	public static final String ERROR_PATH = "resource/icons/Icon_error.png";

	public static final String EID_WDEND = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.wdt_WDEND";
	public static final String EID_IWDEND = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.ip1.iwdt_WDEND";

	// Input
	public static final String IN_PCLKB = "PCLKBClock";
	/**
	 * Clock socket ids the calculators choose between; LPTCLK is optional and is looked up only on
	 * the IWDT path.
	 */
	public static final String IN_IWDT = "IWDTClock";
	public static final String LPTCLK = "lptclk";

	// Operation Option
	public static final String OPTSTMDSEL = "StartMdSel";
	public static final String ITM_REGMD = "RegMd";
	public static final String ITM_AUTOMD = "AutoMd";
	public static final String OPTCTSPSEL = "CountStopSel";
	/**
	 * Clock-division option; both calculators parse the selected item id as a number, and the
	 * COUNTER_DIVISION tags strip it to digits.
	 */
	public static final String OPTCLKDIV = "ClkDiv";
	public static final String OPTTMPERID = "TmoutCycle";
	public static final String OPTSTPOS = "StartPos";
	public static final String OPTEDPOS = "EndPos";

	/**
	 * Pairs by index with valuesClkDiv, so PCLK/64 goes with 64; none of these names contains
	 * "IWDT", which keeps the calculators on the PCLKB socket.
	 */
	protected static final String[] itemsClkDiv = {
		"PCLK/4", "PCLK/64", "PCLK/128", "PCLK/512", "PCLK/2048", "PCLK/8192"
	};	

	/**
	 * Pairs by index with valuesiClkDiv, where the undivided IWDTCLK maps to 1; each name contains
	 * "IWDT", which makes the calculators read the IWDT clock socket.
	 */
	protected static final String[] itemsiClkDiv = {
		"IWDTCLK", "IWDTCLK/16", "IWDTCLK/32", "IWDTCLK/64", "IWDTCLK/128", "IWDTCLK/256"
	};	

	/**
	 * Timeout cycle counts; PeriodCalculator multiplies the selected id by the period of the
	 * divided clock.
	 */
	protected static final String[] itemsTimeoutPeriod = {
		"1024", "4096", "8192", "16384"
	};	

	protected static final String[] itemsRx130TmoutCyc = {
		"128", "512", "1024", "2048"
	};	

	protected static final String[] itemsStartPos = {
		"25", "50", "75", "100"
	};

	protected static final String[] itemsEndPos = {
		"75", "50", "25", "0"
	};	

	// Clock division values
	protected static final String[] valuesClkDiv = {
		"4", "64", "128", "512", "2048", "8192"
	};	

	protected static final String[] valuesiClkDiv = {
		"1", "16", "32", "64", "128", "256"
	};	

	public static final String ITM_DIV4 = "4";
	public static final String ITM_DIV64 = "64";
	public static final String ITM_DIV128 = "128";
	public static final String ITM_DIV512 = "512";
	public static final String ITM_DIV2048 = "2048";
	public static final String ITM_DIV4096 = "4096";
	public static final String ITM_DIV16384 = "16384";
	public static final String ITM_DIV8192 = "8192";
	public static final String ITM_DIV = "1";
	public static final String ITM_DIV16 = "16";
	public static final String ITM_DIV32 = "32";	
	public static final String ITM_DIV256 = "256";

	// WDT mode 
	public static final String OPTRESTINTREQ = "ResetInterruptRequest";
	public static final String ITM_NMIINT = "NmiInt";
	public static final String ITM_INT = "Int";
	public static final String ITM_RES = "Res";

	// Tag
	protected static final String[] tags_IntPriority = { "INT" };

	public static final String OT_OFS0 = "OFS0Byte";
	public static final String OT_IOFS0 = "IOFS0Byte";
	/**
	 * Option id and tag key shared by the priority items and the priority tags.
	 */
	public static final String OPTPRI = "IntPriority";
	public static final String TAGPRI = "INT_PRIORITY";	

	// Count stop control
	public static final String ITM_EN = "CountStopEn";
	public static final String ITM_DIS = "CountStopDis";

	public static final String VALEN = "Enable";
	public static final String VALDIS = "Disable";

	/**
	 * Throws if reached, even through reflection, so no instance can exist.
	 */
	private IP1Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static String bool2String(boolean enable) {
		return enable ? VALEN : VALDIS;
	}

}
