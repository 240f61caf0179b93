/*
 * Generates the C body code for this device's bus controller, extending the inherited generator
 * only by adding device globals that depend on the package pin count.
 */
package com.velrator.smc.swc.cg.rx.buses.rx671;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.BSCConfigCBodyCode;

import java.util.Collection;

/** *
 * codegenerator of body code
 */

public class RX671BSCBodyCode extends BSCConfigCBodyCode {

    public RX671BSCBodyCode(Allocatable allocatable) {
        super(allocatable);
    }

    @Override
    protected void addDeviceTag(Collection<Global> globles) {
        // With 100 pins only ExtBus is added, with 144 pins both ExtBus and SDRAM are added, and
        // below 100 pins nothing is added.
        int pinCount = Constants.getPlatform(getProject()).getPinCount();
        if (pinCount >= 100) {
            globles.add(new Global("RX_BSC", "ExtBus", "Yes"));
            if (pinCount > 100) {
                globles.add(new Global("RX_BSC", "SDRAM", "Yes"));
            }
        }
    }
}
