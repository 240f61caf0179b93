package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25;

/**
 * Constants Definition for class <code>F25CSIMode</code>.
 * 
 */
public class F25CSIModeConstants {
	
	/**
	 * F25 BINDINGID
	 */
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f25";
	/**
	 * F25 SETTINGID
	 */
	public static final String SETTINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2a";
	
	/**
	 * F25 TRANSMODE
	 */
	public static final String TRANSMODE = "Trans";
	/**
	 * F25 RECVMODE
	 */
	public static final String RECVMODE = "Recv";
	
	/**
	 * F25 OPT_I2S
	 */
	public static final String OPT_I2S = "i2sSetting";
	/**
	 * F25 ITEM_DISABLE
	 */
	public static final String ITEM_DISABLE = "btnDisable";
	/**
	 * F25 ITEM_ENABLE
	 */
	public static final String ITEM_ENABLE = "btnEnable";
	
	/**
	 * Prevent initiation.
	 */
	private F25CSIModeConstants() {
		// Throwing also blocks creation through reflection.
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	

}
