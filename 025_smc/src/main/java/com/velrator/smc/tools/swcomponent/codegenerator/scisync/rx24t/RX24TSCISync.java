/*
 * RX24T element that reuses all RX23T behaviour, including the ip1b setting id, the bitrate tags
 * and the RX23T templates; it only swaps in the RX24T composite source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24t;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.RX23TSCISync;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx24t.ui.RX24TSCISyncCompositeSource;

/**
 * RX24T SCISync allocatable element.
 */
public class RX24TSCISync extends RX23TSCISync {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		
			   return new RX24TSCISyncCompositeSource(this);
		
	}
}
