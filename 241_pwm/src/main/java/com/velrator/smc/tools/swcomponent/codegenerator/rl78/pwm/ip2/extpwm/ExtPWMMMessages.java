/*
 * Holds localized UI strings: when the class loads, the static block has NLS read the messages
 * bundle and assign each public static String field the value whose key equals the field name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm;

import org.eclipse.osgi.util.NLS;

public class ExtPWMMMessages extends NLS {
    /**
     * Renaming a field without renaming its key in the bundle leaves that field without its
     * localized text.
     */
    private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.extpwm.messages"; //$NON-NLS-1$
    public static String ExtPWMModeComposite_ActualValue;
    public static String ExtPWMModeComposite_ClockFrequencyInfo;
    public static String ExtPWMModeComposite_CounterSetting;
	public static String ExtPWMModeComposite_CountSourceSetting;
	public static String ExtPWMModeComposite_ELCCutoffInfo;
	public static String ExtPWMModeComposite_InterruptSetting;
	public static String ExtPWMModeComposite_INTP0CutoffInfo;
	public static String ExtPWMModeComposite_INTP0CutoffInfoTRD01;
	public static String ExtPWMModeComposite_OutputSetting;
	public static String ExtPWMModeComposite_PleaseSetELC;
	public static String ExtPWMModeComposite_PleaseSetINTP0;
	public static String ExtPWMModeComposite_PulseOutputForcedCutoffSetting;
    public static String ExtPWMModeComposite_PWMOutputSetting;
	public static String ExtPWMModeComposite_TRDIOB0Pin;
    public static String ExtPWMModeComposite_TRDIOB1Pin;
    public static String ExtPWMModeComposite_TRDIOD0Pin;
    public static String ExtPWMModeComposite_TRDIOD1Pin;
	public static String ExtPWMModeComposite_TRDIOD1PinSlowModeInfo;
	/**
	 * ClockValueCalculator uses trdClock and clockPage as the input and page labels of its issues.
	 */
	public static String trdClock;
	public static String clockPage;
    static {
        NLS.initializeMessages(BUNDLE_NAME, ExtPWMMMessages.class);
    }

    /**
     * Private so the class is reached only through its static fields.
     */
    private ExtPWMMMessages(){}
}
