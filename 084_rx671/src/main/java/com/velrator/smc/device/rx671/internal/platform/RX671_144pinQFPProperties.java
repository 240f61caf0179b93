/*
 * Describes the 144-pin QFP package as a string map, adding package keys to the shared base
 * entries.
 */
package com.velrator.smc.device.rx671.internal.platform;

import com.velrator.smc.device.rx671.platform.RX671Constants;

public class RX671_144pinQFPProperties extends RX671_Properties {
	private static final long serialVersionUID = -3041889275621690103L;
	public RX671_144pinQFPProperties(){
		super();
		// Pin count is stored as the string "144", not a number, so readers must parse it.
		put(RX671Constants.propertyPinCount,"144");
		put(RX671Constants.propertyPackageName,"PLQP0144KA-B");
		put(RX671Constants.propertyPackageType,"QFP");
	}
}
