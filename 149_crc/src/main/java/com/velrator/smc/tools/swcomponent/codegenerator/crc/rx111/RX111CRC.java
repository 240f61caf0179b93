/*
 * Builds the RX111 CRC component on RX231CRC, changing only where its settings page comes from,
 * which is RX111CRCCompositeSource.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.crc.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx111.ui.RX111CRCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.crc.rx231.RX231CRC;

public class RX111CRC extends RX231CRC {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// This component is handed to the source as its Allocatable.
		return new RX111CRCCompositeSource(this);
	}
}
