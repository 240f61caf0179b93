/*
 * RX111 RSPI allocatable that keeps the RX113 option masking and tag setup and only changes which
 * UI source builds its settings page.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx111;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx111.ui.RX111RSPICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.RX113RSPI;

/**
 * @brief RX111 RSPI Allocatable
 */
public class RX111RSPI extends RX113RSPI {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		// The RX111 source passes this allocatable straight to the RX113 source.
		return new RX111RSPICompositeSource(this);
	}

}
