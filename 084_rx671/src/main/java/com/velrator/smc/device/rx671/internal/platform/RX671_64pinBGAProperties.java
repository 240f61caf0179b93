/*
 * Describes the 64-pin BGA package as a string map; the base constructor supplies shared entries
 * first.
 */
package com.velrator.smc.device.rx671.internal.platform;

import com.velrator.smc.device.rx671.platform.RX671Constants;

public class RX671_64pinBGAProperties extends RX671_Properties {
	private static final long serialVersionUID = -5156979946574726547L;
	public RX671_64pinBGAProperties(){
		super();
		// Shares the pin count "64" with the QFP variant, so package type distinguishes them.
		put(RX671Constants.propertyPinCount,"64");
		put(RX671Constants.propertyPackageName,"PTBG0064KB-A");
		put(RX671Constants.propertyPackageType,"BGA");
	}
}
