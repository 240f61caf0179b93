package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip2;

/**
 * Contains constants used for all settings of RTC
 */
public final class RTCConstants {
	/**
	 * Appending ".ip2" gives the same string AbstractRTC.getSettingId() returns; keep them in
	 * step.
	 */
	public static final String PLUGIN_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc";
	
	// id of settings
	public static final String IP2SETTING = PLUGIN_ID + ".ip2";
	public static final String IP2BINDING_F23F24 = PLUGIN_ID + ".ip2.f23f24";
	
	// Option

	public static final String OPT_CLOCKSOURCE = "clocksource";			//Clock source selection
	/**
	 * Same text as the socket name FSUB, but changing one does not change the other.
	 */
	public static final String ITEM_FSUB = "fSUB";
	
	public static final String OPT_CLOCKDIVIDER = "clockdivider";			// Clock divider
	
	public static final String OPT_HOURSMODE = "hourmode";					//Hours mode set
	public static final String ITEM_12HOUR = "12hour";
	public static final String ITEM_24HOUR = "24hour";
	
	public static final String OPT_SETINITVAL = "setinitvalue";					//Initial value setting

	/**
	 * The alarm weekday calculator tests each day option for this item with isActive.
	 */
	public static final String ITEM_CHECK = "check";
	public static final String ITEM_UNCHECK = "uncheck";
	
	/**
	 * The selection input is "year,month,day", split on commas by the count calculators.
	 */
	public static final String OPT_INITDATE = "initdate";					//Initial date and time setting
	/**
	 * The selection input is "hour,minute,second".
	 */
	public static final String OPT_INITTIME = "inittime";					//Initial date and time setting
	public static final String DYNAMIC = "dynamic";
	
	public static final String OPT_EN1HZOUT = "enable1hzout";				//1Hz Output Enable
	public static final String OPT_ALMDECT = "alarmdetect";				//Alarm detection set

	public static final String OPT_ALMINIT = "alarminit";				//Alarm initial value setting
	/**
	 * Option ids of the weekday check boxes, and also the keys of the alarm weekday bit map.
	 */
	public static final String OPT_SUN = "sunday";
	public static final String OPT_MON = "monday";
	public static final String OPT_TUE = "tuesday";
	public static final String OPT_WED = "wednesday";
	public static final String OPT_THU = "thursday";
	public static final String OPT_FRI = "friday";
	public static final String OPT_SAT = "saturday";
	/**
	 * The selection input is "hour,minute".
	 */
	public static final String OPT_ALMINITTIME = "alarminittime";		//Alarm initial time setting
	
	public static final String OPT_CONSTINT = "constperiodint";					// Constant-Period Interrupt Enable
	public static final String OPT_PERIOD = "period";
	public static final String ITEM_PER05S = "per05s";
	public static final String ITEM_PER1S = "per1s";
	public static final String ITEM_PER1M = "per1m";
	public static final String ITEM_PER1HR = "per1h";
	public static final String ITEM_PER1D = "per1d";
	public static final String ITEM_PER1MONTH = "per1month";
	
	public static final String OPT_ALMINT = "alarmint";
	
	public static final String OPT_PRIORITY = "priority";
	// Input clock socket
	public static final String FIH             = "fIH";
	/**
	 * Input socket names read by the fIH, fMX and fSUB calculators.
	 */
	public static final String FMX             = "fMX";
	public static final String FSUB             = "fSUB";
	public static final String FCLK         =   "fCLK";
	public static final String FCLK_MAX     =   "fCLK_MAX";
	
	private RTCConstants() {
		
	}
}
