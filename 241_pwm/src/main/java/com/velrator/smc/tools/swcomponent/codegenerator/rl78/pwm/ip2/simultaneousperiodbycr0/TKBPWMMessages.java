/*
 * Holds the localized UI strings for the TKB simultaneous PWM editor as public static fields. The
 * static initializer hands this class to Eclipse NLS, which fills each field from the properties
 * entry whose key equals the field name. Fields are read directly, e.g. TKBPWMMessages.Master, by
 * the composite and label-binding classes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0;

import org.eclipse.osgi.util.NLS;

public class TKBPWMMessages extends NLS {
	/**
	 * Base name of the properties bundle, resolved as messages.properties in this package plus
	 * locale-specific variants.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simultaneousperiodbycr0.messages"; //$NON-NLS-1$

	public static String KB3SimultaneousComposite_ComboxWidth;

	public static String KB3SimultaneousComposite_ActualValue;

	public static String KB3SimultaneousComposite_ClockFrequencyInfo;

	public static String KB3SimultaneousComposite_CounterSetting;

	public static String KB3SimultaneousComposite_CountSourceSetting;

	public static String KB3SimultaneousComposite_InterruptSetting;

	public static String KB3SimultaneousComposite_PleaseSetINTP0;

	public static String KB3SimultaneousComposite_PleaseSetINTP20;

	public static String KB3SimultaneousComposite_PleaseSetINTP21;

	public static String KB3SimultaneousComposite_PleaseSetCOMP0;

	public static String KB3SimultaneousComposite_PleaseSetCOMP1;

	public static String KB3SimultaneousComposite_PleaseSetCOMP2;

	public static String KB3SimultaneousComposite_PleaseSetCOMP3;

	public static String KB3SimultaneousComposite_PWMOutputSetting;

	public static String KB3SimultaneousComposite_OutputSetting;
	
	public static String KB3SimultaneousComposite_ADGroupSetting;
	
	public static String KB3SimultaneousComposite_SmoothGroupSetting;
	
	public static String KB3SimultaneousComposite_DitherGroupSetting;
	
	public static String KB3SimultaneousComposite_GateGroupSetting;
	
	public static String KB3SimultaneousComposite_SkippingGroupSetting;
	
	public static String KB3SimultaneousComposite_Force0GroupSetting;
	
	public static String KB3SimultaneousComposite_Force1GroupSetting;
	
	public static String KB3SimultaneousComposite_PulseGroupSetting;
	
	public static String trdClock;
	
	public static String clockPage;
	
	public static String Function1Trigger;
	
	public static String Function2Trigger;
	
	public static String KB3SimultaneousComposite_width;
	
	/**
	 * KB3SimulByCrComposite measures this text and uses five times its pixel width as the tab
	 * folder's width hint.
	 */
	public static String DutyWarning;
	
	public static String DelayWarning;
	
	/**
	 * Tab titles are built as Master or Slave plus " (TKB0)", " (TKB1)" or " (TKB2)", and pages
	 * are chosen by searching the title for those unit names.
	 */
	public static String Master;
	
	public static String Slave;
	
	public static String KB3SimultaneousComposite_SmoothWarning;
	
	/**
	 * The four Func1 texts contain "#n" and "#p", which LabelBindingToOptionSelect replaces with
	 * the channel and pin number.
	 */
	public static String KB3SimultaneousComposite_Func1Type1;
	
	public static String KB3SimultaneousComposite_Func1Type2;
	
	public static String KB3SimultaneousComposite_Func1Type3;
	
	public static String KB3SimultaneousComposite_Func1Type4;
	
	/**
	 * The Func2 texts are shown as they are, with no placeholder substitution.
	 */
	public static String KB3SimultaneousComposite_Func2Type1;
	
	public static String KB3SimultaneousComposite_Func2Type2;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, TKBPWMMessages.class);
	}

	/**
	 * The class is never instantiated; only its static fields are used.
	 */
	private TKBPWMMessages() {
	}
}
