/*
 * RSPI command settings for RX71M that reuse the RX651 command behaviour. They report the ip1b
 * command setting id and build their UI from RX71MRSPICMDCompositeSource. RX71MRSPI.addChildCMD
 * creates one per channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx651.RX651RSPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx71m.ui.RX71MRSPICMDCompositeSource;

/**
 * RSPI command settings for RX71M.
 */
public class RX71MRSPICMD extends RX651RSPICMD {
	
	@Override
	protected String getSettingId() {
		return "com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rspicmd.ip1b";
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX71MRSPICMDCompositeSource(this);
	}
}
