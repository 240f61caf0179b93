/*
 * Holds the setting id plus option and value ids for a single port pin. Each block is one option
 * id followed by its value ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

public final class IP1PortitemConstants {
	public static final String IP1BPORTITEM = "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.portitem";
	
	/**
	 * PinCondition treats any value other than VALUEUNUSE as a pin in use.
	 */
	public static final String OPTIONUSESTATUS = "UseStatus";
	public static final String VALUEUNUSE = "Unuse";
	public static final String VALUEIN = "In";
	public static final String VALUEOUT = "Out";
	 
	
	/**
	 * Output1 option with unuse, use and disable values.
	 */
	public static final String OPTIONOUTPUT1 = "Output1";
	public static final String VALUEOUTPUT1UNUSE = "Output1Unuse";
	public static final String VALUEOUTPUT1USE = "Output1Use";
	public static final String VALUEOUTPUT1DISABLE = "Output1disable";
	
	
	/**
	 * Pull-up option with use, unuse and disable values.
	 */
	public static final String OPTIONPULLUP = "Pullup";
	public static final String VALUEPULLUPUSE = "PullupUse";
	public static final String VALUEPULLUPUNUSE = "PullupUnuse";
	public static final String VALUEPULLUPDISABLE = "Pullupdisable";
	
		
	/**
	 * Output-type option; unlike the all-pin version it also has a HiZ value.
	 */
	public static final String OPTIONOPENDRAIN = "Opendrain";
	public static final String VALUECMOS = "CMOS";
	public static final String VALUENCHANEL = "NChanel";
	public static final String VALUEPCHANEL = "PChanel";
	public static final String VALUEHIZ = "HiZ";
	public static final String VALUEOPENDRAINDISABLE = "Opendraindisable";
	
	
	
	/**
	 * High-drive option; FixHighdrive is an extra value not found among the all-pin values.
	 */
	public static final String OPTIONHIGHDRIVE = "Highdrive";
	public static final String VALUEHIGHDRIVEUSE = "HighdriveUse";
	public static final String VALUEHIGHDRIVEUNUSE = "HighdriveUnuse";
	public static final String VALUEFIXHIGHDRIVE = "FixHighdrive";
	public static final String VALUEHIGHDRIVEDISABLE = "HighdriveDisable";
	
	
	/**
	 * High-drive selection option with normal, output and high-speed choices.
	 */
	public static final String OPTIONHIGHDRIVECOMBOX = "HighdriveSelect";
	public static final String VALUENORMALHIGHDRIVE = "HighdriveNormal";
	public static final String VALUEHIGHDRIVEOUT = "HighdriveOut";
	public static final String VALUEHIGHDRIVEINTERFACE = "HighdriveHispeed";
		
	
	
	private IP1PortitemConstants() {
	}


}
