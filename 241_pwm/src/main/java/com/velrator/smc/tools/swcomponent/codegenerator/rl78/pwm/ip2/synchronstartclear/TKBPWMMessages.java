/*
 * Holds the localized texts of the synchronous start/clear PWM screens as public static strings.
 * The static initializer hands the class to Eclipse NLS, which loads the "messages" bundle in this
 * package and assigns each key to the field of the same name. A field whose name has no matching
 * key receives an NLS "missing message" text instead of a value, so field names and bundle keys
 * must stay identical.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear;

import org.eclipse.osgi.util.NLS;

public class TKBPWMMessages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.synchronstartclear.messages"; //$NON-NLS-1$

	/**
	 * Private so the class is only used through its static fields.
	 */
	private TKBPWMMessages() {
	}

	static {
		// Runs once on first use of the class, so every field below is filled before any caller
		// reads it.
		NLS.initializeMessages(BUNDLE_NAME, TKBPWMMessages.class);
	}

	public static String KB3Synchron_ComboxWidth;
	public static String KB3Synchron_ActualValue;
	public static String KB3Synchron_ClockFrequencyInfo;
	public static String KB3Synchron_CounterSetting;
	public static String KB3Synchron_CountSourceSetting;
	public static String KB3Synchron_InterruptSetting;
	public static String KB3Synchron_PleaseSetINTP0;
	public static String KB3Synchron_PleaseSetINTP20;
	public static String KB3Synchron_PleaseSetINTP21;
	public static String KB3Synchron_PleaseSetCOMP0;
	public static String KB3Synchron_PleaseSetCOMP1;
	public static String KB3Synchron_PleaseSetCOMP2;
	public static String KB3Synchron_PleaseSetCOMP3;
	public static String KB3Synchron_PWMOutputSetting;
	public static String KB3Synchron_OutputSetting;
	public static String KB3Synchron_ADGroupSetting;
	public static String KB3Synchron_SmoothGroupSetting;
	public static String KB3Synchron_DitherGroupSetting;
	public static String KB3Synchron_GateGroupSetting;
	public static String KB3Synchron_SkippingGroupSetting;
	public static String KB3Synchron_Force0GroupSetting;
	public static String KB3Synchron_Force1GroupSetting;
	public static String KB3Synchron_PulseGroupSetting;
	
	public static String trdClock;
	public static String clockPage;
	public static String Function1Trigger;
	public static String Function2Trigger;
	
	public static String KB3Synchron_width;

	/**
	 * TKBSynchronComposite measures the width of DutyWarning to size its tab folder.
	 */
	public static String DutyWarning;
	public static String DelayWarning;
	
	/**
	 * Used as tab titles with a "(TKB0)", "(TKB1)" or "(TKB2)" suffix; the composite picks a tab's
	 * child by that suffix, so these texts must not contain a TKB name themselves.
	 */
	public static String Master;
	public static String Slave;
	
	public static String KB3Synchron_SmoothWarning;
	public static String KB3Synchron_SmoothWarningSlave;
	
	/**
	 * LabelBindingToOptionSelect replaces each "#n" in these texts with the channel and each "#p"
	 * with the pin number.
	 */
	public static String KB3Synchron_Func1Type1;
	public static String KB3Synchron_Func1Type2;
	public static String KB3Synchron_Func1Type3;
	public static String KB3Synchron_Func1Type4;
	
	public static String KB3Synchron_Func2Type1;
	public static String KB3Synchron_Func2Type2;
}
