/*
 * Describes the first of two 145-pin LGA packages as a string map layered on the shared entries.
 */
package com.velrator.smc.device.rx671.internal.platform;

import com.velrator.smc.device.rx671.platform.RX671Constants;

public class RX671_145pinLGA1Properties extends RX671_Properties {
	private static final long serialVersionUID = 2966752600223044948L;
	public RX671_145pinLGA1Properties(){
		super();
		put(RX671Constants.propertyPinCount,"145");
		// This package name is the only value separating this map from the second 145-pin LGA
		// variant.
		put(RX671Constants.propertyPackageName,"PTLG0145JB-A");
		put(RX671Constants.propertyPackageType,"LGA");
	}
}
