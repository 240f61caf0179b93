/*
 * Loads the localized UI strings for the IP1 interval timer through Eclipse NLS. Each public
 * static field is filled from the messages bundle once, when the class is loaded.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it;

import org.eclipse.osgi.util.NLS;

/**
 * IP1IntervalTimerのリソースクラス。
 */
public class IP1ITMessages extends NLS {

	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.it.messages";

	private IP1ITMessages() {
	}

	/** Interval Timer Setting */
	public static String grpTimerSetting;
	/** Interrupt Setting */
	public static String grpInterruptSetting;
	/** unit  */
	public static String unit;
	/** Actual value: */
	public static String lblActualValue;
	/** 12bit_supply */
	public static String supply12bit;
	/** fIL */
	public static String clock;

	static {
		// Runs once at class load; each field gets a value only if the bundle has a key with the
		// same name as the field.
		NLS.initializeMessages(BUNDLE_NAME, IP1ITMessages.class);
	}
}
