/*
 * Holds the binding ids for the G23 DTC parent and its slave channels; the slave id is the parent
 * id plus .dtcdn.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23;

/**
 * G23 DTC Component related constants
 */
public class G23DTCConstants {
	public static final String BINDINGTCID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.g23";
	public static final String BINDINGDTCDNID = BINDINGTCID + ".dtcdn";

	/**
	 * Utility class
	 */
	private G23DTCConstants() {
		throw new IllegalAccessError("Utility class");
	}
}
