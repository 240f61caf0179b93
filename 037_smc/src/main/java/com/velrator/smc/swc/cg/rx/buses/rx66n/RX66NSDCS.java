/*
 * Masks the 32bit BusWidth item of the RX66N SDCS channel on 144 and 145 pin packages. A 100-pin
 * package needs no check because RX66NBSC creates no such child there.
 */
package com.velrator.smc.swc.cg.rx.buses.rx66n;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.RX72MSDCS;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class RX66NSDCS extends RX72MSDCS {

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        int pinCount = Constants.getPlatform(getProject()).getPinCount();
        if (pinCount == 144 || pinCount == 145) {
            optionSource.getOption("BusWidth").getItem("32bit").setMasked(true);
        }
    }
}
