/*
 * Holds the option key for drive capacity, and the private constructor prevents instances.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx71m;

public final class IP71MBUSESConstants {

	
	/* Option Drive Capacity */
	public static final String OPTDRIVECAP = "driveCap";

	
    /**
     * Private Constructor.
     */
    private IP71MBUSESConstants() {
    }

}
