/*
 * Option ids, marked with the OPTION prefix, and the selection ids used for a single port pin
 * item. Options and values are matched by exact string, so each constant must equal the id used in
 * the option data. The tag calculators read OPTIONUSESTATUS, VALUEOUTPUTCURRENT and
 * OPTIONOUTPUTCURRENTTRIM.
 */
package com.velrator.smc.tools.swc.cg.riscv.port.ip1;

public final class IP1PortitemConstants {
	/**
	 * Define the id that pointed to the component
	 */

	public static final String IP1PORTITEM = "com.velrator.smc.tools.swcomponent.codegenerator.riscv.port.portitem1";

	/**
	 * The calculators treat a pin as driving output current only when this option is active with
	 * VALUEOUTPUTCURRENT.
	 */
	public static final String OPTIONUSESTATUS = "UseStatus";

	public static final String VALUEUNUSE = "Unuse";

	public static final String VALUEIN = "In";

	public static final String VALUEOUT = "Out";

	/**
	 * Choosing this use status is what makes both the CCDE and CCTRM tags consider a channel.
	 */
	public static final String VALUEOUTPUTCURRENT = "OutputCurrent";

	public static final String OPTIONPULLUP = "Pullup";

	public static final String VALUEPULLUPUSE = "PullupUse";

	public static final String VALUEPULLUPUNUSE = "PullupUnuse";

	public static final String VALUEPULLUPDISABLE = "Pullupdisable";

	public static final String OPTIONNCH = "Nch";

	public static final String CMOSOUTPUT = "CMOSOutput";

	public static final String NMOSOUTPUT = "NMOSOutput";

	public static final String VALUENCHDISABLE = "Nchdisable";

	public static final String OPTIONOUTPUT1 = "Output1";

	public static final String VALUEOUTPUT1USE = "Output1Use";

	public static final String VALUEOUTPUT1UNUSE = "Output1Unuse";

	public static final String VALUEOUTPUT1DISABLE = "Output1disable";

	public static final String OPTIONOUTPUTCURRENTSET = "OutputCurrentSet";

	/**
	 * Its selection ids are matched as "level0" through "level15" by CCTRMValueTagCalculator, so
	 * renaming a level changes the generated macro.
	 */
	public static final String OPTIONOUTPUTCURRENTTRIM = "OutputCurrentTrim";

	public static final String ELCEDGEDETECT = "ELCEdgeDetect";

	public static final String ELCEDGEDONOTCARE = "donotcare";

	/**
	 * The value is kept exactly as written, because matching is by plain string equality.
	 */
	public static final String ELCRASINGEDGEDETECT = "rasingEdgeDetect";

	public static final String ELCFALLINGEDGEDETECT = "fallingEdgeDetect";

	public static final String ELCBOTHEDGEDETECT = "bothEdgeDetect";

	public static final String ELCOUTPUT = "ELCOutput";

	public static final String ELCOUTPUTNOEFFECT = "noeffect";

	public static final String ELCHIGHOUTPUT = "highout";

	public static final String ELCLOWOUTPUT = "lowout";

	/**
	 * These three strings name the output-current strengths offered as values.
	 */
	public static final String VALUE2MA = "2mA";

	public static final String VALUE5MA = "5mA";

	public static final String VALUE10MA = "10mA";

	public static final String PORTmnUsed = "PortnUsed";

	private IP1PortitemConstants() {

	};
}
