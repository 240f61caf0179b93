/*
 * Holds the string keys shared by the KR classes: the plugin and setting IDs, the project binding
 * IDs, the option and item IDs that the conditions and calculators look up, and the clock socket
 * names read by the wait-time calculator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.key.ip1;

public final class KRConstants {
	
	/**
	 * The private constructor keeps the class from being instantiated, so it is used only through
	 * its static fields.
	 */
	private KRConstants(){
	}

	/**
	 * IP plugin ID
	 */
	public static final String PLUGIN_ID =
		"com.velrator.smc.tools.swcomponent.codegenerator.rl78.key";

	/**
	 * IP setting ID
	 */
	public static final String KEY_IP1SETTING = PLUGIN_ID + ".ip1";
	
	/**
	 * binding id of IP and project
	 */
	public static final String KEY_IP1BINDING_G23 = PLUGIN_ID + ".g23";
	public static final String KEY_IP1BINDING_F23F24 = KEY_IP1SETTING + ".f23f24";
	public static final String KEY_IP1BINDING_F25 = KEY_IP1SETTING + ".f25";
	public static final String KEY_IP1BINDING_F22 = KEY_IP1SETTING + ".f22";
	public static final String KEY_IP1BINDING_G24 = KEY_IP1SETTING + ".g24";
	public static final String KEY_IP1BINDING_G22 = KEY_IP1SETTING + ".g22";
	
	/**
	 * other constants
	 */
	// Option Cursor ID
	public static final String OPT_KR0 = "kr0";
	public static final String OPT_KR1 = "kr1";
	public static final String OPT_KR2 = "kr2";
	public static final String OPT_KR3 = "kr3";
	public static final String OPT_KR4 = "kr4";
	public static final String OPT_KR5 = "kr5";
	public static final String OPT_KR6 = "kr6";
	public static final String OPT_KR7 = "kr7";
	
	/**
	 * Both enable conditions compare an option's selection ID against this value; any other
	 * selection counts as unchecked.
	 */
	public static final String ITEM_CHECK = "check";
	public static final String ITEM_UNCHECK = "uncheck";
	
	/**
	 * KRPriorityCalculator looks this option up and returns its selection ID unchanged as the tag
	 * value.
	 */
	public static final String OPT_PRIORITY = "priority";
	public static final String OPT_KEYRETURNCONTROL = "keyreturncontrol";
	public static final String ITEM_NOTUSERETURN="notusereturn";
	public static final String ITEM_USERETURN="usereturn";
	
	public static final String OPT_DETECTEDGE="detectionedge";
	
	//For calculator
	public static final String FCLK = "fCLK";
	/**
	 * KeyWaitTimeCalculator reads this socket only when the fCLK socket yields 0.0, and only if
	 * the socket exists.
	 */
	public static final String FCLK_MAX = "fCLK_MAX";
}
