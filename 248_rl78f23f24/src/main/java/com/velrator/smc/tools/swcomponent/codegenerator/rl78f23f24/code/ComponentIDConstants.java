/*
 * Gathers the string IDs of the code-generator components as public constants, so other code can
 * match a component by comparing its ID with one shared value instead of repeating the literal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78f23f24.code;

/**
 * Every value shares one dotted prefix ending in "rl78." and differs only in its last segment, so
 * a match has to compare the whole string.
 */
public class ComponentIDConstants {
	/**
	 * The private constructor stops instances from being made, because the class only carries
	 * static constants.
	 */
	private ComponentIDConstants() {
	};

	// ------------------------Smart configurator ID---------------------------------------------------------------------------------------
	// Timer Array Unit
	public static final String CLOCKDIVIDEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider";
	public static final String PULSEOUTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput";
	public static final String PWMID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm";
	public static final String INTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer";
	public static final String INPUTINTERVALTIMERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint";
	public static final String EXTENALEVENTCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount";
	public static final String DELAYCOUNTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount";
	public static final String SQUAREID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.square";
	public static final String HIGHLOWID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.highlowmeasure";
	// RTC
	public static final String RTCAID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc";
	// Serial CSI
	public static final String CSIID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi";
	// Serial Simplify IIC Master
	public static final String IICMASTERID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster";
	// Serial Simplify IIC Slave
	public static final String IICSLAVEID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicaslave";

	/**
	 * The INTP, port, three scan and watchdog IDs follow with no group heading, and each is
	 * matched by exact value like the timer IDs above.
	 */
	public static final String INTPID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp";
	public static final String PORTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port";

	public static final String SINGLE_SCAN_AD_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan";
	public static final String CONTINUOUS_SCAN_AD_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adcontinuousscan";
	public static final String GROUP_SCAN_AD_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan";
	/**
	 * WDTAID holds the same string as WDTID below, so a comparison against either constant matches
	 * the same component.
	 */
	public static final String WDTAID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt";

	public static final String UARTID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart";
	public static final String LVDID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.lvd";
	/**
	 * Same value as WDTAID above, so either name can be used in a comparison.
	 */
	public static final String WDTID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt";
	public static final String COMPID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator";
	/**
	 * Unlike its neighbours, PCLBUZ has no "ID" suffix in its name, but it holds a component ID
	 * string like the rest.
	 */
	public static final String PCLBUZ ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.pclbuz";
	public static final String DAID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.da";
	
	public static final String KRID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.kr";
	public static final String DTCID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc";
	public static final String TRJID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.trj";

	/**
	 * The four TRD-named constants map to the value suffixes pwm3, inputcapture, outputcompare and
	 * pwmopa, and the TRD part appears only in the names.
	 */
	public static final String TRDPWM3ID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3";
	public static final String TRDINPUTID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputcapture";
	public static final String TRDOUTPUTID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare";
	public static final String TRDPWMOPAID ="com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwmopa";
	
	public static final String ELCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.elc";

}
