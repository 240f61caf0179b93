package com.velrator.smc.swc.cg.rx.spiclocksync.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.RSPISupport;

/**
 * The class for RSPI Support of RX671.
 */
public class RX671RSPISupport extends RSPISupport {

    /**
     * RX671 RSPI supports Slave Receive mode.
     */
    @Override
    protected boolean isSRXSupport() {
        return true;
    }

}
