/*
 * Reports SCI support from the pin count alone: support is refused only on 64-pin and 48-pin
 * parts, and resourceID is ignored.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.AbstractSCISupport;

/**
 * The class for SCI support of RX671.
 *
 */
public class RX671SCISupport extends AbstractSCISupport {

    @Override
    protected boolean getSupport(int pinCount, String resourceID) {
        return (pinCount != 64 && pinCount != 48);
    }
}
