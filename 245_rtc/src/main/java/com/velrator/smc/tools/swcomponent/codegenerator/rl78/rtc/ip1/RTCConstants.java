/*
 * Holds the string ids shared by the RTC settings: plugin, setting and binding ids, option and
 * item ids, and input socket names. Several of them must match literals written elsewhere, such as
 * "alarmint", "hourmode", "12hour", the weekday names and the socket names the calculators read.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

/**
 * @ingroup rl78_rtc_ip1
 * @addtogroup rl78_rtc_Const RTC Constants
 * @ingroup rl78_rtc_ip1
 *          <p>
 *          Constants used in RTC settings.
 *          </p>
 * @{
 */
public final class RTCConstants {

	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc";
	/**
	 * Returned by AbstractRTC.getSettingId.
	 */
	public static final String RTC_IP1SETTING = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1";
	public static final String RTC_IP1BINDING_G23 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g23";
	/**
	 * Returned by G24RTC.getBindingId for the G24 variant.
	 */
	public static final String RTC_IP1BINDING_G24 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.g24";
	public static final String OPT_CLOCKSOURCE = "clocksource";
	public static final String ITEM_SUBCLK = "subclock";
	public static final String ITEM_RTCCLK = "rtcclock";
	public static final String ITEM_LOWSPEEDCLK = "lowspeedclock";
	public static final String OPT_HOURSMODE = "hourmode";
	/**
	 * The hour calculators compare the selected "hourmode" item id against this value, spelled
	 * there as a literal.
	 */
	public static final String ITEM_12HOUR = "12hour";
	public static final String ITEM_24HOUR = "24hour";
	public static final String OPT_SETINITVAL = "setinitvalue";
	public static final String ITEM_CHECK = "check";
	public static final String ITEM_UNCHECK = "uncheck";
	public static final String OPT_INITDATE = "initdate";
	public static final String OPT_INITTIME = "inittime";
	public static final String DYNAMIC = "dynamic";

	/**
	 * G24RTC masks this option when the package has fewer than 30 pins.
	 */
	public static final String OPT_EN1HZOUT = "enable1hzout";
	public static final String OPT_ALMDECT = "alarmdetect";
	public static final String OPT_ALMINIT = "alarminit";
	/**
	 * These seven ids match the keys RTCAlarmWeekValueCalculator looks up to build the weekday
	 * mask.
	 */
	public static final String OPT_SUN = "sunday";
	public static final String OPT_MON = "monday";
	public static final String OPT_TUE = "tuesday";
	public static final String OPT_WED = "wednesday";
	public static final String OPT_THU = "thursday";
	public static final String OPT_FRI = "friday";
	public static final String OPT_SAT = "saturday";
	public static final String OPT_ALMINITTIME = "alarminittime";
	public static final String OPT_CONSTINT = "constperiodint";
	public static final String OPT_PERIOD = "period";
	public static final String ITEM_PER05S = "per05s";
	public static final String ITEM_PER1S = "per1s";
	public static final String ITEM_PER1M = "per1m";
	public static final String ITEM_PER1HR = "per1h";
	public static final String ITEM_PER1D = "per1d";
	public static final String ITEM_PER1MONTH = "per1month";
	public static final String OPT_ALMINT = "alarmint";
	public static final String OPT_PRIORITY = "priority";
	/**
	 * Input socket names read by ClockfSXRactualvalueCalculator and ClockfILactualvalueCalculator
	 * respectively.
	 */
	public static final String FSXR = "clockfSXR_fSXP";
	public static final String FIL = "clockfIL_fSXP";

	public static final String FCLK = "fCLK";
	public static final String FCLK_MAX = "fCLK_MAX";

	/**
	 * Private so that the class serves only as a holder of constants.
	 */
	private RTCConstants() {
		// Do nothing;
	}
}
