/*
 * Holds localized UI and error strings. NLS fills each public static String field from the
 * messages bundle entry whose key equals the field name, once, when the class is first
 * initialized.
 */
package com.velrator.smc.tools.swc.cg.riscv.uart.ip1;

import org.eclipse.osgi.util.NLS;

@SuppressWarnings("restriction")
public class Messages extends NLS {

	/**
	 * Message bundle Name
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.uart.ip1.messages"; //$NON-NLS-1$

	public static String actual;
	public static String transmitActual;
	public static String baudrate;
	public static String callback;
	public static String dataLevel;
	public static String receiveDataLevel;
	public static String direction;

	public static String filterName;
	/**
	 * AbstractFunction.getName uses filterItem1Name for Transmit mode and filterItem2Name for
	 * every other mode.
	 */
	public static String filterItem1Name;
	public static String filterItem2Name;
	public static String filterItem3Name;

	public static String interrupt;
	public static String length;
	public static String parity;
	public static String stopBitLength;
	public static String transferMode;

	public static String btnDisable;
	public static String btnEnable;
	public static String lblBitFixed;
	public static String grpclk;
	public static String lblClkActual;
	public static String sameChannelConflict;

	public static String transmit;
	public static String receive;
	public static String errorMessage;
	/**
	 * clock is the first message parameter in ClockRangeIssue; errorMessage is the fixed
	 * description of OutErrorRangeIssue.
	 */
	public static String clock;
	public static String firstColText;
	public static String comboxText;

	public static String grpUartaClock;
	public static String grpOutputPin;
	public static String grpTransmitModeSetting;
	public static String grpReceiveErrorOccur;
	public static String clockIssueMessage;
	public static String clockPage;

	static {
		// Renaming a field without renaming its key breaks the lookup for that string.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);// $codepro.audit.disable
	}

	/**
	 * Constructor method
	 */
	private Messages() {
		// do nothing yet
	}
}
