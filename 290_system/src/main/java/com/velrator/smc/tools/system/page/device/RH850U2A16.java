/*
 * Uses the inherited four-core panel unchanged for this group id.
 */
package com.velrator.smc.tools.system.page.device;

public class RH850U2A16 extends RH850U2ADeviceUI {
    /**
     * Constructor.
     */
    public RH850U2A16() {
    }
}
