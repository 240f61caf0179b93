/*
 * Holds the allocatable id of the ip1 port element, plus the option id and values of its
 * PortUseStatus setting.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

public final class IP1PortConstants {
    private IP1PortConstants() {
    }

    /** Allocatable id for ip1 */
    public final static String IP1PORT = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.port1";

    /** Option PortUsestatus */
    public final static String OPTION_PORTUSESTATUS = "PortUseStatus";

    /** Value PortInuse */
    public final static String VALUE_PORTINUSE = "PortInuse";

    /** Value PortUnuse */
    public final static String VALUE_PORTUNUSE = "PortUnuse";
	/**
	 * Option id for the tab folder setting. Unlike PortUseStatus, it has no value constants in
	 * this class.
	 */
	public final static String OPTION_TABFOLDER = "TabFolder";
}
