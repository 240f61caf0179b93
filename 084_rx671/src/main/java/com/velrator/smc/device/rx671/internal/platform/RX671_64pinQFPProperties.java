/*
 * Describes the 64-pin QFP package as a string map; the base constructor supplies shared entries
 * first.
 */
package com.velrator.smc.device.rx671.internal.platform;

import com.velrator.smc.device.rx671.platform.RX671Constants;

public class RX671_64pinQFPProperties extends RX671_Properties {
	private static final long serialVersionUID = -9012830302155737702L;
	public RX671_64pinQFPProperties(){
		super();
		// Shares the pin count "64" with the BGA variant, so package type distinguishes them.
		put(RX671Constants.propertyPinCount,"64");
		put(RX671Constants.propertyPackageName,"PLQP0064KB-C");
		put(RX671Constants.propertyPackageType,"QFP");
	}
}
