package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;

/**
 * Shared IDs, paths, messages and option flags for the ip1 bus classes; it cannot be instantiated.
 * ITEM_CHECKED is the item id tested with isActive, so changing it changes which option counts as
 * checked.
 */
public final class IP1BUSESConstants {
	
	/*
	 * private constructor
	 */
	private IP1BUSESConstants(){}
	
	
	/* id of IP1buses */
	public static final String IP1BUSES = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1";	
	
	/* id of IP1buses item*/
	public static final String IP1BUSESITEMID = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.item";	
	
	/* id of IP1buses item of sdcs*/
	public static final String IP1BUSESITEMIDSDCS = "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1.item.sdcs";	

	/* The plugin id. */
	public static final String PLUGINID = "com.velrator.smc.tools.swcomponent.codegenerator.buses";
	
	/* The error icon path. */
	public static final String ERRORPATH = "resource/icons/icon_error.png";
	
	/* The msg of error for not a number */
	public static final String ERRNORNUMBER = Messages.BUSES_ErrNotNumberStr;
	
	/* The msg of error for not int */
	public static final String ERRNOTINT = Messages.BUSES_ErrNotIntStr;
	
	/* The msg of error for out of range */
	public static final String ERROUTOFRANGE = Messages.BUSES_ErrOutOfRange;
	
	/**
	 * These values are plain string keys; LPTCLOCKSOURCE keeps its upper-case text as written.
	 */
	public static final String ICLK = "iclk";
	public static final String PCLKB = "pclkb";
	public static final String LPTCLK = "lptclk";
	public static final String LPTCLOCKSOURCE = "BSP_CFG_BUSES_CLOCK_SOURCE";
	
	/* Prefix of 0x */
	public static final String PREFIX0X = "0x";

	/* Flag of checked */
	public static final String ITEM_CHECKED = "check";

	/* Flag of unchecked */
	public static final String ITEM_UNCHECKED = "uncheck";

	/* Flag of combo disable */
	public static final String ITEM_DISABLE = "disable";

	/* Flag of combo enable */
	public static final String ITEM_ENABLE = "enable";
	
}
