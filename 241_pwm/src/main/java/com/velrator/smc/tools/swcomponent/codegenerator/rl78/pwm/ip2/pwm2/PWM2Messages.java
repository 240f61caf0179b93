/*
 * Loads the localized UI strings for the PWM2 pages into the public static fields through the
 * Eclipse NLS mechanism. The static initializer binds each field to the bundle entry whose key
 * equals the field name, so renaming a field means renaming its key as well.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2;

import org.eclipse.osgi.util.NLS;

public class PWM2Messages extends NLS {
	/**
	 * Base name of the properties bundle that the fields are read from.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pwm2.messages"; //$NON-NLS-1$

	
	public static String textgrpPres;
	public static String textlblClkActual;
	public static String textgrpInterrupt;
	public static String textlblActualvalue;
	public static String textlblActualvalue1;
	public static String textlblActualvalue2;
	public static String PWMModeComposite_grpRe_text;
	public static String PWMModeComposite_grpP_text ;
	/**
	 * Widths and the height are held as strings, like every other field here.
	 */
	public static String firstColWidthStr;
	public static String cmbColWidthStr;
	public static String intpheight;  
	public static String countStr;
	public static String PWMModeComposite_group_text;
	public static String PWMModeComposite_grpOutputSetting_1_text;
	public static String PWMModeComposite_grpRegisterFuntionSetting_text;
	public static String PWMModeComposite_grpPwmOutputSetting_text;
	public static String textgrpMasterSelect ;
	
	public static String PWMModeComposite_lblpleaseSetIntp_text;
	public static String PWMModeComposite_lblClockSource_text;
	
	public static String cmbcsColWidth;
	public static String PWM2ModeComposite_group_text;
	/**
	 * ClockactualvalueCalculator uses this as the page name in the fCLK input-disabled issue.
	 */
	public static String clockPage;
	
	static
	{
		NLS.initializeMessages(BUNDLE_NAME, PWM2Messages.class);
	}

	/**
	 * Private, so the class only serves its static fields.
	 */
	private PWM2Messages()
	{
	}
}
