/*
 * Holds the localized label, heading and warning texts for the standalone PWM mode as public
 * static fields, which Eclipse NLS fills from the messages bundle. NLS matches each field to the
 * bundle key with the same name, so renaming a field also means renaming its key. Callers then
 * read the fields directly, as LabelBindingToOptionSelect does for the function-type label texts.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0;

import org.eclipse.osgi.util.NLS;

public class TKBPWMMessages extends NLS
{
	/**
	 * Base name of the properties bundle; it is built from this package, so moving the class means
	 * moving the bundle with it.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.standaloneperiodbycr0.messages";
	/**
	 * Runs once, when the class is loaded, so the fields hold their texts before any caller can
	 * read them.
	 */
	static
	{
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, TKBPWMMessages.class);
	}

	/**
	 * Never instantiated; only the static fields are used.
	 */
	private TKBPWMMessages()
	{
	}

	public static String KB3StandaloneComposite_ComboxWidth;
	public static String KB3StandaloneComposite_ActualValue;
	public static String KB3StandaloneComposite_ClockFrequencyInfo;
	public static String KB3StandaloneComposite_CounterSetting;
	public static String KB3StandaloneComposite_CountSourceSetting;
	public static String KB3StandaloneComposite_InterruptSetting;
	public static String KB3StandaloneComposite_PleaseSetINTP0;
	public static String KB3StandaloneComposite_PleaseSetINTP20;
	public static String KB3StandaloneComposite_PleaseSetINTP21;
	public static String KB3StandaloneComposite_PleaseSetCOMP0;
	public static String KB3StandaloneComposite_PleaseSetCOMP1;
	public static String KB3StandaloneComposite_PleaseSetCOMP2;
	public static String KB3StandaloneComposite_PleaseSetCOMP3;
	public static String KB3StandaloneComposite_PWMOutputSetting;
	public static String KB3StandaloneComposite_OutputSetting;
	public static String KB3StandaloneComposite_ADGroupSetting;
	public static String KB3StandaloneComposite_SmoothGroupSetting;
	public static String KB3StandaloneComposite_DitherGroupSetting;
	public static String KB3StandaloneComposite_GateGroupSetting;
	public static String KB3StandaloneComposite_SkippingGroupSetting;
	public static String KB3StandaloneComposite_Force0GroupSetting;
	public static String KB3StandaloneComposite_Force1GroupSetting;
	public static String KB3StandaloneComposite_PulseGroupSetting;
	
	public static String trdClock;
	public static String clockPage;
	public static String Function1Trigger;
	public static String Function2Trigger;
	
	public static String KB3StandaloneComposite_width;
	public static String DutyWarning;
	public static String DelayWarning;
	public static String KB3StandaloneComposite_SmoothWarning;
	/**
	 * LabelBindingToOptionSelect replaces any #n in these four texts with the channel and any #p
	 * with the pin number.
	 */
	public static String KB3StandaloneComposite_Func1Type1;
	public static String KB3StandaloneComposite_Func1Type2;
	public static String KB3StandaloneComposite_Func1Type3;
	public static String KB3StandaloneComposite_Func1Type4;
	
	/**
	 * The two function-two texts are shown as they are, with no placeholder replacement.
	 */
	public static String KB3StandaloneComposite_Func2Type1;
	public static String KB3StandaloneComposite_Func2Type2;
}
