package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1;

/**
 * IP1Constants is the class saving the constants
 * 
 *
 */
public final class IP1Constants {
	/**
	 * Holds the same string as PhaseCountingUtility.PLUGINID. IP1SETTING is built from it, so both
	 * must change together with the bundle ID. The option and item names below are lookup keys
	 * passed to getOption and getItem; G24PhaseCounting repeats some of them as literals, so a
	 * rename has to be made in both places.
	 */
	public final static String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting";

	/**
	 * Private so the class is only a holder for constants.
	 */
	private IP1Constants() {

	}

	/**
	 * IP1SETTING is the setting ID of ip1 code generator
	 */
	public final static String IP1SETTING = PLUGIN_ID
			+ ".trg.ip1";

	/**
	 * TYPE_TRG is the type of the code generator
	 */
	public final static String TYPE_TRG = "TRG";

	/**
	 * Constants for "General Settings" page
	 */
	/**
	 * OPTION COUNTERCLEARSOURCE is "Counter Clear Source" item in "General
	 * Settings" page
	 */
	public final static String OPT_COUNTERCLEARSOURCE = "CounterClearSource";

	/**
	 * ITEM CLEARDISBLE is "Disable Clear" item in "Counter Clear Source" item
	 */
	public final static String ITEM_CLEARDISBLE = "ClearDisable";

	/**
	 * ITEM CLEARBYTRGGRA is "Clear by TRG-UnitName+A Compare Match" item in
	 * "Counter Clear Source" item
	 */
	public final static String ITEM_CLEARBYTRGGRA = "ClearByTRGGRA";

	/**
	 * ITEM CLEARBYTRGGRB is "Clear by TRG-UnitName+B Compare Match" item in
	 * "Counter Clear Source" item
	 */
	public final static String ITEM_CLEARBYTRGGRB = "ClearByTRGGRB";

	/**
	 * ITEM CLEARBYTRGIOA is "Clear by TRGIOA Signal Input" item in "Counter
	 * Clear Source" item
	 */
	public final static String ITEM_CLEARBYTRGIOA = "ClearByTRGIOA";

	/**
	 * ITEM CLEARBYTRGIOB is "Clear by TRGIOB Signal Input" item in "Counter
	 * Clear Source" item
	 */
	public final static String ITEM_CLEARBYTRGIOB = "ClearByTRGIOB";

	/**
	 * ITEM CLEARBYELC is "Clear by IPL Signal of ELC" item in "Counter Clear
	 * Source" item
	 */
	public final static String ITEM_CLEARBYELC = "ClearByELC";

	/**
	 * Constants for "Counter Clear Method" page
	 */
	/**
	 * OPT COUNTERCLEARMETHOD is "Counter Clear Method" option
	 */
	public final static String OPT_COUNTERCLEARMETHOD = "CounterClearMethod";

	/**
	 * ITEM DETECTIONONTRGIDZ is "Enable User TRGIDZ Rising Output Signal Edge
	 * Detection On IPL Signal" item in "Counter Clear Method" page
	 */
	public final static String ITEM_DETECTIONONTRGIDZ = "DetectionOnTRGIDZ";

	/**
	 * ITEM INPUTLEVEl is "User TRGIDZ Rising Output Signal Input Level" item in
	 * "Counter Clear Method" page
	 */
	public final static String ITEM_INPUTLEVEL = "InputLevel";


	/**
	 * OPT TRGGRCMatch is "TRGGR + C Match Conditions" item in "Counter Clear Source" page
	 */
	public final static String OPT_TRGGRCMatch= "TRGGRCMatch";

	/**
	 * OPT TRGGRDMatch is "TRGGR + D Match Conditions" item in "Counter Clear Source" page
	 */
	public final static String OPT_TRGGRDMatch= "TRGGRDMatch";

	/**
	 * ITEM COUNTERNOTCLEAR is "Do not initialize the counter" item in "Counter Clear Source" page
	 */
	public final static String ITEM_COUNTERNOTCLEAR= "CounterNotClear";

	/**
	 * ITEM COUNTERCLEAR is "Initialize the counter to [0000] at [TRG-UnitName+C or +D Reference
	 * Value Match Level]" item in "Counter Clear Source" page
	 */

	public final static String ITEM_COUNTERCLEAR= "CounterClear";

	/**
	 * common items for Counter Clear Method and General Settings
	 */
	/**
	 * OPT INITIALCOUNT is "Initial Count Value [00 - FFFFh]" item in "Counter
	 * Clear Source" page
	 */
	public final static String OPT_INITIALCOUNT = "InitialCount";

	/**
	 * ITEM INITIALCOUNTTEXT is the text of "Initial Count Value [00 - FFFFh]"
	 * item in "Counter Clear Source" page
	 */
	public final static String ITEM_INITIALCOUNTTEXT = "InitialCountText";

	/**
	 * Constants for "Compare Value Setting" page
	 */
	/**
	 * OPT TRGGRA is "Value of TRGGR + A" option
	 */
	public final static String OPT_TRGGRA = "TRGGRA";

	/**
	 * ITEM TRGGRATEXT is "Compare Value [0000 - FFFEh]" item in "Value of
	 * TRGGR + A" option
	 */
	public final static String ITEM_TRGGRATEXT = "TRGGRAText";

	/**
	 * OPT TRGGRB is "Value of TRGGR + B" option
	 */
	public final static String OPT_TRGGRB = "TRGGRB";

	/**
	 * ITEM TRGGRBTEXT is "Compare Value [0000 - FFFEh]" item in "Value of
	 * TRGGR + B" option
	 */
	public final static String ITEM_TRGGRBTEXT = "TRGGRBText";

	/**
	 * OPT TRGGRC is "Value of TRGGR + C" option
	 */
	public final static String OPT_TRGGRC = "TRGGRC";

	/**
	 * ITEM TRGGRCTEXT is "Compare Value [0000 - FFFFh]" item in "Value of
	 * TRGGR + C" option
	 */
	public final static String ITEM_TRGGRCTEXT = "TRGGRCText";

	/**
	 * OPT_TRGGRD is "Value of TRGGR + D" option
	 */
	public final static String OPT_TRGGRD = "TRGGRD";
	
	
	/**
	 * Option key for TRGGRC reload, kept alongside the TRGGRC/TRGGRD compare options; its value
	 * must match the option name in the setting definitions.
	 */
	public final static String OPT_TRGGRCRELOAD= "TRGGRCReload";

	/**
	 * ITEM_TRGGRDTEXT is "Compare Value [0000 - FFFFh]" item in "Value of
	 * TRGGR + D" option
	 */
	public final static String ITEM_TRGGRDTEXT = "TRGGRDText";

	/**
	 * Constants of "TRG IO Settings" page
	 */
	/**
	 * OPT TRGIOAPIN is "TRGIOA pin[Read Only]" option, it is 20-pin and 64-pin
	 * products with option with help to users
	 */
	public final static String OPT_TRGIOAPIN = "TRGIOAPin";

	/**
	 * OPT TRGIOBPIN is "TRGIOB pin[Read Only]" option, it is 20-pin and 64-pin
	 * products with option with help to users
	 */
	public final static String OPT_TRGIOBPIN = "TRGIOBPin";

	/**
	 * OPT TRGIDZINPUTEDGE is "TRGIDZ input edge select" option, it is all
	 * products with "TRG_CR" register
	 */
	public final static String OPT_TRGIDZINPUTEDGE = "TRGIDZInputEdge";

	/**
	 * ITEM INPUTDISABLE is "Input Disable" item in "TRGIDZ input edge select"
	 * option
	 */
	public final static String ITEM_INPUTDISABLE = "InputDisable";

	/**
	 * ITEM RISING is "Input Enable :Rising Edge" item in "TRGIDZ input edge
	 * select" option
	 */
	public final static String ITEM_RISING = "Rising";

	/**
	 * ITEM FALLING is "Input Enable :Falling Edge" item in "TRGIDZ input edge
	 * select" option
	 */
	public final static String ITEM_FALLING = "Falling";

	/**
	 * ITEM BOTH is "Input Enable :Both Edges" item in "TRGIDZ input edge
	 * select" option
	 */
	public final static String ITEM_BOTH = "Both";

	/**
	 * Constants in "TRG Counter Setting" page
	 */

	/**
	 * OPT TRGCNTEN is "TRG counter operation control" option, it is for C,D
	 * TRG counter operation
	 */
	public final static String OPT_CNTEN0 = "CNTEN0";

	/**
	 * CNTEN1 to CNTEN7 continue the numbered set begun by CNTEN0. Each string must equal its
	 * option name exactly, and the digit is part of the key.
	 */
	public final static String OPT_CNTEN1 = "CNTEN1";

	public final static String OPT_CNTEN2 = "CNTEN2";

	public final static String OPT_CNTEN3 = "CNTEN3";

	public final static String OPT_CNTEN4 = "CNTEN4";

	public final static String OPT_CNTEN5 = "CNTEN5";

	public final static String OPT_CNTEN6 = "CNTEN6";

	public final static String OPT_CNTEN7 = "CNTEN7";

	/**
	 * OPT TRGCLKACLEAR is "TRGIOA Input Noise Filter" option, which is all
	 * products
	 */
	public final static String OPT_TRGCLKACLEAR = "TRGCLKAClear";

	/**
	 * ITEM TRGCLKACLEARLOW is "Counter Operation gets Ready Only at High Level"
	 * item in "TRGIOA input edge select" option
	 */
	public final static String ITEM_TRGCLKACLEARLOW = "TRGCLKAClearLow";

	/**
	 * ITEM TRGCLKACLEARHIGH is "Counter Operation gets Ready Only at High Level" item in
	 * "TRGIOA input edge select" option
	 */
	public final static String ITEM_TRGCLKACLEARHIGH = "TRGCLKAClearHigh";

	/**
	 * OPT TRGCLKBCLEAR is "TRGIOB Input Noise Filter" option, for only 80-pin
	 * of A,B group products
	 */
	public final static String OPT_TRGCLKBCLEAR = "TRGCLKBClear";

	/**
	 * ITEM TRGCLKBCLEARLOW is "Counter Operation gets Ready Only at High Level"
	 * item in "TRGIOA input edge select" option
	 */
	public final static String ITEM_TRGCLKBCLEARLOW = "TRGCLKBClearLow";

	/**
	 * ITEM TRGCLKBCLEARHIGH is "Counter Operation gets Ready Only at High Level"
	 * item in "TRGIOA input edge select" option
	 */
	public final static String ITEM_TRGCLKBCLEARHIGH = "TRGCLKBClearHigh";

	/**
	 * OPT TRGIDZCLEAR is "TRGIDZ Input Noise Filter" option, which is exist in
	 * D group products
	 */
	public final static String OPT_TRGIDZCLEAR = "TRGIDZClear";

	/**
	 * ITEM TRGIDZCLEARLOW is "Counter Operation gets Ready Only at High Level"
	 * item in "TRGIDZ input edge select" option(D group product)
	 */
	public final static String ITEM_TRGIDZCLEARLOW = "TRGIDZClearLow";

	/**
	 * ITEM TRGIDZCLEARHIGH is "Counter Operation gets Ready Only at High Level"
	 * item in "TRGIDZ input edge select" option(D group product)
	 */
	public final static String ITEM_TRGIDZCLEARHIGH = "TRGIDZClearHigh";

	
	/**
	 * OPT ENABLEPMC is "Enable TRG-UnitName+PMC" option
	 */
	public final static String OPT_ENABLETRGPMC = "EnableTRGPMC";
	
	/**
	 * OPT CLOCKSOURCE is "Select TRG Clock" option
	 */
	public final static String OPT_CLOCKSOURCE = "ClockSource";
	
	/**
	 * ITEM FCLK is "fCLK" (low-speed on-chip oscillator clock) item
	 */
	public final static String ITEM_FCLK = "FCLK";
	
	/**
	 * ITEM FCLK2 is "Timer counter input clock selection" item 1/2 of low-speed on-chip oscillator clock
	 */
	public final static String ITEM_FCLK2 = "FCLK2";
	
	/**
	 * ITEM FCLK4 is "Timer counter input clock selection" item 1/4 of low-speed on-chip oscillator clock
	 */
	public final static String ITEM_FCLK4 = "FCLK4";

	/**
	 * ITEM FCLK8 is "Timer counter input clock selection" item 1/8 of low-speed on-chip oscillator clock
	 */
	public final static String ITEM_FCLK8 = "FCLK8";
	

	/**
	 * Constants for "Interrupt" page
	 */
	/**
	 * OPT TRGGRAINT is "TRG-UnitName+A Compare Match Interrupt" option
	 */
	public final static String OPT_TRGGRAINT = "TRGGRACompareMatchInt";

	/**
	 * OPT TRGGRBINT is "TRG-UnitName+B Compare Match Interrupt" option
	 */
	public final static String OPT_TRGGRBINT = "TRGGRBCompareMatchInt";

	/**
	 * OPT TRGGRCINT is "TRG-UnitName+C Compare Match Interrupt" option
	 */
	public final static String OPT_TRGGRCINT = "TRGGRCCompareMatchInt";

	/**
	 * OPT TRGGRDINT is "TRG-UnitName+D Compare Match Interrupt" option
	 */
	public final static String OPT_TRGGRDINT = "TRGGRDCompareMatchInt";

	/**
	 * OPT OVERFLOWINT is "Overflow Interrupt" option
	 */
	public final static String OPT_OVERFLOWINT = "TRGOverFlowInt";

	/**
	 * OPT UNDERFLOWINT is "Underflow Interrupt" option
	 */
	public final static String OPT_UNDERFLOWINT = "TRGUnderFlowInt";

	/**
	 * OPT TRGCLEARMATCHINT is "TRG-UnitName+C and +D Reference Value Match
	 * Interrupt" option
	 */
	public final static String OPT_TRGCLEARMATCHINT = "TRGClearMatchInt";

	/**
	 * OPT TRGCLEARSIGNALINT is "TRGIOA or TRGIOB Input Edge Interrupt" option
	 */
	public final static String OPT_TRGCLEARSIGNALINT = "TRGClearSignalInt";

	/**
	 * OPT INTPRIORITY is "TRG Interrupt Priority Level Select" option
	 */
	public final static String OPT_INTTRGPRIORITY = "INTTRGPriority";

	/**
	 * OPT GCRPRIORITY is "GCR Interrupt Priority Level Select" option
	 */
	public final static String OPT_INTGCRPRIORITY = "INTGCRPriority";

	/**
	 * OPT PMCPRIORITY is "PMC Interrupt Priority Level Select" option(Only C,D0-3 cluster)
	 */
	public final static String OPT_INTPMCPRIORITY = "INTPMCPriority";

	
	
	/**
	 * ITEM_CHECK is enable state of a checkbox
	 */
	public final static String ITEM_CHECK = "enable";

	/**
	 * ITEM_UNCHECK is disable state of a checkbox
	 */
	public final static String ITEM_UNCHECK = "disable";

	/**
	 * ITEM_LEVEL0 is "Level 0 (highest)" in ENABLETRGPMC item
	 */
	public final static String ITEM_LEVEL0 = "Level0";
	/**
	 * ITEM_LEVEL1 is "Level 1" in ENABLETRGPMC item
	 */
	public final static String ITEM_LEVEL1 = "Level1";
	/**
	 * ITEM_LEVEL2 is "Level 2" in ENABLETRGPMC item
	 */
	public final static String ITEM_LEVEL2 = "Level2";
	/**
	 * ITEM_LEVEL3 is "Level 3" in ENABLETRGPMC item
	 */
	public final static String ITEM_LEVEL3 = "Level3";

	/**
	 * Differs from ITEM_FCLK only in letter case ("fCLK" against "FCLK"), so the two are not
	 * interchangeable as keys.
	 */
	public final static String FCLK = "fCLK";
	
}
