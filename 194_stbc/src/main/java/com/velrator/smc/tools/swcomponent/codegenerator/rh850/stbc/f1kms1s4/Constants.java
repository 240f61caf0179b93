/*
 * Holds the fixed binding identifier for this device family's STBC component; it cannot be
 * instantiated.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4;

public final class Constants {
	private Constants() {

	}

	public static final String BINDINGID = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.stbc.f1kms1s4";
}
