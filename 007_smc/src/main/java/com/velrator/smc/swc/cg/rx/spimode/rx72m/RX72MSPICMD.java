/*
 * RX72M command variant of the RX66T SPI command. Its option source setup is overridden to do
 * nothing, and the rest of the parent's behaviour is kept.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.RX66TSPICMD;

public class RX72MSPICMD extends RX66TSPICMD {
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {
        // No update for SPIMode_RX72Mgroup
    }
}
