/*
 * Defines the RX231 RSPI command child, reusing the RX71M command behavior and giving it the RX231
 * command settings UI through RX231RSPICMDCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui.RX231RSPICMDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.RX71MRSPICMD;

public class RX231RSPICMD extends RX71MRSPICMD {

	public RX231RSPICMD() {
	}
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new RX231RSPICMDCompositeSource(this);
    }
    
    
}
