package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

/**
 * The Class IP1PortitemConstants.defines binding id, option names, option values of port item molecule 
 */
public final class IP1PortitemConstants {

	//binding id for port item molecule
	public static final String	ip1PORTitem
			= "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.portitem";
	
	//option name the select every pin port use status and include use and unuse, input and output
	public static final String optionUseStatus="UseStatus";
	
	/**
	 * Selections of UseStatus; PSRAPSRBCondition tests the literals In and Out, so these must keep
	 * that spelling.
	 */
	public static final String valueUnuse="Unuse";
	public static final String valueIn="In";
	public static final String valueOut="Out";
	
	//the output initial output value is 1 or 0
	public static final String optionOutput1="Output1";
	/**
	 * Selections of Output1, including a disabled form.
	 */
	public static final String valueOutput1Unuse="Output1Unuse";
	public static final String valueOutput1Use="Output1Use";
	public static final String valueOutput1disable="Output1disable";
	//the option pull register to pullup to vcc just for input
	public static final String optionPullup="Pullup";
	/**
	 * Selections of Pullup, including a disabled form.
	 */
	public static final String valuePullupUse="PullupUse";
	public static final String valuePullupUnuse="PullupUnuse";
	public static final String valuePullupdisable="Pullupdisable";
	//the Open-drain port select CMOS or Open-drain (n channel, p channel, Hi-Z)
	public static final String optionOpendrain="Opendrain";
	/**
	 * CMOS is also the value older Opendraindisable selections are converted to on loading.
	 */
	public static final String valueCMOS="CMOS";
	public static final String valueNChanel="NChanel";
	public static final String valuePChanel="PChanel";
	public static final String valueHiZ="HiZ";
	/**
	 * IP1PortItemDeserializer rewrites stored selections of this value to CMOS.
	 */
	public static final String valueOpendrainDisable="Opendraindisable";
	
	//some ports have high drive function
	public static final String optionHighdrive="Highdrive";	
	/**
	 * Selections of Highdrive; FixHighdrive is a separate value from Use and Unuse.
	 */
	public static final String valueHighdriveUse="HighdriveUse";
	public static final String valueHighdriveUnuse="HighdriveUnuse";
	public static final String valueFixHighdrive = "FixHighdrive";
	public static final String valueHighdriveDisable="HighdriveDisable";

}
