/*
 * Holds the binding ids of the U2A DTM and of its channels, used by U2ADTM and U2ADTMChannel as
 * their getBindingId results.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a;

public class U2ADTMConstants {
	/**
	 * Throws, so no instance can be made, even reflectively.
	 */
	private U2ADTMConstants() {
		throw new IllegalAccessError("Utility class");
	}
	/** this component id(from binding file) */
	public static final String BINDINGYBUID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtm.u2a";
	public static final String BINDINGCHANNELID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.dtmchannel.u2a";
}
