/*
 * Holds the localized UI strings for RTC settings, errors and filter choices. When the class
 * loads, the static block has NLS fill each public static String field from the properties bundle
 * named by BUNDLE_NAME, matching field names to keys. A field name must therefore equal its key
 * exactly. A field with no key gets an NLS placeholder message rather than staying null. The
 * private constructor keeps the class from being instantiated, since all access is through the
 * static fields.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties files; NLS finds locale variants by adding locale suffixes to
	 * this name.
	 */
	private static final String BUNDLE_NAME = "com.velrator.smc.tools.swcomponent.codegenerator.rtc.messages"; //$NON-NLS-1$
	public static String RTCSubclock;
	public static String RTCMainclocksource;
	public static String RTCLevel;
	public static String RTC0toffffff;
	public static String RTC1toffffff;
	public static String RTC2000to2099;

	public static String RTCErrNotIntStr;
	public static String RTCErrNotNumberStr;
	public static String RTCErrOutOfRange;
	
	public static String RTCHour;
	public static String RTCAlarmValue;
	public static String RTCAlarmEnable;
	public static String RTCalarminterruptsetting;
	public static String RTCalm;
	public static String RTCcaptureeventpin0;
	public static String RTCcaptureeventpin1;
	public static String RTCcaptureeventpin2;
	public static String RTCcapturesetting;
	public static String RTCcarrySetting;
	public static String RTCclockSource;
	public static String RTCcup;
	public static String RTCcycle;
	public static String RTCdate;
	public static String RTCdayofweek;
	public static String RTCedgeselection;
	public static String RTCenableAutoAdjust;
	public static String RTCenableRtcout;
	public static String RTCforcedOscillation;
	public static String RTCfrequency;
	public static String RTChoursmode;
	public static String RTCInputValueRange;
	public static String RTCinterruptInterval;
	public static String RTCmainforstandby;
	public static String RTCminute;
	public static String RTCmonth;
	public static String RTCnoisefilter0;
	public static String RTCnoisefilter1;
	public static String RTCnoisefilter2;
	public static String RTCperioidcsetting;
	public static String RTCprd;
	public static String RTCpriority;
	public static String RTCrealtimeclocksetting;
	public static String RTCrealtimeOperationSetting;
	public static String RTCsecond;
	public static String RTCsetinitalvalue;
	public static String RTCsubDriveCapacity;
	public static String RTCtimeAjustmentSetting;
	public static String RTCYear;
	/**
	 * CountingMode, Calendar and Binary label the count-mode filter option and its two items built
	 * in RTCFilter.
	 */
	public static String CountingMode;
	public static String Calendar;
	public static String Binary;
	
	
	public static String AbstractRTC_Base;
	public static String errInvalidSetting;
	public static String RTCerrSourceErrorSub;
	public static String RTCerrSourceErrorSubClock;
	public static String RTCerrSourceErrorMain;
	public static String RTCerrSourceRangeErrorSub;
	public static String RTCerrSourceRangeErrorMain;
	public static String RTCerrSourceErrorSubRTCSCLK;
	public static String RTCerrSourceErrorNotRTCSCLK;
	public static String RTCerrRangeErrorSub;
	public static String RTCerrRangeErrorMain;
	public static String RTCMainclock;
	public static String RTCSub_clock;
	public static String RTCClockSourceChange;
	public static String RTC_SettingInvalid;
	public static String RTCMainclockorRTCSCLK;
	
	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
