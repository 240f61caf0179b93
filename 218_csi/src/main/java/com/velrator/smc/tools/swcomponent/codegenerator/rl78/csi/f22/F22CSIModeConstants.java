/*
 * String ids shared by the F22 CSI classes: the binding and setting ids, the mode substrings
 * matched against filter selection ids, the I2S option and item ids, and the per-channel CSI ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22;

public class F22CSIModeConstants {
	
	/**
	 * The constructor throws, so even a reflective call cannot create an instance.
	 */
	private F22CSIModeConstants(){
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}
	
	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.f22"; 
	public static final String SETTINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip2a";
	/**
	 * TRANSMODE and RECVMODE are substrings matched with contains, not full ids.
	 */
	public static final String TRANSMODE = "Trans";
	public static final String RECVMODE = "Recv";
	public static final String OPT_I2S = "i2sSetting";
	public static final String ITEM_ENABLE = "btnEnable";
	public static final String ITEM_DISABLE = "btnDisable";
	public static final String CSI00 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi00";
	public static final String CSI01 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi01";
	public static final String CSI10 = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.csi10";
}
