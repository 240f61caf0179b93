/*
 * Holds the string ids shared by the input pulse interval measurement code: the setting id and
 * type, input socket names, option ids and the item ids inside those options. Calculators look up
 * sockets and options by these ids, the allocatable masks input source items by them, and the
 * issue checker compares selections against them. Each value must therefore equal the id used by
 * the setting definition.
 */
package com.velrator.smc.tools.swc.cg.riscv.measurement.inputpulint.ip1;

public class IP1Constants {

/**
 * Private constructor to prevent instantiation
 */
private IP1Constants() {
// Throwing instead of leaving an empty body also stops reflective instantiation.
throw new IllegalAccessError("Constants class can't be instantiated.");
}

	/**
	 * The setting id of input pulse interval measurement
	 */
	public static final String IP1_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.inputpulint.ip1";

	/**
	 * The type string of TAU
	 */
	public static final String TYPE_TAU = "TAU";

	/**
	 * The id of operation Clock {@value}
	 */    
	public static final String INPUTSOCKET_FCLK = "FCLK";

	public static final String INPUTSOCKET_FIMP = "fIMP";

	public static final String INPUTSOCKET_FIL = "fIL";

	/**
	 * Socket ids are looked up with getInputSocket and item ids with getItem, so a socket constant
	 * and an item constant with alike names need not share a value, as with fSXL and fSUB.
	 */
	public static final String INPUTSOCKET_FSUB = "fSXL";

	public static final String INPUTSOCKET_SOSC_PCLKB = "SOSC_PCLKB";

 	public static final String OPTION_OPERATION_CLOCK = "OperationClock";

	public static final String ITEM_CK0 = "CK0";

	public static final String ITEM_CK1 = "CK1";

	public static final String ITEM_CK2 = "CK2";

	public static final String ITEM_CK3 = "CK3";
	
    /**
     * The selected item's input text is parsed as the clock divisor by ClockPromptCalculator.
     */
    public static final String OPTION_COUNTING_CLOCK = "ClockSource";
        
    public static final String OPTION_INPUT = "InputSrc";

	public static final String ITEM_TI = "Tin";

	public static final String ITEM_TI03 = "TI03";

	public static final String ITEM_RTC1HZ = "RTC1HZ";


	public static final String ITEM_FIMP = "fIMP";

        
    public static final String ITEM_RXD2 = "RxD2";

	public static final String ITEM_FIL = "fIL";

	public static final String ITEM_FSUB = "fSUB";

	public static final String ITEM_FSL = "fSL";
	
	/**
	 * The name's index k maps to the id FCLK followed by 2 to the power k, so ITEM_FCLK3 is FCLK8.
	 * StaticItemIssueChecker accepts only ITEM_FCLK0 for its checked input.
	 */
	public static final String ITEM_FCLK0 = "FCLK1";

	public static final String ITEM_FCLK1 = "FCLK2";

	public static final String ITEM_FCLK2 = "FCLK4";

	public static final String ITEM_FCLK3 = "FCLK8";

	public static final String ITEM_FCLK4 = "FCLK16";

	public static final String ITEM_FCLK5 = "FCLK32";

	public static final String ITEM_FCLK6 = "FCLK64";

	public static final String ITEM_FCLK7 = "FCLK128";

	public static final String ITEM_FCLK8 = "FCLK256";

	public static final String ITEM_FCLK9 = "FCLK512";

	public static final String ITEM_FCLK10 = "FCLK1024";

	public static final String ITEM_FCLK11 = "FCLK2048";

	public static final String ITEM_FCLK12 = "FCLK4096";

	public static final String ITEM_FCLK13 = "FCLK8192";

	public static final String ITEM_FCLK14 = "FCLK16384";

	public static final String ITEM_FCLK15 = "FCLK32768";
	
    public static final String OPTION_NOISE_FILTER = "NoiseFilter";
    
    public static final String ITEM_ENABLE = "enable";

	public static final String ITEM_DISABLE = "disable";

    public static final String OPTION_EDGESELECT = "EdgeSelect";
    
	public static final String ITEM_FALLING = "falling";

	public static final String ITEM_RISING = "rising";

	public static final String ITEM_BOTH = "both";

	public static final String OPTION_START_INT = "StartInt";

	public static final String OPTION_INT_ENABLE = "InterruptEnable";

	public static final String OPTION_INT_PRIORITY = "Priority";

	public static final String DEFAULT_VECTNUMBER = "";        

}
