/*
 * Masks the 32bit BusWidth item for each RX66N chip-select channel on 100, 144 and 145 pin
 * packages, reading the pin count from the project's platform.
 */
package com.velrator.smc.swc.cg.rx.buses.rx66n;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.RX72MCSn;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX66NCSn extends RX72MCSn {

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        int pinCount = Constants.getPlatform(getProject()).getPinCount();
        if (pinCount == 100 || pinCount == 144 || pinCount == 145) {
            optionSource.getOption("BusWidth").getItem("32bit").setMasked(true);
        }
    }
}
