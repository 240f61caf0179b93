/*
 * Holds the identifier, type name and option keys for KCRC; the private constructor keeps the
 * class from being instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2;

public final class IP2Constants {
	public static final String IP1_KCRC_SETTING_ID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dcra.ip2";
	public static final String TYPE_KCRC = "KCRC";
	public static final String ID_KCRC = "KCRC[#n0]";

	public static final String OPTION_CRCDW = "width";
	public static final String OPTION_CRCPSIZE = "polynomial";
	

	private IP2Constants() {
	}

}
