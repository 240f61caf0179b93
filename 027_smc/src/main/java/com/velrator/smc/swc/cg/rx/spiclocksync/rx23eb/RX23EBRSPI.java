/*
 * Reuses the RX23EA RSPI component as is, except that its settings panel comes from
 * RX23EBRSPICompositeSource and the swap-byte option is left usable.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx23eb;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx23ea.RX23EARSPI;
import com.velrator.smc.swc.cg.rx.spiclocksync.rx23eb.ui.RX23EBRSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class RX23EBRSPI extends RX23EARSPI {

    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX23EBRSPICompositeSource(this);
    }

    /**
     * Empty override, so nothing is done to the Swap option here and whatever the parent would do
     * to it is skipped.
     */
    @Override
    protected void maskSwapByteOption(Option swa) {
        // Swap byte option stays available
    }
}
