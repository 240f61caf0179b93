/*
 * SPI command child that keeps the RX231 command behaviour and swaps in the RX66T command panel
 * source.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx24u;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx231.RX231SPICMD;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx66t.ui.RX66TSPICMDCompositeSource;

public class RX24USPICMD extends RX231SPICMD {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new RX66TSPICMDCompositeSource(this);
	}

}
