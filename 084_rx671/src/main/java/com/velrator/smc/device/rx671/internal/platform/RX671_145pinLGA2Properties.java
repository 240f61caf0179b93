/*
 * Describes the second 145-pin LGA package as a string map layered on the shared base entries.
 */
package com.velrator.smc.device.rx671.internal.platform;

import com.velrator.smc.device.rx671.platform.RX671Constants;

public class RX671_145pinLGA2Properties extends RX671_Properties {
	private static final long serialVersionUID = 3632774240131449193L;
	public RX671_145pinLGA2Properties(){
		super();
		put(RX671Constants.propertyPinCount,"145");
		// This package name is the only value separating this map from the first 145-pin LGA
		// variant.
		put(RX671Constants.propertyPackageName,"PTLG0145KA-A");
		put(RX671Constants.propertyPackageType,"LGA");
	}
}
