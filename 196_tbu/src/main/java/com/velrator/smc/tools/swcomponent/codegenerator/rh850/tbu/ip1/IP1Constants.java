/*
 * Holds the string ids used to look up options and items in the TBU option source, plus the
 * setting id. The class can't be instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1;

public  class IP1Constants {
	public  static final String IP1INPUTIT="com.velrator.smc.tools.swcomponent.codegenerator.rh850.tbu.ip1";
	
	/**
	 * Channel option ids. ChannelIssueChecker looks for all four, while the composite binds only
	 * the first three.
	 */
	public  static final String    OPCHANNEL0="Channel0";
	public  static final String    OPCHANNEL1="Channel1";
	public  static final String    OPCHANNEL2="Channel2";
	public  static final String    OPCHANNEL3="Channel3";
	
	
	public  static final String    OPCSS0="opcss0";
	public  static final String    OPCSS1="opcss1";
	public  static final String    OPCSS2="opcss2";
	
	public  static final String    ITEMCMUC0="itemcmuc0";
	public  static final String    ITEMCMUC1="itemcmuc1";
	public  static final String    ITEMCMUC2="itemcmuc2";
	public  static final String    ITEMCMUC3="itemcmuc3";
	public  static final String    ITEMCMUC4="itemcmuc4";
	public  static final String    ITEMCMUC5="itemcmuc5";
	public  static final String    ITEMCMUC6="itemcmuc6";
	public  static final String    ITEMCMUC7="itemcmuc7";
	
	
	/**
	 * Option id of the channel 0 resolution combo. The composite reads it, and
	 * TimerValueCH0Calculator uses it as a recalculation trigger.
	 */
	public  static final String    OPBRR="bbr";
	
	public  static final String    ITEMLCB="itemlcb";
	public  static final String    ITEMUCB="itemucb";
	
	
	/**
	 * Time base value option ids. The composite also passes each one as the item id within its own
	 * option.
	 */
	public  static final String    OPTBV0="optbv0";
	public  static final String    OPTBV1="optbv1";
	public  static final String    OPTBV2="optbv2";
	public  static final String    OPTBV3="optbv3";
	
	
	public  static final String    OPCM1="opcm1";
	public  static final String    OPCM2="opcm2";
	
	public  static final String    ITEMFRCM="itemfrcm";
	public  static final String    ITEMFBCM="itemfbcm";
	
	public  static final String    OPCS="opcs";
	
	public  static final String    OPTBMV="optbmv";

	public  static final String    ITEMTBUCH1="itemtbuch1";
	public  static final String    ITEMTBUCH2="itemtbuch2";
	
	/**
	 * Item ids inside a channel option. An active Enable item counts as a selected channel.
	 */
	public  static final String    ITEMENABLE="Enable";
	public  static final String    ITEMDISABLE="Disable";
	/**
	 * Utility class, not to be instantiated.
	 */
	private IP1Constants() {
		 // Throwing here means even reflective construction fails.
		 throw new IllegalAccessError("Utility class");
	}
}
