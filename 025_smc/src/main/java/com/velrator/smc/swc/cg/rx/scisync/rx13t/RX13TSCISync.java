/*
 * Adapts the inherited SCI sync component for 32-pin parts, where hardware flow control is
 * reported unsupported, and supplies its own settings panel source.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx13t;

import com.velrator.smc.swc.cg.rx.scisync.rx13t.ui.RX13TSCISyncComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.RX23TSCISync;

/**
 * SCI Sync for RX13T
 */
public class RX13TSCISync extends RX23TSCISync {

    @Override
    protected boolean isSupportHWFlowControl() {
    	// Any pin count other than 32 reports support.
    	if ( pinCount == 32 )
        {
            return false;
        }
        
        return true;
    }
    
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX13TSCISyncComositeSource(this);
    }

}
