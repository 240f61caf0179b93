/*
 * Option names and selection values for the port channel molecule. Each option name pairs by name
 * with a per-pin option in IP1PortitemConstants, for example UseStatusAll with UseStatus and
 * Output1All with Output1. The values carry an All suffix, and most options also have a value
 * ending in disable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

/**
 * defines Option names and Option values for Option molecule
 */
public final class IP1PortchanConstants {

	//binding Id for Option molecule
	public static final String	ip1PORTchan
			= "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1.portchan";
	
	//ApplyallCheckbox's Apply All Pins option
	public static final String optionApplyAll="ApplyAll";
	public static final String valueApplyallUse="ApplyallUse";
	public static final String valueApplyallUnuse="ApplyallUnuse";
	
	//PortUseStatusAll's USE Status option
	public static final String optionUseStatusAll="UseStatusAll";
	public static final String valueUnuseAll="UnuseAll";
	public static final String valueInAll="InAll";
	public static final String valueOutAll="OutAll";
	
	/**
	 * UseStatusAll has three selectable values and one disable variant for each of them; every
	 * string here is matched exactly as written.
	 */
	public static final String valueUnuseAlldisable="UnuseAlldisbale";
	public static final String valueInAlldisable="InAlldisbale";
	public static final String valueOutAlldisable="OutAlldisbale";
	
	//Output1All option
	public static final String optionOutput1All="Output1All";
	public static final String valueOutput1UnuseAll="Output1UnuseAll";
	public static final String valueOutput1UseAll="Output1UseAll";
	public static final String valueOutput1Alldisable="Output1Alldisable";
	
	//Pullup all option
	public static final String optionPullupAll="PullupAll";
	public static final String valuePullupUseAll="PullupUseAll";
	public static final String valuePullupUnuseAll="PullupUnuseAll";
	public static final String valuePullupAlldisable="PullupAlldisable";
	
	//Opendrain all option
	public static final String optionOpendrainAll="OpendrainAll";
	/**
	 * OpendrainAll offers the same four modes as the per-pin Opendrain option, plus a disable
	 * value.
	 */
	public static final String valueCMOSAll="CMOSAll";
	public static final String valueNChanelAll="NChanelAll";
	public static final String valuePChanelAll="PChanelAll";
	public static final String valueHiZAll="HiZAll";
	public static final String valueOpendrainAlldisable="OpendrainAlldisable";
	
	/**
	 * HighdriveAll has no value that pairs with the per-pin FixHighdrive value.
	 */
	public static final String optionHighdriveAll="HighdriveAll";
	public static final String valueHighdriveUseAll="HighdriveUseAll";
	public static final String valueHighdriveUnuseAll="HighdriveUnuseAll";
	public static final String valueHighdriveAlldisable="HighdriveAlldisable";
	
}
