/*
 * Exposes localized UI texts for the PWM setting pages through Eclipse NLS. When the class loads,
 * the static block fills each public static String field from the key of the same name in the
 * messages bundle. A field whose key is absent gets NLS's placeholder text rather than null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm;

import org.eclipse.osgi.util.NLS;

public class KB3PWMMMessages extends NLS {
	/**
	 * This is the base name of the properties bundle; the file must exist at this package path for
	 * any field to receive text.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.kb3pwm.messages";

	public static String KB3PWMModeComposite_FirstControlWidth;
	public static String KB3PWMModeComposite_ActualValue;
	public static String KB3PWMModeComposite_ClockFrequencyInfo;
	
	public static String KB3PWMModeComposite_CounterSetting;
	public static String KB3PWMModeComposite_CountSourceSetting;
	public static String KB3PWMModeComposite_ELCCutoffInfo;
	public static String KB3PWMModeComposite_InterruptSetting;
	public static String KB3PWMModeComposite_INTP0CutoffInfo;
	public static String KB3PWMModeComposite_INTP0CutoffInfoTRD01;
	public static String KB3PWMModeComposite_OutputSetting;
	public static String KB3PWMModeComposite_PleaseSetELC;
	public static String KB3PWMModeComposite_PleaseSetINTP0;
	public static String KB3PWMModeComposite_PulseOutputForcedCutoffSetting;
	public static String KB3PWMModeComposite_PWMOutputSetting;
	public static String KB3PWMModeComposite_TRDIOB0Pin;
	public static String KB3PWMModeComposite_TRDIOB1Pin;
	public static String KB3PWMModeComposite_TRDIOD0Pin;
	public static String KB3PWMModeComposite_TRDIOD1Pin;
	public static String KB3PWMModeComposite_grpOperation;
	public static String trdClock;
	public static String clockPage;
	
	public static String KB3PWMModeComposite_width;
	
	public static String DutyWarning;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, KB3PWMMMessages.class);
	}

	/**
	 * All texts are accessed statically, so no instance is needed.
	 */
	private KB3PWMMMessages() {
	}
}
