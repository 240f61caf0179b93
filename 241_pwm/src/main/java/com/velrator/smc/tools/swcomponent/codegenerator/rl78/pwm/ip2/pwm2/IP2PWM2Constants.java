/*
 * Holds the string ids that tie this PWM2 code to its options: the setting id, the fCLK socket id,
 * option ids (OP prefix) and selection item ids (ITEM prefix), plus a few numeric values. The
 * calculators, the condition and the label bindings compare option selections against these ids
 * with equals or contains. A changed value therefore has to match the id the option actually
 * carries, or those checks silently stop matching.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

public class IP2PWM2Constants {
	/**
	 * AbstractPWM2Mode.getSettingId returns this id as the setting to generate.
	 */
	public static final String IP2PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2";

	public static final String CLOCKINPUTFCLK= "fclkClock";
	public static final String OPCLOCKSOURCE = "clockSource";
	public static final String ITEMCLK = "clk" ; //for fclk
	public static final String ITEMCLK2 = "clk2" ; //for fclk/2
	public static final String ITEMCLK4 = "clk4" ; //for fclk/4
	public static final String ITEMCLK8 = "clk8" ; //for fclk/8
	public static final String ITEMCLK32="clk32";//for fclk32
	/**
	 * Both pin input ids contain the substring input, which is what the label bindings test for.
	 * The calculators and InputCountCondition compare these ids exactly.
	 */
	public static final String ITEMINPUT = "TRGCLKAinput" ; //for TRGCLKA pin input 
	public static final String ITEMINPUTB ="TRGCLKBinput"; //for TRGCLKB pin input 
	public static final String OPCLOCKEDGE = "clockEdge";
	public static final String ITEMRIS = "rising"; //for rising edge
	public static final String ITEMFALL = "falling"; //for falling edge
	public static final String ITEMBOTH = "both";// for both edge
	public static final String OPCOUNT0OPERATION = "CounterClear";
	/**
	 * ITEMSTOP and ITEMDISABLED share the value disabled, so an equals check cannot tell them
	 * apart.
	 */
	public static final String ITEMSTOP ="disabled";
	public static final String ITEMCONTINUE = "TRGGRA";
	public static final String OPTRGTRGSELECT = "TRGTRGinputedge";
	public static final String ITEMDISABLED = "disabled";
	public static final String OPTRGGRDSELECT = "Intialoutputlevel";
	public static final String ITEMLOW ="low";
	public static final String ITEMHIGH = "high";
	public static final String OPPWMPERIOD = "PWMperiod";

	public static final String OPPWMPERIODUNIT = "PWMperiodUnit";
	public static final String ITEMMS = "ms";
	public static final String ITEMUS = "us";
	public static final String ITEMNS = "ns";
	/**
	 * While a pin input clock is selected, InputCountCondition allows only this unit.
	 */
	public static final String ITEMCOUNT = "count";
	public static final String OPWAITTIME = "Waittime";
	public static final String OPWAITTIMEUNIT ="Waittimeunit";

	public static final String OPACTIVETRGIOA = "ActiveTRGIOA";
	public static final String OPACTIVETRGIOAUNIT ="ActiveTRGIOAunit";

	public static final String OPINTP0CUTOFF ="INTP0Cutoff";
	public static final String ITEMENABLE = "enable";
	public static final String ITEMDISABLE="disable";
	public static final String OPTRDIOD0PSM = "TRGIOAoutput";
	public static final String ITEMFCDISABLE= "fcdisable";
	public static final String ITEMHIZOUTPUT="HiZoutput"; 

	public static final String OPINTA = "interruptCompareA";
	public static final String OPINTB = "interruptCompareB";
	public static final String OPINTC = "interruptCompareC";
	public static final String OPINTTRG = "interruptOverflow";
	public static final String OPTRGPRIORITY = "INTTRGPriority";
	public static final String ITEMLEVEL0 = "Level0";
	public static final String ITEMLEVEL1 = "Level1";
	public static final String ITEMLEVEL2 = "Level2";
	public static final String ITEMLEVEL3 = "Level3";

	public static final String OPCOUNTSELECT = "count0Operation";
	public static final String ITEMCSCONTINUES = "continues";
	public static final String ITEMCSSTOP = "stop";
	public static final String OPTRGDFFE ="TRGdffe";
	public static final String OPTRGDFFCS ="TRGdffcs";
	/**
	 * DFFClockSelectactualvalueCalculator compares against this same value, written there as a
	 * literal.
	 */
	public static final String ITEMRGCS = "TRGCS";
	public static final String ITEMRGDFFCSFCLK32="TRGdffcsfCLK32";
	public static final String ITEMRGDFFCSFCLK8="TRGdffcsfCLK8";
	public static final String ITEMRGDFFCSFCLK = "TRGdffcsfCLK";
	/**
	 * Scale factors paired with the ms, us and ns unit items: 1000, 1000000 and 1000000000.
	 */
	public static final int MSUNIT = 1000;
	public static final int USUNIT  = 1000000;
	/**
	 * At 1000000000, NSUNIT is close to Integer.MAX_VALUE (2147483647). Int arithmetic with it
	 * overflows quickly: 3 * NSUNIT is 3000000000, already out of range, so products need to be
	 * widened to long or double first.
	 */
	public static final int NSUNIT = 1000000000;
	
	public static final int MAXNUM0 = 0;
	public static final int MAXNUM3 = 3;
	public static final int MAXNUM6 = 6;
	private IP2PWM2Constants()
    {
        // Throwing here, not just keeping the constructor private, also stops instantiation
        // through reflection.
        throw new IllegalAccessError("Utility class");
    }
    
    
}
