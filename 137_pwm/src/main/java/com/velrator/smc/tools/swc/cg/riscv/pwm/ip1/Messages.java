/*
 * Localized UI strings loaded by Eclipse NLS from the messages bundle in this package; each public
 * static field is filled from the key of the same name when the class loads.
 */
package com.velrator.smc.tools.swc.cg.riscv.pwm.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.pwm.ip1.messages"; //$NON-NLS-1$

	public static String textgrpPres;
	public static String textlblClkActual;
	public static String textgrpMasterSelect;
	public static String textgrpInterrupt;
	public static String textlblActualvalue;
	public static String textlblActualvalueslave;
	public static String textgrpSlaveSelect;
	public static String textgrpmastercycle;
	public static String textgrpslaveduty;
	public static String textgrpslaveout;
	public static String messagesSlave;
	public static String textgrpPwmSetting;
	public static String tabmaster;
	public static String tabslave;
	public static String slaveDutyUnit;
	public static String textlblslavechannel;
	public static String lblmessagestext;

	/**
	 * Used as the channel parameter of ClockSourceRangeIssue in DutyvalueCalculator, so its text
	 * fills the range error message.
	 */
	public static String pleasecyclevalue;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
