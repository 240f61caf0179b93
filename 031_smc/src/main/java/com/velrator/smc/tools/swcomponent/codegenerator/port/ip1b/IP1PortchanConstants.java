/*
 * Holds the setting id plus option ids and value ids for a port channel. Each block below is one
 * option id followed by the value ids it can take. The names echo the per-pin options in
 * IP1PortitemConstants with an "All" suffix, and most blocks also carry a separate "disable" value
 * id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b;

public final class IP1PortchanConstants {
	public static final String IP1BPORTCHAN = "com.velrator.smc.tools.swcomponent.codegenerator.port.ip1b.portchan";
	
	
	/**
	 * ApplyAll option with two values, use or unuse.
	 */
	public static final String OPTIONAPPLYALL = "ApplyAll";
	public static final String VALUEAPPLYALLUSE = "ApplyallUse";
	public static final String VALUEAPPLYALLUNUSE = "ApplyallUnuse";
	
	/**
	 * Use-status option for all pins, with unused, input and output values, each also in a disable
	 * form.
	 */
	public static final String OPTIONUSESTATUSALL = "UseStatusAll";
	public static final String VALUEUNUSEALL = "UnuseAll";
	public static final String VALUEINALL = "InAll";
	public static final String VALUEOUTALL = "OutAll";
	public static final String VALUEUNUSEALLDISABLE = "UnuseAlldisable";
	public static final String VALUEINALLDISABLE = "InAlldisable";
	public static final String VALUEOUTALLDISABLE = "OutAlldisable";
	
	
	/**
	 * Output1 option for all pins, with unuse, use and disable values.
	 */
	public static final String OPTIONOUTPUT1ALL = "Output1All";
	public static final String VALUEOUTPUT1UNUSEALL = "Output1UnuseAll";
	public static final String VALUEOUTPUT1USEALL = "Output1UseAll";
	public static final String VALUEOUTPUT1ALLDISABLE = "Output1Alldisable";
	
	
	/**
	 * Pull-up option for all pins, with use, unuse and disable values.
	 */
	public static final String OPTIONPULLUPALL = "PullupAll";
	public static final String VALUEPULLUPUSEALL = "PullupUseAll";
	public static final String VALUEPULLUPUNUSEALL = "PullupUnuseAll";
	public static final String VALUEPULLUPALLDISABLE = "PullupAlldisable";
		
	
	/**
	 * Output-type option for all pins, with CMOS, two channel values and a disable value.
	 */
	public static final String OPTIONOPENDRAINALL = "OpendrainAll";
	public static final String VALUECMOSALL = "CMOSAll";
	public static final String VALUENCHANELALL = "NChanelAll";
	public static final String VALUEPCHANELALL = "PChanelAll";
	public static final String VALUEOPENDRAINALLDISABLE = "OpendrainAlldisable";
	
	
	
	/**
	 * High-drive on/off option for all pins, with use, unuse and disable values.
	 */
	public static final String OPTIONHIGHDRIVEALL = "HighdriveAll";
	public static final String VALUEHIGHDRIVEUSEALL = "HighdriveUseAll";
	public static final String VALUEHIGHDRIVEUNUSEALL = "HighdriveUnuseAll";
	public static final String VALUEHIGHDRIVEALLDISABLE = "HighdriveAlldisable";
	
	
	/**
	 * High-drive selection option with three choices, the all-pin counterpart of
	 * OPTIONHIGHDRIVECOMBOX.
	 */
	public static final String OPTIONHIGHDRIVEALLCOMBOX = "HighdriveSelectAll";
	public static final String VALUENORMALHIGHDRIVEALL = "HighdriveNormalAll";
	public static final String VALUEHIGHDRIVEOUTALL = "HighdriveOutAll";
	public static final String VALUEHIGHDRIVEINTERFACEALL = "HighdriveHispeedAll";
		
	
	
	private IP1PortchanConstants() {
	}

}
