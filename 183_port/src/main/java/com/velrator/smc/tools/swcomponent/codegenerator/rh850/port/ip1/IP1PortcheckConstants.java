/*
 * Holds the allocatable id of the ip1 port check element and its PortnEnable option with two
 * values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

public final class IP1PortcheckConstants {
	private IP1PortcheckConstants() {
	    }

	/** Allocatable id for ip1 */
    public final static String IP1PORTCHECK="com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portcheck1";

    /** option portenable value portenable*/
    public final static String OPTION_PORTENABLE = "PortnEnable";
    /**
     * PinCondition treats a pin as effective only while this option is at Enable.
     */
    public final static String VALUE_PORTENABLE = "Enable";
    public final static String VALUE_PORTDISABLE = "Disable";
    
}
