/*
 * Describes the 100-pin LGA package as a string map; the base constructor supplies shared entries
 * first.
 */
package com.velrator.smc.device.rx671.internal.platform;

import com.velrator.smc.device.rx671.platform.RX671Constants;

public class RX671_100pinLGAProperties extends RX671_Properties {
	private static final long serialVersionUID = 32621906559500136L;
	public RX671_100pinLGAProperties(){
		super();
		// These three keys differ from the base keys, so nothing inherited is overwritten.
		put(RX671Constants.propertyPinCount,"100");
		put(RX671Constants.propertyPackageName,"PTLG0100JA-A");
		put(RX671Constants.propertyPackageType,"LGA");
	}
}
