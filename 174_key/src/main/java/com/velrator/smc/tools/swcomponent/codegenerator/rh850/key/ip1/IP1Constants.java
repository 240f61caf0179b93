/*
 * Holds the string keys shared by the key return allocatable, its interrupt enable conditions and
 * its settings composite: the setting id, the type, option ids and option item values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.key.ip1;

public final class IP1Constants {
	
	private IP1Constants() {};
	
	public static final String IP1_KEY_RETURN_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.kr.ip1.settings";
	public static final String ID_KEY_RETURN = "Key return [#n0]";
	public static final String NAME_KEY_RETURN = "Key return [#n0]";
	public static final String TYPE_KEY_RETURN = "Key return";

	/**
	 * Per-channel option id template; callers substitute a channel number for [#m], so channel 3
	 * gives KRnI3.
	 */
	public static final String OPTION_KRNIM = "KRnI[#m]";

	/**
	 * Item values of each KRnI option; both conditions and the check boxes test or bind the
	 * checked item.
	 */
	public static final String ITEM_CHECKED = "checked";
	public static final String ITEM_UNCHECKED = "unchecked";

	/**
	 * Option id of the priority combo; the items below run from Level0, named highest, to Level15,
	 * named lowest.
	 */
	public static final String OPTION_KR_INT_PRIORITY = "intPriority";
	public static final String ITEM_HIGHEST = "Level0";
	public static final String ITEM_LEVEL1 = "Level1";
	public static final String ITEM_LEVEL2 = "Level2";
	public static final String ITEM_LEVEL3 = "Level3";
	public static final String ITEM_LEVEL4 = "Level4";
	public static final String ITEM_LEVEL5 = "Level5";
	public static final String ITEM_LEVEL6 = "Level6";
	public static final String ITEM_LEVEL7 = "Level7";
	public static final String ITEM_LEVEL8 = "Level8";
	public static final String ITEM_LEVEL9 = "Level9";
	public static final String ITEM_LEVEL10 = "Level10";
	public static final String ITEM_LEVEL11 = "Level11";
	public static final String ITEM_LEVEL12 = "Level12";
	public static final String ITEM_LEVEL13 = "Level13";
	public static final String ITEM_LEVEL14 = "Level14";
	public static final String ITEM_LOWEST = "Level15";
}
