/*
 * Holds the localized UI strings for the watchdog timer settings as public static fields.
 * Eclipse's NLS mechanism fills them from the messages bundle named below, once, when the class
 * loads. Each field is matched by name to a key in that bundle, so renaming a field without also
 * renaming its key leaves that field without its text. Other classes, such as IP1Constants, read
 * these fields directly.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; NLS resolves messages.properties and its locale-specific
	 * variants in this package.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.wdtiwdt.messages";

	public static String startModeSetting;
	public static String registerStartMode;
	public static String autoStart;
	public static String pCLKClockCycle;
	public static String clockDivisionRatio;
	public static String frequency;
	public static String timeoutCycle;
	public static String timeoutPeriod;
	public static String cycles;
	public static String en;
	public static String dis;
	public static String windowPositionSetting;
	public static String startPosition;
	public static String endPosition;
	public static String countStopControlSetting;
	public static String resetInterruptRequest;
	public static String nonmaskableInterruptRequest;
	public static String interruptRequestOutput;
	public static String resetOutput;
	public static String priority;
	public static String level0;
	public static String level1;
	public static String level2;
	public static String level3;
	public static String level4;
	public static String level5;
	public static String level6;
	public static String level7;
	public static String level8;
	public static String level9;
	public static String level10;
	public static String level11;
	public static String level12;
	public static String level13;
	public static String level14;
	public static String level15;
	public static String kHz;
	public static String ms;
	public static String percentage;
	public static String pCLK4;
	public static String pCLK64;
	public static String pCLK128;
	public static String pCLK512;
	public static String pCLK2048;
	public static String pCLK8192;
	public static String errInvalidSetting;
	public static String clkSrcErrTip;
	public static String clkRateErTip;

	static {
		// Reading any field first triggers this initializer, so static arrays elsewhere that are
		// built from these fields get the loaded text.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor, because the class only holds static fields.
	 */
	private Messages() {
	}
}
