/*
 * Command allocatable for the RX671 RSPI that widens the inherited slave-mode check so the SlaveRx
 * mode also counts as slave.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.RX71MRSPICMD;

/**
 * The class for RSPI command of RX671.
 */
public class RX671RSPICMD extends RX71MRSPICMD {

    @Override
    protected boolean checkSlaveMode() {
        if (!super.checkSlaveMode() && !mode.equals("SlaveRx")) {
            return false;
        }

        return true;
    }
}
