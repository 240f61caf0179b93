/*
 * Eclipse NLS holder: the static initializer fills each public static String field from the
 * messages bundle of this package, matching keys to field names.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Resolves to messages.properties in this package, plus any locale variants.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip1.messages"; //$NON-NLS-1$

	private Messages() {
		// Do not instantiate
	}

	/**
	 * Field names are the bundle keys, so renaming a field requires renaming its key.
	 */
	public static String ClockSourceSetting;
	public static String ClockFrequency;
	public static String TRDCounterSetting;
	public static String RegisterFunctionSetting;
	public static String CompareValueSetting;
	public static String ActualValue;
	public static String OutputSetting;
	public static String InterruptSetting;
	public static String EdgeSelect;
	public static String BufferRegister;
	public static String SyncClear;
	public static String Count;
	public static String Level0;
	public static String ToggleOutput;
	
	public static String lblGRCDifferentGRA;
	public static String lblGRDDifferentGRB;
	public static String lblGRAOutputByGRC;
	public static String lblGRBOutputByGRD;
	public static String lblTRDGRCSlow;
	public static String lblTRDGRDSlow;
	
	public static String TimerRDClock;
	public static String TimerClock;
	public static String ClockFrequency_TRDClock;
	public static String clockPage;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
