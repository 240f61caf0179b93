/*
 * Exposes localized UI strings as static fields that Eclipse NLS fills from the messages bundle
 * when the class loads. Each field name must match a key in that bundle. clockPage, for example,
 * names the page in the fCLK input-disabled issue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm;

import org.eclipse.osgi.util.NLS;

public class PWMMessages extends NLS {
	/**
	 * The bundle base name resolves to messages*.properties files in this package.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3.pwm.messages"; //$NON-NLS-1$

	public static String ClockSourceSetting;
	public static String textlblClkActual;

	public static String textgrpInterrupt;
	public static String textlblActualvalue;
	public static String textlblActualvalue1;
	public static String textlblActualvalue2;
	public static String RegisterFunctionSetting;
	public static String PWMModeComposite_grpP_text;
	public static String firstColWidthStr;
	public static String cmbColWidthStr;	
	public static String intpheight;
	public static String countStr;
	
	public static String PWMModeComposite_group_text;
	public static String PWMModeComposite_grpOutputSetting_1_text;
	public static String PWMModeComposite_grpRegisterFuntionSetting_text;	
	public static String PWMModeComposite_grpPwmOutputSetting_text;
	public static String TRGCounterSetting;
	public static String PWMModeComposite_lblpleaseSetIntp_text;
	public static String PWMModeComposite_lblClockSource_text;
	public static String PWMModeComposite_grpRe_text;
	public static String lbltext1;
	
	public static String lbltext2;
	public static String clockPage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PWMMessages.class);
	}

	/**
	 * The private constructor keeps the class from being instantiated; all access is static.
	 */
	private PWMMessages() {
	}
	
}
