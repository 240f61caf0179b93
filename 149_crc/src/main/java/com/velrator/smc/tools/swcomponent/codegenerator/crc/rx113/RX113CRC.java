/*
 * Builds the RX113 CRC component on RX231CRC, changing only where its settings page comes from,
 * which is RX113CRCCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx113;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx113.ui.RX113CRCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231.RX231CRC;

public class RX113CRC extends RX231CRC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This component is handed to the source as its Allocatable.
		return new RX113CRCCompositeSource(this);
	}
}
