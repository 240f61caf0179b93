/*
 * Holds the string identifiers of the per-pin port item settings: the item and child component
 * ids, then one option name for each setting followed by the values it accepts. The private
 * constructor keeps the class to constants only.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1;

/*******************************************************************************
 * This class provides a strings about PORTITEM.
 *******************************************************************************/
public final class IP1PortitemConstants {

	private IP1PortitemConstants() {
	}
	public final static String IP1PORTITEM = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portitem1";
	public final static String IP1PORTITEMCHILD = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portitem1child";
	
	/**
	 * Besides Unuse, In and Out, the use status can take OutputCurrent as a fourth value.
	 */
	public final static String OPTIONUSESTATUS = "UseStatus";
	public final static String VALUEUNUSE = "Unuse";
	public final static String VALUEIN = "In";
	public final static String VALUEOUT = "Out";
	public final static String VALUEOUTPUTCURRENT = "OutputCurrent";

	/**
	 * Pullup, TTL buffer, input buffer, Nch and Output1 each follow one pattern: a value for used,
	 * one for unused and one for disabled.
	 */
	public final static String OPTIONPULLUP = "Pullup";
	public final static String VALUEPULLUPUSE = "PullupUse";
	public final static String VALUEPULLUPUNUSE = "PullupUnuse";
	public final static String VALUEPULLUPDISABLE = "Pullupdisable";

	public final static String OPTIONTTLBUFFER = "TTLbuffer";
	public final static String VALUETTLBUFFERUSE = "TTLbufferUse";
	public final static String VALUETTLBUFFERUNUSE = "TTLbufferUnuse";
	public final static String VALUETTLBUFFERDISABLE = "TTLbufferdisable";

	public final static String OPTIONINPUTBUFFER = "Inputbuffer";
	public final static String VALUEINPUTBUFFERUSE = "InputbufferUse";
	public final static String VALUEINPUTBUFFERUNUSE = "InputbufferUnuse";
	public final static String VALUEINPUTBUFFERDISABLE = "Inputbufferdisable";
	
	public final static String OPTIONNCH = "Nch";
	public final static String VALUENCHUSE = "NchUse";
	public final static String VALUENCHUNUSE = "NchUnuse";
	public final static String VALUENCHDISABLE = "Nchdisable";
	
	public final static String OPTIONOUTPUT1 = "Output1";
	public final static String VALUEOUTPUT1USE = "Output1Use";
	public final static String VALUEOUTPUT1UNUSE = "Output1Unuse";
	public final static String VALUEOUTPUT1DISABLE = "Output1disable";
	
	/**
	 * Current settings run from Hiz through 2mA, 5mA and 10mA up to 15mA.
	 */
	public final static String OPTIONOUTPUTCURRENTSET = "OutputCurrentSet";
	public final static String VALUEHIZ = "Hiz";
	public final static String VALUE2MA = "2mA";
	public final static String VALUE5MA = "5mA";
	public final static String VALUE10MA = "10mA";
	public final static String VALUE15MA = "15mA";

	/**
	 * A separate option whose values are the 20mA and 40mA maximums.
	 */
	public final static String OPTIONOUTPUTMAXCURRENTSET = "OutputMaxCurrentSet";
	public final static String VALUEMAX20MA = "Max20mA";
	public final static String VALUEMAX40MA = "Max40mA";
	
	public final static String OPTIONOUTPUTELCL = "outputELCL";
	public final static String OPTIONOUTPUTELCLUSE = "outputELCLUse";
	public final static String OPTIONOUTPUTELCLUNUSE = "outputELCLUnuse";
}
