/*
 * Holds the allocatable id string that identifies the ip1 port channel element.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

public final class IP1PortChanConstants {
    private IP1PortChanConstants() {
    }

    /** Allocatable id for ip1 */
    public final static String IP1PORTCHAN = "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portchan1";
}
