/*
 * Binds each public static String field to the entry with the same name in the messages bundle
 * named by BUNDLE_NAME. Eclipse NLS does this in the static initializer when the class loads. A
 * new field needs a matching key in the properties files, and the private constructor keeps the
 * class as a holder of static texts only.
 */
package com.velrator.smc.tools.swc.cg.riscv.spi.ip1;

import org.eclipse.osgi.util.NLS;

public class MessagesIP1 extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swc.cg.riscv.spi.ip1.messages";

	public static String filterName;

	public static String filterTransMode;

	public static String filterRecvMode;
	
	public static String filterBothMode;
	
	public static String grpPrescalerSetting;

	public static String grpModeSetting;

	public static String grpDataLengthSetting;

	public static String grpTransferDirectionSetting;

	public static String grpDataTimingSetting;

	public static String grpBitrateSetting;

	public static String grpInterruptSetting;

	public static String grpCallbackFunctionSetting;

	public static String lblClockActualValue;

	public static String lblphase;

	public static String lblActualValue;

	public static String interruptPriority;

	public static String internal;

	public static String Bitrateunit;
	
	public static String sameChannelConflict;
	
	public static String transmit;
	
	public static String receive;

	public static String grpSerialClock;
	
	public static String lblSetTO01;
	
	public static String lblSCKFixed;

	static {
		NLS.initializeMessages(BUNDLE_NAME, MessagesIP1.class);
	}

	private MessagesIP1() {
	}
}
