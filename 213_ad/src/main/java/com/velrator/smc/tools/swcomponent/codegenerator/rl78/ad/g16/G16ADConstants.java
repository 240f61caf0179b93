/*
 * Holds the binding id and setting id strings that G16AD returns from getBindingId and
 * getSettingId.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16;

public final class  G16ADConstants {

	   public final static String BINID_AD="com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.g16";
	   public final static String SETTINGID_AD="com.velrator.smc.tools.swcomponent.codegenerator.rl78.ad.ip3.g16";
	   /**
	    * The constructor throws, so even reflective instantiation fails.
	    */
	   private G16ADConstants(){
	       throw new IllegalAccessError("Constants class can't be instantiated.");
	   }
}
