/*
 * Describes the 48-pin QFN package as a string map; the base constructor supplies shared entries
 * first.
 */
package com.velrator.smc.device.rx671.internal.platform;

import com.velrator.smc.device.rx671.platform.RX671Constants;

public class RX671_48pinQFNProperties extends RX671_Properties {
	private static final long serialVersionUID = 6008903619924430164L;
	public RX671_48pinQFNProperties(){
		super();
		// These puts run after the base constructor, adding package keys beside the shared ones.
		put(RX671Constants.propertyPinCount,"48");
		put(RX671Constants.propertyPackageName,"PWQN0048KB-A");
		put(RX671Constants.propertyPackageType,"QFN");
	}
}
