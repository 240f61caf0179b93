/*
 * String keys for the F23/F24 INTP classes: binding IDs returned by F23F24INTP and F23F24INTPn,
 * tag-name patterns whose "#n" the value calculators replace with the channel number, and the
 * option IDs and "enable" value used in the priority condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intp.f23f24;

public final class F23F24Constants {
	private F23F24Constants() {
		throw new IllegalAccessError("Constants class can't be instantiated.");
	}

	public static final String BINDINGIDINTP = "com.velrator.smc.tools.swcomponent.codegenerator.rh78.intp.ip2.f23f24";

	public static final String BINDINGIDINTPN = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.intpn.ip2.f23f24";

	public static final String FALLINGEGP = "_INTP#n_EDGE_FALLING_SEL";

	public static final String RISINGEGP = "_INTP#n_EDGE_RISING_SEL";

	public static final String REQUESTDISABLE = "_INTP#n_REQUEST_DISABLED";

	public static final String INTPn = "enableINTP";

	public static final String REQUEST_ENABLE = "enablerequest";

	public static final String USED = "enable";
}
